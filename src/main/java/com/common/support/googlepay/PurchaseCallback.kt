/*
 * Receives the owned-purchase answer of a callback-style queryPurchase.
 */
package com.common.support.googlepay

interface PurchaseCallback {
    fun onResult(result: PurchaseQueryResult)
}
