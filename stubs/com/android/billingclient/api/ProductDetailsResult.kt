// Stand-in for Play Billing KTX's product details query result (com.android.billingclient.api.ProductDetailsResult, from billing-ktx,
// which the registry does not serve).
package com.android.billingclient.api

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)
