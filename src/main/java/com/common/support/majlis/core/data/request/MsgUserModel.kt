/*
 * Holds a parcelable user id and nickname, built directly or from a long-link AtUser message.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

import kotlinx.parcelize.Parcelize

@Parcelize
data class MsgUserModel(
    val id: Long,
    val nickname: String
) : Parcelable {

    /**
     * A null name is stored as an empty nickname, so the non-null field always gets a value.
     */
    constructor(user: LongLinkClientProto.AtUser) : this(user.userId, user.name ?: "")

}
