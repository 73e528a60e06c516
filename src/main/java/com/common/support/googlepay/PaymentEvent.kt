/*
 * One step of a payment: its info and, for failures, an optional reason and message.
 */
package com.common.support.googlepay

data class PaymentEvent(
    val id: PaymentEventId,
    val data: PaymentInfo,
    val failedReason: PaymentFailedReason? = null,
    val message: String = ""
) {
    val paymentInfo: PaymentInfo
        get() = data
}
