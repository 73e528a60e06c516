/*
 * Wraps an optional TradeGoodsModel, defaulting to null, and overrides its string form.
 */
package com.common.support.majlis.ui.wallet

import com.common.support.majlis.core.data.request.TradeGoodsModel

import ijiami_SDK_Auth.s.s.s

data class TradeGoodsModelWrapper(val data: TradeGoodsModel? = null) {

    override fun toString(): String {
        // A null data value is appended as the text "null" after the s.d result.
        return s.d(byteArrayOf(), "") + data + ""
    }
}
