/*
 * Provides two loading styles for one activity. One is a LoadingDialog shown over the activity.
 * The other is a loading view that is inflated once into a ViewGroup supplied by the caller,
 * tagged with majlis_loading_id, and then shown or hidden by changing its visibility. Only one
 * dialog is held at a time. For the view style, the helper remembers the last ViewGroup it was
 * given and whether back may close it. The back callback, registered in init, is enabled only
 * while such a cancelable view loading is shown.
 */
package com.common.support.majlis.ui.loading

import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.common.support.effect.EffectTextView
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.widget.interceptClick
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

/**
 * @Description: loading相关
 */
class LoadingHelper(private val activity: FragmentActivity) {

    /**
     * It is set to null after each dismissal, so the next showLoading builds a fresh dialog.
     */
    private var loadingDialog: LoadingDialog? = null

    /**
     * This is the last ViewGroup passed to either view-based method, and it is the one the back
     * callback hides.
     */
    private var viewGroup: ViewGroup? = null
    private var cancelableByViewGroup: Boolean = false

    // enabled while a cancelable viewGroup loading shows
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // viewGroup added by showLoading
            if (cancelableByViewGroup) {
                dismissLoading(viewGroup)
            }
        }
    }

    init {
        // Registering with the activity as the lifecycle owner ties the callback to that
        // activity's lifecycle. The callback starts disabled because it was constructed with
        // false.
        activity.onBackPressedDispatcher.addCallback(activity, backPressedCallback)
    }

    fun destroy() {
        loadingDialog?.setLoadingBgVisible(false)
        loadingDialog?.dismissAllowingStateLossSafely()
        loadingDialog = null
    }

    fun dismissLoading() {
        loadingDialog?.setLoadingBgVisible(false)
        loadingDialog?.dismissAllowingStateLossSafely()
        loadingDialog = null
    }

    /**
     * @param loadingText loading文案
     * @param showLoadingBg 显示背景色
     */
    fun showLoading(
        loadingText: String = "",
        showLoadingBg: Boolean = false,
        cancelable: Boolean = false,
    ) {
        // While the current dialog reports that it is showing, the call is ignored, so new text,
        // background and cancel values are not applied.
        if (loadingDialog?.isShowing() == true) {
            return
        }
        // No finish callback is passed, so a dialog created here never enters the countdown path.
        loadingDialog = LoadingDialog(loadingText, cancelable)
            .apply {
                setLoadingBgVisible(showLoadingBg)
            }
        loadingDialog?.show(activity)
    }

    /**
     * viewGroup loading相关
     */
    fun dismissLoading(viewGroup: ViewGroup?) {
        // The ViewGroup is stored and back is disabled before the null check, so back stops
        // closing the loading even when no view is found.
        this.viewGroup = viewGroup
        backPressedCallback.isEnabled = false
        if (viewGroup == null) return
        val id = R.id.majlis_loading_id
        // The view is hidden only if it exists and is not already GONE. It stays attached so the
        // next showLoading can reuse it.
        if (viewGroup.findViewById<View?>(id) != null) {
            val loading = viewGroup.findViewById<View>(id)
            if (loading != null && loading.visibility != View.GONE) {
                loading.visibility = View.GONE
                stopLoading(loading)
            }
        }
    }

    /**
     * 在viewGroup上添加loading
     */
    fun showLoading(viewGroup: ViewGroup?, loadingText: String = "", topMargin: Int = 0, cancelableByViewGroup: Boolean = false) {
        this.viewGroup = viewGroup
        this.cancelableByViewGroup = cancelableByViewGroup
        // If viewGroup is null the callback can still be enabled; pressing back then calls
        // dismissLoading(null), which only disables it again.
        backPressedCallback.isEnabled = cancelableByViewGroup
        if (viewGroup == null) return
        val id = R.id.majlis_loading_id
        // findViewById searches all descendants, so an existing loading view anywhere in the tree
        // is reused instead of adding a second one.
        if (viewGroup.findViewById<View?>(id) != null) {
            val loading = viewGroup.findViewById<View>(id)
            // A view that is already visible is left as it is, and the new text and margin are
            // ignored.
            if (loading != null && loading.visibility != View.VISIBLE) {
                val title = loading.findViewById<EffectTextView>(R.id.tv_loading)
                title?.apply {
                    if (loadingText.isNotEmpty()) visible() else gone()
                    this.text = loadingText
                }
                val layoutParams = loading.layoutParams
                if (layoutParams is ConstraintLayout.LayoutParams) {
                    // A relayout is requested only for ConstraintLayout params whose margin
                    // actually changed.
                    if (layoutParams.topMargin != topMargin) {
                        layoutParams.topMargin = topMargin
                        loading.requestLayout()
                    }
                }
                loading.visibility = View.VISIBLE
                loading.interceptClick()
                startLoading(loading)
            }
        } else {
            // The view is inflated with a null parent, so the layout's root params are not
            // applied; they are set after addView.
            val loading = View.inflate(MajlisUIInternal.application, R.layout.majlis_dialog_loading, null)
            val title = loading.findViewById<EffectTextView>(R.id.tv_loading)
            title?.apply {
                if (loadingText.isNotEmpty()) visible() else gone()
                this.text = loadingText
            }
            loading.id = id
            viewGroup.addView(loading)
            // This replaces whatever params addView generated: full size, with the requested top
            // margin.
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
            layoutParams.topMargin = topMargin
            loading.layoutParams = layoutParams
            loading.interceptClick()
            startLoading(loading)
        }
    }

    private fun startLoading(v: View) {
    }

    private fun stopLoading(v: View) {
    }
}
