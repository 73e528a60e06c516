/*
 * Base dialog fragment that shows a subclass's ViewBinding as a full-width window pinned to the
 * bottom of the screen. createView inflates the content through createContentView and, when
 * openBlurEffect returns a model, inserts a background view beneath it. onDialogConfig then sizes
 * the window from getHeightInPx or screenTheme. binding is set only once createView has run, so it
 * must not be read earlier.
 */
package com.common.support.majlis.ui.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.common.support.majlis.uikit.blur.BlurModel
import com.common.support.utils.ScreenUtils
import com.common.support.utils.color

abstract class BaseBottomDialogFragment<T : ViewBinding> : BaseDialogFragment() {

    lateinit var binding: T

    open fun openBlurEffect(): BlurModel? = null

    abstract fun createContentView(inflater: LayoutInflater, root: ViewGroup?): T

    /**
     * Zero or a negative value leaves the window height as WRAP_CONTENT.
     */
    open fun getHeightInPx(): Int = 0

    /**
     * first turns on the tall layout, and second is the number of extra pixels taken off that
     * height.
     */
    open fun screenTheme(): Pair<Boolean, Int> {
        return false to 0
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createContentView(inflater, container)
        addBlurImageView()
        return binding.root
    }

    override fun onDialogConfig() {
        val dialog = getDialog() ?: return
        with(dialog) {
            window?.apply {
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                // For example, 0 gives WRAP_CONTENT and 600 gives a 600 px window.
                attributes?.height = getHeightInPx().takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT

                screenTheme().let {
                    if (it.first) {
                        // Example: a 2000 px screen, a 60 px status bar and second = 100 give a
                        // height of 1840 px.
                        setLayout(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight() - it.second
                        )
                    }
                }

                setAttributes(attributes)
                setGravity(Gravity.BOTTOM)
            }
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    private fun addBlurImageView() {
        val blurModel = openBlurEffect() ?: return
        val activity = activity ?: return
        // The content root must be a ConstraintLayout, because the cast throws for any other root
        // type.
        val rootView = binding.root as ConstraintLayout? ?: return

        val blurView = View(activity)
        // A drawable resource wins, and foreColor is used only when foreResId is 0.
        if (blurModel.foreResId != 0) {
            blurView.setBackgroundResource(blurModel.foreResId)
        } else {
            blurView.setBackgroundColor(color(blurModel.foreColor))
        }

        // A height of 0 with top and bottom constraints to the parent stretches the view between
        // them, starting marginTop below the top.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            0
        )
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        params.setMargins(0, blurModel.marginTop, 0, 0)
        blurView.layoutParams = params

        // Index 0 places the view first among the children, so it is drawn behind the content.
        rootView.addView(blurView, 0)
    }
}
