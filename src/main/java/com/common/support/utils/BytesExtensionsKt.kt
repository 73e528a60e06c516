/*
 * Assembles the first four or eight bytes of an array into an Int or Long, big-endian by default
 * or little-endian when isBig is false.
 */
@file:JvmName("BytesExtensionsKt")

package com.common.support.utils

/**
 * 将 ByteArray 转为 Int
 */
fun ByteArray.toInt(isBig: Boolean = true): Int {
    var ret = 0
    for (i in 0..3) {
        val b = if (isBig) this[i] else this[3 - i]
        // Masking to 0..255 before shifting keeps sign bits out, so big-endian bytes 00 00 01 FF
        // give 511.
        ret = ret or (b.toInt() and 0xFF shl 8 * (4 - i - 1))
    }
    return ret
}

/**
 * 将 ByteArray 转为 Long
 */
fun ByteArray.toLong(isBig: Boolean = true): Long {
    var ret: Long = 0
    for (i in 0..7) {
        val b = if (isBig) this[i] else this[7 - i]
        ret = ret or (b.toLong() and 0xFF shl 8 * (8 - i - 1))
    }
    return ret
}
