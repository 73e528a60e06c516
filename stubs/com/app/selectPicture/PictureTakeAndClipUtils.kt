// Stand-in for the picture selector's camera helper (com.app.selectPicture.PictureTakeAndClipUtils).
// toTakePhoto asks the device's camera app for a photo (ACTION_IMAGE_CAPTURE): the camera's own result goes
// to `onCameraResult`, and `onResult` gets RESULT_OK with the photo saved as a JPEG in the cache dir as the
// Intent's data, or RESULT_CANCELED when there is no camera app, the user cancels, or no photo came back.
// Cropping is not offered. The third argument's meaning is unknown (the code passes null); it is unused.
package com.app.selectPicture

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import com.app.selectPicture.startForResult.StartActivityForResultManager
import com.app.selectPicture.startForResult.StartActivityForResultManagerCallback
import java.io.File

object PictureTakeAndClipUtils {

    @Suppress("DEPRECATION")
    fun toTakePhoto(
        activity: Activity,
        isClip: Boolean,
        options: Any?,
        onCameraResult: StartActivityForResultManagerCallback,
        onResult: (Int, Intent?) -> Unit
    ) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (intent.resolveActivity(activity.packageManager) == null) {
            Handler(Looper.getMainLooper()).post {
                onCameraResult.onResult(Activity.RESULT_CANCELED, null)
                onResult(Activity.RESULT_CANCELED, null)
            }
            return
        }
        StartActivityForResultManager.start(activity, intent) { resultCode, data ->
            onCameraResult.onResult(resultCode, data)
            val photo = data?.extras?.get("data") as? Bitmap
            if (resultCode != Activity.RESULT_OK || photo == null) {
                onResult(Activity.RESULT_CANCELED, null)
                return@start
            }
            val file = File(activity.cacheDir, "select_picture_" + System.currentTimeMillis() + ".jpg")
            file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            onResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }
    }
}
