/*
 * Invoking this action does nothing and returns Unit.
 */
package com.common.support.majlis.ui.room

object SendUpdateNoticeRequestAction : () -> Unit {
    override fun invoke() = Unit
}
