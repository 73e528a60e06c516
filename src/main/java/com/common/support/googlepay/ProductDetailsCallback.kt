/*
 * Receives the product details list of a callback-style query.
 */
package com.common.support.googlepay

interface ProductDetailsCallback {
    fun onResult(productDetails: List<SimpleProductDetails>)
}
