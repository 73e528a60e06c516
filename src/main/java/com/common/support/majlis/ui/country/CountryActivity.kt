/*
 * Hosts the country list screen: on creation it shows the bound layout, adds a CountryListFragment
 * to the container only when none is attached yet, and records a country-hall visit through the
 * tracking engine. It also watches touch-downs so that tapping outside a focused EditText while
 * the keyboard is visible clears its focus and hides the keyboard, after which the touch is
 * dispatched as usual.
 */
package com.common.support.majlis.ui.country

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.TrackVisitEventType
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.databinding.MajlisActivityCountryBinding
import com.common.support.utils.widget.ViewBindingLazy
import ijiami_SDK_Auth.s.s.s

class CountryActivity: BaseActivity() {
    /**
     * Inflated on first access; setContentView in onCreateSafely is the first use.
     */
    private val binding by ViewBindingLazy(MajlisActivityCountryBinding::class, this)

    override fun onCreateSafely(savedInstanceState: Bundle?) {
        super.onCreateSafely(savedInstanceState)
        setContentView(binding.root)
        initView()
        initEvent()
    }

    private fun initEvent() {

    }

    private fun initView() {
        // after a recreation the restored list is already there
        if (supportFragmentManager.findFragmentById(binding.flFragment.id) == null) supportFragmentManager.beginTransaction().apply {
            // Added by class, so the FragmentManager creates the instance; no arguments or tag are
            // given.
            val fragment = CountryListFragment::class.java
            add(binding.flFragment.id, fragment, null, null)
        }.commit()
        // Runs on every creation, including recreations where the fragment is restored.
        MajlisCoreEngine.trackEventEngine.trackEvent(TrackVisitEventType.HALL_VISITED_COUNTRY)
    }

    /** 点击输入框外部隐藏键盘 */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null && view is EditText) {
                //判断当前触摸的点是否在EditText范围内
                if (!isInSide(view, ev) && isSoftInPutDisplayed()) {
                    //如果在外得，则隐藏软键盘，并使当前的EditText失去焦点
                    hideSoftInPut(view)
                }
            }
        }
        // Always forwarded, so the tap still reaches its target after the keyboard is hidden.
        return super.dispatchTouchEvent(ev)
    }

    private fun hideSoftInPut(view: View){
        view.clearFocus()
        val inputManager = getSystemService(s.d(byteArrayOf(), "")) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    //判断当前点击坐标是否在EditText范围内
    private fun isInSide(view: View, event: MotionEvent): Boolean{
        val location = intArrayOf(0,0)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        val right = left + view.width
        val bottom = top + view.height
        // Left and right edges count as inside, top and bottom do not; for a view at (10,100)
        // sized 200x50, x from 10 to 210 and y strictly between 100 and 150 are inside.
        return event.x >= left && event.x <= right && event.y > top && event.y < bottom
    }

    private fun isSoftInPutDisplayed(): Boolean{
        val insets = ViewCompat.getRootWindowInsets(window.decorView)
        // Missing insets, as on a detached view, count as keyboard hidden.
        return insets?.isVisible(WindowInsetsCompat.Type.ime()) == true
    }
}
