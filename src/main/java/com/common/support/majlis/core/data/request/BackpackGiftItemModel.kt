/*
 * Converts a protobuf RoomPropInfo backpack entry into a parcelable gift item.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpRoomProto
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackpackGiftItemModel(
    val data: GiftModel?,
    val quantity: Long,
    val expiredInMillis: Long,
    val isNew: Boolean
) : Parcelable {
    /**
     * Expiry is multiplied by 1000, so 60 becomes 60000 ms; only tag 1 sets isNew, and a missing
     * prop leaves data null.
     */
    constructor (info: HttpRoomProto.RoomPropInfo) : this(
        data = info.prop?.let { GiftModel(it) },
        quantity = info.num,
        expiredInMillis = info.expired.times(1000),
        isNew = info.tag == 1,
    )
}
