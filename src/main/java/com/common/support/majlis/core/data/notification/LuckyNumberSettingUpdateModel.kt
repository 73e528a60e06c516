/*
 * Carries a room's updated lucky-number price and range settings, decoded from a
 * NoticeSetLuckyNumberRange notice into typed values.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.LuckyNumberPriceType
import com.common.support.majlis.core.type.LuckyNumberRangeType
import com.common.support.majlis.core.type.TypeConstructor

data class LuckyNumberSettingUpdateModel(
    val priceType: LuckyNumberPriceType,
    val rangeType: LuckyNumberRangeType,
) {
    /**
     * Both settings arrive as raw numeric values, and TypeConstructor's factory methods turn each
     * one into its typed form.
     */
    constructor(range: LongLinkClientProto.NoticeSetLuckyNumberRange) : this(
        priceType = TypeConstructor.createLuckyNumberPriceType(range.luckyNumberPriceValue),
        rangeType = TypeConstructor.createLuckyNumberRangeType(range.rangeTypeValue)
    )

}
