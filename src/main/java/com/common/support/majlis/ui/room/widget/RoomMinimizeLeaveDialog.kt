/*
 * A full-screen dialog that, once laid out, slides a minimize button and a leave button toward
 * each other, then slides them out before dismissing when the background is tapped. The callbacks
 * arrive only through the two-argument constructor. The opening animation measures both buttons on
 * screen and stores the result in distance. The closing animation then starts from that stored
 * value, so it matches the opened position only after the posted measurement has run.
 */
package com.common.support.majlis.ui.room.widget

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMinimizeLeaveBinding
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissAllowingStateLossSafely

class RoomMinimizeLeaveDialog() : BaseFullScreenDialogFragment<MajlisDialogMinimizeLeaveBinding>() {

    /**
     * Reports whether the callbacks were supplied; an instance built through the no-argument
     * constructor leaves this false.
     */
    override fun isInitialized() = ::minimize.isInitialized

    /**
     * Stays 0 until the posted measurement runs; a tap before then starts the closing animation
     * from getDP(20).
     */
    var distance = 0 //两个按钮之间的距离

    constructor(minimize: () -> Unit, leave: () -> Unit) : this() {
        this.minimize = minimize
        this.leave = leave
    }

    private lateinit var minimize: () -> Unit
    private lateinit var leave: () -> Unit

    private fun initView() {
        binding.apply {
            root.unifiedClick {
                // A negative margin of the button's own height moves minimize up and leave down
                // until each is off its edge.
                val endValue = -llMinimize.height
                val animator = ValueAnimator.ofInt(getDP(20) + distance, endValue).apply {
                    duration = 200
                }
                animator.addUpdateListener {
                    (llMinimize.layoutParams as LinearLayout.LayoutParams).topMargin = it.animatedValue as Int
                    llMinimize.requestLayout()

                    (llLeave.layoutParams as LinearLayout.LayoutParams).bottomMargin = it.animatedValue as Int
                    llLeave.requestLayout()

                    // The listener dismisses only on the frame whose value equals endValue, which
                    // is the animator's final frame.
                    if (it.animatedValue == endValue) {
                        this@RoomMinimizeLeaveDialog.dismissAllowingStateLossSafely()
                    }
                }
                animator.start()
            }

            // Button taps do not dismiss the dialog; closing is left to the callbacks.
            llMinimize.unifiedClick {
                minimize()
            }

            llLeave.unifiedClick {
                leave()
            }

            //移动
            root.post {
                val minimizeLocation = IntArray(2)
                llMinimize.getLocationOnScreen(minimizeLocation)
                val leaveLocation = IntArray(2)
                llLeave.getLocationOnScreen(leaveLocation)
                // Half of the gap left after the leave button's height and a fixed getDP(82)
                // spacing. For example, with tops 300 and 1000, height 100 and getDP(82) = 246:
                // (1000 − 300 − 100 − 246) / 2 = 177.
                distance = (leaveLocation[1] - minimizeLocation[1] - llLeave.height - getDP(82)) / 2
                val animator = ValueAnimator.ofInt(getDP(20), getDP(20) + distance).apply {
                    duration = 200
                    // The margins briefly pass getDP(20) + distance before settling there.
                    interpolator = OvershootInterpolator()
                }
                animator.addUpdateListener {
                    (llMinimize.layoutParams as LinearLayout.LayoutParams).topMargin = it.animatedValue as Int
                    llMinimize.requestLayout()

                    (llLeave.layoutParams as LinearLayout.LayoutParams).bottomMargin = it.animatedValue as Int
                    llLeave.requestLayout()
                }
                animator.start()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): MajlisDialogMinimizeLeaveBinding {
        return MajlisDialogMinimizeLeaveBinding.inflate(inflater, container, false)
    }

}
