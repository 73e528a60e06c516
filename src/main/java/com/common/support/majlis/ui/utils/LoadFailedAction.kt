/*
 * Wraps a failure callback as a no-argument function that runs it.
 */
package com.common.support.majlis.ui.utils

internal class LoadFailedAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() = callback()
}
