/*
 * Defers work until the fragment first reaches RESUMED; isLazyInit turns true only after
 * onLazyInit returns and stays true for this instance.
 */
package com.norrira.support.common.fragment

import androidx.fragment.app.Fragment

open class LazyFragment : Fragment() {
    var isLazyInit = false
        private set

    // Calls onLazyInit() once, on the first resume.
    override fun onResume() {
        super.onResume()
        if (!isLazyInit) {
            onLazyInit()
            isLazyInit = true
        }
    }

    open fun onLazyInit() {
    }
}
