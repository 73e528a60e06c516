/*
 * Wraps the balance from a chat gift-sending protobuf response in a parcelable model for Android
 * components.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiWebExtraProto
import kotlinx.parcelize.Parcelize

@Parcelize
data class SendGiftInChatRespModel(
    val balance: Long,
) : Parcelable {
    constructor(resp: HttpApiWebExtraProto.SendGiftMsgResp): this(resp.balance)
}
