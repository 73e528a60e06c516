package com.common.support.webview.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    /** True when there is an active network and it is connected. */
    @Suppress("DEPRECATION")
    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetworkInfo?.isConnected == true
    }
}
