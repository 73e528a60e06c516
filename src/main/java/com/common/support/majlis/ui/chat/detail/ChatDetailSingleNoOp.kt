/*
 * A shared no-argument callback that does nothing, for places where an action must be supplied.
 */
package com.common.support.majlis.ui.chat.detail

object ChatDetailSingleNoOp : () -> Unit {
    override fun invoke() {}
}
