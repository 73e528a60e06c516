package com.common.support.majlis.uikit

import androidx.viewpager2.widget.ViewPager2

/**
 * A page change callback whose [onPageSelectedTrigger] runs only when the selected page really
 * changes (ViewPager2 may report the same page again, e.g. after a data change).
 */
open class ViewPager2OnPageChangeCallback : ViewPager2.OnPageChangeCallback() {

    private var lastSelected = -1

    final override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        if (position == lastSelected) {
            return
        }
        lastSelected = position
        onPageSelectedTrigger(position)
    }

    open fun onPageSelectedTrigger(position: Int) {
    }
}
