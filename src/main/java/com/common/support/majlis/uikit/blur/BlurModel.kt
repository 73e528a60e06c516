/*
 * Holds blur settings: bitmap downscale factor, blur radius, foreground color resource, optional
 * foreground image and top margin, with defaults.
 */
package com.common.support.majlis.uikit.blur

import com.common.support.majlis.ui.R

data class BlurModel(
    /**
     * 位图缩小比例
     */
    val scaleFactor: Int = 2,

    /**
     * 模糊程度
     */
    val radius: Int = 12,

    /**
     * 模糊的前景颜色
     */
    val foreColor: Int = R.color.majlis_uikit_blur_foreground,

    /**
     * 模糊的前景图片
     */
    val foreResId: Int = 0,

    /**
     * 顶部边距
     */
    val marginTop :Int = 0


)
