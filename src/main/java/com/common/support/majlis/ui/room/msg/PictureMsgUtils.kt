/*
 * Sizes a picture message's ImageView from the picture's pixel dimensions. A private helper turns
 * the aspect ratio into a width and height pair bounded by a given size, and the public method
 * logs that pair and applies it to the view.
 */
package com.common.support.majlis.ui.room.msg

import android.widget.ImageView

import com.common.support.majlis.core.data.notification.SendPictureModel
import com.common.support.majlis.core.utils.logD
import com.common.support.utils.widget.resize

import ijiami_SDK_Auth.s.s.s

object PictureMsgUtils {

    private val logTag = PictureMsgUtils::class.java.simpleName

    private fun getImageFormatSize(model: SendPictureModel, size: Int): Pair<Int/*宽度*/, Int/*高度*/> {
        if (model.widthInPixel == model.heightInPixel) {
            return Pair(size, size)
        }
        // A square picture has already returned size by size. Ratios past 3:2 either way are
        // clamped to size by two thirds of size. Between those limits the short side follows the
        // true ratio: size 300 with a 400x300 picture gives ratio 1.33 and (300, 225).
        return (size * 2 / 3).let { minSize ->
            val ratio = model.widthInPixel.toFloat() / model.heightInPixel
            when {
                ratio >= 1.5f -> Pair(size, minSize)
                ratio <= 2 / 3f -> Pair(minSize, size)
                ratio in 1.0f..1.5f -> Pair(size, model.heightInPixel * size / model.widthInPixel)
                ratio in 2 / 3f..1.0f -> Pair(model.widthInPixel * size / model.heightInPixel, size)
                else -> Pair(size, size)
            }
        }
    }

    fun resizePictureImageView(view: ImageView, model: SendPictureModel, size: Int) {
        getImageFormatSize(model, size).also {
            logD(logTag) { s.d(byteArrayOf(), "") + it }
            view.resize(it.first, it.second)
        }
    }

}
