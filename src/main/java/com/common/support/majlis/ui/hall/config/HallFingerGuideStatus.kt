package com.common.support.majlis.ui.hall.config

/**
 * State of the finger guide on a hall room row: not shown yet, hidden, or to be shown again.
 */
enum class HallFingerGuideStatus {
    INITIAL,
    HIDDEN,
    REFRESH
}
