package com.common.support.longlinkbasedhttp

/** How a request fared on the long link: sent, parked until the link is up, or refused. */
enum class Result {
    SUCCESS,
    PENDING,
    FAILURE
}
