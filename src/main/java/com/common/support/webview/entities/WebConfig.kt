package com.common.support.webview.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Web页面的配置信息
 */
@Parcelize
class WebConfig(
    val url: String
) : Parcelable
