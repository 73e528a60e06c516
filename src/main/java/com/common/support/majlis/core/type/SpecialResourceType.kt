package com.common.support.majlis.core.type

/**
 * Kinds of special resource keys.
 */
enum class SpecialResourceType {
    STATIC,
    DYNAMIC,
    COMBINE
}
