package com.common.support.majlis.core.data.request

/**
 * The hall's ranking tops (HallEngine.requestMemberGift): the top rooms and the top users.
 */
data class HallMemberGiftModel(
    val topRoomList: List<HallMemberGiftDetailModel>,
    val topUserList: List<HallMemberGiftDetailModel>
)
