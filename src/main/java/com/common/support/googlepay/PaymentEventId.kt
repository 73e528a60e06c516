package com.common.support.googlepay

/**
 * What happened to a payment. FAILED, CANCELED and SUCCEEDED end a payment's flow.
 */
enum class PaymentEventId {
    FAILED,
    CANCELED,
    SUCCEEDED,
    PREPARE_CONSUME_OR_ACK,
    LAUNCH_BILLING_OK
}
