/*
 * Extensions that add, show or hide a fragment and cap its lifecycle, so a visible fragment may
 * reach RESUMED while a hidden one stays STARTED; each returns the same transaction for chaining
 * before commit.
 */
package com.norrira.support.common.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

fun FragmentTransaction.addOnResume(containViewId: Int, fragment: Fragment): FragmentTransaction {
    add(containViewId, fragment)
    setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
    return this
}

fun FragmentTransaction.addOnStart(containViewId: Int, fragment: Fragment): FragmentTransaction {
    add(containViewId, fragment)
    setMaxLifecycle(fragment, Lifecycle.State.STARTED)
    return this
}

fun FragmentTransaction.showOnResume(fragment: Fragment): FragmentTransaction {
    show(fragment)
    setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
    return this
}

/**
 * Capping at STARTED moves an already resumed fragment back through onPause when the transaction
 * runs.
 */
fun FragmentTransaction.hideOnPause(fragment: Fragment): FragmentTransaction {
    hide(fragment)
    setMaxLifecycle(fragment, Lifecycle.State.STARTED)
    return this
}
