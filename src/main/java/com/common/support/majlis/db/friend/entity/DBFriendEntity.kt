/*
 * Room row for one friend in the friend_info table, holding profile, relation and deletion fields
 * plus optional avatar frame and chat bubble objects.
 */
package com.common.support.majlis.db.friend.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters

/**
 * userId is the primary key, so no two friend_info rows share a user id; the two listed converters
 * turn the nested frame and bubble objects into column values.
 */
@Entity(tableName = "friend_info")
@Keep
@TypeConverters(AvatarFrameConverter::class, BubbleConverter::class)
data class DBFriendEntity(
    //用户ID
    @PrimaryKey
    val userId: Long,
    //Id
    val prettyId: String,
    //用户名
    val name: String,
    //性别
    val sex: Int,
    //用户等级
    val level: Long,
    //vip等级
    val vipLevel: Long,
    //头像
    val headerUrl: String,
    //关系类型
    val userRelationType: Int,
    val avatarFrameInfo: DBAvatarFrameEntity?,
    val bubbleInfo: DBBubbleEntity?,
    //是否是premium用户
    val isPremiumId: Boolean,
    //是否是官方号
    val isOfficial: Boolean,
    //删除状态
    val deletedTypeValue: Int,
)
