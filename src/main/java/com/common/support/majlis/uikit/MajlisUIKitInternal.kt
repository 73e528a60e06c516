/*
 * Shared UI kit state: init must run before application is read. Until then isRtl answers false
 * and logging stays off.
 */
package com.common.support.majlis.uikit

import android.app.Application

internal object MajlisUIKitInternal {

    lateinit var application: Application
        private set

    private var isRtl: () -> Boolean = { false }

    internal var loggable = false

    fun init(app: Application, isRtl: () -> Boolean) {
        application = app
        this.isRtl = isRtl
    }

    fun isLoggable(): Boolean = loggable

    fun isRtl(): Boolean = isRtl.invoke()
}
