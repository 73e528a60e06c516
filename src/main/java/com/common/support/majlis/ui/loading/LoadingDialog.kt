/*
 * Shows a full-screen loading dialog that either displays fixed text or, when the text is empty
 * and a finish callback is given, counts down ten seconds, then runs the callback and dismisses
 * itself. The secondary constructor fills the fields that onViewCreated reads, and isInitialized
 * reports whether that happened. The timer is created in onViewCreated and cancelled in onDismiss.
 * The dim behind the dialog follows a flag that LoadingHelper sets before showing.
 */
package com.common.support.majlis.ui.loading

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFullScreenDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogLoadingBinding
import com.common.support.utils.widget.dismissAllowingStateLossSafely

/**
 * @Description: dialogFragment loading
 */
internal class LoadingDialog() : BaseFullScreenDialogFragment<MajlisDialogLoadingBinding>() {

    /**
     * Set only by the secondary constructor, so an instance built with the empty constructor
     * leaves it unset.
     */
    private lateinit var loadingText: String
    private var cancelable: Boolean = false
    /**
     * Used only when the text is empty; it turns the dialog into a countdown and is invoked once,
     * just before the dialog dismisses itself.
     */
    private var onFinishCountDown: (() -> Unit)? = null

    constructor(
        loadingText: String = "",
        cancelable: Boolean = false,
        onFinishCountDown: (() -> Unit)? = null,
    ) : this() {
        this.loadingText = loadingText
        this.cancelable = cancelable
        this.onFinishCountDown = onFinishCountDown
    }

    // made again by the system without its text: the base class closes it
    override fun isInitialized() = ::loadingText.isInitialized

    // loading是否显示背景色
    private var showLoadingBg: Boolean = false
    /**
     * Stays null unless the countdown path ran; it is kept so that onDismiss can cancel it.
     */
    private var timer: CountDownTimer? = null //倒计时timer

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MajlisDialogLoadingBinding = MajlisDialogLoadingBinding.inflate(inflater, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The cancel flags are applied only when both the dialog and its window exist.
        dialog?.let { dialog ->
            dialog.window?.also {
                dialog.setCanceledOnTouchOutside(cancelable)
                dialog.setCancelable(cancelable)
            }

            binding.apply {
                // Non-empty text wins and never starts the timer; empty text without a callback
                // leaves tvLoading as the layout defines it.
                if (loadingText.isNotEmpty()) {
                    tvLoading.visibility = View.VISIBLE
                    tvLoading.text = loadingText
                } else {
                    if(onFinishCountDown != null) {
                        tvLoading.visibility = View.VISIBLE
                        startCountDown()
                    }
                }
            }
        }
    }

    override fun dimAmount(): Float {
        // The default false gives 0, so nothing behind the dialog is dimmed.
        return if (showLoadingBg) {
            super.dimAmount()
        } else 0f
    }

    fun setLoadingBgVisible(showLoadingBg: Boolean) {
        this.showLoadingBg = showLoadingBg
    }

    private fun startCountDown() {
        timer = object : CountDownTimer(RECONNECTION_TIME, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so the +1 shows whole seconds left: 9400 ms shows
                // 10 and 400 ms shows 1.
                binding.tvLoading.text = getString(
                    R.string.majlis_common_reconnecting,
                    //剩余秒数
                    "${(millisUntilFinished / 1000 + 1)}"
                )
            }

            // The callback runs before the dismissal, and the dismissal reaches onDismiss, which
            // clears the timer.
            override fun onFinish() {
                onFinishCountDown?.invoke()
                this@LoadingDialog.dismissAllowingStateLossSafely()
            }
        }.apply {
            start()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling stops the pending ticks, so onFinish does not fire after a manual dismissal.
        timer?.let {
            it.cancel()
            timer = null
        }
    }

    companion object {
        /**
         * Ten seconds, in milliseconds.
         */
        private const val RECONNECTION_TIME = (10 * 1000).toLong() // 10s后退出
    }
}
