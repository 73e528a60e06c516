/*
 * Builds the flat item list for a hall page from room results and optional async side requests,
 * and merges later room pages without duplicates. createListData runs the private dealWith steps
 * in a fixed order on one shared mutable list: member gift, country row, rooms, then a banner
 * spliced in after the fourth room. When there are no rooms, only the recommendation block is
 * built. getRoomInListIndex turns a room count into a list index, so later steps can place items
 * relative to rooms already added. fingerGuideIndex is object-wide state that room handling
 * writes.
 */
package com.common.support.majlis.ui.hall.utils

import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.data.request.HallMemberGiftModel
import com.common.support.majlis.core.data.request.HallRoomModel
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.ui.hall.config.HallPageType
import com.common.support.majlis.ui.hall.entities.HallDataEntity

import kotlinx.coroutines.Deferred

object HallRequestHelper {
    private const val FINGER_POSITION_MAX = 3
    private const val DEFAULT_COUNTRY_COUNT = 6
    const val MEMBER_GIFT_POSITION = 0
    /**
     * Counted in room entries, not list indices: the banner goes after the fourth room.
     */
    const val BANNER_POSITION = 4

    /**
     * Index of the entry flagged with the finger guide in the last built list. It is -1 until one
     * is set and is not reset between builds.
     */
    var fingerGuideIndex = -1

    private suspend fun dealWithMemberGiftResult(
        deferred: Deferred<Response<HallMemberGiftModel>>?,
        roomList: MutableList<HallDataEntity>
    ) {
        if (deferred == null) return
        // A null data payload adds no gift row.
        val result = deferred.await()
        val giftModel = result.data ?: return

        roomList.add(
            HallDataEntity(
                memberGift = giftModel
            )
        )
    }

    private suspend fun dealWithCountryResult(
        deferred: Deferred<Response<List<CountryInfoModel>>>?,
        roomList: MutableList<HallDataEntity>
    ) {
        if (deferred == null) return
        val result = deferred.await()
        val countries = result.data

        // A failed or null response still adds a country row, holding an empty list.
        if (result.isSuccess && countries != null) {
            val filtered = countries.filter { it.isSupported }
            // Keeps at most the first six supported countries, in the order received.
            val sorted = filtered.take(DEFAULT_COUNTRY_COUNT)

            roomList.add(
                HallDataEntity(
                    country = sorted.toMutableList()
                )
            )
        } else {
            roomList.add(
                HallDataEntity(
                    country = mutableListOf()
                )
            )
        }
    }

    private fun dealWithRoomResult(
        pageType: HallPageType,
        roomResultModel: List<HallRoomModel>,
        roomList: MutableList<HallDataEntity>
    ) {
        roomResultModel.forEach {
            roomList.add(
                HallDataEntity(
                    roomList = it
                )
            )
        }
        
        // Only the CHAT page can carry the finger guide.
        if (pageType != HallPageType.CHAT) return

        // 检查用户是否已经看过聊天指南
        if (HallGuideUtil.onceFingerFlag) return
        
        // 如果有 1 到 3 个房间，最后一个房间显示指南
        if (roomResultModel.size in 1 until FINGER_POSITION_MAX + 1) {
            // With one to three rooms the last room is chosen; otherwise the third is chosen. For
            // example, three rooms after a gift row and a country row give index 4.
            fingerGuideIndex = getRoomInListIndex(roomList, roomResultModel.size)
            roomList[fingerGuideIndex].showGuideFinger = true
        } else if (roomResultModel.size > FINGER_POSITION_MAX) {
            // 如果有 4 个或更多房间，第三个房间可以显示指南
            fingerGuideIndex = getRoomInListIndex(roomList, FINGER_POSITION_MAX)
            roomList[fingerGuideIndex].showGuideFinger = true
        }
    }

    private fun getRoomInListIndex(roomList: List<HallDataEntity>, roomPos: Int): Int {
        var index = 0
        var roomCount = 0
        for (entity in roomList) {
            if (entity.roomList != null) {
                roomCount++
            }

            // The check runs after counting, so the returned index is the roomPos-th room entry
            // itself. A roomPos of 0 matches the first entry.
            if (roomCount == roomPos) {
                return index
            }
            index++
        }

        // Returns 0 when the list holds fewer rooms than roomPos, and callers use that index
        // directly.
        return 0
    }

    suspend fun createListData(
        pageType: HallPageType,
        roomResultModel: List<HallRoomModel>?,
        memberGiftModel: Deferred<Response<HallMemberGiftModel>>?,
        bannerModel: Deferred<Response<List<BannerModel>>>?,
        recommendModel: List<HallRoomModel>?,
        countryInfoModel: Deferred<Response<List<CountryInfoModel>>>?
    ): List<HallDataEntity> {
        val roomList = mutableListOf<HallDataEntity>()

        // The side requests are awaited only when rooms exist. For null or empty rooms, their
        // Deferreds are not awaited here.
        if (!roomResultModel.isNullOrEmpty()) {
            dealWithMemberGiftResult(memberGiftModel, roomList)
        }
        if (!roomResultModel.isNullOrEmpty()) {
            dealWithCountryResult(countryInfoModel, roomList)
        }
        //所有的房间列表
        if (!roomResultModel.isNullOrEmpty()) {
            dealWithRoomResult(pageType, roomResultModel, roomList)
        }
        //任何条件下至少有4个房间结果，则处理轮播，否则不展示
        if ((roomResultModel?.size ?: 0) >= 4) {
            // Must run after the rooms are added, because it locates the fourth room to insert
            // after.
            dealWithBannerResult(bannerModel, roomList)
        }
        //推荐，1:没有房间，2：null
        if (roomResultModel.isNullOrEmpty()){
            // Reached only for null or empty rooms, so recommendations never mix with a normal
            // room list.
            dealWithRecommendResult(recommendModel, roomList)
        }

        return roomList
    }

    private suspend fun dealWithBannerResult(
        deferred: Deferred<Response<List<BannerModel>>>?,
        roomList: MutableList<HallDataEntity>
    ) {
        if (deferred == null) return
        val result = deferred.await()
        val bannerModel = result.data

        if (!bannerModel.isNullOrEmpty()) {
            // Inserts one past the fourth room. With gift and country rows first, the fourth room
            // sits at index 5, so the banner lands at 6.
            roomList.add(
                getRoomInListIndex(roomList, BANNER_POSITION) + 1,
                HallDataEntity(banner = bannerModel.toMutableList())
            )
        }
    }

    private suspend fun dealWithRecommendResult(
        recommendHallRoom: List<HallRoomModel>?,
        roomList: MutableList<HallDataEntity>
    ) {
        // A null list adds nothing. An empty list still adds the no-followed header with no rooms
        // under it, and the order of the rooms changes on every call.
        if (recommendHallRoom == null) return

        roomList.add(HallDataEntity(showNoFollowed = true))
        recommendHallRoom.shuffled().forEach {
            roomList.add(HallDataEntity(roomList = it, isRecommendRoom = true))
        }
    }

    fun deduplication(
        dataList: List<HallDataEntity>,
        newRoomResult: List<HallRoomModel>?
    ): List<HallDataEntity> {
        val newRoom =
            newRoomResult?.map { HallDataEntity(roomList = it) } ?: emptyList()
        // Existing entries come first, so an old entry wins over a new one with the same roomId.
        return (dataList + newRoom).distinctByHall()
    }

    fun List<HallDataEntity>.distinctByHall(): List<HallDataEntity> {
        val set = mutableSetOf<Any>()
        val result = mutableListOf<HallDataEntity>()
        for (item in this) {
            // Rooms are keyed by roomId. Entries with no room or no roomId are keyed by the entity
            // itself, so they are dropped only when the entity's own equals matches.
            val key = item.roomList?.roomId ?: item
            if (set.add(key)) {
                result.add(item)
            }
        }
        return result
    }
}
