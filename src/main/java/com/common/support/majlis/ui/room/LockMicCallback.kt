/*
 * Callback for a nullable Unit result; it ignores its argument and does nothing.
 */
package com.common.support.majlis.ui.room

private object LockMicCallback : (Unit?) -> Unit {
    override fun invoke(p1: Unit?) {

    }
}
