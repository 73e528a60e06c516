/*
 * Room entity for the chat_msg table, storing one row per chat message keyed by mid. The nested
 * msgInfo object is written to a single column through MsgConverter.
 */
package com.common.support.majlis.db.chat.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

@Keep
@Entity(tableName = "chat_msg",indices = [Index(value = ["createTime"])])
@TypeConverters(MsgConverter::class)
data class DBChatMessageEntity(
    val fromUserId: Long,      //发送者uid
    val toUserId: Long,        //接收者uid
    val createTime: Long,      //创建时间戳
    val type: Int,             //消息类型
    val subType: Int,          //消息子类型
    val unread: Boolean,       //是否未读
    val msgInfo: DBChatMsgInfoEntity,//消息内容

    val sendState: Int,   //发送状态
    val convId: String,         //会话窗口id
    @PrimaryKey val mid: String
)
