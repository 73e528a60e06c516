/*
 * Wraps a FriendApplyModel and copies its friend request id, both users, status and times into
 * properties when the object is built.
 */
package com.common.support.majlis.ui.friend

import com.common.support.majlis.core.data.request.FriendApplyModel
import com.common.support.majlis.core.data.request.UserInfoBasicModel
import com.common.support.majlis.core.type.FriendApplyStatusType

data class FriendApplyData(
    private val model: FriendApplyModel
) {

    val applyId: Long

    val currentUser: UserInfoBasicModel

    val targetUser: UserInfoBasicModel

    /**
     * This is the only mutable property. Assigning it changes this copy but not the wrapped model,
     * and equals and hashCode use only model.
     */
    var status: FriendApplyStatusType

    val createTimeMillis: Long

    val updateTimeMillis: Long

    init {
        applyId = model.applyId
        currentUser = model.currentUser
        targetUser = model.targetUser
        status = model.status
        createTimeMillis = model.createTimeMillis
        updateTimeMillis = model.updateTimeMillis
    }
}
