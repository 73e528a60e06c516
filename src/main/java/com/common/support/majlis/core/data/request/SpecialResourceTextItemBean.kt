/*
 * Parcelable value holding a text item's start and end margins and its stroke colour as a string.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SpecialResourceTextItemBean(
    val startMargin: Int,
    val endMargin: Int,
    val textStrokeColor: String
) : Parcelable
