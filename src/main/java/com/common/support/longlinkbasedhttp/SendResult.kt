/*
 * Pairs a request's id with whether it was sent, parked or refused.
 */
package com.common.support.longlinkbasedhttp

data class SendResult<ID>(val id: ID, val result: Result)
