/*
 * Immutable copy of a stored conversation row, for use outside the database layer.
 */
package com.common.support.majlis.core.data.bean

import com.common.support.majlis.db.chat.entity.DBConversationEntity

/**
 * A conversation of the message list, as stored.
 */
data class ConversationBean(
    val fromUserId: Long,
    val convId: String,
    val latestMsgId: String,
    val updateTime: Long,
    val unreadMsgCount: Int,
    val type: Int,
    val subType: Int
) {

    /**
     * Copies the entity's seven fields one to one, in the order of the primary constructor.
     */
    constructor(entity: DBConversationEntity) : this(
        entity.fromUserId,
        entity.convId,
        entity.latestMsgId,
        entity.updateTime,
        entity.unreadMsgCount,
        entity.type,
        entity.subType
    )
}
