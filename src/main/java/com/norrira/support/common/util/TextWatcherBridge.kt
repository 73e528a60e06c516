/*
 * Adapts Android's TextWatcher to Kotlin lambdas. Each interface callback forwards its arguments
 * to a stored function of the matching shape, and the same-named overloads that take a lambda set
 * those functions. A callback does nothing until it is registered, and registering again replaces
 * the earlier lambda rather than adding another.
 */
package com.norrira.support.common.util

import android.text.Editable
import android.text.TextWatcher

/*
* this is a bridge between kotlin and java .Kotlin grammar to java  interface
*                       kotlin  ≈ java
* -------------------------------------------------------------
*       Interface       →   Interface 可以
*    Interface,Abstract →   Interface,Abstract 可以
*      Lambda,Closure   →    Interface 不可以
*/

class TextWatcherBridge : TextWatcher {
    /**
     * A null holder means that event is ignored.
     */
    private var afterTextChangedListener: ((s: Editable?) -> Unit)? = null
    private var beforeTextChangedListener: ((s: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? =
        null
    private var onTextChangedListener: ((s: CharSequence?, start: Int, before: Int, count: Int) -> Unit)? =
        null

    override fun afterTextChanged(s: Editable?) {
        afterTextChangedListener?.invoke(s)
    }

    /**
     * Typing "c" after "ab" calls beforeTextChanged("ab", 2, 0, 1). Then onTextChanged("abc", 2,
     * 0, 1) runs, and afterTextChanged runs last.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeTextChangedListener?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChangedListener?.invoke(s, start, before, count)
    }

    /**
     * These setters share names with the overrides but take a lambda, so they only store it. They
     * are meant to be called inside the block given to EditText.addTextChangedListener.
     */
    fun afterTextChanged(listener: (s: Editable?) -> Unit) {
        this.afterTextChangedListener = listener
    }

    fun beforeTextChanged(listener: (s: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
        this.beforeTextChangedListener = listener
    }

    fun onTextChanged(listener: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
        this.onTextChangedListener = listener
    }
}
