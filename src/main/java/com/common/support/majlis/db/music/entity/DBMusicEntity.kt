/*
 * Room row of the music table, keyed by media-library id; the index on insertTime serves the ORDER
 * BY insertTime DESC queries.
 */
package com.common.support.majlis.db.music.entity

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "music", indices = [Index(value = ["insertTime"])])
data class DBMusicEntity(
    @PrimaryKey val id: Long,   //媒体库id
    val title: String?,
    val duration: Long,
    val artist: String?,
    val displayName: String?,
    val mimeType: String?,
    val path: String?,
    val insertTime: Long        //加入播放列表的时间戳
)
