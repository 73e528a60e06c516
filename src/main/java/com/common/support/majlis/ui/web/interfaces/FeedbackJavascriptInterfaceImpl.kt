/*
 * Connects feedback calls from a web page to the user feedback engine, and each reply is sent back
 * to the page through sendResult. Most calls launch a coroutine on the activity's lifecycleScope,
 * call childFeedbackEngine on Dispatchers.IO, and pass the response to sendResult. File upload
 * takes two steps: selectAndUploadFiles saves the page's id in filesInstanceId and opens a picker
 * through launcher, and dealWithActivityResult later uploads the chosen uri under that saved id.
 * Upload paths share uploadExceptionHandler, so a failure hides the loading indicator and shows a
 * toast.
 */
package com.common.support.majlis.ui.web.interfaces

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.ChatFeedBackType
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.core.type.UserRedDotType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.user.utils.UserInfoUtils
import com.common.support.majlis.ui.utils.MajlisImageUploadUtils
import com.common.support.majlis.ui.utils.PermissionRequestUtil
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.utilkit.coroutineExceptionHandler
import com.common.support.utils.toastRes
import com.common.support.utils.widget.NoDoubleClickListenerUtil
import com.common.support.webview.config.WebControl

import ijiami_SDK_Auth.s.s.s

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FeedbackJavascriptInterfaceImpl(
    activity: MajlisWebActivity,
    webViewControl: WebControl
) : BaseJavascriptInterface(activity, webViewControl), FeedbackJavascriptInterface {

    /**
     * Set by selectAndUploadFiles and read later by dealWithActivityResult, so the id used for an
     * upload is from the latest selection call. A second call before the picker returns replaces
     * the first id.
     */
    private var filesInstanceId = 0

    private val imageUpload = MajlisImageUploadUtils(activity)
    /**
     * 文件选择
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Handles failures in upload and picker coroutines. It calls dismissLoading so the indicator
     * that showLoading opened before the upload is closed even when uploadFeedbackPic throws.
     */
    private val uploadExceptionHandler = coroutineExceptionHandler(s.d(byteArrayOf(), "")) { _, _ ->
        activity.dismissLoading()
        toastRes(R.string.majlis_room_settings_upload_fail)
    }

    /**
     * Registration runs during construction because androidx lifecycle-bound registration is
     * refused once the activity has reached STARTED, so this object must be created early.
     */
    init {
        registerForActivityResult()
    }

    /**
     * Runs when the picker returns. Cancelled results, a missing Intent or a missing uri end here
     * without showing loading or sending any result to the page.
     */
    private fun dealWithActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            logD(s.d(byteArrayOf(), ""))
            val data = result.data ?: return
            val uri = data.data ?: return
            activity.showLoading()
            logD("${s.d(byteArrayOf(), "")}$filesInstanceId${s.d(byteArrayOf(), "")}$uri")
            MajlisCoreEngine.userEngine.childFeedbackEngine.let { feedbackEngine ->
                activity.lifecycleScope.launch(Dispatchers.IO + uploadExceptionHandler) {
                    // Uses the field, not a captured value, so the id is whatever
                    // selectAndUploadFiles stored last.
                    val response = feedbackEngine.uploadFeedbackPic(filesInstanceId, uri)
                    // Runs only when the upload returns normally; on an exception,
                    // uploadExceptionHandler closes the loading indicator instead.
                    activity.dismissLoading()
                    logD(s.d(byteArrayOf(), "") + response)
                    sendResult(s.d(byteArrayOf(), ""), response)
                }
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun registerForActivityResult() {
        launcher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            activity.activityResultRegistry,
            ::dealWithActivityResult
        )
    }

    /**
     * instanceId is only logged: the request uses a fixed red-dot type, and nothing is sent back
     * to the page.
     */
    override fun clearSmartRedDot(instanceId: Int) {
        logD(s.d(byteArrayOf(), "") + instanceId)
        UserInfoUtils.requestClickRedDotInfo(
            activity.lifecycleScope,
            UserRedDotType.CUSTOMER_SERVICE
        )
    }

    override fun getSmartToken(instanceId: Int) {
        logD(s.d(byteArrayOf(), "") + instanceId)
        val feedbackEngine = MajlisCoreEngine.userEngine.childFeedbackEngine
        // The default handler does no UI cleanup, so if requestSmartToken throws, the page gets no
        // result.
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            val response = feedbackEngine.requestSmartToken(instanceId)
            logD(s.d(byteArrayOf(), ""))
            sendResult(s.d(byteArrayOf(), ""), response)
        }
    }

    override fun requestMyFeedback(instanceId: Int) {
        logD(s.d(byteArrayOf(), "") + instanceId)
        val feedbackEngine = MajlisCoreEngine.userEngine.childFeedbackEngine
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            val response = feedbackEngine.requestMyFeedback(instanceId)
            logD(s.d(byteArrayOf(), "") + instanceId)
            sendResult(s.d(byteArrayOf(), ""), response)
        }
    }

    override fun selectAndUploadFiles(filesInstanceId: Int) {
        // Stored before the picker opens so that dealWithActivityResult, which has only the
        // ActivityResult, can still tag the upload.
        this.filesInstanceId = filesInstanceId
        logD(s.d(byteArrayOf(), "") + filesInstanceId)
        // Runs on Main because the permission request and launcher.launch work with the activity.
        activity.lifecycleScope.launch(Dispatchers.Main + uploadExceptionHandler) {
            logD(s.d(byteArrayOf(), ""))
            NoDoubleClickListenerUtil.onNoDoubleClick {
                // The intent is built and launched only from inside the permission callback.
                PermissionRequestUtil.requestStoragePermission(activity) {
                    val intent = Intent(s.d(byteArrayOf(), ""))
                    intent.type = s.d(byteArrayOf(), "")
                    intent.addCategory(s.d(byteArrayOf(), ""))
                    launcher.launch(intent)
                }
            }
        }
    }

    /**
     * Unlike the file path, instanceId is captured by the picker lambda, so overlapping calls keep
     * their own ids.
     */
    override fun selectAndUploadImages(instanceId: Int) {
        logD("${s.d(byteArrayOf(), "")}$instanceId ${Thread.currentThread().name}")
        activity.lifecycleScope.launch(Dispatchers.Main + uploadExceptionHandler) {
            logD(s.d(byteArrayOf(), ""))
            NoDoubleClickListenerUtil.onNoDoubleClick {
                logD(s.d(byteArrayOf(), ""))
                // The callback's first argument is ignored; only the chosen uri is uploaded.
                imageUpload.startUploadAlbumImage(UploadType.FEEDBACK) { _, uri ->
                    activity.showLoading()
                    logD("${s.d(byteArrayOf(), "")}$instanceId${s.d(byteArrayOf(), "")}$uri")
                    val feedbackEngine = MajlisCoreEngine.userEngine.childFeedbackEngine
                    activity.lifecycleScope.launch(Dispatchers.IO + uploadExceptionHandler) {
                        val response = feedbackEngine.uploadFeedbackPic(instanceId, uri)
                        activity.dismissLoading()
                        logD(s.d(byteArrayOf(), "") + response)
                        sendResult(s.d(byteArrayOf(), ""), response)
                    }
                }
            }
        }
    }

    override fun sendFeedback(instanceId: Int, type: Int, content: String, imageUrls: String) {
        logD(
            s.d(byteArrayOf(), "") + instanceId +
                    s.d(byteArrayOf(), "") + type +
                    s.d(byteArrayOf(), "") + content +
                    s.d(byteArrayOf(), "") + imageUrls
        )
        val feedbackEngine = MajlisCoreEngine.userEngine.childFeedbackEngine
        // The other info and the enum mapping are computed inside the IO coroutine, just before
        // the send.
        activity.lifecycleScope.launch(Dispatchers.IO + coroutineExceptionHandler(s.d(byteArrayOf(), ""))) {
            logD(s.d(byteArrayOf(), ""))
            val otherInfo = getOtherInfo()
            // The page sends the type as an Int; values with no matching enum constant are sent as
            // UNKNOWN.
            val feedBackType: ChatFeedBackType = createFeedBackType(type)
            val response = feedbackEngine.sendFeedback(
                instanceId, feedBackType, content, imageUrls, otherInfo
            )
            logD(s.d(byteArrayOf(), "") + response)
            sendResult(s.d(byteArrayOf(), ""), response)
        }
    }

    @Suppress("SameParameterValue")
    private fun createFeedBackType(value: Int): ChatFeedBackType {
        // Linear scan where the first constant whose value equals the input wins; for example, a
        // value matched by no constant falls through to UNKNOWN.
        for (type in ChatFeedBackType.values()) {
            if (type.value == value) {
                return type
            }
        }
        return ChatFeedBackType.UNKNOWN
    }

    /**
     * Joins four config values with no separator, so for example "1.2", "P5", "13" and "WIFI" give
     * "1.2P513WIFI", and the parts cannot be split apart again.
     */
    private fun getOtherInfo(): String {
        val result = "${MajlisConfig.appVersion}" +
                "${MajlisConfig.deviceModel}" +
                "${MajlisConfig.osVersion}" +
                "${MajlisConfig.networkType}"
        logD(s.d(byteArrayOf(), "") + result)
        return result
    }
}
