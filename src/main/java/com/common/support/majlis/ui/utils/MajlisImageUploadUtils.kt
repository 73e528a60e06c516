/*
 * Lets a BaseActivity pick one image from the album or the camera, upload it, and send the
 * resulting URL on according to its purpose. Each public entry point stores an UploadType and an
 * optional callback in fields, then opens a picker. The picker result goes through
 * dealWithActivityResult to uploadPic, whose success branch depends on uploadType: room and user
 * avatars are stored and then sent to the room or user engine, chat pictures go to the message
 * engine, and other types go to the callback. The fields hold only the latest request, so a new
 * call replaces the type and callback of an earlier one. A lifecycle observer frees the upload
 * engine and the wake lock; the companion configures the picker library for the application.
 */
package com.common.support.majlis.ui.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.app.selectPicture.PictureTakeAndClipUtils
import com.app.selectPicture.SelectImage
import com.app.selectPicture.UIConfig
import com.app.selectPicture.activity.AllImagesActivity
import com.app.selectPicture.model.SelectImageData
import com.app.selectPicture.startForResult.StartActivityForResultManagerCallback
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.upload.UploadFileEngine
import com.common.support.majlis.core.engine.upload.UploadFileEngineImpl
import com.common.support.majlis.core.type.ConnectionStateType
import com.common.support.majlis.core.type.UploadType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.type.CommonBtnStyleType
import com.common.support.majlis.ui.utils.ext.commonOnFailAction
import com.common.support.utils.LocaleUtil
import com.common.support.utils.getDP
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.ToastUtils

import ijiami_SDK_Auth.s.s.s

/**
 * The activity supplies the lifecycle used for cleanup, the loading indicator, the permission
 * requests and the host for the dialogs and pickers.
 */
class MajlisImageUploadUtils(private val activity: BaseActivity) {

    private val logTag: String = MajlisImageUploadUtils::class.java.simpleName
    /**
     * The Lazy itself is kept so destroy can check isInitialized and skip creating an engine only
     * to destroy it.
     */
    private val delegate = lazy {UploadFileEngineImpl()}
    private val uploadFileEngine : UploadFileEngine by delegate
    
    /**
     * Invoked only in the success branch for upload types other than room avatar, user avatar and
     * room picture, with the uploaded URL string and the local Uri.
     */
    private var uploadToServer: ((String, Uri) -> Unit)? = null

    /**
     * Read by uploadPic, so a public entry point must assign it before any picker result arrives;
     * reading it unassigned throws UninitializedPropertyAccessException.
     */
    private lateinit var uploadType: UploadType

    
    /**
     * Created and acquired at most once, in the album path while a room exists; it is released
     * only in destroy.
     */
    private var wakeLock: PowerManager.WakeLock? = null

    /**
     * Cleanup is tied to the activity's ON_DESTROY, so the caller never has to call destroy
     * itself.
     */
    init {
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                destroy()
            }
        })
    }

    /**
     * 房间存在且连接已断开时，由最小化窗口或当前页面检查网络
     */
    private fun checkNetworkInRoom() {
        if (MajlisCoreEngine.roomEngine == null) return
        // Nothing happens while the room is connected; a disconnected room is checked by the
        // minimized window when it is showing, otherwise by the activity.
        if (MajlisCore.roomConnectionState == ConnectionStateType.DISCONNECTED) {
            if (MajlisUIInternal.isMinimizeShowing) {
                MajlisUIInternal.minimizeManager?.checkNetworkInRoom()
            } else {
                activity.checkNetworkInRoom()
            }
        }
    }

    private fun destroy() {
        if(delegate.isInitialized()){
            uploadFileEngine.destroy()
        }
        wakeLock?.release()
    }

    /**
     * Handles a picker result. RESULT_OK with a URI assigns a message id, reports the selection
     * and starts the upload; a cancel, a null intent or a missing URI calls onGiveUp instead. In
     * every case the room network check runs afterwards.
     */
    private fun dealWithActivityResult(
        resultCode: Int,
        intent: Intent?,
        needLoading: Boolean = true,
        onGiveUp: (() -> Unit)? = null,
        omImageSelected: ((messageId: Long, uri: Uri) -> Unit)? = null
    ) {

        if (resultCode == Activity.RESULT_OK && intent != null) {
            val selectedImageData = SelectImage.getSelectImageData(intent)

            // An OK result without a single URI counts as giving up, the same as a cancel.
            if (selectedImageData.singleUri == null) {
                onGiveUp?.invoke()
                checkNetworkInRoom()
                return
            }

            val singleUri = selectedImageData.singleUri
            if (singleUri != null) {
                // The nanoTime value serves as the message id. The same number goes to
                // omImageSelected and later to onPictureMsgUploadComplete, which lets the two
                // calls be matched to one message.
                val id = System.nanoTime()
                omImageSelected?.invoke(id, singleUri)

                //上传图片至服务器
                uploadPic(id, singleUri, needLoading)

                checkNetworkInRoom()
            }
        } else {
            onGiveUp?.invoke()
            checkNetworkInRoom()
        }
    }

    /**
     * Defaults turn clipping and the loading indicator on; the chat-picture path passes false for
     * both.
     */
    private fun startUploadAlbumImageInternal(enableGif: Boolean, isClipPhoto: Boolean = true, needLoading: Boolean = true,
                                              onGiveUp: (() -> Unit)? = null, omImageSelected: ((messageId: Long, uri: Uri) -> Unit)? = null) {

        // 在房间内选图时保持屏幕常亮
        if (MajlisCoreEngine.isRoomExists && wakeLock == null) {
            val powerManager = activity.getSystemService(s.d(byteArrayOf(), "")) as? PowerManager
            wakeLock = powerManager?.newWakeLock(10, s.d(byteArrayOf(), ""))
            wakeLock?.acquire()
        }

        // The picker opens only from the permission callback, and its result is handed back to
        // dealWithActivityResult with the same options.
        PermissionRequestUtil.requestAlbumStoragePermission(activity) {
            AllImagesActivity.createSingle(activity, false, isClipPhoto, enableGif) { resultCode, intent ->
                dealWithActivityResult(resultCode, intent, needLoading, onGiveUp, omImageSelected)
            }
        }
    }

    /**
     * Uploads the Uri through the upload engine with a timeout. When needLoading is true the
     * loading indicator is shown here and must be closed by whichever branch finishes the request.
     */
    private fun uploadPic(id: Long, uri: Uri, needLoading : Boolean = true) {
        if (needLoading) {
            activity.showLoading(string(R.string.majlis_room_settings_uploading))
        }

        Request<String>(activity.lifecycleScope)
            .onSuccess {
                // For both avatar types the loading stays open here and is closed by the follow-up
                // server request's onFinally.
                when(uploadType) {
                    UploadType.UPLOAD_ROOM_AVATAR -> {
                        // The URL and the local Uri are stored before the server update, so the
                        // local copy is written even if the update then fails.
                        MajlisCoreEngine.roomEngine?.storageRoomImageUri(it, uri.toString())
                        uploadRoomAvatarToServerProvider(it)
                    }

                    UploadType.UPLOAD_USER_AVATAR -> {
                        MajlisCoreEngine.userEngine.storageUserImageUri(it, uri.toString())
                        uploadUserAvatarToServerProvider(it)
                    }

                    UploadType.ROOM_SEND_PICTURE -> {
                        // Success is reported with the same id that omImageSelected received; an
                        // error from the message engine goes to commonOnFailAction.
                        MajlisCoreEngine.roomEngine?.childMsgEngine?.onPictureMsgUploadComplete(id, true, it, uri) {code, message ->
                            commonOnFailAction(code, message)
                        }
                    }
                    else -> {
                        // The callback runs after loading is closed, so it may show its own UI.
                        activity.dismissLoading()
                        uploadToServer?.invoke(it, uri)
                    }
                }
            }
            .onFailureWithDataWithIntercept { code, _: String?, message ->
                if (needLoading) {
                    // Loading is closed only when it was opened, which keeps the chat-picture
                    // path, with needLoading false, from closing loading it never showed.
                    activity.dismissLoading()
                }
                logD(logTag) { s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + message }
                toastRes(R.string.majlis_room_settings_upload_fail)

                when(uploadType) {
                    UploadType.ROOM_SEND_PICTURE -> {
                        // The message engine gets the failure with an empty URL and the same id,
                        // so the pending picture message can be updated.
                        MajlisCoreEngine.roomEngine?.childMsgEngine?.onPictureMsgUploadComplete(id, false, "", uri)
                    }
                    else -> {}
                }

                // Always true: the toast above and the message-engine update are the whole failure
                // handling for every upload type.
                return@onFailureWithDataWithIntercept true
            }
            .send { uploadFileEngine.uploadWithTimeOut(uploadType, uri) }
    }

    private fun uploadRoomAvatarToServerProvider(url: String) {
        // With no room engine the function dismisses loading and returns; otherwise loading is
        // closed in onFinally after the update request.
        val provider = MajlisCoreEngine.roomEngine ?: return activity.dismissLoading()

        Request<Unit>(activity)
            .onSuccessWithDataNull {
                toastRes(R.string.majlis_room_settings_upload_success)
            }
            .setDefaultFailureMessage(R.string.majlis_room_settings_upload_fail)
            .onFailureWithIntercept { code: Int, message: String ->
                logD(logTag) { s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + message }
                // Only this code shows a dialog with the server message and returns true; any
                // other code returns false, and a default failure message is set on the request.
                if (code == 411100) {
                    TipsDialog.Builder()
                        .setContent(message)
                        .setOkBtn {}
                        .buildAndShow(activity)
                    return@onFailureWithIntercept true
                }
                return@onFailureWithIntercept false
            }
            .onFinally {
                activity.dismissLoading()
            }
            .send { provider.updateRoomImage(url) }
    }


    /**
     * Unlike the room version there is no early return, because the user engine is read without a
     * null check.
     */
    private fun uploadUserAvatarToServerProvider(url: String) {
        val provider = MajlisCoreEngine.userEngine
        Request<Unit>(activity)
            .onSuccessWithDataNull {
                toastRes(R.string.majlis_room_settings_upload_success)
            }
            .setDefaultFailureMessage(R.string.majlis_room_settings_upload_fail)
            .onFailureWithIntercept { code: Int, message: String ->
                logD(logTag) { s.d(byteArrayOf(), "") + code + s.d(byteArrayOf(), "") + message }

                // Same handling as for the room avatar, but keyed on this code.
                if (code == 411105) {
                    TipsDialog.Builder()
                        .setContent(message)
                        .setOkBtn { }
                        .buildAndShow(activity)
                    return@onFailureWithIntercept true
                }

                return@onFailureWithIntercept false
            }
            .onFinally {
                activity.dismissLoading()
            }
            .send { provider.modifyUserAvatar(url) }
    }


    /**
     * 选择上传照片的方式
     * @param uploadType uploadType:[UploadType] 上传照片的目的
     * @param enableGif enableGif:[Boolean] GIF控制，默认为不能上传gif
     * @param uploadToServer uploadToServer:((String, Uri) -> Unit)? 上传给服务器的回调
     */
    fun selectUploadImage(uploadType: UploadType, enableGif: Boolean = false,
                          uploadToServer: ((String, Uri) -> Unit)? = null) {

        // Both fields are set before the choice dialog, so the camera and album buttons read them
        // later.
        this.uploadType = uploadType
        this.uploadToServer = uploadToServer

        selectUploadImage(enableGif)
    }

    private fun selectUploadImage(enableGif: Boolean) {
        // The left button starts the camera path and the right the album path; the album path
        // keeps clipping and loading at their defaults.
        TipsDialog.Builder()
            .setTitleRes(R.string.majlis_room_settings_upload_way_title)
            .setContentRes(R.string.majlis_room_settings_upload_way_tip)
            .setLeftBtnStyle(CommonBtnStyleType.ENABLE)
            .setLeftBtn(activity.getString(R.string.majlis_room_settings_upload_way_camera)) {
                startUploadCameraImage()
            }
            .setRightBtn(activity.getString(R.string.majlis_room_settings_upload_way_album)) {
                startUploadAlbumImageInternal(enableGif)
            }
            .buildAndShow(activity)
    }

    /**
     * 上传图片前，前往相册选择上传图片方式
     * @param uploadType uploadType:[UploadType] 上传照片的目的
     * @param enableGif enableGif:[Boolean] GIF控制，默认为不能上传gif
     * @param isClipPhoto isClipPhoto:[Boolean] 是否可裁剪
     * @param uploadToServer uploadToServer:((String, Uri) -> Unit)? 上传给服务器的回调
     */
    fun startUploadAlbumImage(uploadType: UploadType, enableGif: Boolean = false, isClipPhoto: Boolean = true,
                              uploadToServer: ((String, Uri) -> Unit)? = null) {
        this.uploadType = uploadType
        this.uploadToServer = uploadToServer

        startUploadAlbumImageInternal(enableGif, isClipPhoto)
    }

    /**
     * 上传图片前，开始拍照
     * @param uploadToServer uploadToServer:((String, Uri) -> Unit)? 上传给服务器的回调
     */
    fun startUploadCameraImage(uploadType: UploadType, uploadToServer: ((String, Uri) -> Unit)? = null) {
        this.uploadType = uploadType
        this.uploadToServer = uploadToServer

        startUploadCameraImage()
    }


    /**
     * 上传用户聊天图片，禁止gif，禁止裁剪
     * @param onGiveUp onGiveUp : (() -> Unit)? 放弃
     * @param omImageSelected onImageSelected : ((messageId: Long, uri: Uri) -> Unit)? 选择了图片，附带消息id和uri
     */
    fun startUploadRoomMsgPicture(onGiveUp: (() -> Unit)? = null, omImageSelected: ((messageId: Long, uri: Uri) -> Unit)? = null) {
        // The callback is cleared so a callback from an earlier avatar request cannot run for a
        // chat picture.
        this.uploadType = UploadType.ROOM_SEND_PICTURE
        this.uploadToServer = null
        // GIFs, clipping and the loading indicator are all off; progress is shown through
        // omImageSelected and the message engine.
        startUploadAlbumImageInternal(false, false, false, onGiveUp, omImageSelected)
    }



    private fun startUploadCameraImage() {
        PermissionRequestUtil.requestCameraPermission(activity) {
            // A non-OK result or a null intent is ignored here, so the camera path neither calls a
            // give-up callback nor runs the network check.
            PictureTakeAndClipUtils.toTakePhoto(activity, true, null, StartActivityForResultManagerCallback { resultCode: Int, intent: Intent? -> }) { resultCode, intent ->
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    try {
                        // The photo's Uri is wrapped in SelectImageData and stored as an extra, so
                        // dealWithActivityResult reads it with SelectImage.getSelectImageData just
                        // as it reads an album result. Any exception is dropped.
                        intent.putExtra(s.d(byteArrayOf(), ""), SelectImageData().setSingleUri(intent.data))
                        dealWithActivityResult(resultCode, intent)

                    } catch (e: Exception) { }
                }
            }
        }
    }

    companion object {
        /**
         * Builds the picker's UI config from app colors, drawables, sizes and font, then
         * initialises SelectImage and sets its image loader, toast and language.
         */
        fun initImageSelect(application: Application) {
            // UIConfig
            try {
                //uiConfig
                @Suppress("DEPRECATION")
                val uiConfig = UIConfig.ConfigBuilder()
                    .apply {
                        commonTextColor(ContextCompat.getColor(application,  R.color.majlis_FF303133))
                        commonDisableTextColor(ContextCompat
                            .getColor(application, R.color.select_picture_color_FF000000))

                        commonPageBgColor(ContextCompat.getColor(application, R.color.majlis_FFFFFFFF))
                        titleBgColor(ContextCompat.getColor(application, R.color.majlis_FFFFFFFF))

                        previewTitleLeftIcon(R.drawable.majlis_ic_select_picture_back)
                        previewTitleRightIcon(R.drawable.majlis_ic_select_picture_crop_done)

                        titleLeftIcon(R.drawable.majlis_ic_select_picture_back)
                        titleArrow(ContextCompat
                                .getDrawable(application,R.drawable.majlis_ic_select_picture_arrow_up),
                                ContextCompat
                            .getDrawable(application,R.drawable.majlis_ic_select_picture_arrow_down))

                        albumTextColor(ContextCompat.getColor(application,R.color.majlis_FF303133))
                        albumDividerColor(ContextCompat.getColor(application,R.color.majlis_select_picture_album_divider))
                        albumTextSize(getDP(17f))

                        cropTitleLeftIcon(R.drawable.majlis_ic_select_picture_back)
                        cropTitleRightIcon(R.drawable.majlis_ic_select_picture_crop_done)
                        cropBgColor(ContextCompat.getColor(application,R.color.majlis_FFFFFFFF))
                        cropFrameColor(ContextCompat.getColor(application,R.color.majlis_FFFFFFFF))
                        cropDimmedLayerColor(ContextCompat.getColor(application,R.color.majlis_80000000))

                        immersive(true)
                        showLine(false)
                        selectPictureTextSize(getDP(18f))

                        font(R.font.majlis_default)

                        cameraIcon(R.drawable.majlis_ic_select_picture_camera_placeholder)
                        imagePlaceholderIcon(R.drawable.majlis_ic_select_picture_album_placeholder)
                    }.build()

                // Any exception in the builder or here is caught below, so a failure before this
                // line leaves SelectImage uninitialised and the later settings unapplied.
                SelectImage.init(application, uiConfig)

                // Picker thumbnails load through ImageUtil with the album placeholder drawable.
                SelectImage.setImageEngine { _: Context, url: Uri, imageView: ImageView ->
                    ImageUtil.setImage(imageView, url, R.drawable.majlis_ic_select_picture_album_placeholder)
                }

                SelectImage.setToastEngine{ s -> ToastUtils.safeShowToast(s)}

                // The language is read once here, so a later change in LocaleUtil reaches the
                // picker only if this setup runs again.
                SelectImage.setLanguage(LocaleUtil.language)
            } catch (e : Exception) { }
        }
    }
}
