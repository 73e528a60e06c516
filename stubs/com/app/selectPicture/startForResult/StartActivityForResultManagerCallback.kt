// Stand-in for the picture selector's activity-result callback
// (com.app.selectPicture.startForResult.StartActivityForResultManagerCallback), built by the code as a SAM.
package com.app.selectPicture.startForResult

import android.content.Intent

fun interface StartActivityForResultManagerCallback {
    fun onResult(resultCode: Int, data: Intent?)
}
