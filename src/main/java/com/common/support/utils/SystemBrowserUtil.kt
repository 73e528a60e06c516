/*
 * Opens a URL in another app by starting an activity with an Intent built from the parsed Uri,
 * after URLUtil.isValidUrl accepts it.
 */
package com.common.support.utils

import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil

import androidx.appcompat.app.AppCompatActivity

import ijiami_SDK_Auth.s.s.s

object SystemBrowserUtil {
    /**
     * 打开浏览器
     */
    fun open(activity: AppCompatActivity, url: String) {
        // Invalid URLs are logged and nothing is started.
        if (!URLUtil.isValidUrl(url)) {
            s.d(byteArrayOf(), "").logEForUtil { s.d(byteArrayOf(), "") + url }
            return
        }

        try {
            val uri = Uri.parse(url)
            val intent = Intent(s.d(byteArrayOf(), ""), uri)
            activity.startActivity(intent)
        } catch (e: Exception) {
            // Failures from startActivity, such as no app handling the intent, are logged instead
            // of thrown.
            s.d(byteArrayOf(), "").logEForUtil(e)
        }

    }
}
