package com.common.support.majlis.config.address

import androidx.annotation.Keep
import com.common.support.majlis.core.protobuf.HttpApiWebProto

/**
 * Server addresses of a session, from the login data's `route`.
 */
@Keep
data class ApiAddress(
    val httpBaseUrl: String,
    val roomSocketBaseUrl: String,
    val imSocketBaseUrl: String
) {

    constructor(route: HttpApiWebProto.Route) : this(
        route.httpBaseUrl,
        route.roomSocketBaseUrl,
        route.imSocketBaseUrl
    )

    /** Every address is given (Gson leaves a missing field null despite its type). */
    @Suppress("SENSELESS_COMPARISON")
    fun isValid(): Boolean =
        httpBaseUrl != null && httpBaseUrl.isNotEmpty() &&
            roomSocketBaseUrl != null && roomSocketBaseUrl.isNotEmpty() &&
            imSocketBaseUrl != null && imSocketBaseUrl.isNotEmpty()
}
