package com.common.support.majlis.ui.room

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.majlis.core.engine.room.RoomEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.BaseDialogFragment
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.room.chat.RoomChatListDialog
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.utils.ToastUtils
import com.common.support.utils.toast

class RoomActivity : BaseActivity() {

    companion object {

        fun handleFailResp(
            activity: AppCompatActivity, code: Int, message: String
        ) {

            when (code) {
                301140 -> {
                    ToastUtils.safeShowToast(message)
                    activity.finish()
                }

                301148 -> {
                }

                else -> {
                    commonOnFailAction(code, message)
                }
            }
        }

        fun handleFailRespInInterceptor(
            activity: AppCompatActivity, code: Int, message: String
        ): Boolean {

            return when (code) {
                301140 -> {
                    ToastUtils.safeShowToast(message)
                    activity.finish()
                    true
                }

                301148 -> true

                else -> false
            }
        }

        fun startAndClearTop(activity: FragmentActivity, block: ((intent: Intent) -> Unit)) {
            activity.lifecycleScope.launchWhenResumed {
                val intent = Intent(activity, RoomActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                block(intent)
                activity.startActivity(intent)
            }
        }

        fun startNormal(activity: FragmentActivity, block: ((intent: Intent) -> Unit)) {
            activity.lifecycleScope.launchWhenResumed {
                val intent = Intent(activity, RoomActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                block(intent)
                activity.startActivity(intent)
            }
        }
    }

    private fun openChatDialog() {
        val f: BaseDialogFragment = RoomChatListDialog()
        f.show(supportFragmentManager)
    }

    private fun refreshMicView() {
        refreshAllMic()
    }

    private fun requestActivities() {
        request({ roomEngine.requestActivities() }, {
            showActivities(it)
        })
    }

    private fun sendChangeMicRequest(index: Int) {
        request({ micEngine.changeMic(index) }, {
            refreshOnMicView(true)
        }, { code, errMsg ->
            handleFailResp(this, code, errMsg)
        })
    }

    private fun sendUpdateNoticeRequest(
        roomEngine: RoomEngine, animNotice: String?
    ) {
        request({ roomEngine.updateNotice(animNotice) }, {
            toast(getString(R.string.majlis_common_operate_success))
        }, { code, errMsg ->
            when (code) {
                310013 -> {
                    toast(getString(R.string.majlis_room_announcement_upload_illegal))
                }

                411100 -> {
                    TipsDialog.Builder().setContent(errMsg).setOkBtn { }
                        .buildAndShow(this@RoomActivity)
                }

                else -> commonOnFailAction(code, errMsg)
            }
        })
    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen.
    }
}
