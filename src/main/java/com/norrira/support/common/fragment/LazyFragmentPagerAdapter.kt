/*
 * Pages a fixed fragment list in order; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
 * current page is resumed, so a LazyFragment page runs onLazyInit when first shown.
 */
package com.norrira.support.common.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

open class LazyFragmentPagerAdapter(fragmentManager: FragmentManager, private val fragmentList: List<Fragment>) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }
}
