/*
 * A ConstraintLayout tile that draws one mic seat of a room and turns taps on it into seat
 * actions. It reads its zero-based seat index from the `number` attribute, then redraws as an
 * empty, locked or occupied seat each time setData receives a MicBean. A tap is routed by two
 * tests: whether the current user is the owner (or a manager when canAdminLockMic is set), and
 * whether the seat holds a user. Each route ends in an option popup, a toast, or one of the
 * handler callbacks the host assigns. Call init(activity) before the unlock option or a frame
 * emoji is used, because both read the lateinit activity.
 */
package com.common.support.majlis.ui.room.mic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.MainThread
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.data.notification.SendMicEmojiModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.type.CustomExceptionType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRoomMicItemBinding
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.widget.RoomOperationBean
import com.common.support.majlis.ui.room.widget.RoomOperationPopupWindow
import com.common.support.majlis.ui.utils.AnimUtil
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.vip.utils.VipUtils
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.dimenFloat
import com.common.support.utils.string
import com.common.support.utils.ToastUtils
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

import ijiami_SDK_Auth.s.s.s

class MicView @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null
) : ConstraintLayout(context, attr) {
    private val logTag = MicView::class.java.simpleName
    /**
     * Inflating with this as parent attaches the item layout directly inside the tile.
     */
    internal val binding: MajlisRoomMicItemBinding =
        MajlisRoomMicItemBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set only by init(). Unlocking from the popup and frame emoji completion read it, and both
     * throw UninitializedPropertyAccessException if init was never called.
     */
    private lateinit var activity: AppCompatActivity
    /**
     * Resolved on first access rather than in the constructor; the role, user and mic engines
     * below are derived from it the same way.
     */
    private val roomEngine by lazy { MajlisCoreEngine.requireRoomEngine() }
    private val roleEngine by lazy { roomEngine.getChildRoleEngine() }
    private val roomUserEngine by lazy { roomEngine.getChildUserEngine() }
    internal val micEngine by lazy { roomEngine.getChildMicEngine() }
    /**
     * Last bean passed to setData, or null before the first update and after reset; with null,
     * taps treat the seat as empty and unlocked.
     */
    private var micBean: MicBean? = null
    /**
     * Zero-based seat index passed to every handler and shown as num + 1; a missing attribute
     * leaves -1, so the label reads "0".
     */
    var num = -1

    init {
        // Read before initView, because the label text depends on num.
        val typedArray = context.obtainStyledAttributes(attr, R.styleable.MicView)
        num = typedArray.getInt(R.styleable.MicView_number, -1)
        typedArray.recycle()
        initView()
        initEvent()
    }

    /**
     * Host-assigned callbacks that receive the seat index; while one is null its action does
     * nothing.
     */
    var takeMicHandler: ((num: Int) -> Unit)? = null
    var downMicHandler: ((num: Int) -> Unit)? = null
    /**
     * The manager popup passes true for isMicToMic, and a non-manager tap on an empty seat passes
     * false.
     */
    var changeMicHandler: ((isMicToMic: Boolean, num: Int) -> Unit)? = null
    var lockMicHandler: ((num: Int) -> Unit)? = null
    var unlockMicHandler: ((num: Int) -> Unit)? = null
    var unlockAndOnMicHandler: ((num: Int) -> Unit)? = null
    var showBusinessCardHandler: ((RoomUserBean) -> Unit)? = null

    private fun initView() {
        binding.apply {
            // For example, num 2 shows "3".
            tvName.text = "${num + 1}"
            ivMic.rotationYRtlIf180Else0()
            ivSilence.rotationYRtlIf180Else0()
        }
    }

    private fun initEvent() {
        binding.apply {
            this@MicView.unifiedClick(500L) {
                // Returning when no room exists keeps the lazy engines from being resolved without
                // a room.
                if (!MajlisCoreEngine.isRoomExists()) return@unifiedClick
                // 房主或者管理员点击麦坑
                val isManagerClick =
                    roleEngine.isRoomOwner() || (roleEngine.isRoomManager() && roomEngine.getRoomInfo().canAdminLockMic)
                val roomUser = micBean?.userInfo
                // A null user means an empty seat; the four branches cover each pair of manager
                // and occupancy flags exactly once.
                if (isManagerClick && roomUser == null) managerClickEmptyMic()
                else if (isManagerClick && roomUser != null) managerClickTakenMic()
                else if (!isManagerClick && roomUser == null) nonManagerClickEmptyMic()
                else if (!isManagerClick && roomUser != null) nonManagerClickTakenMic()
            }
            this@MicView.setOnLongClickListener {
                // The event is consumed only for an occupied seat; on an empty seat false is
                // returned so the long press is not handled here.
                val userInfo = micBean?.userInfo?.convertToTinyEntity()
                if (userInfo != null) {
                    NotificationPublisher.publishNotification(NotificationEvent.ROOM_AT_USER, userInfo)
                    return@setOnLongClickListener true
                }
                false
            }
        }
    }

    // 房主或者管理员点击空麦
    private fun managerClickEmptyMic() = if (micBean?.isLocked == true) {
        // For a locked seat the options are take or change, then unlock; for an unlocked seat they
        // are take or change, then lock.
        showOptionPopup(
            if (roomUserEngine.getUserInfo().isOnMic) string(R.string.majlis_mic_change) to {
                changeMicHandler?.invoke(true, num)
            } else string(R.string.majlis_mic_take) to { unlockAndOnMicHandler?.invoke(num) },
            string(R.string.majlis_mic_unlock) to {
                // Unlock goes straight to micEngine through request, and on success the free look
                // is restored locally without waiting for the next setData.
                request(activity, { micEngine.unlockMic(num) }, {
                    binding.apply {
                        ivMic.isVisible = true
                        ivMicBg.setImageResource(R.drawable.majlis_ic_room_mic_bg_free)
                        ivLocked.isVisible = false
                    }
                })
            }
        )
    } else {
        showOptionPopup(
            if (roomUserEngine.getUserInfo().isOnMic) string(R.string.majlis_mic_change) to {
                changeMicHandler?.invoke(true, num)
            } else string(R.string.majlis_mic_take) to { takeMicHandler?.invoke(num) },
            string(R.string.majlis_mic_lock) to { lockMicHandler?.invoke(num) }
        )
    }

    // 房主或者管理员点击有人麦坑
    private fun managerClickTakenMic() {
        val userInfo = micBean?.userInfo
        // Your own seat opens a leave or profile popup; another user's seat opens their business
        // card at once.
        if (userInfo?.id == roomUserEngine.getUserInfo().id) {
            showOptionPopup(
                string(R.string.majlis_mic_leave) to { downMicHandler?.invoke(num) },
                string(R.string.majlis_mic_open_my_profile) to {
                    micBean?.userInfo?.let { showBusinessCardHandler?.invoke(it) }
                }
            )
        } else {
            micBean?.userInfo?.let { showBusinessCardHandler?.invoke(it) }
        }
    }

    // 非管理员点击空麦
    private fun nonManagerClickEmptyMic() {
        // Checks run in order: a locked seat stops with a toast, then a forbidden user stops with
        // a toast, and only then is change or take chosen.
        if (micBean?.isLocked == true) {
            ToastUtils.safeShowToast(string(R.string.majlis_mic_locked))
            return
        }
        if (roomUserEngine.getUserInfo().isForbidden) {
            ToastUtils.safeShowToast(string(R.string.majlis_business_card_been_forbid))
            return
        }
        if (roomUserEngine.getUserInfo().isOnMic) {
            changeMicHandler?.invoke(false, num)
        } else {
            takeMicHandler?.invoke(num)
        }
    }

    // 非管理员点击有人麦坑
    private fun nonManagerClickTakenMic() {
        val userInfo = micBean?.userInfo
        // Same own-seat or other-user split as the manager branch, since both only differ for
        // empty seats.
        if (userInfo?.id == roomUserEngine.getUserInfo().id) {
            showOptionPopup(
                string(R.string.majlis_mic_leave) to { downMicHandler?.invoke(num) },
                string(R.string.majlis_mic_open_my_profile) to {
                    micBean?.userInfo?.let { showBusinessCardHandler?.invoke(it) }
                }
            )
        } else {
            micBean?.userInfo?.let { showBusinessCardHandler?.invoke(it) }
        }
    }

    private fun isReachVipLevelLimit():Boolean
    {
        return MajlisCoreEngine.getUserEngine().getChildVipEngine().getVipLevel() >= 3L
    }

    @MainThread
    fun reset() {
        // Clearing micBean first means a later isLocked or isTaken call returns false.
        micBean = null
        binding.apply {
            ivMic.isVisible = true
            ivMicBg.setImageResource(R.drawable.majlis_ic_room_mic_bg_free)
            // Resource 0 removes the loaded avatar image.
            ivAvatar.setImageResource(0)
            ivAvatar.isVisible = false
            ivLocked.isVisible = false
            ivSilence.isVisible = false
            tvName.text = (num + 1).toString()
        }
        hideEmojiView()
        binding.viewSound.cancelAnimator()
        binding.apply {
            ivVip.clear()
            ivVip.gone()
            //等级标记
            layoutRank.gone()
            //头像框
            ivAvatarFrame.clear()
            ivAvatarFrame.gone()
        }

    }

    @MainThread
    fun setData(newData: MicBean) {
        // Examples: old user A, new null resets the tile and shows the empty view; old null, new B
        // draws B fully; old A, new A with the same fields only refreshes the speaking animation.
        val oldData = micBean
        val oldUserData = oldData?.userInfo
        val newUserData = newData.userInfo
        micBean = newData
        if (oldUserData == null && newUserData == null) {
            showEmptyView(newData.isLocked)
        } else if (newUserData == null) {
            reset()
            // reset cleared micBean, so the new bean is stored again before drawing the empty
            // view.
            micBean = newData
            showEmptyView(newData.isLocked)
        } else {
            showSoundView(newData)
            // A full redraw happens only when a displayed field changed, so frequent
            // speaking-state updates do not reload the avatar.
            if (oldUserData == null || isUserViewChange(oldUserData, newUserData)) {
                showTakenView(newUserData)
            }
        }
    }

    private fun isUserViewChange(oldUserData: RoomUserBean, newUserData: RoomUserBean): Boolean {
        // Speaking state is not compared here, because showSoundView runs on every update with a
        // user.
        return oldUserData.id != newUserData.id ||
                oldUserData.avatarUrl != newUserData.avatarUrl ||
                oldUserData.nickname != newUserData.nickname ||
                oldUserData.isSilenceByMe != newUserData.isSilenceByMe ||
                oldUserData.getVipLevel() != newUserData.getVipLevel() ||
                oldUserData.getAvatarFrameInfo() != newUserData.getAvatarFrameInfo() ||
                oldUserData.dailyContributeRanking != newUserData.dailyContributeRanking ||
                oldUserData.weeklyContributeRanking != newUserData.weeklyContributeRanking
    }

    fun isLocked(): Boolean {
        // A null bean counts as not locked; isTaken below follows the same rule.
        return micBean?.isLocked ?: false
    }

    fun isTaken(): Boolean {
        return micBean?.isTaken ?: false
    }

    fun init(activity: AppCompatActivity) {
        this.activity = activity
    }

    private fun showEmptyView(isMicLocked: Boolean) {
        binding.apply {
            ivLocked.isVisible = isMicLocked
            // isInvisible keeps the icon's space, so the mic icon and the lock icon swap in place
            // without shifting the layout.
            ivMic.isInvisible = isMicLocked
            //vip
            ivVip.clear()
            ivVip.gone()
            //等级标记
            layoutRank.gone()
            //头像框
            ivAvatarFrame.clear()
            ivAvatarFrame.gone()
        }
    }

    private fun showTakenView(userData: RoomUserBean) {
        binding.apply {
            // The mic icon is hidden but still keeps its space, and the background is cleared so
            // the avatar replaces the free seat look; reset restores both.
            ivMic.isInvisible = true
            ivLocked.isVisible = false
            ivMicBg.setImageDrawable(null)
            ivAvatar.visible()
            //头像框
            ivAvatarFrame.visible()
            ImageUtil.setUserAvatar(ivAvatar, userData.avatarUrl, placeholderRes = R.drawable.majlis_ic_user_avatar_room)
            ImageUtil.showUserAvatarFrameIfHad(ivAvatar, ivAvatarFrame, userData.getAvatarFrameInfo())
            ivSilence.isVisible = userData.isSilenceByMe
            // The silence icon differs depending on whether the seat user is the current user.
            if (ivSilence.isVisible) {
                val isMyself = roomUserEngine.getUserInfo().id == userData.id
                ivSilence.setImageResource(if (isMyself) R.drawable.majlis_ic_room_mic_silence_self else R.drawable.majlis_ic_room_mic_silence)
            }
            tvName.text = userData.nickname
            //vip
            val vipLevel = userData.getVipLevel()
            // Below VipLevelConstants.minLevel() the icon is cleared and hidden, so a previous
            // user's badge does not remain.
            if (vipLevel >= VipLevelConstants.minLevel()) {
                ivVip.visible()
                VipUtils.showVipIcon(ivVip, vipLevel, true)
            } else {
                ivVip.clear()
                ivVip.gone()
            }
            //等级标记
            layoutRank.visible()
            // The rank layout is initialised again on every redraw, just before the daily and
            // weekly rankings are added.
            layoutRank.init()
            layoutRank.addContributeRankingView(
                dailyRank = userData.dailyContributeRanking,
                weeklyRank = userData.weeklyContributeRanking,
                textScale = 0.6923077f,
                scale = 0.7361111f
            )
        }
    }

    private fun showSoundView(micBean: MicBean) {
        // Example: isSaying true with isSilenceByMe true stops the animation; an empty seat yields
        // false through the elvis default.
        val isCurrentMicUserWhoIsSayingExistAndNotBeenSilent = micBean.isSaying && micBean.userInfo?.let { !it.isSilenceByMe } ?: false
        if (isCurrentMicUserWhoIsSayingExistAndNotBeenSilent) {
            playSound(micBean)
        } else {
            stopSound()
        }
    }

    private fun playSound(micBean: MicBean) {
        binding.apply {
            viewSound.startSonicAnimator()
        }
    }

    private fun stopSound() {
        binding.apply { viewSound.cancelAnimator() }
    }

    /**
     * 展示麦位的 Emoji
     * @param model 用来判断哪个Emoji的model
     * 结构相同，不同资源，根据是否有结果判断是否使用序列帧
     */
    @MainThread
    fun showEmoji(model: SendMicEmojiModel) {
        binding.apply {
            ivEmoji.isVisible = true
            // Clearing the tag cancels any hide still pending from an earlier frame animation,
            // because that callback compares the tag with its own timestamp.
            ivEmoji.setTag(R.id.iv_emoji, null)
            // Failures from either animation path are reported to the exception engine instead of
            // being thrown to the caller.
            try {
                // A model with a result plays frame animation ending on a result image; otherwise
                // a remote animation is used.
                if (model.hasResult()) {
                    showFrameAnim(model)
                } else {
                    showEmojiSVGAAnim(model)
                }
            } catch (t: Throwable) {
                MajlisCoreEngine.getCustomExceptionEngine().postExceptionToBugly(
                    type = CustomExceptionType.CRASH,
                    tag = s.d(byteArrayOf(), ""),
                    log = t.message.toString()
                )
            }
        }
    }

    /**
     * 显示 frame 的序列帧动画
     */
    private fun showFrameAnim(model: SendMicEmojiModel) {
        // A 0 from either lookup means no resource, and the method ends without starting anything.
        val emojiFrameAnim = AnimUtil.INSTANCE.getEmojiFrameAnim(model.emojiId).takeIf { it != 0 } ?: return
        val resultRes = ImageUtil.getEmojiResultRes(model.emojiId, model.resultNumber).takeIf { it != 0 } ?: return
        // On completion it does nothing once the activity is finishing or destroyed; otherwise it
        // shows the result image and hides it 1000 ms later.
        val drawable = MicEmojiAnimationDrawable(activity, emojiFrameAnim) {
            if (activity.isFinishing) return@MicEmojiAnimationDrawable
            if (activity.isDestroyed) return@MicEmojiAnimationDrawable
            binding.apply {
                ivEmoji.setImageResource(resultRes)
                val currentTime = System.currentTimeMillis()
                // If another emoji starts within that second, the tag becomes null or a newer
                // time, the older check fails, and the newer emoji is not cut off.
                ivEmoji.setTag(R.id.iv_emoji, currentTime)
                ivEmoji.postDelayed({
                    if (ivEmoji.getTag(R.id.iv_emoji) == currentTime) {
                        hideEmojiView()
                    }
                }, 1000)
            }
        }
        binding.apply {
            // Any running frame animation is stopped before its drawable is replaced.
            if (ivEmoji.drawable is MicEmojiAnimationDrawable) {
                (ivEmoji.drawable as? MicEmojiAnimationDrawable)?.stop()
            }
            ivEmoji.setImageDrawable(drawable)
            drawable.start()
        }
    }

    /**
     * 显示 SVGA 动画
     */
    private fun showEmojiSVGAAnim(model: SendMicEmojiModel) {
        binding.apply {
            if (ivEmoji.drawable is MicEmojiAnimationDrawable) {
                (ivEmoji.drawable as? MicEmojiAnimationDrawable)?.stop()
            }
            val configEngine = MajlisCoreEngine.getConfigEngine()
            // The URL is looked up from the config engine by the emoji's key; the animation plays
            // twice and then hides the view.
            val apngUrl = configEngine.getSpecialResourceUrlDirectly(configEngine.getEmojiSpecialResourceKey(model.emojiId), false)
            ivEmoji.setAnimation(
                source = apngUrl,
                loops = 2,
                onCompleteAction = { hideEmojiView() }
            )
        }
    }

    private fun hideEmojiView() {
        binding.apply {
            ivEmoji.clear()
            ivEmoji.isVisible = false
        }
    }

    /**
     * 麦位操作弹框
     */
    private fun showOptionPopup(vararg times: Pair<String, () -> Unit>) {
        // Each label and action pair becomes one RoomOperationBean, with text sized by the 16-size
        // dimen.
        val bean = times.map {
            RoomOperationBean(
                0,
                it.first,
                dimenFloat(R.dimen.majlis_text_size_16),
                it.second,
            )
        }
        // The popup is anchored to the name label.
        RoomOperationPopupWindow(context, bean).show(binding.tvName)
    }

    @MainThread
    fun destroy() {
        try {
            binding.apply {
                // The emoji is cleared only while visible, but the sound animator is cancelled
                // every time.
                if (ivEmoji.isVisible) {
                    ivEmoji.clear()
                }
                viewSound.cancelAnimator()
            }
        } catch (e: Exception) {
        }
    }
}
