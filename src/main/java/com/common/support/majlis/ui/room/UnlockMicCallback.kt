/*
 * Ignores its nullable Unit argument; invoking it has no effect.
 */
package com.common.support.majlis.ui.room

private object UnlockMicCallback : (Unit?) -> Unit {
    override fun invoke(p1: Unit?) {

    }
}
