/*
 * Shows one emoji message row in a room chat and handles its long-press and swipe gestures.
 * showData stores the model, fills in sender details, shows a loading group while a first-time
 * animation has no result yet, and loads the emoji. A long press marks the message through the
 * adapter, then posts a reply/delete popup; while it is open, swipe interception is on and the
 * adapter's hasPopupWindowShowing flag is true. The init coroutine, scoped to the activity
 * lifecycle, closes that popup whenever the adapter's dismiss flow emits true.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.setPadding
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.data.notification.SendEmojiMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgEmojiBinding
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.widget.emoji.EmojiUtils
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class EmojiMsgViewGroup(private val activity: AppCompatActivity, private val msgAdapter: MsgAdapter) : UserMsgViewGroup<MajlisRecyclerItemRoomMsgEmojiBinding>(activity) {

    /**
     * Assigned only in showData; moveEnd reads it, so showData must run before any swipe
     * completes.
     */
    private lateinit var data: SendEmojiMsgModel

    init {
        // Dismiss the operation popup whenever the adapter requests it
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                if (it) {
                    popupWindow?.dismissSafely()
                }
            }
        }
    }

    private var popupWindow: RoomMsgOperationPopupWindow? = null

    override fun createContentView(inflater: LayoutInflater): MajlisRecyclerItemRoomMsgEmojiBinding {
        return MajlisRecyclerItemRoomMsgEmojiBinding.inflate(inflater)
    }

    override val moveIntercepted: Boolean
        get() = false

    /**
     * When a finished swipe reaches this and a room engine exists, the message is saved as the
     * reply target and the reply UI opens; with no engine, only the base handling runs.
     */
    override fun moveEnd(offset: Float) {
        super.moveEnd(offset)
        MajlisCoreEngine.roomEngine?.let {
            it.childMsgEngine.saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.sendEmojiModel)
        }
    }

    fun showData(data:SendEmojiMsgModel){
        this.data=data
        showUserData(data)
        contentBinding.apply {
            val sendEmoji=data.sendEmojiModel
            // The loading placeholder appears only on the first show while the emoji has no
            // result; every other bind clears it.
            if (data.animFirstShow&&!data.sendEmojiModel.hasResult()){
                groupDefault.visible()
                ivLoading.setAnimation(s.d(byteArrayOf(), ""))
            }else{
                ivLoading.clear()
                groupDefault.gone()
            }
            // Padding is set on both branches so a reused row does not keep the 10dp meant for
            // this one emoji id.
            if (sendEmoji.emojiId==9910002L){
                ivEmoji.setPadding(getDP(10))
            }else{
                ivEmoji.setPadding(getDP(0))
            }
            ivEmoji.clear()
            // The completion callback hides the loading group once the emoji is shown.
            EmojiUtils.showEmoji(ivEmoji,sendEmoji.emojiId,sendEmoji.resultNumber,data.animFirstShow){
                if (groupDefault.isVisible()) {
                    ivLoading.clear()
                    groupDefault.gone()
                }
            }
            // Cleared after the first bind so a later rebind of the same model neither replays the
            // animation nor shows the loader.
            if (data.animFirstShow){
                data.animFirstShow=false
            }

            ivEmoji.setOnLongClickListener {
                msgAdapter.msgLongClick(data.id)
                // The popup opens in a later post, after msgLongClick has run.
                msgAdapter.postDelayed {
                    setMoveIntercepted(true)
                    msgAdapter.hasPopupWindowShowing=true
                    popupWindow = RoomMsgOperationPopupWindow.showReplyDelete(
                        ivEmoji,
                        replyClick = {
                            RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(
                                activity, data,
                                data.sendEmojiModel
                            )
                        },
                        deleteClick = {
                            RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(activity,msgAdapter, data)
                        }
                    )
                    // Dismissing undoes both changes made when the popup opened.
                    popupWindow?.setOnDismissListener {
                        setMoveIntercepted(false)
                        msgAdapter.hasPopupWindowShowing=false
                    }
                }
                // Returning true consumes the long press.
                true
            }

        }
    }


}
