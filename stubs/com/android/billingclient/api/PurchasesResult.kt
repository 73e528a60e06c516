// Stand-in for Play Billing KTX's purchases query result (com.android.billingclient.api.PurchasesResult, from billing-ktx,
// which the registry does not serve).
package com.android.billingclient.api

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)
