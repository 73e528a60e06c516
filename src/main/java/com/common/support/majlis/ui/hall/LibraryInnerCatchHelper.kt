/*
 * Holds a catchScroll hook for a ViewPager2 whose body currently does nothing.
 */
package com.common.support.majlis.ui.hall

import androidx.viewpager2.widget.ViewPager2

internal object LibraryInnerCatchHelper {

    private val logTag = LibraryInnerCatchHelper::class.java.simpleName
    fun catchScroll(viewPager2: ViewPager2) {
        // 当前不做任何处理
    }
}
