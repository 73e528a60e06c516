/*
 * Holds one room background as a Parcelable value, built either from the server's RoomBackend
 * protobuf through the secondary constructor or as a synthetic default through createDefaultModel.
 * isDefaultBackground recognises that default by its id alone.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.RoomBackgroundStatusType
import com.common.support.majlis.core.type.RoomBackgroundType
import com.common.support.majlis.core.type.TypeConstructor

import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomBackgroundModel(
        val id: Long,
        val url: String,
        val thumbnailUrl: String,
        val name: String,
        val type: RoomBackgroundType,
        val leftTime: Long,
        val status: RoomBackgroundStatusType,
        val isVip: Boolean
) : Parcelable {

    /**
     * Missing text fields become empty strings, TypeConstructor maps the type and status codes,
     * duration is stored as leftTime and isRoyal as isVip.
     */
    constructor(backend: HttpApiCommonProto.RoomBackend) : this(
            backend.roomBackendId,
            backend.icon.orEmpty(),
            backend.iconSmall.orEmpty(),
            backend.name.orEmpty(),
            TypeConstructor.createRoomBackgroundType(backend.type),
            backend.duration,
            TypeConstructor.createRoomBackgroundStatusType(backend.status),
            backend.isRoyal
    )

    fun isDefaultBackground(): Boolean {
        // Only the id is compared, so any model with id 10000 counts as the default, whatever its
        // url or status.
        return id == DEFAULT_BACKGROUND_ID
    }

    companion object {

        const val DEFAULT_BACKGROUND_ID = 10000L

        /**
         * For example, createDefaultModel(true) gives status USING and false gives UNUSED. The
         * other fields are fixed: empty urls and name, PERMANENT type, zero leftTime and not VIP.
         */
        internal fun createDefaultModel(using: Boolean): RoomBackgroundModel {
            return RoomBackgroundModel(
                    id = DEFAULT_BACKGROUND_ID,
                    url = "",
                    thumbnailUrl = "",
                    name = "",
                    type = RoomBackgroundType.PERMANENT,
                    leftTime = 0,
                    status = if (using) RoomBackgroundStatusType.USING else RoomBackgroundStatusType.UNUSED,
                    isVip = false
            )
        }
    }
}
