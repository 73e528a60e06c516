/*
 * Binds a ViewPager2 to a SimpleViewPagerAdapter built on an activity's or a fragment's fragment
 * manager and lifecycle, and finds fragments the pager has already created. Lookups rebuild the
 * tag as "f" plus the adapter's item id, so they only find pages whose fragments exist in the
 * manager passed in, which must be the one the adapter was bound with.
 */
package com.common.support.majlis.uikit.viewpage2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.bindAdapter(activity: FragmentActivity,vararg block: () -> Fragment) {
    isSaveEnabled = false
    val adapter = SimpleViewPagerAdapter(activity.supportFragmentManager, activity.lifecycle)
    block.forEach { adapter.add(it) }
    this.adapter = adapter
}

/**
 * FragmentStateAdapter以"f"+itemId作为Fragment的tag
 */
fun <T: Fragment> FragmentManager.getVp2AllFragment(viewPager2 : ViewPager2): List<T> {
    val fragments = arrayListOf<T>()
    val count = viewPager2.adapter?.itemCount ?: 0
    if (count == 0) return fragments
    for (i in 0 until count) {
        // Pages whose fragment is not created yet are skipped, so the list can be shorter than
        // count and its indices need not match positions.
        val fragment = findFragmentByTag("f${viewPager2.adapter?.getItemId(i)}")
        (fragment as? T)?.let { fragments.add(it) }
    }
    return fragments
}

fun ViewPager2.bindAdapter(fragment: Fragment,vararg block: () -> Fragment) {
    isSaveEnabled = false
    val adapter = SimpleViewPagerAdapter(fragment.childFragmentManager, fragment.lifecycle)
    block.forEach { adapter.add(it) }
    this.adapter = adapter
}

fun ViewPager2.getVp2Fragment(supportFragmentManager : FragmentManager, position : Int): Fragment? {
    // With no adapter the tag becomes "fnull", which matches nothing, so null is returned.
    return supportFragmentManager.findFragmentByTag("f${adapter?.getItemId(position)}")
}
