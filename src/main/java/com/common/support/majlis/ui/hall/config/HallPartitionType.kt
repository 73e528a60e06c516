package com.common.support.majlis.ui.hall.config

/**
 * The kinds of rows in a hall list; [value] is the row's view type.
 */
enum class HallPartitionType(val value: Int) {
    ROOM(0),
    BANNER(1),
    NO_FOLLOWED(2),
    MEMBER_GIFT(3),
    COUNTRY(4),
    UNKNOWN(-1)
}
