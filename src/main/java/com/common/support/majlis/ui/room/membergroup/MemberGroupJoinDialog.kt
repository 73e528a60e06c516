/*
 * Shows a bottom-sheet dialog for joining a room's member group, with the room avatar, name,
 * member count, a fixed grid of privileges and a join button whose label shows any joining fee.
 * The fee starts from the room engine's room info and is then kept current by the room-info change
 * flow and by a profile reload after a failed join. The join button sends the fee through the role
 * engine. The result either closes the dialog and runs the success callback, or routes by error
 * code to a recharge dialog, a fee refresh, a toast or a plain dismissal.
 */
package com.common.support.majlis.ui.room.membergroup

import android.os.Bundle
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.MainThread
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.request.JoinMemberResultModel
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupJoinBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.room.formatBidiText
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.wallet.widget.QuickRechargeDialog
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.utils.DP
import com.common.support.utils.ToastUtils
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.launch

class MemberGroupJoinDialog(
    private val onJoinSuccess: (() -> Unit)? = null,
    private val onJoinFail: ((MemberGroupJoinDialog, Int, String) -> Unit)? = null
) : BaseBottomAnimDialogFragment<MajlisDialogMemberGroupJoinBinding>() {

    /**
     * Joining fee in diamonds. Zero or less means joining is free, and refreshJoinView and
     * showQuickRechargeDialog branch on it.
     */
    private var dues: Int = 0

    /**
     * Draws the common room dialog background behind a blur that starts 45 dp below the top.
     */
    override fun openBlurEffect(): BlurModel {
        return BlurModel(
            foreResId = R.drawable.majlis_ic_room_dialog_common_bg,
            marginTop = 45.DP
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a room there is nothing to join, so the dialog closes before any view or
        // observer is set up.
        if (!MajlisCoreEngine.isRoomExists()) {
            dismissAllowingStateLossSafely()
            return
        }
        val roomEngine = MajlisCoreEngine.roomEngine ?: return
        // The fee must be read before initView, because initView calls refreshJoinView, which
        // builds the label from it.
        dues = roomEngine.roomInfo.dues

        initView()
        initEvent()
        initObserve()
    }

    private fun initEvent() {
        binding.titlebar.onCloseListener = {
            dismissAllowingStateLossSafely()
        }
        binding.tvJoin.unifiedClick {
            // Sends the fee shown at the time of the click, so a later fee change caught by the
            // observer or by refreshDues applies to the next click.
            sendJoinMemberRequest(dues)
        }
    }

    private fun initView() {
        val room = MajlisCoreEngine.roomEngine ?: return
        val roomInfo = room.roomInfo

        binding.titlebar.setTitleBarName(string(R.string.majlis_401303))

        ImageUtil.setRoomAvatar(binding.ivImage, roomInfo.imageUrl)
        binding.tvName.text = activity?.getString(R.string.majlis_401301, roomInfo.name)?.let { formatBidiText(it) }
        binding.tvCount.text =
            activity?.getString(R.string.majlis_401306, room.childMemberEngine.memberCount.toString())

        refreshJoinView()

        // The fourth item alone sets rtl = true, and the other four keep the adapter's default.
        binding.gv.setAdapter(
            MemberGroupJoinAdapter().apply {
                submitList(
                    listOf(
                        MemberGroupJoinAdapter.Item(
                            iconRes = R.drawable.majlis_ic_room_member_group_privilege_medal,
                            msgRes = R.string.majlis_401308
                        ),
                        MemberGroupJoinAdapter.Item(
                            iconRes = R.drawable.majlis_ic_room_member_group_privilege_mic,
                            msgRes = R.string.majlis_401309
                        ),
                        MemberGroupJoinAdapter.Item(
                            iconRes = R.drawable.majlis_ic_room_member_group_privilege_emoji,
                            msgRes = R.string.majlis_401310
                        ),
                        MemberGroupJoinAdapter.Item(
                            iconRes = R.drawable.majlis_ic_room_member_group_privilege_track,
                            msgRes = R.string.majlis_401311,
                            rtl = true
                        ),
                        MemberGroupJoinAdapter.Item(
                            iconRes = R.drawable.majlis_ic_room_member_group_privilege_gift,
                            msgRes = R.string.majlis_401312
                        ),
                    )
                )
            }
        )
    }

    /**
     * Runs on the main thread because it writes to the button. Only a positive fee builds a
     * spanned label. For dues = 50 it appends the join text, the s.d result, a diamond icon if a
     * bitmap is returned, then "50" and the s.d result again. If the bitmap is null, the icon and
     * its space are skipped.
     */
    @MainThread
    internal fun refreshJoinView() {
        if (dues > 0) {
            binding.tvJoin.text = buildSpannedString {
                append(string(R.string.majlis_401304))
                append(s.d(byteArrayOf(), ""))
                ImageUtil.getDiamondBitmap(binding.root.context, 18.DP)?.let { bitmap ->
                    // The diamond icon is drawn over a single placeholder space
                    inSpans(ImageSpan(binding.root.context, bitmap)) {
                        append(" ")
                    }
                }
                append(dues.toString())
                append(s.d(byteArrayOf(), ""))
            }

        } else {
            binding.tvJoin.text = string(R.string.majlis_401302)
        }
    }

    /**
     * Reloads the room profile and shows the new fee. It stops without a request if either the
     * room engine or the profile engine is missing.
     */
    private fun refreshDues() {
        val room = MajlisCoreEngine.roomEngine ?: return
        val roomProfileEngine = room.createChildProfileEngine() ?: return

        Request<RoomProfileModel>(lifecycleScope)
            .onSuccess {
                dues = it.dues
                refreshJoinView()
            }
            .send {
                roomProfileEngine.requestRoomInfo()
            }
    }

    /**
     * The dues parameter shadows the field, so the success branch checks the amount actually sent,
     * not a value that may have changed since the click.
     */
    private fun sendJoinMemberRequest(dues: Int) {
        val room = MajlisCoreEngine.roomEngine ?: return
        val roleEngine = room.childRoleEngine ?: return

        Request<JoinMemberResultModel>(lifecycleScope)
            .onSuccess {
                ToastUtils.safeShowToast(getString(R.string.majlis_room_welcome_member))
                dismissAllowingStateLossSafely()
                onJoinSuccess?.invoke()
                if (dues > 0) {
                    // 如果进入房间扣钱成功，通知主动更新钱包
                    MajlisCoreEngine.userEngine.childWalletEngine.updateDiamondBalance()
                }
            }
            .onFailureWithIntercept { code, message ->
                onJoinFail?.invoke(this@MemberGroupJoinDialog, code, message)
                // Each branch returns whether the failure was handled here. Codes 301206, 301194
                // and 301034 return true, and every other code returns false after closing the
                // dialog.
                when (code) {
                    301206 -> {
                        showQuickRechargeDialog()
                        true
                    }
                    // This branch leaves the dialog open and reloads the fee, so the user can
                    // retry with the updated amount.
                    301194 -> {
                        refreshDues()
                        toastRes(R.string.majlis_join_member_fail_dues_change)
                        true
                    }
                    else -> {
                        // Any code other than the two above closes the dialog, including 301034,
                        // which also shows the member-limit toast.
                        dismissAllowingStateLossSafely()
                        if (code == 301034) {
                            ToastUtils.safeShowToast(string(R.string.majlis_room_member_number_limit))
                            true
                        } else {
                            false
                        }
                    }
                }
            }
            .send {
                roleEngine.joinMember(dues)
            }
    }

    private fun showQuickRechargeDialog() {
        val activity = activity ?: return
        // The amount passed is the shortfall. For example, dues 100 with a balance of 30 gives 70,
        // and a free group passes 0.
        val diamond = if (dues > 0) {
            dues - MajlisCoreEngine.userEngine.childWalletEngine.getDiamondBalance()
        } else {
            0L
        }
        QuickRechargeDialog(
            activity,
            diamond
        ).show(activity)
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogMemberGroupJoinBinding {
        // Inflates without attaching, leaving placement to the base dialog.
        return MajlisDialogMemberGroupJoinBinding.inflate(inflater, container, false)
    }

    private fun initObserve() {
        // Collects in the view's lifecycle scope, so collection ends with the view. If no room
        // engine exists, nothing is collected.
        viewLifecycleOwner.lifecycleScope.launch {
            MajlisCoreEngine.roomEngine?.roomInfoChangeFlow()?.collect {
                // One change event can carry both flags, so the member count and the fee are
                // checked independently.
                if (it.changeType.contains(RoomInfoChangeType.MEMBER_NUM)) {
                    binding.tvCount.text =
                        getString(R.string.majlis_401306, it.memberNum.toString())
                }
                if (it.changeType.contains(RoomInfoChangeType.DUES)) {
                    dues = it.dues
                    refreshJoinView()
                }
            }
        }
    }

}
