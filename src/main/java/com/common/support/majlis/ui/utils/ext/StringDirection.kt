package com.common.support.majlis.ui.utils.ext

/**
 * Direction of a text, from its first strongly directional character ([StringUtil.getDirection]).
 */
enum class StringDirection {
    LTR,
    RTL,
    UNKNOWN
}
