package com.common.support.majlis.ui.widget.empty.bean

import androidx.annotation.DrawableRes
import com.common.support.majlis.ui.R
import com.common.support.utils.color
import com.common.support.utils.getDP
import java.io.Serializable

/**
 * 提示布局的内容配置
 *
 * @property imageRes 提示图
 * @property text 提示文本内容
 * @property textHint 提示布局的提示内容文本
 * @property btnContent 提示布局的按钮文本
 * @property backgroundColor 提示布局的背景颜色
 * @property drawableStart 提示布局的content图标
 * @property textColor 提示布局的提示文本颜色
 * @property btnTextColorRes 提示按钮的按钮颜色, R.color.xxx
 * @property btnBgRes 提示按钮的按钮背景, R.drawable.xxx
 * @property btnTextStrokeColorRes 提示按钮的按钮外边框颜色, R.color.xxx
 * @property btnTopMargin 提示按钮相对提示文案的距离，默认34dp
 * @property drawablePadding drawable和文本的padding, 默认0
 * @property hintTopMargin hint和text的上间距默认12dp
 * @property imgAlpha 图片的透明度
 * @property imageRatio 提示图的宽高比, 0 为不设置
 */
data class TipContentBean(
    @param:DrawableRes val imageRes: Int,
    val imgAlpha: Float = 1.0F,
    val text: String,
    val textColor: Int = color(R.color.majlis_FC125),
    val textHint: String,
    var hintTopMargin: Int = getDP(12),
    val backgroundColor: Int? = null,
    val btnContent: String,
    var btnBgRes: Int = 0,
    var btnTextColorRes: Int = 0,
    var btnTextStrokeColorRes: Int = 0,
    var btnTopMargin: Int = getDP(34),
    var drawableStart: Int = 0,
    var drawablePadding: Int = 0,
    val imageRatio: Float = 0F
) : Serializable
