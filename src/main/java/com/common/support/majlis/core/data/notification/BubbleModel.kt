/*
 * Holds a bubble's id, name, URL and expiry time in milliseconds, built from one of three protobuf
 * BubbleInfo messages or from a stored DBBubbleEntity. createDBBubbleEntity copies it back for
 * storage, and isEffective checks whether it is still usable.
 */
package com.common.support.majlis.core.data.notification

import android.os.Parcel
import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto
import com.common.support.majlis.db.friend.entity.DBBubbleEntity
import ijiami_SDK_Auth.s.s.s
import kotlinx.parcelize.Parcelize

@Parcelize
data class BubbleModel(
    val id: Long,
    val name: String,
    val url: String,
    val expireInMillis: Long
) : Parcelable {

    internal fun createDBBubbleEntity(): DBBubbleEntity {
        return DBBubbleEntity(
            id = id,
            name = name,
            url = url,
            expireInMillis = expireInMillis
        )
    }

    /**
     * The three protobuf constructors map fields the same way: name is left empty, a null
     * normalUrl becomes "", and expired is multiplied by 1000, so 1700000000 becomes 1700000000000
     * on the millisecond scale used by isEffective.
     */
    constructor(bubbleInfo: LongLinkUserProto.BubbleInfo) : this(
        id = bubbleInfo.id,
        name = "",
        url = bubbleInfo.normalUrl ?: "",
        expireInMillis = 1000 * bubbleInfo.expired
    )

    constructor(bubbleInfo: HttpRoomProto.BubbleInfo) : this(
        id = bubbleInfo.id,
        name = "",
        url = bubbleInfo.normalUrl ?: "",
        expireInMillis = 1000 * bubbleInfo.expired
    )

    constructor(bubbleInfo: HttpApiCommonProto.BubbleInfo) : this(
        id = bubbleInfo.id,
        name = "",
        url = bubbleInfo.normalUrl ?: "",
        expireInMillis = 1000 * bubbleInfo.expired
    )

    /**
     * The stored expiry is already in milliseconds, so it is copied without scaling.
     */
    constructor(bubbleInfo: DBBubbleEntity) : this(
        id = bubbleInfo.id,
        name = bubbleInfo.name,
        url = bubbleInfo.url,
        expireInMillis = (bubbleInfo.expireInMillis)
    )

    /**
     * An expiry of 0 counts as never expiring, so id 5, a non-empty URL and expiry 0 pass, while
     * an expiry one second in the past fails.
     */
    fun isEffective(): Boolean {
        return id != 0L && url.isNotEmpty() && (expireInMillis == 0L || expireInMillis >= System.currentTimeMillis())
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") + id +
            s.d(byteArrayOf(), "") + name +
            s.d(byteArrayOf(), "") + url +
            s.d(byteArrayOf(), "") + expireInMillis
    }
}
