/*
 * Holds one chat message for the app layer and converts it to and from the database row
 * DBChatMessageEntity. The secondary constructor turns a row's raw integer codes into enum types
 * through TypeConstructor, and createDBChatMessageEntity writes the codes back out. As a
 * Parcelable, a message can be passed between Android components. Its boolean properties classify
 * a message by comparing type or subType with fixed enum constants, and isMe is checked against
 * MajlisConfig.userId on each read.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import androidx.annotation.Keep

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.chat.utils.ChatIdManager
import com.common.support.majlis.core.type.ChatContentSubType
import com.common.support.majlis.core.type.ChatContentType
import com.common.support.majlis.core.type.ChatMsgStateType
import com.common.support.majlis.core.type.TypeConstructor
import com.common.support.majlis.db.chat.entity.DBChatMessageEntity

import kotlinx.parcelize.Parcelize

/**
 * Both type and its raw integer typeValue are kept: typeValue feeds the default convId and is what
 * gets written back to the database. The convId default is computed only when a caller leaves
 * convId out, and because mid follows it with no default, such a caller must pass mid by name.
 */
@Keep
@Parcelize
data class ChatMessageModel(
    val fromUserId: Long, //发送方id
    val toUserId: Long, //接收方id

    val createTime: Long, //创建时间

    val type: ChatContentType, //类型
    internal val typeValue: Int, //客户端显示不同类型
    val subType: ChatContentSubType, //消息子类型
    val unread: Boolean, //是否为未读消息

    val msgInfo: ChatMsgInfoModel, //消息内容(文本、语音、图片等）
    val sendState: ChatMsgStateType, //消息状态

    val convId: String = ChatIdManager.autoCreateConvId(fromUserId,toUserId,typeValue), //会话id
    val mid: String
) : Parcelable {

    /**
     * Rebuilds a message from a stored row. It keeps the row's own convId instead of recomputing
     * it, and it passes input.type both through TypeConstructor for type and unchanged as
     * typeValue.
     */
    constructor (input: DBChatMessageEntity) : this(
        input.fromUserId,
        input.toUserId,
        input.createTime,

        TypeConstructor.createChatContentType(input.type),
        input.type,
        TypeConstructor.createChatContentSubType(input.subType),
        input.unread,

        ChatMsgInfoModel(input.msgInfo),
        TypeConstructor.createChatMsgStateType(input.sendState),

        input.convId,
        input.mid
    )

    /**
     * 创建一个数据库消息实体类
     * */
    internal fun createDBChatMessageEntity(): DBChatMessageEntity {
        // Writes typeValue rather than a code derived from type, while subType and sendState
        // supply their value codes and msgInfo converts itself.
        return DBChatMessageEntity(
            fromUserId,
            toUserId,
            createTime,

            typeValue,
            subType.value,
            unread,

            msgInfo.createDBChatMsgInfoEntity(),
            sendState.value,

            convId,
            mid
        )
    }

    /**
     * 是否为自己发出的
     * */
    val isMe: Boolean
        get() = fromUserId == MajlisConfig.userId

    /**
     * 是否为单聊
     * */
    val isSingle: Boolean
        get() = type == ChatContentType.SINGLE

    /**
     * 是否为占位符消息
     * */
    val isFuture: Boolean
        get() = subType == ChatContentSubType.REMOTE_FUTURE

    /**
     * 是否为 成为好友后对方的打招呼消息
     * */
    val isFriendRequestAgree: Boolean
        get() = type == ChatContentType.FRIEND_REQUEST_AGREE

    /**
     * 是否为 会话消息对象里面的发送表情类型
     * */
    val isSendEmoji: Boolean
        get() = type == ChatContentType.SEND_EMOJI

    /**
     * 是否为 会话消息对象里面的发送礼物类型
     * */
    val isSendGift: Boolean
        get() = type == ChatContentType.SEND_GIFT

    /**
     * 是否为 会话对象里面的分享房间消息对象
     * */
    val isRoomShare: Boolean
        get() = type == ChatContentType.ROOM_SHARE

    /**
     * 是否为 会话对象里面等级升级消息对象
     * */
    val isLevelUpgradeReward: Boolean
        get() = type == ChatContentType.SYSTEM_LEVEL_UPGRADE

    /**
     * 是否为 会话对象里面充值首充奖励消息对象
     * */
    val isRechargeFirstReward: Boolean
        get() = type == ChatContentType.SYSTEM_RECHARGE_FIRST

    /**
     * 是否为 会话对象里面VIP奖励消息对象
     * */
    val isSystemVipReward: Boolean
        get() = type == ChatContentType.SYSTEM_VIP_REWARD

    /**
     * 是否为 会话对象里面的背包奖励消息对象
     * */
    val isSystemBackpackReward: Boolean
        get() = type == ChatContentType.SYSTEM_BACKPACK_REWARD

}
