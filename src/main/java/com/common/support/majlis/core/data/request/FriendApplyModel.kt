/*
 * Carries one friend application between two users as a parcelable value, built from the server's
 * relation-apply message with both users wrapped as basic user models.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.FriendApplyStatusType
import com.common.support.majlis.core.type.TypeConstructor

import kotlinx.parcelize.Parcelize

/**
 * The status is looked up by TypeConstructor.createAgreeType from the agree field's numeric value
 * rather than from its enum constant.
 */
@Parcelize
data class FriendApplyModel(
    val applyId: Long,
    val currentUser: UserInfoBasicModel,
    val targetUser: UserInfoBasicModel,
    val status: FriendApplyStatusType,
    val createTimeMillis: Long,
    val updateTimeMillis: Long,
) : Parcelable {
    // Server timestamps are in seconds; stored as milliseconds
    constructor(apply: HttpApiCommonProto.RelationApply) : this(
        apply.id,
        UserInfoBasicModel(apply.userInfo),
        UserInfoBasicModel(apply.targetUserInfo),
        TypeConstructor.createAgreeType(apply.agree.number),
        apply.createdAtUnix * 1000,
        apply.updatedAtUnix * 1000
    )
}
