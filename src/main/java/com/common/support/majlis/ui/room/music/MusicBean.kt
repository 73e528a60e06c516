/*
 * Wraps a MusicModel with mutable, parcelable UI state: selection, play type, and a status flag
 * that the delete sync uses as scratch.
 */
package com.common.support.majlis.ui.room.music

import android.os.Parcelable
import com.common.support.majlis.core.data.request.MusicModel
import com.common.support.majlis.core.type.MusicPlayType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MusicBean(
    val origin: MusicModel,
    var isSelected: Boolean = false,
    var playType: MusicPlayType = MusicPlayType.PLAY_NO,
    var status: Int = 0
) : Parcelable
