/*
 * Maps single and batch room gift-sending results from the long-link protobuf into one parcelable
 * model, renaming number to quantity.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendGiftInRoomRespModel(
    val toId: Long,
    val giftId: Long,
    val quantity: Int,
    val balance: Long,
) : Parcelable {
    constructor(res: LongLinkClientProto.SendDiamondGiftRes) : this(
        res.toId,
        res.giftId,
        res.number,
        res.balance
    )

    /**
     * A batch result supplies no toId here, so it is fixed at 0L.
     */
    constructor(
        res: LongLinkClientProto.BatchSendDiamondGiftRes
    ) : this(0L, res.giftId, res.number, res.balance)
}
