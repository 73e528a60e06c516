/*
 * Room entity for the conversation table, storing one row per conversation keyed by convId, with
 * its latest message id, update time and unread count.
 */
package com.common.support.majlis.db.chat.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "conversation")
data class DBConversationEntity(
    val fromUserId: Long,   //发送者uid
    @PrimaryKey val convId: String,  //会话窗口id
    val latestMsgId: String,//最新消息id
    val updateTime: Long,   //更新时间戳
    val unreadMsgCount: Int,//未读消息条数
    val type: Int,          //消息类型
    val subType: Int        //消息子类型
)
