/*
 * Parcelable banner entry built from a protobuf banner item, replacing null text fields with empty
 * strings.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class BannerModel(
    val id: Int,
    val imageUrl: String,
    val jumpUrl: String,
    val sort: Int,
    val type: Int,
    val title: String,
    val jumpType: Int,
    val text: String,
    val isShareable: Int,
    val os: Int,
    var showRedDot: Boolean,
    var showStreamer: Boolean
) : Parcelable {
    constructor(item: HttpRoomProto.BannerItem) : this(
        item.id,
        item.imageUrl ?: "",
        item.url ?: "",
        item.sort,
        item.type,
        item.title ?: "",
        item.jumpType,
        item.text ?: "",
        item.isShare,
        item.os,
        item.showRedDot,
        item.showStreamer
    )
}
