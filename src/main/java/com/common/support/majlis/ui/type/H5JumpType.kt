package com.common.support.majlis.ui.type

import com.common.support.majlis.ui.utils.PageRouteUtil

/**
 * Pages a web page may open through `jumpToAppPage(type, params)`: [value] is the type the page
 * sends, [path] the SDK route the type opens. The SDK's own pages take the values
 * [MAJLIS_WALLET] to [MAJLIS_MINE_ROOM].
 */
enum class H5JumpType(val value: Int, val path: String = "") {
    APP_NOTHING(0),
    APP_MAIN(1),
    MAJLIS_WALLET(2, PageRouteUtil.PATH_WALLET),
    MAJLIS_RECHARGE(3, PageRouteUtil.PATH_RECHARGE),
    MAJLIS_VIP(4, PageRouteUtil.PATH_VIP),
    MAJLIS_BAG(5, PageRouteUtil.PATH_BAG),
    MAJLIS_ME(6, PageRouteUtil.PATH_ME),
    MAJLIS_FRIEND_LIST(7, PageRouteUtil.PATH_FRIEND_LIST),
    MAJLIS_HALL_CHAT(8, PageRouteUtil.PATH_HALL_CHAT),
    MAJLIS_RECENTLY_ROOM_LIST(9, PageRouteUtil.PATH_RECENTLY_ROOM_LIST),
    MAJLIS_MINE(10, PageRouteUtil.PATH_MINE),
    MAJLIS_FEEDBACK(11, PageRouteUtil.PATH_FEEDBACK),
    MAJLIS_H5(12),
    MAJLIS_SPECIFIED_ROOM(13, PageRouteUtil.PATH_ROOM),
    MAJLIS_RECOMMEND_ROOM(14),
    MAJLIS_MINE_ROOM(15, PageRouteUtil.PATH_MY_ROOM)
}
