/*
 * Adds ViewGroup helpers: an inflater from the group's context, and inflation that uses this
 * group's layout params without attaching the view.
 */
package com.common.support.utils.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun ViewGroup.inflate(@LayoutRes layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, this, false)
