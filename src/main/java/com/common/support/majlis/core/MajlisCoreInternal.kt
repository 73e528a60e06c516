package com.common.support.majlis.core

import android.app.Application
import com.common.support.majlis.core.type.ConnectErrorType

/** What the core keeps for itself: the application and who hears of a refused connection. */
internal object MajlisCoreInternal {

    lateinit var application: Application

    fun getApplicationOrNull(): Application? = if (::application.isInitialized) application else null

    var connectErrorListener: ((ConnectErrorType) -> Unit)? = null
}
