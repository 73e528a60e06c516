/*
 * Checks whether the app currently holds a runtime permission, using the application from
 * MajlisCoreInternal, and returns false after logging an error prefixed with the caller's method
 * name when it does not.
 */
package com.common.support.majlis.core.utils

import android.os.Build
import com.common.support.majlis.core.MajlisCoreInternal
import com.common.support.permission.PermissionUtils
import ijiami_SDK_Auth.s.s.s

object PermissionsUtils {
    private val logTag = PermissionsUtils::class.java.simpleName

    /**
     * methodName only prefixes the error log and never affects the result.
     */
    fun checkRecordAudioPermission(methodName: String): Boolean {
        val permission = s.d(byteArrayOf(), "")
        if (!PermissionUtils.hasSelfPermissions(
                MajlisCoreInternal.application,
                permission
            )
        ) {
            logE(logTag) { methodName + s.d(byteArrayOf(), "") }
            return false
        }
        return true
    }

    fun checkReadAudioPermission(methodName: String): Boolean {
        // The permission string is chosen by API level: one branch for 33 (TIRAMISU) and above,
        // the other for older releases.
        val permission: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            s.d(byteArrayOf(), "")
        } else {
            s.d(byteArrayOf(), "")
        }
        if (!PermissionUtils.hasSelfPermissions(
                MajlisCoreInternal.application,
                permission
            )
        ) {
            // Unlike the other check, this log also appends the permission, showing which SDK
            // branch was taken.
            logE(logTag) { methodName + s.d(byteArrayOf(), "") + permission }
            return false
        }
        return true
    }
}
