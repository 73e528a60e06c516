/*
 * Turns fragment lifecycle and hide/show callbacks into three hooks: first visible, visible again,
 * and invisible. onResume and onHiddenChanged share the isLazyInit flag, so onFirstUserVisible
 * runs once, from whichever of them first sees the fragment added, not hidden and holding a view.
 * Later showings go to onReUserVisible. The Bundle from onCreate is kept and handed to the
 * first-visible hook.
 */
package com.common.support.majlis.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.common.support.majlis.ui.utils.logD
import ijiami_SDK_Auth.s.s.s

open class LazyFragment : Fragment() {
    private var isLazyInit = false
    private val logTag by lazy {
        this.toString()
    }
    /**
     * Kept so the first-visible hook, which may run well after onCreate from onResume or a show(),
     * still gets the restored state.
     */
    private var savedInstanceState: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        super.onCreate(savedInstanceState)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // fragment 调用 hide()  /  show() 时会触发
        super.onHiddenChanged(hidden)
        if (!hidden) {
            logTag.logD { s.d(byteArrayOf(), "") }
            // added hidden, so onResume left the first init to this show()
            if (!isLazyInit && isResumed && view != null) {
                isLazyInit = true
                onFirstUserVisible(savedInstanceState)
            } else {
                onReUserVisible()
            }
        } else {
            logTag.logD { s.d(byteArrayOf(), "") }
            onUserInvisible()
        }
    }

    override fun onResume() {
        super.onResume()
        logTag.logD {
            s.d(byteArrayOf(), "") +
                    isLazyInit + ' ' + isAdded + ' ' + isHidden + ' ' +
                    (view != null) + ' ' + (view?.windowToken != null) + ' ' + (view?.visibility == View.VISIBLE)
        }
        if (!isLazyInit) {
            // 首次可见时才执行初始化
            if (isAdded && !isHidden && view != null) {
                isLazyInit = true
                logTag.logD { s.d(byteArrayOf(), "") }
                onFirstUserVisible(savedInstanceState)
            }
        } else {
            // isVisible is false while hidden, so a hidden fragment that resumes gets no
            // re-visible call.
            if (isVisible) {
                logTag.logD { s.d(byteArrayOf(), "") }
                onReUserVisible()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // A hidden fragment is skipped here because onHiddenChanged already reported it invisible.
        if (isVisible) {
            logTag.logD { s.d(byteArrayOf(), "") }
            onUserInvisible()
        }
    }

    open fun onFirstUserVisible(savedInstanceState: Bundle?) {
    }

    open fun onReUserVisible() {

    }

    open fun onUserInvisible() {

    }
}
