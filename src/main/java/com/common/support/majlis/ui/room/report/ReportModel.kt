/*
 * Holds the data a report dialog shows for a room or user; Parcelable lets it travel inside
 * Bundles and Intents.
 */
package com.common.support.majlis.ui.room.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportModel(
    val id: Long,
    val image: String = "",
    val name: String = "",
    val announcement: String = "",
    val clubName: String = "",
    val msgListInfo: String = ""
) : Parcelable
