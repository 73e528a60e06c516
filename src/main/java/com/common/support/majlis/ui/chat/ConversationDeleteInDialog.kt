/*
 * Shows a full-screen, undimmed dialog with one delete popup laid over a chat row. Tapping the
 * popup closes the dialog and runs the callback, while tapping outside only closes it. The
 * three-argument constructor supplies the anchor view and callback, and isInitialized reports
 * whether they were set.
 */
package com.common.support.majlis.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisChatMessageDeleteBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ScreenUtils
import com.common.support.utils.DP
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.startMargin
import com.common.support.utils.widget.topMargin

class ConversationDeleteInDialog() : BaseFullScreenDialogFragment<MajlisChatMessageDeleteBinding>() {
    private lateinit var targetView: View
    private var fromDialog: Boolean = false
    private lateinit var callback: () -> Unit

    /**
     * Values set here are not saved to a Bundle by this class, so an instance re-created through
     * the no-argument constructor lacks them.
     */
    constructor(targetView: View, fromDialog: Boolean, callback: () -> Unit) : this() {
        this.targetView = targetView
        this.fromDialog = fromDialog
        this.callback = callback
    }

    // made again by the system without its row: the base class closes it
    override fun isInitialized() = ::targetView.isInitialized

    override fun createContentView(
        inflater: LayoutInflater, parent: ViewGroup?
    ): MajlisChatMessageDeleteBinding = MajlisChatMessageDeleteBinding.inflate(inflater, parent, false)

    override fun dimAmount(): Float = 0f

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.unifiedClick {
            dismissSafely()
        }
        binding.clRoot.unifiedClick {
            dismissSafely()
            // The callback runs after the close is requested, so its work happens with the popup
            // already going away.
            callback()
        }
        // Place the popup horizontally centered, just above the target view
        val loc = IntArray(2)
        targetView.getLocationOnScreen(loc)
        val targetY = loc[1]
        // Centres an 80dp-wide block: on a 1080px-wide screen at density 3, the margin is (1080 −
        // 240) / 2 = 420px.
        binding.clRoot.startMargin((ScreenUtils.getScreenWidth() - 80.DP) / 2)
        // Screen coordinates are used directly as the margin. A row at y = 600px at density 3
        // gives 528px, and rows nearer the top than 24dp give a negative margin.
        binding.clRoot.topMargin(targetY - 24.DP)
    }
}
