package com.common.support.majlis.ui.base

import android.graphics.RectF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A full-screen guide over the page: the content (a hollowed-out mask and its tips) points at views
 * of the page below, found with [getTargetViewRectF].
 */
abstract class BaseGuideDialog<T : ViewBinding> : BaseDialogFragment() {

    lateinit var binding: T

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun initView()

    abstract fun initEvent()

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createContentView(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEvent()
    }

    // The mask itself darkens the page
    override fun dimAmount(): Float = 0f

    override fun onDialogConfig() {
        val dialog = getDialog() ?: return
        with(dialog) {
            window?.apply {
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
                setAttributes(attributes)
            }
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * The bounds of [view] in the coordinates of this dialog's content.
     */
    fun getTargetViewRectF(view: View): RectF {
        val target = IntArray(2)
        view.getLocationOnScreen(target)
        val root = IntArray(2)
        binding.root.getLocationOnScreen(root)
        val left = (target[0] - root[0]).toFloat()
        val top = (target[1] - root[1]).toFloat()
        return RectF(left, top, left + view.width, top + view.height)
    }
}
