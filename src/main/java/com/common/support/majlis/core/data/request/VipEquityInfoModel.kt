/*
 * Groups the VIP benefits of one level into a parcelable value built from a protobuf level-rights
 * item.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpRoomProto
import kotlinx.parcelize.Parcelize

@Parcelize
data class VipEquityInfoModel(
    val vipLevel: Long, // VIP等级
    val details: List<VipEquityDetailsModel>, // 权益详情
) : Parcelable {

    /**
     * A null benefit list yields empty details, and each detail receives this item's vipLevel.
     */
    constructor(item: HttpRoomProto.VipLevelRightsItem) : this(
        item.vipLevel,
        item.vipRightsItemList?.map { VipEquityDetailsModel(it, item.vipLevel) } ?: emptyList()
    )

}
