/*
 * Why a FAILED PaymentEvent failed, in the cases the code distinguishes.
 */
package com.common.support.googlepay

enum class PaymentFailedReason {
    QUERY_PRODUCT_DETAILS_FAILED,
    ITEM_ALREADY_OWNED,
    CONSUME_OR_ACKNOWLEDGE_PURCHASE_FAILED
}
