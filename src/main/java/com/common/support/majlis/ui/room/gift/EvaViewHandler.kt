/*
 * Adds a MajlisEvaView that fills the room root and forwards named play requests to it, each with
 * a list of string pairs and a priority. The view is built from the application context and its
 * player is set up before the view is attached. play needs init to have run first. reset checks
 * init itself, then resets and detaches the view.
 */
package com.common.support.majlis.ui.room.gift

import android.annotation.SuppressLint

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams.MATCH_CONSTRAINT

import com.common.support.majlis.ui.databinding.MajlisActivityRoomBinding
import com.common.support.utils.widget.removeSelfFromParent

class EvaViewHandler(
    private val activity: AppCompatActivity,
    private val binding: MajlisActivityRoomBinding,
) {

    private val logTag = EvaViewHandler::class.java.simpleName
    private lateinit var evaView: MajlisEvaView

    fun init() {
        evaView = MajlisEvaView(activity.applicationContext)
        evaView.initVideoPlayer()
        // Pinning all four edges with MATCH_CONSTRAINT makes the view fill the root layout.
        binding.root.addView(evaView, ConstraintLayout.LayoutParams(MATCH_CONSTRAINT, MATCH_CONSTRAINT).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        })
        openSound()
    }

    fun reset() {
        // Without this check, calling reset before init would throw on the lateinit field.
        if (::evaView.isInitialized) {
            evaView.reset()
            evaView.removeSelfFromParent()
        }
    }

    @SuppressLint("Range")
    fun closeSound() {
    }

    @SuppressLint("Range")
    fun openSound() {
    }

    /**
     * Callers that omit priority queue the item with priority 0.
     */
    fun play(name: String, list: List<Pair<String, String>>, priority: Int = 0) {
        evaView.addItem(name, list, priority)
    }

}
