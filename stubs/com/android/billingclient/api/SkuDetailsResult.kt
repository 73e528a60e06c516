// Stand-in for Play Billing KTX's SKU details query result (com.android.billingclient.api.SkuDetailsResult, from billing-ktx,
// which the registry does not serve).
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)
