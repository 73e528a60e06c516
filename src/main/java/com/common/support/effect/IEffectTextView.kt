package com.common.support.effect

/**
 * A text view with drawn effects (gradient, shadow, stroke …). The "ThenNotify" forms of the
 * effect setters also redraw the view.
 */
interface IEffectTextView {

    /** Removes the gradient, the shadow and the stroke. */
    fun removeAllEffect()

    fun removeAllEffectThenNotify()
}
