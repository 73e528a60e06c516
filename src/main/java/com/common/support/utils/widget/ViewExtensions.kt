package com.common.support.utils.widget

import android.view.View
import android.view.ViewGroup

import com.common.support.utils.ScreenUtils

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun visible(vararg views: View) = views.forEach { it.visible() }

fun gone(vararg views: View) = views.forEach { it.gone() }

fun invisible(vararg views: View) = views.forEach { it.invisible() }

fun View.isVisible(): Boolean = visibility == View.VISIBLE

/**
 * Shows the view when [visible], else hides it (GONE); [block] runs only when it is shown.
 */
fun <T : View> T.invokeAfterVisible(visible: Boolean, block: (T) -> Unit) {
    visibility = if (visible) View.VISIBLE else View.GONE
    if (visible) block(this)
}

fun View.removeSelfFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}

/** Sizes in px, or the LayoutParams constants MATCH_PARENT / WRAP_CONTENT. */
fun View.resize(width: Int, height: Int) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(width, height)
    lp.width = width
    lp.height = height
    layoutParams = lp
}

fun View.setHeight(height: Int) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
    lp.height = height
    layoutParams = lp
}

fun View.setViewWidth(width: Int) {
    val lp = layoutParams ?: ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    lp.width = width
    layoutParams = lp
}

/** Changes the margins when the view's LayoutParams carry margins; does nothing otherwise. */
private inline fun View.updateMargins(block: ViewGroup.MarginLayoutParams.() -> Unit) {
    val lp = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.block()
    layoutParams = lp
}

fun View.startMargin(px: Int) = updateMargins { marginStart = px }

fun View.endMargin(px: Int) = updateMargins { marginEnd = px }

fun View.topMargin(px: Int) = updateMargins { topMargin = px }

fun View.bottomMargin(px: Int) = updateMargins { bottomMargin = px }

fun View.setHorizontalMargin(px: Int) = updateMargins {
    marginStart = px
    marginEnd = px
}

/** Puts the view below the status bar of a full-screen window. */
fun View.setTopMarginByStatusBarHeight() = topMargin(ScreenUtils.getStatusBarHeight())

fun View.setPaddingStart(px: Int) = setPaddingRelative(px, paddingTop, paddingEnd, paddingBottom)

fun View.setPaddingBottom(px: Int) = setPaddingRelative(paddingStart, paddingTop, paddingEnd, px)
