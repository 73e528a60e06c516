/*
 * Wraps a permission request and an optional denial callback as a PermissionRequest that holds
 * both lambdas only through weak references. proceed runs the request and cancel reports denial
 * with an empty list, and either one silently does nothing once its lambda has been
 * garbage-collected.
 */
package com.common.support.permission

import java.lang.ref.WeakReference

class KtxPermissionRequest(
    private val requestPermission: WeakReference<() -> Unit>,
    private val permissionDenied: WeakReference<(List<String>) -> Unit>?
) : PermissionRequest {

    override fun cancel() {
        permissionDenied?.get()?.invoke(PermissionUtils.EMPTY_LIST)
    }

    override fun proceed() {
        requestPermission.get()?.invoke()
    }

    companion object {
        fun create(
            permissionDenied: ((List<String>) -> Unit)?,
            requestPermission: () -> Unit
        ): KtxPermissionRequest {
            val requestPermissionRef = WeakReference(requestPermission)
            val permissionDeniedRef = permissionDenied?.let { WeakReference(it) }
            return KtxPermissionRequest(requestPermissionRef, permissionDeniedRef)
        }
    }
}
