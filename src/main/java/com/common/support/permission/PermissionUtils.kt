/*
 * Each permission is checked through ContextCompat. Called with no permissions at all, all() over
 * the empty array makes hasSelfPermissions return true.
 */
package com.common.support.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {

    @JvmField
    val EMPTY_LIST: List<String> = emptyList()

    /** True when every one of [permissions] is granted. */
    @JvmStatic
    fun hasSelfPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
}
