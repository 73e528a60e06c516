package com.common.support.majlis.ui.hall.config

/**
 * The pages of the hall tab; passed to its lists by ordinal.
 */
enum class HallPageType {
    EXPLORE,
    CHAT,
    MINE
}
