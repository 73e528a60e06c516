// Stand-in for Play Billing KTX's consume result (com.android.billingclient.api.ConsumeResult, from billing-ktx,
// which the registry does not serve).
package com.android.billingclient.api

data class ConsumeResult(val billingResult: BillingResult, val purchaseToken: String?)
