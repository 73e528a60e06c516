/*
 * Holds an avatar frame parsed from any of three proto ProfileInfo types, with an expiry in
 * milliseconds where 0 means permanent. isEffective checks the expiry against the current clock,
 * and canStartTimer builds on it to tell whether the frame has a finite expiry worth counting
 * down.
 */
package com.common.support.majlis.core.data.notification

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto
import kotlinx.parcelize.Parcelize

/**
 * 头像框
 *
 * @param expireInMillis 过期时间，0代表永久
 * @param dynamicUrl 动画头像框
 */
@Parcelize
data class DecorateModel(
    val id: Long, val url: String, val expireInMillis: Long, val isDynamic: Boolean, val dynamicUrl: String
) : Parcelable {

    /**
     * Multiplying expired by 1000 puts it on the same scale as System.currentTimeMillis(), and 0
     * stays 0, so permanent stays permanent; a null or empty animationUrl gives isDynamic false.
     */
    constructor(info: LongLinkUserProto.ProfileInfo) : this(
        info.id,
        info.normalUrl ?: "",
        info.expired * 1000,
        info.animationUrl != null && info.animationUrl.isNotEmpty(),
        info.animationUrl ?: ""
    )

    constructor(info: HttpApiCommonProto.ProfileInfo) : this(
        info.id,
        info.normalUrl ?: "",
        info.expired * 1000,
        info.animationUrl != null && info.animationUrl.isNotEmpty(),
        info.animationUrl ?: ""
    )

    /**
     * Same field mapping as the other two constructors, for the room HTTP proto.
     */
    constructor(info: HttpRoomProto.ProfileInfo) : this(
        info.id,
        info.normalUrl ?: "",
        info.expired * 1000,
        info.animationUrl != null && info.animationUrl.isNotEmpty(),
        info.animationUrl ?: ""
    )

    /**
     * 有效：id != 0 且 url 非空，且 expireInMillis == 0 或不早于当前时间
     */
    fun isEffective(): Boolean {
        // The check uses >=, so an expiry equal to the current millisecond still counts as
        // effective.
        return (id != 0L && url.isNotEmpty()) && (expireInMillis == 0L || expireInMillis >= System.currentTimeMillis())
    }

    /**
     * A permanent frame (0) returns false even when effective, since there is no end time to count
     * down to.
     */
    fun canStartTimer(): Boolean {
        return isEffective() && expireInMillis != 0L
    }

}
