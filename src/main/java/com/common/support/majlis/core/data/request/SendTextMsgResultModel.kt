/*
 * Converts a long-link SayTextRes reply into a Parcelable text message result.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class SendTextMsgResultModel(
    /**
     * 纯文本
     */
    val text: String,
    /**
     * at用户列表
     */
    val userList: List<MsgUserModel>,
    /**
     * 聊天气泡下标
     */
    val chatBubbleId: Int,
    /**
     * 消息id
     */
    val msgId: String
) : Parcelable {
    /**
     * Null text or id become empty strings; a null mention list gives an empty list, and null
     * entries are dropped before mapping.
     */
    constructor(res: LongLinkClientProto.SayTextRes) : this(
        res.text.orEmpty(),
        res.atUserList?.filterNotNull()?.map { MsgUserModel(it) } ?: listOf(),
        res.chatBubble,
        res.msgId.orEmpty()
    )
}
