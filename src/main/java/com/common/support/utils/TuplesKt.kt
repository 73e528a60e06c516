/*
 * Turns a Quadruple of one type into a list of first, second, third and fourth, in that order.
 */
package com.common.support.utils

internal fun <T> Quadruple<T,T,T,T>.toList():List<T>{
    return listOf(first, second, third, fourth)
}
