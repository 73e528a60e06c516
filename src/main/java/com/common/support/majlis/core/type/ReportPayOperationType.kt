package com.common.support.majlis.core.type

/**
 * Moments at which a payment is reported.
 */
enum class ReportPayOperationType {
    GOODS_CLICK,
    APP_BACKGROUND,
    APP_FOREGROUND,
    ACTIVITY_DESTROY
}
