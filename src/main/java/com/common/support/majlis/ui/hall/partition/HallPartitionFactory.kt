/*
 * Turns one partition bean into the hall partition object for its type. The bean's type value is
 * compared against each supported HallPartitionType value in turn, and the first match builds that
 * partition with the caller's context and callback. Room, banner, no-followed, member-gift and
 * country are the handled types.
 */
package com.common.support.majlis.ui.hall.partition

import android.content.Context
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.config.HallPartitionType
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.hall.partition.banner.BannerPartition
import com.common.support.majlis.ui.hall.partition.explore.CountryPartition
import com.common.support.majlis.ui.hall.partition.member_gift.MemberGiftPartition
import com.common.support.majlis.ui.hall.partition.no_followed.NoFollowedPartition
import com.common.support.majlis.ui.hall.partition.room.RoomPartition
import com.common.support.partition.BasePartition
import com.common.support.partition.IPartitionBean

/**
 * Creates the hall partition matching a bean's partition type, or null for unknown types.
 */
object HallPartitionFactory {

    fun createPartition(
        context: Context,
        bean: IPartitionBean,
        callback: HallPartitionCallback
    ): BasePartition<HallDataEntity>? {
        // Read once so every comparison below uses the same value.
        val partitionType = bean.getPartitionType()
        // Branches are exclusive and checked in order. A type added to HallPartitionType needs its
        // own branch here, or its beans fall through to null.
        return if (partitionType == HallPartitionType.ROOM.value) {
            RoomPartition(context, callback)
        } else if (partitionType == HallPartitionType.BANNER.value) {
            BannerPartition(context, callback)
        } else if (partitionType == HallPartitionType.NO_FOLLOWED.value) {
            NoFollowedPartition(context, callback)
        } else if (partitionType == HallPartitionType.MEMBER_GIFT.value) {
            MemberGiftPartition(context, callback)
        } else if (partitionType == HallPartitionType.COUNTRY.value) {
            CountryPartition(context, callback)
        } else {
            // Callers receive no partition for such beans and must handle the null.
            null
        }
    }

}
