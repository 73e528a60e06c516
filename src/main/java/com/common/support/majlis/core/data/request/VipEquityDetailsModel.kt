/*
 * Parcelable value for one VIP benefit at a given level, which can be built straight from a
 * protobuf rights item.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.core.type.VipEquityType
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipEquityDetailsModel(
    val level: Long, // VIP等级
    val title: String, // 标题
    val icon: String,
    val type: VipEquityType,
) : Parcelable {

    /**
     * The level comes from the caller rather than the item, and the raw type code is converted
     * through TypeConstructor.createVipEquityType.
     */
    constructor(item: HttpRoomProto.VipRightsItem, level :Long) : this(
        level,
        item.title,
        item.icon,
        TypeConstructor.createVipEquityType(item.type),
    )

}
