/*
 * Decides right-to-left layout: on SDK pages from the configured language, elsewhere from the
 * context's layout direction.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.view.View

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.MajlisCore

/**
 * 是否强制开启了右到左
 */
fun isRtlLayout() : Boolean =
    MajlisConfig.showLanguage == LanguageType.ARABIC

/**
 * 是否需要右到左
 */
fun isRtlLayout(context: Context) : Boolean =
    if (MajlisCore.isInSDKPage()) {
        // Only Arabic yields true here, whatever the system direction.
        isRtlLayout()
    } else {
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }
