/*
 * Gives a ComponentActivity a `by viewBinding()` delegate that builds the reified binding type
 * lazily through ViewBindingLazy.
 */
package com.common.support.utils.widget

import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.viewbinding.ViewBinding

@MainThread
inline fun <reified VB : ViewBinding> ComponentActivity.viewBinding(): Lazy<VB> =
    ViewBindingLazy(VB::class, this)
