/*
 * Converts one SpecialResourceItem from the HTTP room proto into a Parcelable value object.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import androidx.annotation.Keep

import com.common.support.majlis.core.protobuf.HttpRoomProto

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SpecialResourceConfigItemModel(
    val categoryType: Long,
    val key: String,
    val resourceUrl: String,
    val suffixType: String,
    val moreInfo: String,
    val updateUnix: Long
) : Parcelable {
    // updateUnix arrives in seconds and is kept in milliseconds
    constructor(item: HttpRoomProto.SpecialResourceItem) : this(
        item.categoryType,
        item.key.orEmpty(),
        item.resourceUrl.orEmpty(),
        item.suffixType.orEmpty(),
        item.moreInfo.orEmpty(),
        item.updateUnix * 1000
    )
}
