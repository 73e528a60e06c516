/*
 * A bottom-sheet dialog for choosing room-share recipients from two ViewPager2 pages, each a
 * RoomShareUserListFragment built with index 0 or 1. Both pages report taps through the shared
 * invited lambda, which adds users to or removes them from the users set and updates the invite
 * button's label and enabled state. Changing page empties the set, so one share only sends to
 * users chosen on the current page. Pressing invite opens RoomShareDialog for a message, then
 * closes this dialog and hands the set and message to shareRoomCallback; the companion show
 * supplies a callback that sends a room share chat message.
 */
package com.common.support.majlis.ui.room.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.bean.RoomShareUserBean
import com.common.support.majlis.core.data.request.FriendModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ChatConvType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseRoomScreenBottomDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogRoomShareListBinding
import com.common.support.majlis.ui.utils.ext.sendMsgFailAction
import com.common.support.majlis.ui.utils.ext.setCommonBtnDisabledNonCustomized
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledNonCustomized
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.ViewPager2OnPageChangeCallback
import com.common.support.majlis.uikit.viewpage2.bindAdapter
import com.common.support.majlis.uikit.viewpage2.getVp2Fragment
import com.common.support.utils.ToastUtils
import com.common.support.utils.color
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class RoomShareListDialog() :
    BaseRoomScreenBottomDialogFragment<MajlisDialogRoomShareListBinding>() {

    /**
     * The callback can only be supplied here; when the system recreates the fragment through the
     * no-argument constructor it stays unset.
     */
    constructor(shareRoomCallback: (users: HashSet<RoomShareUserBean>, message: String) -> Unit) : this() {
        this.shareRoomCallback = shareRoomCallback
    }

    /**
     * Left uninitialized after a system recreation, which isInitialized reports to the base class.
     */
    private lateinit var shareRoomCallback: (HashSet<RoomShareUserBean>, String) -> Unit

    /**
     * Being a set, repeated select events for the same bean keep one entry, as far as
     * RoomShareUserBean equality allows.
     */
    private val users = HashSet<RoomShareUserBean>()

    private fun initView() {
        binding.apply {
            // Both pages share the invited listener and the same no-data handling, so an empty
            // list hides the invite button, and a non-empty one shows it disabled.
            vpShareUser.bindAdapter(this@RoomShareListDialog, {
                RoomShareUserListFragment.newInstance(0).apply {
                    setInvitedListener(invited)
                    setNoDataListener { noData ->
                        showDisabledInvitedBtn(!noData)
                    }
                }
            }, {
                RoomShareUserListFragment.newInstance(1).apply {
                    setInvitedListener(invited)
                    setNoDataListener { noData ->
                        showDisabledInvitedBtn(!noData)
                    }
                }
            })

            vpShareUser.registerOnPageChangeCallback(object : ViewPager2OnPageChangeCallback() {
                // Switching tabs clears the current selection and resets the invite button.
                override fun onPageSelectedTrigger(position: Int) {
                    // The set is emptied before the adapter flags are reset so that the count and
                    // the rows agree.
                    users.clear()
                    val fragment =
                        vpShareUser.getVp2Fragment(childFragmentManager, position) as? RoomShareUserListFragment
                    val adapter = fragment?.shareAdapter
                    if (adapter is RoomShareRecentlyUserListAdapter) {
                        // Items in the snapshot may be null, hence the safe call; after the
                        // selected flags are cleared, every row is redrawn with
                        // notifyDataSetChanged.
                        val list = adapter.snapshot()
                        this@RoomShareListDialog.showDisabledInvitedBtn(!list.isEmpty())
                        list.forEach {
                            it?.selected = false
                        }
                        adapter.notifyDataSetChanged()
                    } else if (adapter is RoomShareFriendUserListAdapter) {
                        this@RoomShareListDialog.showDisabledInvitedBtn(adapter.itemCount > 0)
                        adapter.resetData()
                    }
                    // The label goes back to the plain text without a count.
                    tvShareInvited.text =
                        requireContext().getString(R.string.majlis_share_invite)
                    tvShareInvited.isEnabled = false
                    if (position == 0) {
                        tvShareRecentlyTitle.setTextColor(color(R.color.majlis_room_title_select))
                        tvShareFriendTitle.setTextColor(color(R.color.majlis_room_title_unselect))
                        tvShareRecentlyTitleBg.visible()
                        tvShareFriendTitleBg.gone()
                    } else {
                        tvShareRecentlyTitle.setTextColor(color(R.color.majlis_room_title_unselect))
                        tvShareFriendTitle.setTextColor(color(R.color.majlis_room_title_select))
                        tvShareRecentlyTitleBg.gone()
                        tvShareFriendTitleBg.visible()
                    }
                }
            })

            tvShareRecentlyTitle.unifiedClick {
                vpShareUser.currentItem = 0
            }
            tvShareFriendTitle.unifiedClick {
                vpShareUser.currentItem = 1
            }
            ivClose.unifiedClick {
                dismissAllowingStateLossSafely()
            }
            // The confirm lambda passes the live users set, not a copy, after dismissing this
            // dialog.
            tvShareInvited.unifiedClick {
                RoomShareDialog { message ->
                    dismissAllowingStateLossSafely()
                    shareRoomCallback.invoke(users, message)
                }.show(parentFragmentManager)
            }
        }
    }

    /**
     * Runs after a row toggles its selected flag. With two users selected, the label is formatted
     * with "2" and the button is enabled; deselecting both restores the plain label and disables
     * it.
     */
    private val invited = { userBean: RoomShareUserBean ->
        if (userBean.selected) {
            users.add(userBean)
        } else {
            users.remove(userBean)
        }
        if (users.size > 0) {
            binding.tvShareInvited.text = requireContext().getString(
                R.string.majlis_share_invite_user,
                users.size.toString()
            )
            binding.tvShareInvited.setCommonBtnEnabledNonCustomized()
        } else {
            binding.tvShareInvited.text =
                requireContext().getString(R.string.majlis_share_invite)
            binding.tvShareInvited.setCommonBtnDisabledNonCustomized()
        }
    }

    /**
     * The flag only controls visibility; the button is always set disabled, since it is called
     * when nothing is selected.
     */
    private fun showDisabledInvitedBtn(isVisible: Boolean) {
        binding.tvShareInvited.apply {
            if (isVisible) {
                visible()
            } else {
                gone()
            }
            setCommonBtnDisabledNonCustomized()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Tells the base dialog whether the callback was set.
     */
    override fun isInitialized() = this::shareRoomCallback.isInitialized

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?) =
        MajlisDialogRoomShareListBinding.inflate(inflater, container, false)

    companion object {

        // Builds the dialog with a callback that shares the current room to the chosen users and
        // shows it on the activity's support fragment manager.
        fun show(activity: FragmentActivity) {
            activity.run {
                RoomShareListDialog { users, message ->
                    val roomEngine =
                        MajlisCoreEngine.roomEngine ?: return@RoomShareListDialog
                    // Each chosen user becomes a FriendModel target. setConvId is given the
                    // single-chat type and the same targets before the message is sent.
                    MajlisCoreEngine.userEngine.childChatEngine.run {
                        val targets =
                            users.map { FriendModel(it) }
                        setConvId(
                            activity,
                            ChatConvType.SINGLE,
                            targets = targets
                        )
                        sendRoomShareMsg(
                            targets,
                            roomEngine.roomInfo.run {
                                // Packs the typed message with the current room's image, name,
                                // show id and room id, plus the sender's user id from the room
                                // engine.
                                RoomShareMessageBean(
                                    message,
                                    imageUrl,
                                    name,
                                    showId,
                                    roomId,
                                    roomEngine.childUserEngine.userInfo.id
                                )
                            },
                            onSuccess = {
                                ToastUtils.safeShowToast(getString(R.string.majlis_share_send_success))
                            }
                        ) {
                            // The trailing lambda handles failures by passing the error code,
                            // message and activity to sendMsgFailAction; success shows a toast.
                            sendMsgFailAction.invoke(
                                it.code,
                                it.message,
                                activity
                            )
                        }
                    }

                }.show(supportFragmentManager)
            }
        }

    }

}
