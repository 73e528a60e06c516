/*
 * Carries one frozen-balance refund record: diamond and gold debts, refund and recharge times as
 * strings, a product type and a value. It is Parcelable so it can be passed between Android
 * components.
 */
package com.common.support.majlis.core.data.local

import android.os.Parcelable
import com.common.support.majlis.core.type.FrozenBalanceProductType
import ijiami_SDK_Auth.s.s.s
import kotlinx.parcelize.Parcelize

@Parcelize
data class FrozenBalanceRefundWrapperModel(
    val diamondsDebt: Long,
    val goldsDebt: Long,
    val refundTime: String,
    val rechargeTime: String,
    val type: FrozenBalanceProductType,
    val value: Long
) : Parcelable {
    /**
     * Fields appear in declaration order, each after an s.d result.
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
                diamondsDebt + s.d(byteArrayOf(), "") + goldsDebt +
                s.d(byteArrayOf(), "") + refundTime +
                s.d(byteArrayOf(), "") + rechargeTime +
                s.d(byteArrayOf(), "") + type +
                s.d(byteArrayOf(), "") + value
    }

    companion object {
        /**
         * Builds a record from the two debts alone, e.g. createDefault(5, 0) gives diamondsDebt 5,
         * goldsDebt 0, empty time strings, UNKNOWN type and value 0.
         */
        fun createDefault(diamondsDebt: Long, goldsDebt: Long): FrozenBalanceRefundWrapperModel {
            return FrozenBalanceRefundWrapperModel(
                diamondsDebt = diamondsDebt,
                goldsDebt = goldsDebt,
                refundTime = "",
                rechargeTime = "",
                type = FrozenBalanceProductType.UNKNOWN,
                value = 0L
            )
        }
    }
}
