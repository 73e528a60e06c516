/*
 * Splits a prop-list response into three parcelable GiftModel lists: classic from propList, member
 * from levelPropList, VIP from vipPropList.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReqGiftResultModel(
    val classicGiftList: List<GiftModel>,
    val memberGiftList: List<GiftModel>,
    val vipGiftList: List<GiftModel>
) : Parcelable {

    /**
     * A null list becomes empty and null entries are dropped before each GiftModel is built.
     */
    constructor(resp: HttpApiWebExtraProto.PropListResp) : this(
        classicGiftList = resp.propListList?.filterNotNull()?.map { GiftModel(it) } ?: emptyList(),
        memberGiftList = resp.levelPropListList?.filterNotNull()?.map { GiftModel(it) } ?: emptyList(),
        vipGiftList = resp.vipPropListList?.filterNotNull()?.map { GiftModel(it) } ?: emptyList()
    )
}
