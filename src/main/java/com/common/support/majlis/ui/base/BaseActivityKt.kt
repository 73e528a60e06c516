/*
 * Shows a non-dismissable TipsDialog with the given styled text. Its appeal button opens the
 * customer-service web page from the H5 URL config, and any dismissal disconnects with
 * DisconnectType.SYSTEM_BLOCK.
 */
package com.common.support.majlis.ui.base

import android.text.Spannable
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.DisconnectType
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.web.MajlisWebActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch


internal fun BaseActivity.showSystemBlockDialog(spannable: Spannable) {
    TipsDialog.Builder()
        .setSpannableContent(spannable)
        .setInterceptDismiss(true)
        .setOkAppealBtn({}, {
            // MainScope runs on the main dispatcher, so the config is read and the web activity is
            // started on the UI thread.
            MainScope().launch {
                val customerUrl =
                    MajlisCoreEngine.configEngine.getH5UrlConfig().customerUrl
                MajlisWebActivity.Builder(this@showSystemBlockDialog, customerUrl)
                    .start()
            }
        })
        .setDismissListener {
            // This runs on every dismissal, whether or not the appeal page was opened.
            MajlisUIInternal.disconnect(DisconnectType.SYSTEM_BLOCK)
        }.buildAndShow(this)
}
