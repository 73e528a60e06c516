/*
 * Shows a centered dialog that lets the user change one room member's role or remove them from the
 * room. The secondary constructor supplies the target user, their current role and optional
 * callbacks. When the view is created, initData, initView and initEvent run in that order. The two
 * option views set currentSelectIndex, and the confirm button sends the request that index chooses
 * through the room engine's childRoleEngine. On success it shows a toast, dismisses the dialog and
 * passes the user id to the matching listener.
 */
package com.common.support.majlis.ui.room.member

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.RoomRoleType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.DialogRoomSetRoleBinding
import com.common.support.majlis.ui.room.formatBidiText
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ToastUtils
import com.common.support.utils.catchException
import com.common.support.utils.string
import com.common.support.utils.widget.dismissAllowingStateLossSafely

class SetRoleDialog() : BaseCenterDialogFragment<DialogRoomSetRoleBinding>() {
    /**
     * Stays 0 when the fragment is built through the no-argument constructor, for example when
     * Android recreates it, so isInitialized reports false in that case.
     */
    private var userId: Long = 0
    private lateinit var userName: String
    private lateinit var currentRoleType: RoomRoleType
    /**
     * Holds one of the companion INDEX_ values. INDEX_DEFAULT means no action, and confirm then
     * does nothing.
     */
    private var currentSelectIndex = INDEX_DEFAULT

    /**
     * The callbacks are held only in fields and are not saved to arguments, so a recreated dialog
     * has none.
     */
    private var onRemoveMemberListener: ((Long) -> Unit)? = null
    private var onUpgradeManagerListener: ((Long) -> Unit)? = null
    private var onCancelManagerListener: ((Long) -> Unit)? = null

    /**
     * Fills every field that the no-argument constructor leaves empty, including the lateinit
     * userName and currentRoleType that initData and the confirm requests read.
     */
    constructor(
        userId: Long,
        userName: String,
        currentRoleType: RoomRoleType,
        onRemoveMemberListener: ((Long) -> Unit)? = null,
        onUpgradeManagerListener: ((Long) -> Unit)? = null,
        onCancelManagerListener: ((Long) -> Unit)? = null
    ) : this() {
        this.userId = userId
        this.userName = userName
        this.currentRoleType = currentRoleType
        this.onRemoveMemberListener = onRemoveMemberListener
        this.onUpgradeManagerListener = onUpgradeManagerListener
        this.onCancelManagerListener = onCancelManagerListener
    }

    /**
     * Reports true only when a nonzero userId was given, which only the secondary constructor can
     * do.
     */
    override fun isInitialized(): Boolean {
        return userId != 0L
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup): DialogRoomSetRoleBinding {
        return DialogRoomSetRoleBinding.inflate(inflater, container, false)
    }

    override fun getTitleRes(): Int {
        return R.string.majlis_member_set_role
    }

    /**
     * Inside catchException, the dismiss lambda comes first and the init steps come second.
     * initView and initEvent depend on the currentSelectIndex that initData sets, so the order
     * matters.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        catchException({
            dismissAllowingStateLossSafely()
        }, {
            initData()
            initView()
            initEvent()
        })
    }

    private fun initData() {
        // The selected index is the action offered for the current role
        currentSelectIndex = when (currentRoleType) {
            RoomRoleType.MEMBER -> INDEX_ROLE_ADMIN
            RoomRoleType.MANAGER -> INDEX_ROLE_MEMBER
            else -> INDEX_DEFAULT
        }
    }

    /**
     * Under INDEX_DEFAULT neither branch matches, so both labels keep the text from the layout.
     */
    private fun initView() {
        val binding = contentBinding
        when (currentSelectIndex) {
            INDEX_ROLE_ADMIN -> {
                binding.tvCurrentRoleValue.text = getString(R.string.majlis_member_role_member)
                binding.tvRole.text = getString(R.string.majlis_member_set_as_admin)
            }

            INDEX_ROLE_MEMBER -> {
                binding.tvCurrentRoleValue.text = getString(R.string.majlis_member_role_admin)
                binding.tvRole.text = getString(R.string.majlis_member_set_member)
            }
        }
    }

    private fun initEvent() {
        val binding = contentBinding
        // Selecting the role option recomputes the index from currentRoleType rather than from its
        // old value, because it may have been INDEX_REMOVE. It then swaps the two backgrounds so
        // only this option looks selected.
        binding.viewRoleBg.unifiedClick {
            currentSelectIndex = if (currentRoleType == RoomRoleType.MANAGER) INDEX_ROLE_MEMBER else INDEX_ROLE_ADMIN
            binding.viewRoleBg.setBackgroundResource(R.drawable.majlis_ic_room_set_role_selected)
            binding.viewRemoveBg.setBackgroundResource(R.drawable.majlis_shape_room_set_role_item_bg)
        }

        // Chooses removal and moves the selected background to the remove option.
        binding.viewRemoveBg.unifiedClick {
            currentSelectIndex = INDEX_REMOVE
            binding.viewRoleBg.setBackgroundResource(R.drawable.majlis_shape_room_set_role_item_bg)
            binding.viewRemoveBg.setBackgroundResource(R.drawable.majlis_ic_room_set_role_selected)
        }

        // If roomEngine or activity is null, no request is sent and the dialog stays open.
        binding.tvConfirm.unifiedClick {
            when (currentSelectIndex) {
                // 升为管理员
                INDEX_ROLE_ADMIN -> {
                    MajlisCoreEngine.roomEngine?.let {
                        activity?.let { activity -> request(owner = activity, send = {
                            // 升为管理员
                            it.childRoleEngine.upgradeToManager(userId, userName)
                        }, onSuccess = {
                            onUpgradeManagerListener?.invoke(userId)
                            ToastUtils.safeShowToast(getString(R.string.majlis_common_operate_success))
                            dismissAllowingStateLossSafely()
                        }, onFailure = { code, msg ->
                            dismissAllowingStateLossSafely()
                            when (code) {
                                // This code gets the already-member text with userName inside,
                                // passed through formatBidiText so the name displays correctly
                                // among right-to-left text.
                                301060 -> {
                                    ToastUtils.safeShowToast(
                                        formatBidiText(
                                            getString(
                                                R.string.majlis_common_room_member_already,
                                                userName
                                            )
                                        )
                                    )
                                }

                                301163 -> {
                                    ToastUtils.safeShowToast(string(R.string.majlis_room_admin_number_limit))
                                }

                                else -> {
                                    // Every other failure code falls through to the shared failure
                                    // handler.
                                    commonOnFailAction.invoke(code, msg)
                                }
                            }
                        }) }
                    }
                }
                // 作为成员
                INDEX_ROLE_MEMBER -> {
                    MajlisCoreEngine.roomEngine?.let {
                        activity?.let { activity -> request(owner = activity, send = {
                            // 取消管理员
                            it.childRoleEngine.cancelManager(userId = userId)
                        }, onSuccess = {
                            onCancelManagerListener?.invoke(userId)
                            ToastUtils.safeShowToast(getString(R.string.majlis_common_operate_success))
                            dismissAllowingStateLossSafely()
                        }) }
                    }
                }
                // 移除房间
                INDEX_REMOVE -> {
                    MajlisCoreEngine.roomEngine?.let {
                        activity?.let { activity -> request(owner = activity, send = {
                            // 移除房间
                            it.childRoleEngine.removeMember(userId = userId)
                        }, onSuccess = {
                            ToastUtils.safeShowToast(getString(R.string.majlis_common_operate_success))
                            dismissAllowingStateLossSafely()
                            onRemoveMemberListener?.invoke(userId)
                        }) }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * INDEX_DEFAULT has no branch on confirm, so with it the confirm button does nothing.
         */
        private const val INDEX_DEFAULT = 0
        private const val INDEX_ROLE_ADMIN = 1
        private const val INDEX_ROLE_MEMBER = 2
        private const val INDEX_REMOVE = 3
    }
}
