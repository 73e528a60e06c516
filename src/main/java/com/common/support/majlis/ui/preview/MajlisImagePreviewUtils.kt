/*
 * Opens an image preview for one URL from either an Activity or a Fragment. Both public overloads
 * wrap their host in a GPreviewBuilder and hand it to a single private helper. The helper reads
 * where the tapped view currently sits on screen and packs the URL, those bounds and the target
 * size into a MajlisImagePreviewInfo. It then passes that info through the builder chain, together
 * with MajlisImagePreviewActivity and MajlisImagePreviewFragment.
 */
package com.common.support.majlis.ui.preview

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.common.support.majlis.ui.widget.isRtlLayout
import com.previewlibrary.GPreviewBuilder
import com.common.support.utils.ScreenUtils.getScreenHeight as screenHeight
import com.common.support.utils.ScreenUtils.getScreenWidth as screenWidth

/**
 * Holds no state, so calls from different screens share nothing.
 */
object MajlisImagePreviewUtils {

    /**
     * Default width and height are re-evaluated on every call, so they follow the screen size at
     * the moment of the tap.
     */
    fun showPreviewImage(
        activity: Activity,
        view: View,
        url: String,
        isSingle: Boolean = false,
        width: Int = screenWidth(),
        height: Int = screenHeight()
    ) {
        showPreviewImage(
            GPreviewBuilder.a(activity), view, url, isSingle, width, height
        )
    }

    fun showPreviewImage(
        fragment: Fragment,
        view: View,
        url: String,
        isSingle: Boolean = false,
        width: Int = screenWidth(),
        height: Int = screenHeight()
    ) {
        showPreviewImage(
            GPreviewBuilder.b(fragment), view, url, isSingle, width, height
        )
    }

    private fun showPreviewImage(
        builder: GPreviewBuilder,
        view: View,
        url: String,
        isSingle: Boolean,
        width: Int,
        height: Int,
    ) {
        // getGlobalVisibleRect fills the rect with only the visible part of the view in window
        // coordinates, so a partly scrolled-off view gives a smaller rect.
        val location = Rect()
        view.getGlobalVisibleRect(location)

        // The URL, bounds and size travel together in this one info object.
        val info = MajlisImagePreviewInfo(url)
        info.setBounds(location)
        info.width = width
        info.height = height

        builder
            .m(MajlisImagePreviewActivity::class.java, Bundle())
            .j(MajlisImagePreviewFragment::class.java)
            .g(info)//图片地址
            .c(0)//默认展示第一张
            .h(true)
            .d(true)
            .f(true)
            .k(isSingle)//是否显示单个
            .e(isRtlLayout())
            .i(GPreviewBuilder.IndicatorType.None)//页码显示
            .l()
    }
}
