package com.common.support.effect

import android.graphics.Typeface

/**
 * Defaults of the text-effect views, set once at start-up.
 */
object EffectInit {

    /** The typeface of effect views whose layout names no font family. */
    var sDefaultTypeface: Typeface? = null

    internal var sLoggable = true

    /** The stroke width, in px, of a stroke set without one. */
    internal var sDefaultStrokeSize = 1f

    fun setLoggable(loggable: Boolean): EffectInit {
        sLoggable = loggable
        return this
    }

    fun setDefaultTypeface(typeface: Typeface?): EffectInit {
        sDefaultTypeface = typeface
        return this
    }

    fun setDefaultStrokeSize(size: Float): EffectInit {
        sDefaultStrokeSize = size
        return this
    }
}
