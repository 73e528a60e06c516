/*
 * Looks up resources through top-level functions that each come in two forms: one reads from
 * resourceContext and one takes an explicit context. Int.color() and color(id) would compile to
 * the same static JVM method, so the receiver forms carry their own JvmName for Java.
 */
package com.common.support.utils

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** Resources are read from the activity in front when there is one, so that its locale applies. */
private fun resourceContext(): Context = Utils.currentActivity ?: Utils.app

fun color(@ColorRes id: Int): Int = color(id, resourceContext())

fun color(@ColorRes id: Int, context: Context): Int = ContextCompat.getColor(context, id)

@JvmName("colorOfThis")
fun Int.color(): Int = color(this)

fun string(@StringRes id: Int): String = string(id, resourceContext())

fun string(@StringRes id: Int, context: Context): String = context.getString(id)

@JvmName("stringOfThis")
fun Int.string(): String = string(this)

fun dimenFloat(@DimenRes id: Int): Float = dimenFloat(id, resourceContext())

fun dimenFloat(@DimenRes id: Int, context: Context): Float = context.resources.getDimension(id)

@JvmName("dimenFloatOfThis")
fun Int.dimenFloat(): Float = dimenFloat(this)

fun dimenInt(@DimenRes id: Int): Int = dimenInt(id, resourceContext())

/**
 * getDimensionPixelSize rounds to whole pixels and keeps a nonzero size at least 1, so 0.4px gives
 * 1 here where dimenFloat gives 0.4.
 */
fun dimenInt(@DimenRes id: Int, context: Context): Int = context.resources.getDimensionPixelSize(id)
