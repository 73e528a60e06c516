/*
 * Conversion helpers that return a caller-supplied default instead of throwing. The String parsers
 * catch only NumberFormatException, so "12a".safeToInt() and "3.5".safeToInt() both give 0,
 * because toInt rejects decimals. Int.toBoolean treats only 1 as true, so 2 and -1 map to false.
 * Boolean.toInt maps back to 1 or 0.
 */
package com.norrira.support.common.util

fun Int.safeToString(default: String = ""): String {
    return try {
        this.toString()
    } catch (e: Exception) {
        default
    }
}

fun Long.safeToString(default: String = ""): String {
    return try {
        this.toString()
    } catch (e: Exception) {
        default
    }

}

fun Float.safeToString(default: String = ""): String {
    return try {
        this.toString()
    } catch (e: Exception) {
        default
    }
}
fun  Double.safeToString(default: String = ""): String {
    return try {
        this.toString()
    } catch (e: Exception) {
        default
    }
}
fun  String.safeToDouble(default: Double = 0.0): Double {
    return try {
        this.toDouble()
    } catch (e: NumberFormatException) {
        default
    }
}

fun  String.safeToFloat(default: Float = 0.0f): Float {
    return try {
        this.toFloat()
    } catch (e: NumberFormatException) {
        default
    }
}

fun  String.safeToInt(default: Int = 0): Int {
    return try {
        this.toInt()
    } catch (e: NumberFormatException) {
        default
    }
}

fun  String.safeToLong(default: Long = 0): Long {
    return try {
        this.toLong()
    } catch (e: NumberFormatException) {
        default
    }
}

fun Int.toBoolean(): Boolean = this == 1
fun Boolean.toInt(): Int = if (this) 1 else 0
