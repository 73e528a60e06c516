package com.common.support.majlis.uikit

import android.app.Application

/**
 * Entry of the UI kit: [init] once with the application, [connect] when the SDK connects.
 */
object MajlisUIKit {

    /**
     * @param isRtl whether the SDK's pages are laid out right to left
     */
    fun init(app: Application, isRtl: () -> Boolean) {
        MajlisUIKitInternal.init(app, isRtl)
    }

    fun connect(isLoggable: Boolean) {
        MajlisUIKitInternal.loggable = isLoggable
    }
}
