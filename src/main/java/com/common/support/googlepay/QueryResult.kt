/*
 * Holds a Play Billing response code for query answers. billingResponseCodeMessage turns it into
 * "NAME(code)" for logs and event messages. For example, ITEM_ALREADY_OWNED gives
 * "ITEM_ALREADY_OWNED(7)".
 */
package com.common.support.googlepay

import com.android.billingclient.api.BillingClient.BillingResponseCode

open class QueryResult(val responseCode: Int) {

    fun billingResponseCodeMessage(): String {
        val name = when (responseCode) {
            BillingResponseCode.OK -> "OK"
            BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
            BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
            BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
            BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
            BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
            BillingResponseCode.ERROR -> "ERROR"
            BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
            BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
            BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
            BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
            BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
            else -> "UNKNOWN"
        }
        return "$name($responseCode)"
    }
}
