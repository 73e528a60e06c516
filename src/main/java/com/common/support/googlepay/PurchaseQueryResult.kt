package com.common.support.googlepay

import com.android.billingclient.api.Purchase

/**
 * The owned purchase of one product, or null when the query failed or the product is not owned.
 */
class PurchaseQueryResult(responseCode: Int, val purchase: Purchase?) : QueryResult(responseCode)
