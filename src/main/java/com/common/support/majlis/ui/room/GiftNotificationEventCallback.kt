/*
 * Takes an int and a string, ignores both, and has no effect when invoked.
 */
package com.common.support.majlis.ui.room

private object GiftNotificationEventCallback : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {

    }
}
