/*
 * Hosts a caller-supplied view at the bottom of a bottom dialog by moving that view into the
 * binding's root ConstraintLayout. The view given to the constructor is attached when the content
 * is created, changeView swaps in another one later, and onDestroyView detaches whichever view is
 * current so it can be hosted again. A positive fixedHeight both sets the dialog height and makes
 * taps on the root dismiss the dialog.
 */
package com.common.support.majlis.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.common.support.majlis.ui.databinding.MajlisDialogBottomContainerBinding
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.removeSelfFromParent

import ijiami_SDK_Auth.s.s.s

class BottomContainerDialog : BaseBottomAnimDialogFragment<MajlisDialogBottomContainerBinding> {

    /**
     * The hosted view, or null until one is passed to the constructor or to changeView.
     */
    private var rootView: ViewGroup? = null

    /**
     * Returned as is by getHeightInPx. Zero, the default, also leaves the root without its
     * tap-to-dismiss handler.
     */
    private var fixedHeight = 0

    constructor()

    constructor(
        rootView: ViewGroup,
        fixedHeight: Int = 0
    ) : this() {
        this.rootView = rootView
        this.fixedHeight = fixedHeight
    }

    private fun addView(view: ViewGroup) {
        logD(logTag) { s.d(byteArrayOf(), "") }
        binding.root.addView(view, ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Pins the view's bottom edge to the parent's bottom, so wrap-content content sits at
            // the bottom of the dialog.
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
    }

    /**
     * Reads binding, so call this only after createContentView has run.
     */
    fun changeView(rootView: ViewGroup) {
        logD(logTag) { s.d(byteArrayOf(), "") }
        if (fixedHeight > 0) {
            // Swallow clicks on the content so they don't dismiss the dialog
            rootView.unifiedClick {}
        }
        // The old view must be removed before the new one is added, or the root would hold both.
        this.rootView?.let {
            binding.root.removeView(it)
        }
        addView(rootView)
        this.rootView = rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A view that still has a parent cannot be added to another one, so it is detached here to
        // allow reuse.
        rootView?.removeSelfFromParent()
    }

    override fun openBlurEffect() = null

    override fun getHeightInPx(): Int {
        return fixedHeight
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogBottomContainerBinding {
        binding = MajlisDialogBottomContainerBinding.inflate(inflater, container, false)
        if (fixedHeight > 0) {
            binding.root.unifiedClick {
                dismissSafely()
            }
        }
        rootView?.let {
            // Swallow clicks on the content so they don't dismiss the dialog, as changeView does
            if (fixedHeight > 0) it.unifiedClick {}
            // The view may still be attached to an earlier dialog's root, so it is detached before
            // being added.
            it.removeSelfFromParent()
            addView(it)
        }
        return binding
    }
}
