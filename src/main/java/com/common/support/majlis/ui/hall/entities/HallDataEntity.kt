/*
 * Describes one row of the hall list, which can be a banner strip, a "no followed" notice, a
 * member gift entry, a country list or a room, and can be written into a Parcel. getPartitionType
 * picks the row kind from which fields are set, in a fixed priority order. equals and hashCode
 * look at the room only through its roomId, so rows with different room models but the same id and
 * equal other fields count as equal.
 */
package com.common.support.majlis.ui.hall.entities

import android.os.Parcelable

import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.data.request.HallMemberGiftModel
import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.ui.hall.config.HallFingerGuideStatus
import com.common.support.majlis.ui.hall.config.HallPartitionType
import com.common.support.partition.IPartitionBean

import ijiami_SDK_Auth.s.s.s

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 *  首页数据列表数据实体
 */
@Parcelize
data class HallDataEntity(
    //房间列表
    val roomList: HallRoomModel? = null,
    //banner
    val banner: MutableList<BannerModel>? = null,
    //是否是推荐房间
    var isRecommendRoom: Boolean = false,
    //是否显示关注导航引导
    var showGuideFinger: Boolean = false,
    //引导状态
    var fingerGuideStatus: HallFingerGuideStatus = HallFingerGuideStatus.INITIAL,
    //是否显示未关注
    var showNoFollowed: Boolean = false,
    //会员礼物领取信息
    var memberGift: @RawValue HallMemberGiftModel? = null,
    //是否显示新房间
    var showNewRoom: Boolean = false,
    //国家
    val country: MutableList<CountryInfoModel>? = null
) : IPartitionBean, Parcelable {

    /**
     * The checks run in order and the first match wins, so a row with both banner and memberGift
     * set is a BANNER row, and an empty banner list is still non-null and also gives BANNER.
     * Example: banner null, showNoFollowed false, memberGift and country both set gives
     * MEMBER_GIFT. A row is ROOM only when none of the four checks match.
     */
    override fun getPartitionType(): Int {
        return when {
            //banner
            banner != null -> {
                HallPartitionType.BANNER.value
            }
            //关注页面没有内容
            showNoFollowed -> {
                HallPartitionType.NO_FOLLOWED.value
            }
            //会员领取信息
            memberGift != null -> {
                HallPartitionType.MEMBER_GIFT.value
            }
            //国家
            country != null -> {
                HallPartitionType.COUNTRY.value
            }
            //其他
            else -> {
                HallPartitionType.ROOM.value
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HallDataEntity

        // Only roomId is compared, not the whole room model; when both roomList values are null,
        // both ids are null and the check passes.
        if (roomList?.roomId != other.roomList?.roomId) return false
        if (banner != other.banner) return false
        if (isRecommendRoom != other.isRecommendRoom) return false
        if (showGuideFinger != other.showGuideFinger) return false
        if (fingerGuideStatus != other.fingerGuideStatus) return false
        if (showNoFollowed != other.showNoFollowed) return false
        if (memberGift != other.memberGift) return false
        if (showNewRoom != other.showNewRoom) return false
        if (country != other.country) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the same roomId that equals compares, so equal rows get equal hashes; a null
        // roomList hashes to 0.
        var result = roomList?.roomId.hashCode()
        // Each later field is folded in by multiplying by 31, in the same order that equals checks
        // them, with 0 for null fields.
        result = 31 * result + (banner?.hashCode() ?: 0)
        result = 31 * result + isRecommendRoom.hashCode()
        result = 31 * result + showGuideFinger.hashCode()
        result = 31 * result + fingerGuideStatus.hashCode()
        result = 31 * result + showNoFollowed.hashCode()
        result = 31 * result + (memberGift?.hashCode() ?: 0)
        result = 31 * result + showNewRoom.hashCode()
        result = 31 * result + (country?.hashCode() ?: 0)
        return result
    }


    /**
     * Joins each field's string form in declaration order, each one preceded by the result of an
     * s.d call.
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
                roomList + s.d(byteArrayOf(), "") +
                banner + s.d(byteArrayOf(), "") +
                isRecommendRoom + s.d(byteArrayOf(), "") +
                showGuideFinger + s.d(byteArrayOf(), "") +
                fingerGuideStatus + s.d(byteArrayOf(), "") +
                showNoFollowed + s.d(byteArrayOf(), "") +
                memberGift + s.d(byteArrayOf(), "") +
                showNewRoom + s.d(byteArrayOf(), "") +
                country +
                ""
    }
}
