/*
 * Renders a chat-room message saying a user sent an avatar frame, and wires up its interactions.
 * showData must run before any interaction, because it sets the lateinit model that moveEnd and
 * the long-press handlers read. A long press on the bubble or the target name first notifies the
 * adapter, then opens a reply popup after a post delay. While that popup is showing, move
 * interception and the adapter's popup flag stay on, and the dismiss listener resets both. The
 * adapter's dismiss flow can close the popup from outside, and finishing a move saves this message
 * as the reply target and starts a reply.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.notification.AvatarFrameMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.StoreGoodsType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgAvatarFrameBinding
import com.common.support.majlis.ui.room.dialog.BusinessCardDialog
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.store.bag.BagActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisBubbleUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.string
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class AvatarFrameMsgViewGroup(
    private val activity: AppCompatActivity,
    private val msgAdapter: MsgAdapter,
) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgAvatarFrameBinding>(activity) {

    /**
     * Set only by showData, so calling moveEnd before any showData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var data: AvatarFrameMsgModel

    init {
        // Collection runs for as long as the activity's lifecycleScope, not just one bind, and
        // each true emission closes whichever popup this view currently holds.
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                if (it) {
                    popupWindow?.dismissSafely()
                }
            }
        }
    }

    override val moveIntercepted: Boolean
        get() = false

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgAvatarFrameBinding {
        return MajlisRecyclerItemRoomMsgAvatarFrameBinding.inflate(inflater)
    }

    fun showData(data: AvatarFrameMsgModel) {
        this.data = data
        showUserData(dataModel = data)
        contentBinding.apply {
            MajlisBubbleUtil.loadRoomBubble(this.viewBg, data.sendAvatarFrameModel.srcUser.getBubbleInfo())
            // For a send to everyone on mic, the current user counts as a target only when listed
            // in targetUserList; otherwise only when the single target's id matches. Example:
            // isToAllOnMic false and targetUser.id equal to MajlisConfig.userId gives isToMyself
            // true, which means a white name on a visible background and a visible backpack icon.
            val isToMyself = if (data.sendAvatarFrameModel.isToAllOnMic) {
                data.sendAvatarFrameModel.targetUserList.contains(MajlisConfig.userId)
            } else {
                MajlisConfig.userId == data.sendAvatarFrameModel.targetUser.id
            }
            val targetName = if (data.sendAvatarFrameModel.isToAllOnMic) {
                string(R.string.majlis_all_on_mic)
            } else {
                data.sendAvatarFrameModel.targetUser.nickname
            }
            if (isToMyself) {
                ivTargetNameBg.visible()
                tvTargetName.setTextColor(color(R.color.majlis_FFFFFFFF))
            } else {
                ivTargetNameBg.gone()
                tvTargetName.setTextColor(color(R.color.majlis_FFFED957))
            }
            tvTargetName.text = targetName
            // Clearing the listener means a rebind to an all-on-mic message does not keep the
            // previous message's business-card click.
            if (data.sendAvatarFrameModel.isToAllOnMic) {
                tvTargetName.setOnClickListener(null)
            } else {
                tvTargetName.unifiedClick {
                    BusinessCardDialog.buildAndShow(activity, data.sendAvatarFrameModel.targetUser.id)
                }
            }
            // An empty dynamicUrl falls back to the static url even when isDynamic is true.
            with(data.sendAvatarFrameModel.avatarFrameModel) {
                if (isDynamic && dynamicUrl.isNotEmpty()) {
                    ivImage.setAnimation(dynamicUrl)
                } else {
                    ImageUtil.setImage(ivImage, url)
                }
            }
            ivArrow.rotationYRtlIf180Else0()
            ivBackpack.visibility = if (isToMyself) View.VISIBLE else View.GONE
            // The click listener is set on every bind, but it can only be used when isToMyself has
            // made the icon visible.
            ivBackpack.unifiedClick {
                context.startActivity(Intent(context, BagActivity::class.java).apply {
                    putExtra(s.d(byteArrayOf(), ""), StoreGoodsType.FRAME.value)
                })
            }
            // Returning true consumes the long press; msgLongClick runs at once and the popup
            // opens later through postDelayed.
            contentBinding.viewBg.setOnLongClickListener {
                msgAdapter.msgLongClick.invoke(data.id)
                msgAdapter.postDelayed {
                    dealWithLongClick(data)
                }
                true
            }
            contentBinding.tvTargetName.setOnLongClickListener {
                msgAdapter.msgLongClick.invoke(data.id)
                msgAdapter.postDelayed {
                    dealWithLongClick(data)
                }
                true
            }
        }
    }

    private var popupWindow: RoomMsgOperationPopupWindow? = null
    /**
     * The reply action passes both the message model and its send model to the shared reply
     * handler.
     */
    private fun dealWithLongClick(model: AvatarFrameMsgModel) {
        setMoveIntercepted(true)
        msgAdapter.hasPopupWindowShowing = true
        popupWindow = RoomMsgOperationPopupWindow.showReply(
            selectTimeView = contentBinding.viewBg,
        ) {
            RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(activity, model, model.sendAvatarFrameModel)
        }.apply {
            setOnDismissListener {
                setMoveIntercepted(false)
                msgAdapter.hasPopupWindowShowing = false
            }
        }
    }

    override fun moveEnd(distance: Float) {
        super.moveEnd(distance)
        // With no active room engine, only the base move handling runs, and nothing is saved or
        // replied to.
        val engine = MajlisCoreEngine.roomEngine ?: return
        engine.childMsgEngine.saveReplyMsg(data)
        RoomMsgBusinessCommonUtils.reply(
            activity,
            data.sendAvatarFrameModel,
        )
    }
}
