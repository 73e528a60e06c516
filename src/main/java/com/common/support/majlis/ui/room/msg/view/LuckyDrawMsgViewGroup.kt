/*
 * Renders a lucky-draw room message: the operator's bubble, the participant count, the draw range,
 * the winner count, and one SVGA animation for each of up to three winners. showData fills the
 * text views and picks which avatar slots are visible, then calls showUserView for each winner.
 * showUserView builds ten frames of nickname and avatar data on an IO coroutine and passes them to
 * the animation on the UI thread. The model's animFirstShow flag is shared state: the first show
 * plays the full animation with every avatar, and later shows jump to the end frame.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope

import com.common.support.majlis.core.data.notification.LuckyDrawMsgModel
import com.common.support.majlis.core.type.LuckyDrawRangeType
import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgLuckyDrawBinding
import com.common.support.majlis.ui.gift.data.BottomUserModel
import com.common.support.majlis.ui.gift.data.SendGiftParamModel
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.widget.MajlisSVGAImageView
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.utils.color
import com.common.support.utils.runOnUiThread
import com.common.support.utils.widget.NoDoubleClickListenerUtil
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

import ijiami_SDK_Auth.s.s.s

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class LuckyDrawMsgViewGroup(private val activity: AppCompatActivity) :
    UserMsgViewGroup<MajlisRecyclerItemRoomMsgLuckyDrawBinding>(activity) {

    /**
     * Binds one message; showUserData fills the user header before the lucky-draw content is set.
     */
    fun showData(model: LuckyDrawMsgModel) {
        showUserData(model)

        val drawModel = model.luckyDrawModel
        contentBinding.apply {
            MajlisBubbleUtil.loadRoomBubble(viewBg, drawModel.operateUser.getBubbleInfo())

            tvParticipant.text = "${context.getString(R.string.majlis_recreation_lucky_draw_msg_participants)} ${drawModel.participantCount}"
            // An unrecognised range type maps to 0, which hides tvRange instead of looking up a
            // string resource that does not exist.
            val rangeTextId = when (model.luckyDrawModel.rangeType) {
                LuckyDrawRangeType.ALL_ON_MIC -> R.string.majlis_recreation_lucky_draw_users_on_mic
                LuckyDrawRangeType.MEMBERS_IN_ROOM -> R.string.majlis_recreation_lucky_draw_members_in_room
                LuckyDrawRangeType.ALL_IN_ROOM -> R.string.majlis_recreation_lucky_draw_all_users_in_room
                else -> 0
            }
            if (rangeTextId != 0) {
                tvRange.visible()
                tvRange.text = context.getString(R.string.majlis_recreation_lucky_draw_msg_range, context.getString(rangeTextId))
            } else {
                tvRange.gone()
            }

            val winnerList = model.luckyDrawModel.winnerList
            tvWinner.text =
                "${context.getString(R.string.majlis_recreation_lucky_draw_msg_users)} ${winnerList.size}"

            // The animation source depends on layout direction, and every winner slot uses the
            // same source.
            val svgaUrl = if (isRtlLayout()) {
                s.d(byteArrayOf(), "")
            } else {
                s.d(byteArrayOf(), "")
            }

            // Each winner index pairs with the avatar view of the same number. Any other count,
            // including zero or more than three, matches no branch, so the avatar views keep their
            // earlier visibility and content.
            when (winnerList.size) {
                1 -> {
                    ivUser1.visible()
                    ivUser2.gone()
                    ivUser3.gone()
                    showUserView(ivUser1, svgaUrl, model, winnerList[0], model.animFirstShow)
                }
                2 -> {
                    ivUser1.visible()
                    ivUser2.visible()
                    ivUser3.gone()
                    showUserView(ivUser1, svgaUrl, model, winnerList[0], model.animFirstShow)
                    showUserView(ivUser2, svgaUrl, model, winnerList[1], model.animFirstShow)
                }
                3 -> {
                    ivUser1.visible()
                    ivUser2.visible()
                    ivUser3.visible()
                    showUserView(ivUser1, svgaUrl, model, winnerList[0], model.animFirstShow)
                    showUserView(ivUser2, svgaUrl, model, winnerList[1], model.animFirstShow)
                    showUserView(ivUser3, svgaUrl, model, winnerList[2], model.animFirstShow)
                }
            }
        }
    }

    /**
     * Inflates the item layout whose views showData and showUserView fill.
     */
    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgLuckyDrawBinding {
        return MajlisRecyclerItemRoomMsgLuckyDrawBinding.inflate(inflater)
    }

    private fun showUserView(
        view: MajlisSVGAImageView,
        svgaUrl: String,
        model: LuckyDrawMsgModel,
        winnerUser: RoomUserTinyModel,
        isFirstShow: Boolean
    ) {
        // Avatar loading is synchronous, so the work runs on an IO coroutine tied to the
        // activity's lifecycle, and only the view update goes back to the UI thread.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // 10 animation slots: 9 random participants, then the winner last
            val userList = mutableListOf<RoomUserTinyModel>()
            val allUser = model.luckyDrawModel.participantList
            // Picks with replacement, so a participant may appear more than once or may be the
            // winner. participantList must not be empty, because random() on an empty range
            // throws.
            repeat(9) {
                userList.add(allUser[allUser.indices.random()])
            }
            userList.add(winnerUser)
            val nicknameList = userList.map { it.nickname }

            // On later shows only the winner's avatar URL is kept and the nine earlier slots get
            // empty strings, since the animation is jumped to its end.
            val avatarList = if (isFirstShow) {
                userList.map { it.avatarUrl }
            } else {
                val avatarList = mutableListOf<String>()
                repeat(9) {
                    avatarList.add("")
                }
                avatarList.add(winnerUser.avatarUrl)
                avatarList
            }
            // Holds one bitmap per slot in the same order as userList, so index it in the
            // dynamic-entity loop matches the same entry in nicknameList.
            val avatarBitmaps = mutableListOf<Bitmap>().apply {
                avatarList.forEach {
                    add(ImageUtil.loadUserAvatarSync(context, it))
                }
            }

            // Sets 20 px text in the app font; the same paint measures the ellipsis width below.
            val textPaint = TextPaint().apply {
                textSize = 20f
                color = color(R.color.majlis_FFFFFFFF)
                typeface = ResourcesCompat.getFont(context, R.font.majlis_default)
            }
            runOnUiThread {
                // Plays once. The first completion clears animFirstShow on the model, so the next
                // bind of the same message takes the short path; later shows stay on the last
                // frame.
                view.setAnimation(svgaUrl, loops = 1, onCompleteAction = {
                    if (isFirstShow) {
                        model.animFirstShow = false
                    } else {
                        view.stepToEndFrame()
                    }
                }, onDynamicEntity = { entity ->
                    repeat(10) {
                        val avatarKey = if (it == 9) {
                            s.d(byteArrayOf(), "")
                        } else {
                            "${s.d(byteArrayOf(), "")}${it + 1}"
                        }
                        val nicknameKey = if (it == 9) {
                            s.d(byteArrayOf(), "")
                        } else {
                            "${s.d(byteArrayOf(), "")}${it + 1}"
                        }
                        entity.setDynamicImage(avatarBitmaps[it], avatarKey)
                        // Nicknames are cut with an end ellipsis to 160 - 20 = 140 px, which
                        // matches the 140 px layout width, and are centred with line spacing 1.0.
                        val layout = StaticLayout(
                            TextUtils.ellipsize(
                                nicknameList[it],
                                textPaint,
                                160 - 20 * 1f,
                                TextUtils.TruncateAt.END
                            ),
                            textPaint,
                            160 - 20,
                            Layout.Alignment.ALIGN_CENTER, 1f, 0f, false
                        )
                        entity.setDynamicText(layout, nicknameKey)
                    }
                })
            }
        }
    }

    companion object {
        private val SVGA_CLICK_KEY_GIFT = s.d(byteArrayOf(), "")
        private val SVGA_CLICK_KEY_AVATAR = s.d(byteArrayOf(), "")
    }
}
