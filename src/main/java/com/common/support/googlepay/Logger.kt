package com.common.support.googlepay

import android.util.Log

/**
 * Logs only when GoogleBillingClient.sdkLoggable is set.
 */
internal inline fun logD(message: () -> String) {
    if (GoogleBillingClient.sdkLoggable) {
        Log.d("GoogleBilling", message())
    }
}
