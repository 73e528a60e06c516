/*
 * Renders one picture chat message in a room message list and keeps it in step with the message's
 * send state. showData binds a PictureMsgModel, resets the image area to a placeholder with a
 * loading animation, sizes the image view, and hands off to updatePicture, which loads the image
 * on SUCCESS or shows an error on SEND_FAIL. Flows from the adapter close any open operation popup
 * or report dialog, and a room disconnect turns sending or uploading pictures into the error view.
 * Swipe-to-reply, preview and long-press actions act only while the message state is SUCCESS.
 */
package com.common.support.majlis.ui.room.msg.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.notification.PictureMsgModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.type.PictureMsgStateType
import com.common.support.majlis.core.utils.logD
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisRecyclerItemRoomMsgPictureBinding
import com.common.support.majlis.ui.preview.MajlisImagePreviewUtils
import com.common.support.majlis.ui.room.msg.MsgAdapter
import com.common.support.majlis.ui.room.msg.PictureMsgUtils
import com.common.support.majlis.ui.room.report.ReportDialog
import com.common.support.majlis.ui.room.widget.RoomMsgOperationPopupWindow
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.observe
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.DP
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
internal class PictureMsgViewGroup constructor(val activity: AppCompatActivity,
                                               val msgAdapter: MsgAdapter
) :
    UserMsgViewGroup<MajlisRecyclerItemRoomMsgPictureBinding>(activity) {

    private val logTag = PictureMsgViewGroup::class.java.simpleName

    private lateinit var popupWindow: RoomMsgOperationPopupWindow
    /**
     * Held through a WeakReference, so get() may return null once the dialog is gone; the dismiss
     * collector handles that with a safe call.
     */
    private lateinit var reportDialog: WeakReference<ReportDialog>
    /**
     * Assigned in showData; the disconnect observer and moveEnd read it without an isInitialized
     * check, so they rely on showData having run first.
     */
    private lateinit var data: PictureMsgModel

    init {
        // Launched in the activity's lifecycleScope, so these collectors run until the activity is
        // destroyed, not just while this row is bound.
        activity.lifecycleScope.launch {
            msgAdapter.dismissPopupWindowFlow.collect {
                // The popup only exists after a long-press, so the isInitialized check avoids
                // touching an unassigned lateinit.
                if (it && ::popupWindow.isInitialized) {
                    popupWindow.dismissSafely()
                }
            }
        }

        activity.lifecycleScope.launch {
            msgAdapter.dismissDialogFlow.collect {
                if (it && ::reportDialog.isInitialized) {
                    reportDialog.get()?.dismissSafely()
                }
            }
        }

        // Skip the current state and react only to later connection changes
        activity.observe(MajlisCore.roomConnectionStateFlow().drop(1)) {
            // Only the view changes here; the model's state is left as it is, and states other
            // than SENDING and UPLOADING are ignored.
            if (it == ConnectionStateType.DISCONNECTED) {
                when (data.getState()) {
                    PictureMsgStateType.SENDING -> {
                        showErrorView()
                    }

                    PictureMsgStateType.UPLOADING -> {
                        showErrorView()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun setImage(
        binding: MajlisRecyclerItemRoomMsgPictureBinding, data: PictureMsgModel
    ) {
        // A failed load shows the error drawable; a successful one hides the loading animation and
        // the whole placeholder group.
        ImageUtil.setImageWithListener(
            binding.ivPicture, data.getSendPictureModel().imageUrl,
            loadFailed = {
                showErrorView()
            },
            resourceReady = {
                binding.ivLoading.clear()
                binding.ivLoading.gone()

                binding.groupDefault.gone()
            }
        )
    }

    /**
     * groupDefault stays visible so ivDefault can show the error drawable in place of the default
     * placeholder.
     */
    private fun showErrorView() {
        contentBinding.apply {
            ivLoading.clear()
            ivLoading.gone()

            ivDefault.setImageResource(R.drawable.majlis_ic_room_msg_image_error)
        }
    }


    /**
     * True until a message is bound and in SUCCESS, so in-flight or failed pictures cannot be
     * swiped.
     */
    override val moveIntercepted: Boolean
        get() = !::data.isInitialized || data.getState() != PictureMsgStateType.SUCCESS

    /**
     * The base handling runs first; the reply is then saved and opened only for SUCCESS messages,
     * and nothing happens when roomEngine is null.
     */
    override fun moveEnd(distanceX: Float) {
        super.moveEnd(distanceX)
        if (data.getState() != PictureMsgStateType.SUCCESS) {
            return
        }

        MajlisCoreEngine.roomEngine?.let {
            it.childMsgEngine.saveReplyMsg(data)
            RoomMsgBusinessCommonUtils.reply(activity, data.getSendPictureModel())
        }
    }

    fun showData(data: PictureMsgModel) {
        logD(logTag) {
            "${s.d(byteArrayOf(), "")}$data${s.d(byteArrayOf(), "")}${data.getSendPictureModel().imageUrl}"
        }

        this.data = data

        showUserData(data)

        contentBinding.apply {
            // Clears any previously bound picture so it is not shown while the new image loads.
            ivPicture.setImageDrawable(null)

            groupDefault.visible()
            ivDefault.setImageResource(R.drawable.majlis_ic_room_msg_image_default)
            ivLoading.visible()
            ivLoading.setAnimation(s.d(byteArrayOf(), ""))

            // The view is sized from the send model before loading, with 120.DP passed as the size
            // argument.
            PictureMsgUtils.resizePictureImageView(
                ivPicture,
                data.getSendPictureModel(),
                120.DP
            )

            updatePicture(
                data
            )

            // Preview opens only for SUCCESS messages; other taps do nothing.
            ivPicture.unifiedClick {
                if (data.getState() == PictureMsgStateType.SUCCESS) {
                    MajlisImagePreviewUtils.showPreviewImage(
                        activity,
                        ivPicture,
                        data.getSendPictureModel().imageUrl,
                        true
                    )
                }
            }

            // Returning true even for non-SUCCESS messages consumes the long press without showing
            // the menu.
            ivPicture.setOnLongClickListener {
                if (data.getState() != PictureMsgStateType.SUCCESS) {
                    return@setOnLongClickListener true
                }

                // The adapter is told the pressed message id first; the popup is then shown on a
                // posted delay, with swiping blocked and hasPopupWindowShowing set until the
                // dismiss listener resets both.
                msgAdapter.msgLongClick.invoke(data.id)
                msgAdapter.postDelayed {
                    setMoveIntercepted(true)
                    msgAdapter.hasPopupWindowShowing = true
                    popupWindow = RoomMsgOperationPopupWindow.showReplyReportDelete(
                        ivPicture,
                        false,
                        {
                            RoomMsgBusinessCommonUtils.dealWithReplyOnPopupWindow(activity, data, data.getSendPictureModel())
                        },
                        {
                            // Reporting one's own message shows a toast instead of opening the
                            // report dialog.
                            if (data.srcUser.id == MajlisConfig.userId) {
                                toastRes(R.string.majlis_room_msg_report_cannot_self)
                            } else {
                                reportDialog = WeakReference(
                                    RoomMsgBusinessCommonUtils.dealWithReportOnPopupWindow(activity, msgAdapter, data.id)
                                )
                            }
                        },
                        {
                            RoomMsgBusinessCommonUtils.dealWithDeleteOnPopupWindow(activity, msgAdapter, data)
                        }
                    )
                    popupWindow.setOnDismissListener {
                        setMoveIntercepted(false)
                        msgAdapter.hasPopupWindowShowing = false
                    }
                }

                true
            }
        }
    }

    /**
     * State is taken from newData, not the stored data; only SUCCESS and SEND_FAIL change the
     * view, so other states keep the placeholder and loading animation. SUCCESS also re-enables
     * swiping.
     */
    fun updatePicture(
        newData: PictureMsgModel,
    ) {
        logD(logTag) {
            "${s.d(byteArrayOf(), "")}$newData${s.d(byteArrayOf(), "")}$data${s.d(byteArrayOf(), "")}${data.getSendPictureModel().imageUrl}"
        }

        val binding = contentBinding

        when (newData.getState()) {
            PictureMsgStateType.SUCCESS -> {
                setImage(binding, newData)

                setMoveIntercepted(false)
            }

            PictureMsgStateType.SEND_FAIL -> {
                showErrorView()
            }

            else -> {}
        }
    }

    /**
     * Supplies the picture message layout binding to the UserMsgViewGroup base class.
     */
    override fun createContentView(layoutInflater: LayoutInflater): MajlisRecyclerItemRoomMsgPictureBinding {
        return MajlisRecyclerItemRoomMsgPictureBinding.inflate(layoutInflater)
    }

}
