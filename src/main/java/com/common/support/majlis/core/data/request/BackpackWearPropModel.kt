/*
 * Converts a protobuf UserWearItem into a parcelable record of what a user wears: the user id plus
 * an optional avatar frame and bubble.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.data.notification.AvatarFrameModel
import com.common.support.majlis.core.data.notification.BubbleModel
import com.common.support.majlis.core.protobuf.HttpRoomProto
import kotlinx.parcelize.Parcelize

@Parcelize
data class BackpackWearPropModel(
    val userId: Long,
    val avatarFrame: AvatarFrameModel?,
    val bubbleInfo: BubbleModel?,
) : Parcelable {
    /**
     * The has-checks keep an absent frame or bubble as null instead of converting the message's
     * default instance.
     */
    constructor(item: HttpRoomProto.UserWearItem) : this(
        userId = item.userId,
        avatarFrame = if (item.hasUserAvatarFrame()) AvatarFrameModel(item.userAvatarFrame) else null,
        bubbleInfo = if (item.hasBubbleInfo()) BubbleModel(item.bubbleInfo) else null,
    )
}
