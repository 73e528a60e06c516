package com.common.support.majlis.ui.room.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.chat.ChatEngine
import com.common.support.majlis.core.engine.role.RoleEngine
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.core.engine.track.TrackEventEngine
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.chat.utils.showUnread
import com.common.support.majlis.ui.databinding.MajlisDialogRoomBottomMenuBinding
import com.common.support.majlis.ui.global.MajlisUIGlobalWebData
import com.common.support.majlis.ui.room.chat.RoomChatListDialog
import com.common.support.majlis.ui.room.setting.RoomSettingActivity
import com.common.support.majlis.ui.room.share.RoomShareListDialog
import com.common.support.majlis.ui.store.StoreActivity
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.DP
import com.common.support.utils.catchException
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setDrawableTopWithSize
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s

class RoomBottomMenuDialog(
    private val hostActivity: FragmentActivity,
    private val roomEngine: RoomEngine,
    private val roleEngine: RoleEngine
) : BaseBottomAnimDialogFragment<MajlisDialogRoomBottomMenuBinding>() {

    private val chatEngine: ChatEngine by lazy { MajlisCoreEngine.userEngine.getChildChatEngine() }
    private val trackEventEngine: TrackEventEngine by lazy { MajlisCoreEngine.trackEventEngine }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogRoomBottomMenuBinding {
        return MajlisDialogRoomBottomMenuBinding.inflate(inflater, container, false)
    }

    private fun initView() {
        val binding = this.binding
        setViewStat()
        (this.binding).majlisMenuShareView.background.isAutoMirrored = true

        binding.majlisMenuThemeTv.unifiedClick {
            trackEventEngine.trackEvent(TrackClickEventType.ROOM_MORE_CLICK_BACKGROUND)
            Intent(hostActivity, BagActivity::class.java).apply {
                putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.THEME.value)
            }.also {
                startActivity(it)
            }
            dismissAllowingStateLossSafely()
        }

        binding.majlisMenuUpgradeTv.unifiedClick {
            val config = MajlisCoreEngine.configEngine.getH5UrlConfigDirectly()
            val upgradeUrl = MajlisUIGlobalWebData.roomUpgradeUrl(
                config.roomTypeUpgradeUrl,
                roomEngine.roomInfo.type.value,
                roomEngine.roomInfo.roomId
            )
            MajlisWebActivity
                .Builder(hostActivity, upgradeUrl)
                .start()
            dismissAllowingStateLossSafely()
        }

        binding.majlisMenuSettingTv.unifiedClick {
            trackEventEngine.trackEvent(TrackClickEventType.ROOM_MORE_CLICK_SETTING)
            Intent(hostActivity, RoomSettingActivity::class.java).also {
                startActivity(it)
            }
            dismissAllowingStateLossSafely()
        }


        binding.majlisMenuBonusTv.unifiedClick {
            trackEventEngine.trackEvent(TrackClickEventType.ROOM_MORE_CLICK_SALARY)
            if (roleEngine.isRoomOwner()) {
                val config = MajlisCoreEngine.configEngine.getH5UrlConfigDirectly()
                val roomSalaryRewardUrl = MajlisUIGlobalWebData.roomSalaryRewardUrl(config.roomSalaryRewardUrl, roomEngine.roomInfo.roomId)
                MajlisWebActivity
                    .Builder(hostActivity, roomSalaryRewardUrl)
                    .start()
            } else {
                Intent(hostActivity, BagActivity::class.java).apply {
                    putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.THEME.value)
                    putExtra(s.d(byteArrayOf(), ""), roomEngine.roomInfo.roomId)
                }.also {
                    startActivity(it)
                }
            }
            dismissAllowingStateLossSafely()
        }

        binding.majlisMenuShopTv.unifiedClick {
            trackEventEngine.trackEvent(TrackClickEventType.ROOM_MORE_CLICK_SHOP)
            Intent(hostActivity, StoreActivity::class.java).also {
                startActivity(it)
            }
            dismissAllowingStateLossSafely()
        }

        binding.majlisMenuMessageTv.unifiedClick {
            RoomChatListDialog().show(hostActivity)
            dismissAllowingStateLossSafely()
        }

        binding.majlisMenuShareTv.unifiedClick {
            RoomShareListDialog.show(hostActivity)
            dismissAllowingStateLossSafely()
        }

        // 显示未读消息数
        observe(chatEngine.queryAllUnreadCount()) { count ->
            showUnread(this.binding.tvUnread, count)
        }
    }

    private fun setViewStat() {

        val owenGroup = binding.owenGroup
        if (roleEngine.isRoomOwner()) owenGroup.visible() else owenGroup.gone()

        val isOwenOrMgrRole = roleEngine.isRoomOwner()
        if (roleEngine.isRoomOwner() || isOwenOrMgrRole) binding.majlisMenuBonusTv.visible() else binding.majlisMenuBonusTv.gone()
        if (!roleEngine.isRoomOwner() && !isOwenOrMgrRole) binding.majlisMenuNullTv.visible() else binding.majlisMenuNullTv.gone()


        binding.majlisMenuBonusTv.setText(
            if (roleEngine.isRoomOwner()) R.string.majlis_room_menu_bonus
            else R.string.majlis_room_menu_theme
        )

        binding.majlisMenuBonusTv.setDrawableTopWithSize(
            if (roleEngine.isRoomOwner()) R.drawable.majlis_ic_room_menu_bonus
            else R.drawable.majlis_ic_room_menu_theme,

            54.DP
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        catchException {
            initView()
        }
    }
}
