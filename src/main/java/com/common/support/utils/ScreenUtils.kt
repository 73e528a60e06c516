/*
 * Every size is read anew on each call, and nothing is cached. Full and usable display sizes come
 * from the default display of the application's window manager. Bar heights come from the
 * platform's own dimen resources looked up by name. Because those heights are resource values,
 * they do not follow whether a bar is currently shown.
 */
package com.common.support.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/**
 * Screen and bar sizes in pixels. Each size is readable as a property and through its getter.
 */
object ScreenUtils {

    /**
     * Without its own JvmName, this getter would compile to getScreenWidth() and clash with the
     * JvmStatic function. The same holds for each property below.
     */
    @get:JvmName("screenWidthProperty")
    val screenWidth: Int get() = getScreenWidth()

    @get:JvmName("screenHeightProperty")
    val screenHeight: Int get() = getScreenHeight()

    @get:JvmName("appScreenWidthProperty")
    val appScreenWidth: Int get() = getAppScreenWidth()

    @get:JvmName("appScreenHeightProperty")
    val appScreenHeight: Int get() = getAppScreenHeight()

    @get:JvmName("statusBarHeightProperty")
    val statusBarHeight: Int get() = getStatusBarHeight()

    /** The whole display, bars included. */
    @JvmStatic
    fun getScreenWidth(): Int = realSize().x

    /**
     * Example: a 2400px-high display that keeps 126px for the navigation bar gives 2400 here and
     * 2274 from getAppScreenHeight.
     */
    @JvmStatic
    fun getScreenHeight(): Int = realSize().y

    /** The part of the display the app can use. */
    @JvmStatic
    fun getAppScreenWidth(): Int = appSize().x

    @JvmStatic
    fun getAppScreenHeight(): Int = appSize().y

    /**
     * Read from the application's resources, not an activity, so the value is the same on every
     * screen.
     */
    @JvmStatic
    fun getStatusBarHeight(): Int = systemDimen(Utils.app, "status_bar_height")

    /**
     * Gives the platform's configured height even when the window shows no navigation bar.
     * ScreenNavigationBarUtils reads the live insets instead.
     */
    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = systemDimen(context, "navigation_bar_height")

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    private fun systemDimen(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        // getIdentifier returns 0 when the platform has no such resource, so the height is then 0.
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @Suppress("DEPRECATION")
    private fun realSize(): Point {
        val wm = Utils.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return Point().also { wm.defaultDisplay.getRealSize(it) }
    }

    @Suppress("DEPRECATION")
    private fun appSize(): Point {
        val wm = Utils.app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return Point().also { wm.defaultDisplay.getSize(it) }
    }
}
