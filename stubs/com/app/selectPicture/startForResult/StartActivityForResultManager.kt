// Part of the stand-in for the picture selector (com.app.selectPicture): starts an activity for a result
// through the calling activity's ActivityResultRegistry and hands the result to a callback once.
package com.app.selectPicture.startForResult

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.util.concurrent.atomic.AtomicInteger

internal object StartActivityForResultManager {
    private val nextKey = AtomicInteger()

    fun start(activity: Activity, intent: Intent, callback: StartActivityForResultManagerCallback) {
        val registry = (activity as ComponentActivity).activityResultRegistry
        var launcher: ActivityResultLauncher<Intent>? = null
        launcher = registry.register(
            "com.app.selectPicture#" + nextKey.incrementAndGet(),
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            launcher?.unregister()
            callback.onResult(result.resultCode, result.data)
        }
        launcher.launch(intent)
    }
}
