/*
 * Parcelable single balance change, built from a protobuf consume log with its numeric balance
 * type mapped to BalanceChangeType.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.type.BalanceChangeType
import com.common.support.majlis.core.type.TypeConstructor

import kotlinx.parcelize.Parcelize

@Parcelize
data class BalanceChangeModel(
    val userId: Long,
    val type: BalanceChangeType,
    val amount: Long,
    val time: String,
    val name: String,
    /**
     * 时间戳
     */
    val timestamp: Long
) : Parcelable {

    constructor(log: HttpRoomProto.ConsumeLog) : this(
        log.userId,
        TypeConstructor.createBalanceChangeType(log.balanceType),
        log.amount,
        log.createTime,
        log.name,
        log.createTimeUnix
    )
}
