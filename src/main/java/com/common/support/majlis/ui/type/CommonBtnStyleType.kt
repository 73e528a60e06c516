package com.common.support.majlis.ui.type

/**
 * Look of a dialog button: the main action, the secondary one, or not clickable.
 */
enum class CommonBtnStyleType {
    ENABLE,
    NEGATIVE,
    DISABLE
}
