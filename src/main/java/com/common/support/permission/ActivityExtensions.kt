/*
 * Runs an action once the activity holds every given permission, asking for the missing ones at
 * runtime. Each ask registers a one-shot launcher under a fresh key in the activity's result
 * registry. The launcher removes itself when the result arrives, then sorts the answer into
 * granted, denied or never-ask-again. A rationale callback, when given, gets the ask and the
 * denial as a PermissionRequest instead of the dialog opening at once.
 */
package com.common.support.permission

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shared by all calls, so each registration has its own key and a second check cannot take over
 * the first one's launcher.
 */
private val requestKey = AtomicInteger(0)

/**
 * 权限检查: 已授权时直接执行 [requiresPermission]; 需要说明时先交给 [onShowRationale],
 * 由它 proceed() 发起申请或 cancel() 放弃; 申请被拒时调 [onPermissionDenied],
 * 被拒且不再询问时调 [onNeverAskAgain]
 */
fun FragmentActivity.withPermissionsCheck(
    vararg permissions: String,
    onShowRationale: ((PermissionRequest) -> Unit)? = null,
    onPermissionDenied: (() -> Unit)? = null,
    onNeverAskAgain: (() -> Unit)? = null,
    requiresPermission: () -> Unit
) {
    if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
        requiresPermission()
        return
    }
    val activity = this
    val request: () -> Unit = {
        val key = "withPermissionsCheck#" + requestKey.incrementAndGet()
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>
        launcher = activityResultRegistry.register(key, ActivityResultContracts.RequestMultiplePermissions()) { result ->
            launcher.unregister()
            when {
                // An empty result is not counted as granted. It falls through to the else branch,
                // so onPermissionDenied runs.
                result.isNotEmpty() && result.values.all { it } -> requiresPermission()
                // Example: a result of {CAMERA=true, RECORD_AUDIO=false}, where no rationale is
                // shown any more for RECORD_AUDIO, counts as never-ask-again.
                result.filterValues { !it }.keys.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                    onNeverAskAgain?.invoke()
                else -> onPermissionDenied?.invoke()
            }
        }
        launcher.launch(arrayOf(*permissions))
    }
    val denied: (List<String>) -> Unit = { onPermissionDenied?.invoke() }
    if (onShowRationale != null && permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(this, it) }) {
        onShowRationale(KtxPermissionRequest.create(denied, request))
    } else {
        request()
    }
}
