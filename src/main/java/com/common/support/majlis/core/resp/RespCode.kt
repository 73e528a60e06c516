package com.common.support.majlis.core.resp

/**
 * Meanings of the codes of a [Response].
 */
object RespCode {

    /** Server code 1100 (+ 300000): the diamond balance is too low. */
    const val DIAMOND_NOT_ENOUGH = 301100

    /** Server code 1101 (+ 300000): the gold balance is too low. */
    const val GOLD_NOT_ENOUGH = 301101

    /**
     * The request failed on the way: runCatchingException answers an IOException with -198999, an HTTP
     * error with -198998 and a timeout with -198997, which Response makes 101001..101003.
     */
    fun isNetworkError(code: Int): Boolean = code in 101001..101003

    fun isDiamondNotEnough(code: Int): Boolean = code == DIAMOND_NOT_ENOUGH

    fun isGoldNotEnough(code: Int): Boolean = code == GOLD_NOT_ENOUGH

    fun isBalanceNotEnough(code: Int): Boolean = isDiamondNotEnough(code) || isGoldNotEnough(code)
}
