/*
 * Feeds a ViewPager2 with fragments built on demand: callers register factory lambdas through the
 * chainable add and set methods, and createFragment invokes the lambda at the requested position.
 * Item ids are each lambda's hashCode, and containsItem searches the same list for that id, so a
 * page keeps its identity only while its lambda instance stays in the list.
 */
package com.common.support.majlis.uikit.viewpage2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SimpleViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fragmentManager, lifecycle) {

    private val mFragmentList: ArrayList<() -> Fragment> = ArrayList()

    fun add(block: () -> Fragment): SimpleViewPagerAdapter {
        mFragmentList.add(block)
        return this
    }

    fun set(block: List<() -> Fragment>): SimpleViewPagerAdapter {
        mFragmentList.clear()
        mFragmentList.addAll(block)
        return this
    }
    fun add(block: List<() -> Fragment>): SimpleViewPagerAdapter {
        mFragmentList.addAll(block)
        return this
    }

    override fun containsItem(itemId: Long): Boolean {
        //与#getItemId一致，itemId为Fragment构造函数的hashCode
        return null != mFragmentList.find { it.hashCode().toLong() == itemId  }
    }

    override fun createFragment(position: Int): Fragment {
        // Each call invokes the factory again, so a recreated page gets a new fragment instance.
        return mFragmentList[position]()
    }

    override fun getItemCount(): Int {
        return mFragmentList.size
    }

    override fun getItemId(position: Int): Long {
        return mFragmentList[position].hashCode().toLong()
    }
}
