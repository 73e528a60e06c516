/*
 * Parcelable record of one refund, built from a protobuf DebtRecord and convertible into a
 * FrozenBalanceRefundWrapperModel; createDefault gives a placeholder built from the proto's
 * default instance.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.data.local.FrozenBalanceRefundWrapperModel
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.FrozenBalanceProductType
import com.common.support.majlis.core.type.TypeConstructor

import kotlinx.parcelize.Parcelize

@Parcelize
data class FrozenBalanceRefundHistoryModel(
    val refundTime: String,
    val rechargeTime: String,
    val type: FrozenBalanceProductType,
    val value: Long,
) : Parcelable {
    fun mapToFrozenBalanceRefundWrapperModel(): FrozenBalanceRefundWrapperModel {
        // The two leading Long arguments are fixed at 0L, since this record carries nothing to
        // fill them.
        return FrozenBalanceRefundWrapperModel(
            0L,
            0L,
            refundTime,
            rechargeTime,
            type,
            value
        )
    }

    companion object {
        fun createDefault(): FrozenBalanceRefundHistoryModel {
            return FrozenBalanceRefundHistoryModel(HttpRoomProto.DebtRecord.getDefaultInstance())
        }
    }

    /**
     * The product type comes from the raw enum number through TypeConstructor rather than from the
     * proto enum getter.
     */
    constructor(record: HttpRoomProto.DebtRecord) : this(
        refundTime = record.refundTime,
        rechargeTime = record.rechargeTime,
        type = TypeConstructor.createFrozenBalanceProductType(record.productTypeValue),
        value = record.number
    )
}
