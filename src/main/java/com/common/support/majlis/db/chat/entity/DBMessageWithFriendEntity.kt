/*
 * Room query result that pairs an embedded chat message row with the friend whose userId equals
 * the message's fromUserId. friendInfo is null when no such friend is stored.
 */
package com.common.support.majlis.db.chat.entity

import androidx.annotation.Keep
import androidx.room.Embedded
import androidx.room.Relation
import com.common.support.majlis.db.friend.entity.DBFriendEntity
import ijiami_SDK_Auth.s.s.s

@Keep
data class DBMessageWithFriendEntity(


    @Relation(
        parentColumn = "fromUserId",
        entityColumn = "userId"
    )
    val friendInfo: DBFriendEntity?,

    @Embedded val chatMessage: DBChatMessageEntity
) {
    /**
     * The friend is listed before the message.
     */
    override fun toString(): String {
        return s.d(
            byteArrayOf(),
            ""
        ) + "$friendInfo" + s.d(
            byteArrayOf(),
            ""
        ) + "$chatMessage" + ""
    }
}
