/*
 * Shows one image from the preview library's intent: it picks the entry at the requested position,
 * builds the page fragment of the requested class or the default one, and when that fragment's
 * view exists adds a full-size ImageView and loads the entry's url into it. Tapping the image
 * finishes the activity.
 */
package com.common.support.majlis.ui.preview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.previewlibrary.GPreviewBuilder
import n0.b_2

/**
 * 大图预览页: 用预览库传来的页面 Fragment 显示第一张图, 点击图片关闭
 */
class MajlisImagePreviewActivity : FragmentActivity() {

    /**
     * Built on first use with a generated id, so the fragment transaction below can target it
     * after setContentView.
     */
    private val container by lazy {
        FrameLayout(this).apply {
            id = View.generateViewId()
            setBackgroundColor(Color.BLACK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // made from the intent alone: a page kept from before would have lost its image and its container
        super.onCreate(null)
        setContentView(container)
        // The position defaults to 0; a missing list or an out-of-range position gives null, and
        // the page then finishes at once.
        val info = intent.getParcelableArrayListExtra<MajlisImagePreviewInfo>(GPreviewBuilder.KEY_IMAGE_PATHS)
            ?.getOrNull(intent.getIntExtra(GPreviewBuilder.KEY_POSITION, 0))
        if (info == null) {
            finish()
            return
        }
        @Suppress("UNCHECKED_CAST")
        val fragmentClass = intent.getSerializableExtra(GPreviewBuilder.KEY_FRAGMENT_CLASS) as? Class<out Fragment>
            ?: MajlisImagePreviewFragment::class.java
        // newInstance needs a public no-argument constructor on the fragment class, or it throws.
        val fragment = fragmentClass.newInstance()
        // Registered before the fragment is added so the callback exists when its view is created;
        // false limits it to fragments of this manager, and the identity check ignores any other
        // fragment.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f !== fragment) return
                val imageView = ImageView(this@MajlisImagePreviewActivity).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    setOnClickListener { finish() }
                }
                (v as? ViewGroup ?: container).addView(
                    imageView,
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                )
                MajlisImagePreviewLoader().displayImage(f, info.url, imageView, object : b_2 {})
            }
        }, false)
        supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
    }

    override fun finish() {
        super.finish()
        // Zero animations after finish close the page without a transition.
        overridePendingTransition(0, 0)
    }
}
