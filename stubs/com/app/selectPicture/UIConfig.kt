// Stand-in for the picture selector's look settings (com.app.selectPicture.UIConfig) and their builder:
// the builder keeps each value the code sets; the stand-in picker page uses the page colour and the
// image placeholder.
package com.app.selectPicture

import android.graphics.Color
import android.graphics.drawable.Drawable

class UIConfig private constructor(val values: ConfigBuilder) {

    class ConfigBuilder {
        var commonTextColor = Color.BLACK; private set
        var commonDisableTextColor = Color.GRAY; private set
        var commonPageBgColor = Color.WHITE; private set
        var titleBgColor = Color.WHITE; private set
        var previewTitleLeftIcon = 0; private set
        var previewTitleRightIcon = 0; private set
        var titleLeftIcon = 0; private set
        var titleArrowUp: Drawable? = null; private set
        var titleArrowDown: Drawable? = null; private set
        var albumTextColor = Color.BLACK; private set
        var albumDividerColor = Color.LTGRAY; private set
        var albumTextSize = 0f; private set
        var cropTitleLeftIcon = 0; private set
        var cropTitleRightIcon = 0; private set
        var cropBgColor = Color.WHITE; private set
        var cropFrameColor = Color.WHITE; private set
        var cropDimmedLayerColor = Color.BLACK; private set
        var immersive = false; private set
        var showLine = true; private set
        var selectPictureTextSize = 0f; private set
        var font = 0; private set
        var cameraIcon = 0; private set
        var imagePlaceholderIcon = 0; private set

        fun commonTextColor(color: Int) = apply { commonTextColor = color }
        fun commonDisableTextColor(color: Int) = apply { commonDisableTextColor = color }
        fun commonPageBgColor(color: Int) = apply { commonPageBgColor = color }
        fun titleBgColor(color: Int) = apply { titleBgColor = color }
        fun previewTitleLeftIcon(resId: Int) = apply { previewTitleLeftIcon = resId }
        fun previewTitleRightIcon(resId: Int) = apply { previewTitleRightIcon = resId }
        fun titleLeftIcon(resId: Int) = apply { titleLeftIcon = resId }
        fun titleArrow(up: Drawable?, down: Drawable?) = apply { titleArrowUp = up; titleArrowDown = down }
        fun albumTextColor(color: Int) = apply { albumTextColor = color }
        fun albumDividerColor(color: Int) = apply { albumDividerColor = color }
        fun albumTextSize(px: Float) = apply { albumTextSize = px }
        fun cropTitleLeftIcon(resId: Int) = apply { cropTitleLeftIcon = resId }
        fun cropTitleRightIcon(resId: Int) = apply { cropTitleRightIcon = resId }
        fun cropBgColor(color: Int) = apply { cropBgColor = color }
        fun cropFrameColor(color: Int) = apply { cropFrameColor = color }
        fun cropDimmedLayerColor(color: Int) = apply { cropDimmedLayerColor = color }
        fun immersive(on: Boolean) = apply { immersive = on }
        fun showLine(on: Boolean) = apply { showLine = on }
        fun selectPictureTextSize(px: Float) = apply { selectPictureTextSize = px }
        fun font(resId: Int) = apply { font = resId }
        fun cameraIcon(resId: Int) = apply { cameraIcon = resId }
        fun imagePlaceholderIcon(resId: Int) = apply { imagePlaceholderIcon = resId }

        fun build() = UIConfig(this)
    }
}
