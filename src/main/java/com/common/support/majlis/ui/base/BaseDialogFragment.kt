/*
 * Base dialog fragment that builds its window from overridable hooks, keeps the dialog full
 * screen, and guards showing against finishing activities and thrown exceptions. onCreate sets the
 * style and retains the instance. onCreateView configures the window before the subclass's
 * createView supplies content. onViewCreated installs a show listener that goes full screen and
 * runs onShow, and onStart repeats the full-screen step on later starts. Show and dismiss events
 * go to NotificationPublisher and then to the optional callbacks.
 */
package com.common.support.majlis.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.annotation.FloatRange
import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.notification.NotificationEvent
import com.common.support.majlis.ui.notification.NotificationPublisher
import com.common.support.utils.LocaleUtil
import com.common.support.utils.Quadruple
import com.common.support.utils.SystemBarUtil
import com.common.support.utils.catchException
import com.common.support.utils.catchExceptionWithResult
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.removeSelfFromParent
import ijiami_SDK_Auth.s.s.s

abstract class BaseDialogFragment : DialogFragment() {

    val logTag: String = this.javaClass.simpleName

    /**
     * Stays true until the show listener fires, so onStart skips fullScreenForDialog on the first
     * start and applies it on later ones; if hideSystemBars() is false, no listener is set and it
     * stays true.
     */
    private var onceFlag: Boolean = true
    private var mDismissListener: (() -> Unit)? = null
    private var onShowCallback: (() -> Unit)? = null

    /**
     * When a non-null view lifecycle owner is published and the fragment shows as a dialog, the
     * view is detached from any current parent so it can be placed in the dialog.
     */
    private val observer = Observer<LifecycleOwner> {
        if (it != null && showsDialog) {
            view?.removeSelfFromParent()
        }
    }

    /**
     * Subclasses override this to supply content; the default defers to the Fragment
     * implementation.
     */
    open fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Deprecated("onCreateView is deprecated and has been replaced by createView")
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 未初始化时直接关闭弹窗
        if (!isInitialized()) {
            catchException {
                super@BaseDialogFragment.dismiss()
            }
            return null
        }
        configOnCreateView()
        return createView(inflater, container, savedInstanceState)
    }

    private fun configOnCreateView() {
        dialog?.window?.run {
            // The feature is requested here, before the fragment's view is set as the dialog
            // content.
            requestFeature(Window.FEATURE_NO_TITLE)
            // A value of 0 means no override, so the window keeps the style's animations.
            windowEnterAnimation().takeIf { it != 0 }?.let {
                setWindowAnimations(it)
            }
            setBackgroundDrawableResource(windowBackgroundDrawableResource())
            val windowPadding = windowPadding(context)
            // Quadruple fields map to left, top, right and bottom, so Quadruple(16, 0, 16, 0)
            // gives 16 px of side padding on the decor view.
            decorView.setPadding(windowPadding.first, windowPadding.second, windowPadding.third, windowPadding.fourth)
            attributes.dimAmount = dimAmount()
            // Assigning attributes back pushes the changed dim amount to the window.
            attributes = attributes
        }
        onDialogConfig()
    }

    @StyleRes
    open fun windowEnterAnimation(): Int {
        return 0
    }

    @FloatRange(from = 0.0, to = 1.0)
    open fun dimAmount(): Float {
        return 0.5f
    }

    open fun windowBackgroundDrawableResource(): Int {
        return R.color.majlis_common_dialog_window_bg
    }

    open fun windowPadding(context: Context): Quadruple<Int, Int, Int, Int> {
        return Quadruple(0, 0, 0, 0)
    }

    open fun hideSystemBars() = true

    /**
     * Runs after the window hooks are applied, for subclass-specific window setup.
     */
    abstract fun onDialogConfig()

    @StyleRes
    open fun windowExitAnimation(): Int {
        return 0
    }

    override fun onStart() {
        catchException ({
            dismissAllowingStateLossSafely()
        }) {
            super@BaseDialogFragment.onStart()
            if (!onceFlag) {
                fullScreenForDialog()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super@BaseDialogFragment.onViewCreated(view, savedInstanceState)
        if (!hideSystemBars()) {
            return
        }
        dialog?.window?.run {
            // A nonzero exit animation replaces any enter animation set in configOnCreateView;
            // this only happens when hideSystemBars() is true.
            windowExitAnimation().takeIf { it != 0 }?.let {
                setWindowAnimations(it)
            }
            SystemBarUtil.focusNotAle(this)
            // onShow and onShowCallback are reached only through this listener, so they never fire
            // when hideSystemBars() is false.
            dialog?.setOnShowListener {
                onceFlag = false
                fullScreenForDialog()
                SystemBarUtil.clearFocusNotAle(this@run)
                this@BaseDialogFragment.onShow()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun hideKeyboradOnNoFocused() {
        // Must be called after the dialog exists, or nothing is registered.
        dialog?.window?.decorView?.setOnTouchListener { _, event ->
            val imm = activity?.getSystemService(s.d(byteArrayOf(), "")) as InputMethodManager?
            when (event.action) {
                MotionEvent.ACTION_DOWN -> dialog?.currentFocus?.windowToken?.let { imm?.hideSoftInputFromWindow(it, 0) }
            }
            // Returning false leaves the touch unconsumed, so the dialog still handles it.
            false
        }
    }

    internal fun fullScreenForDialog() {
        dialog?.window?.let { SystemBarUtil.fullScreenForDialog(it) }
    }

    open fun isInitialized() = true

    override fun onConfigurationChanged(dc: Configuration) {
        super.onConfigurationChanged(dc)

        //处理当前语言未切换问题，只在SDK的页面处理该问题，不影响用户其他页面的状态
        if (MajlisCore.isInSDKPage() && MajlisUIInternal.isInitialized())
            // Language is refreshed only while an SDK page is active and the UI layer is
            // initialized.
            LocaleUtil.updateLanguage(this.context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //处理当前语言未切换问题，只在SDK的页面处理该问题，不影响用户其他页面的状态
        if (MajlisCore.isInSDKPage() && MajlisUIInternal.isInitialized())
            // Refreshed before super.onCreate so the dialog is created with the updated locale.
            LocaleUtil.updateLanguage(this.context)

        super.onCreate(savedInstanceState)
        setStyle(0, dialogStyle())
        // The retained instance keeps the dismiss and show callbacks across configuration changes.
        setRetainInstance(true)
    }

    @StyleRes
    open fun dialogStyle(): Int {
        return R.style.majlis_dialog_transparent
    }

    /**
     * 弹窗展示时回调
     */
    open fun onShow() {
        // Overrides that skip super lose both the DIALOG_SHOWING event and the callback.
        NotificationPublisher.publishNotification(NotificationEvent.DIALOG_SHOWING, this)
        onShowCallback?.invoke()
    }

    fun setDismissListener(mDismissListener: () -> Unit) {
        this.mDismissListener = mDismissListener
    }

    fun setOnShowCallback(onShowCallback: () -> Unit) {
        this.onShowCallback = onShowCallback
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        NotificationPublisher.publishNotification(NotificationEvent.DIALOG_DISMISS, this)
        // Runs after DIALOG_DISMISS is published.
        mDismissListener?.invoke()
    }

    open fun show(activity: FragmentActivity) {
        activity.supportFragmentManager?.let {
            show(it)
        }
    }

    open fun show(fragmentManager: FragmentManager) {
        // The fragment's own tag is used, which is null until it has been added once.
        show(fragmentManager, this.tag)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        catchException ({
            dismissAllowingStateLossSafely()
        }) {
            // A null activity counts as alive, so the show proceeds.
            if (!checkActivityLifeStatus()) {
                super.show(manager, tag)
            }
        }
    }

    /**
     * 展示弹窗时，检测当前Activity生命周期状态
     */
    private fun checkActivityLifeStatus(): Boolean {
        return activity?.isFinishing == true || (activity?.isDestroyed == true)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        catchException ({
            dismissAllowingStateLossSafely()
        }) {
            if (!checkActivityLifeStatus()) {
                super.showNow(manager, tag)
            }
        }
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns -1 when the activity is finishing or destroyed, when the fallback runs, or when
        // the result is null; otherwise returns the transaction's ID.
        return catchExceptionWithResult ({
            dismissAllowingStateLossSafely()
            -1
        }) {
            if (checkActivityLifeStatus()) -1 else super.show(transaction, tag)
        } ?: -1
    }

    fun isShowing(): Boolean {
        // Returns false when no dialog has been created.
        return dialog?.isShowing ?: false
    }

    override fun onAttach(context: Context) {
        // Registered before super.onAttach and removed in onDetach, so the forever observer lasts
        // only while the fragment is attached.
        viewLifecycleOwnerLiveData.observeForever(observer)
        super.onAttach(context)
    }

    override fun onDetach() {
        viewLifecycleOwnerLiveData.removeObserver(observer)
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
    }
}
