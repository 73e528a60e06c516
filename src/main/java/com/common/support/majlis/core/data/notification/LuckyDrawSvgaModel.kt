/*
 * Pairs an SVGA animation URL with the language it belongs to, built from a long-link lottery
 * icon.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.TypeConstructor

data class LuckyDrawSvgaModel(
    val language: LanguageType,
    val svgaUrl: String
) {

    /**
     * The region is turned into a LanguageType by TypeConstructor, and a null icon string becomes
     * empty, so svgaUrl is never null.
     */
    constructor(icon: LongLinkClientProto.LotteryIcon) : this(
        TypeConstructor.createLanguageType(icon.region),
        icon.icon ?: ""
    )
}
