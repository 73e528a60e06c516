/*
 * Renders a profile header from the user info held by UserInfoViewModel: avatar, frame,
 * decoration, name, bio, ID, country, sex, birthday and levels. It also wires tap actions that
 * differ between one's own profile and another user's profile. initData is the entry point. It
 * sets up the ID, initializes the mark row, branches into the self or other setup, then applies
 * the shared display data and the birthday. initObserver separately keeps the avatar current from
 * the user engine's change flow. Deleted accounts skip most steps: they get no ID, no birthday and
 * no more menu.
 */
package com.common.support.majlis.ui.user.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.type.PlatformRoleType
import com.common.support.majlis.core.type.ReportType
import com.common.support.majlis.core.type.ResourceSuffixType
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.core.type.UserDeletedType
import com.common.support.majlis.core.type.UserRelationType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisUserinfoBasicBinding
import com.common.support.majlis.ui.preview.MajlisImagePreviewUtils
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.report.ReportModel
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.user.UserInfoEditActivity
import com.common.support.majlis.ui.user.UserInfoViewModel
import com.common.support.majlis.ui.user.popup.UserInfoAvatarPopupWindow
import com.common.support.majlis.ui.user.popup.UserInfoDecorateEditPopupWindow
import com.common.support.majlis.ui.user.popup.UserInfoOtherMorePopupWindow
import com.common.support.majlis.ui.user.utils.UserInfoUtils
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.copyPlainText
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.invokeAfterVisible
import com.common.support.utils.widget.setDrawableEnd
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s

class UserInfoBasicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as the parent attaches the layout to the view, and the returned root is
     * then bound.
     */
    private val binding = MajlisUserinfoBasicBinding.bind(
        inflate(context, R.layout.majlis_userinfo_basic, this)
    )

    /**
     * Replaced by each initData call.
     */
    private var source = s.d(byteArrayOf(), "")

    /**
     * Resolved on first use, so constructing the view does not touch the engine.
     */
    private val userEngine by lazy {
        MajlisCoreEngine.userEngine
    }

    /**
     * The birthday shows on one's own profile regardless of the hidden flag. For others it shows
     * only when it is not hidden, and never for deleted accounts. It is called last in initData,
     * after userMark.init, so the badge is appended after the country and sex badges.
     */
    private fun addBirthdayView(
        binding: MajlisUserinfoBasicBinding,
        isSelf: Boolean,
        userInfo: UserInfoBasicModel
    ) {
        //如果已注销，不显示生日
        if (userInfo.deletedType == UserDeletedType.DELETED) return
        if (isSelf) {
            binding.userMark.addBirthdayView(userInfo.getShowBirthday(binding.userMark.context))
        } else {
            if (!userInfo.getBirthdayIsHidden()) {
                binding.userMark.addBirthdayView(userInfo.getShowBirthday(binding.userMark.context))
            }
        }
    }

    /**
     * 处理用户Id的显示逻辑
     */
    private fun dealWithIdView(
        userInfo: UserInfoBasicModel,
        source: String,
        isSelf: Boolean
    ) {
        //已注销用户不需要显示Id
        if (userInfo.deletedType == UserDeletedType.DELETED) return

        // The ID is hidden only when viewing another user and source equals this value. One's own
        // profile, or any other source, goes to showIdView.
        if (source == s.d(byteArrayOf(), "") && !isSelf) {
            hideIdView()
        } else {
            showIdView(userInfo)
        }
    }

    /**
     * Both the premium badge and the ID text are hidden so that no badge is left beside an empty
     * ID.
     */
    private fun hideIdView() {
        binding.ivPremiumId.gone()
        binding.tvId.gone()
    }

    private fun initCommonData(
        binding: MajlisUserinfoBasicBinding,
        viewModel: UserInfoViewModel,
        userInfo: UserInfoBasicModel
    ) {
        //已注销，使用默认头像
        if (userInfo.deletedType == UserDeletedType.DELETED) {
            // Deleted accounts get the avatar with the gif flag forced to false and a fixed
            // nickname. The return skips the decoration, frame, official badge, bio, country and
            // sex.
            ImageUtil.setUserAvatar(binding.ivAvatar, userInfo.getAvatarUrl(), false, getDP(70))
            binding.tvUsername.text = string(R.string.majlis_account_deleted_nickname)
            return
        }

        // The decoration is made visible only when decorateInfo exists, and it plays in a loop.
        binding.ivDecorate.invokeAfterVisible(userInfo.decorateInfo != null) {
            ImageUtil.showUserDecorateIfHad(userInfo.decorateInfo, binding.ivDecorate, loop = true)
        }
        //设置头像装饰框
        ImageUtil.showUserAvatarFrameIfHad(
            binding.ivAvatar,
            binding.ivAvatarFrame,
            userInfo.getAvatarFrameInfo()
        )
        // The image loads from avatarUrlIfLocalExist, but the gif decision uses the suffix of
        // getAvatarUrl(). The size is 70dp.
        ImageUtil.setUserAvatar(
            binding.ivAvatar,
            userInfo.avatarUrlIfLocalExist,
            ResourceSuffixType.isGifSuffix(userInfo.getAvatarUrl()),
            getDP(70)
        )
        binding.tvUsername.text = userInfo.getName()
        // Passing 0 for non-official users clears any badge that an earlier initData call set on
        // the same view.
        if (userInfo.role == PlatformRoleType.OFFICIAL) {
            binding.tvUsername.setDrawableEnd(R.drawable.majlis_ic_user_official)
        } else {
            binding.tvUsername.setDrawableEnd(0)
        }

        // An empty bio leaves the bio view hidden, and its text is set only when there is content.
        binding.tvUserBio.invokeAfterVisible(userInfo.getBio().isNotEmpty()) {
            it.text = userInfo.getBio()
        }

        //设置用户标识
        binding.userMark.addCountryView(
            CountryInfoUtil.getCountryId(userInfo.getCountryId()),
            0.875f
        )
        // The country badge is drawn at 0.875 scale, before the sex badge, so this order is the
        // order the badges appear in the mark row.
        binding.userMark.addSexView(userInfo.getSex())
    }


    private fun initMineData(
        binding: MajlisUserinfoBasicBinding,
        viewModel: UserInfoViewModel,
        userInfo: UserInfoBasicModel,
        avatarUpload: MajlisImageUploadUtils
    ) {
        // Tapping the avatar opens a popup with preview and change actions. A change is refused
        // with a tip dialog while the child wallet is frozen. GIF uploads are allowed only when
        // canDynamicAvatar is true, so null own info counts as not allowed.
        binding.ivAvatar.unifiedClick { view ->
            val popupWindow = UserInfoAvatarPopupWindow(context, {
                (context as Activity?)?.let { activity ->
                    MajlisImagePreviewUtils.showPreviewImage(activity, view, userInfo.getAvatarUrl())
                    MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_BIG_IMAGE)
                }
            }, {
                (context as FragmentActivity?)?.let { activity ->
                    if (MajlisCoreEngine.userEngine.childWalletEngine.isFrozen) {
                        FrozenBalanceDialogUtil.showTipDialog(activity)
                    } else {
                        //是否允许上传gif头像
                        val canDynamicAvatar = userEngine.getMyBasicInfo()?.canDynamicAvatar == true
                        avatarUpload.selectUploadImage(
                            UploadType.UPLOAD_USER_AVATAR,
                            canDynamicAvatar
                        )
                        MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_CHANGE_AVATAR)
                    }
                }
            })
            // The popup is offset 40dp toward the start and 9dp below the avatar.
            popupWindow.showAsDropDown(binding.ivAvatar, getDP(-40), getDP(9))
        }
        binding.ivOtherMore.gone()
        binding.ivDecorateEdit.visible()
        binding.ivDecorateEdit.unifiedClick {
            // Unary minus applies to the whole if expression. In RTL the offset is -(126dp -
            // width/2), and in LTR it is -10dp. Example at density 2 with a 48px icon: RTL gives
            // -(252 - 24) = -228px, and LTR gives -20px.
            val offset =
                -if (isRtlLayout()) getDP(126f).toInt() - binding.ivDecorateEdit.width / 2 else getDP(
                    10f
                ).toInt()
            // Both actions open BagActivity with the same extra key and differ only in goods type:
            // PROFILE for decoration and FRAME for the avatar frame.
            UserInfoDecorateEditPopupWindow(context, {
                Intent(context, BagActivity::class.java).apply {
                    putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.PROFILE.value)
                }.apply {
                    context.startActivity(this)
                }
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_SET_DECORATION)
            }, {
                Intent(context, BagActivity::class.java).apply {
                    putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.FRAME.value)
                }.apply {
                    context.startActivity(this)
                }
                MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_SET_AVATAR_FRAME)
            }).showAsDropDown(binding.ivDecorateEdit, offset, 0)
        }
        //编辑我的资料
        binding.ivMineInfoEdit.visible()
        // The edit screen receives the userInfo captured at this initData call, not any later
        // change.
        binding.ivMineInfoEdit.unifiedClick {
            (context as Activity?)?.let {
                UserInfoEditActivity.start(it, userInfo)
            }
        }
    }

    private fun initOtherData(
        binding: MajlisUserinfoBasicBinding,
        viewModel: UserInfoViewModel,
        userInfo: UserInfoBasicModel
    ) {
        // When own info is null, no preview handler is attached to the avatar.
        val myInfo = userEngine.getMyBasicInfo()

        //预览大图
        if (myInfo?.haveViewBigAvatar == true) {
            // This is set before the deleted check, so viewers with haveViewBigAvatar can preview
            // a deleted user's avatar too.
            binding.ivAvatar.unifiedClick { view ->
                (context as Activity?)?.let {
                    MajlisImagePreviewUtils.showPreviewImage(it, view, userInfo.getAvatarUrl())
                }
            }
        }
        //已注销不显示举报和其他
        if (userInfo.deletedType == UserDeletedType.DELETED) return
        //举报按钮
        binding.ivOtherMore.visible()
        binding.ivOtherMore.unifiedClick {
            val offset =
                -if (isRtlLayout()) getDP(126f).toInt() - binding.ivDecorateEdit.width / 2 else getDP(
                    10f
                ).toInt()
            // Friendship is read at tap time from viewModel.relation, so a relation change after
            // binding is reflected in the popup.
            val isFriend = viewModel.relation == UserRelationType.FRIEND
            UserInfoOtherMorePopupWindow(context, isFriend, {
                //举报
                (context as FragmentActivity?)?.let {
                    ReportDialog.show(
                        it,
                        ReportType.USER,
                        ReportModel(userInfo.id, userInfo.getAvatarUrl(), userInfo.getName())
                    )
                    MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.USER_INFO_CLICK_REPORT)
                }
            }, { popupWindow ->
                //移除好友
                (context as FragmentActivity?)?.let {
                    // The popup is dismissed first. The friend is deleted only when the confirm
                    // button of the tips dialog is tapped.
                    popupWindow.dismiss()
                    TipsDialog.Builder()
                        .setContent(
                            string(
                                R.string.majlis_userinfo_delete_friend_confirm,
                                it
                            )
                        )
                        .setConfirmCancelBtn({
                            viewModel.deleteFriend()
                        }).buildAndShow(it)
                }
            }).showAsDropDown(binding.ivOtherMore, offset, 0)
        }
        // The self-only edit controls are hidden. The VIP and level badges are added only on other
        // users' profiles and only when the account is not deleted.
        binding.ivDecorateEdit.gone()
        //编辑我的资料
        binding.ivMineInfoEdit.gone()
        //设置vip等级
        binding.userMark.addVipIconLevelView(userInfo.getVipLevel(), getDP(20f))
        //设置用户等级
        binding.userMark.addLevelView(userInfo.level)
    }


    /**
     * 展示用户Id
     */
    private fun showIdView(userInfo: UserInfoBasicModel) {
        binding.tvId.visible()
        // The raw ID string is used both for display and for copying.
        val strId = userInfo.showId.toString()
        if (userInfo.isPremiumId) {
            binding.ivPremiumId.visible()
            binding.tvId.text = strId
        } else {
            binding.ivPremiumId.gone()
            // Non-premium IDs are formatted through getShowIdText. Premium IDs show raw beside the
            // badge, but the copied text is always the raw strId.
            binding.tvId.text = UserInfoUtils.getShowIdText(resources, strId)
        }
        binding.tvId.unifiedClick {
            copyPlainText(context, strId)
            toastRes(R.string.majlis_common_copied)
        }
    }

    /**
     * Does nothing when totalModel or its userInfo is null, so it must be called after the model
     * is loaded. Steps run in this order: ID, mark init, self or other branch, common data, then
     * birthday.
     */
    fun initData(
        source: String,
        viewModel: UserInfoViewModel,
        isSelf: Boolean,
        avatarUpload: MajlisImageUploadUtils
    ) {
        this.source = source

        //处理个人信息
        viewModel.totalModel?.userInfo?.let { userInfo ->
            //处理id
            dealWithIdView(userInfo, source, isSelf)

            //设置用户标识
            binding.userMark.init(getDP(7.5f).toInt())
            // The branch runs before initCommonData. For other users this means the VIP and level
            // badges land in the mark row before the country and sex badges.
            if (isSelf) {
                initMineData(binding, viewModel, userInfo, avatarUpload)
            } else {
                initOtherData(binding, viewModel, userInfo)
            }
            initCommonData(binding, viewModel, userInfo)

            //生日
            addBirthdayView(binding, isSelf, userInfo)
        }
    }

    /**
     * Only avatar changes are applied, and events with an empty avatarUrl are ignored. Collection
     * is tied to the given owner through observe.
     */
    fun initObserver(owner: LifecycleOwner) {
        //监听用户信息
        owner.observe(userEngine.userInfoChangeFlow()) { userInfoChangeFlow ->
            if (userInfoChangeFlow.avatarUrl.isNotEmpty()) {
                // As in initCommonData, the local-if-exists URL is loaded while the gif check uses
                // the remote URL's suffix.
                ImageUtil.setUserAvatar(
                    binding.ivAvatar,
                    userInfoChangeFlow.avatarUrlIfLocalExist,
                    ResourceSuffixType.isGifSuffix(userInfoChangeFlow.avatarUrl),
                    getDP(70)
                )
            }
        }
    }
}
