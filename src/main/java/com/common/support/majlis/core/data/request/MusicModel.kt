/*
 * Carries parcelable audio track metadata and converts it to and from the music database entity,
 * passing all eight fields in the same order both ways.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.db.music.entity.DBMusicEntity

import kotlinx.parcelize.Parcelize

/**
 * @ Description  : 音频
 */
@Parcelize
data class MusicModel(
    val id: Long,
    val title: String?,
    val duration: Long,
    val artist: String?,
    val displayName: String?,
    val mimeType: String?,
    val path: String?,
    internal var insertTime: Long = 0
) : Parcelable {

    constructor(entity: DBMusicEntity) : this(entity.id, entity.title, entity.duration, entity.artist, entity.displayName, entity.mimeType, entity.path, entity.insertTime)

    /**
     * Builds an entity stamped with the caller's insert time and leaves this model's own
     * insertTime unchanged.
     */
    internal fun createDBMusicEntity(insertTime: Long): DBMusicEntity {
        return DBMusicEntity(id, title, duration, artist, displayName, mimeType, path, insertTime)
    }

    /**
     * Uses the stored insertTime instead, which is 0 unless the entity constructor or a later
     * assignment set it.
     */
    internal fun transformDBMusicEntity(): DBMusicEntity {
        return DBMusicEntity(id, title, duration, artist, displayName, mimeType, path, insertTime)
    }
}
