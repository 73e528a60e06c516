/*
 * Binds each theme preview row: it inflates a MajlisItemThemePreviewBinding per item and shows the
 * model's bgImg in the preview image through ImageUtil.setGifImage, with one exception for bag
 * items.
 */
package com.common.support.majlis.ui.store.widget

import android.view.LayoutInflater
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisItemThemePreviewBinding
import com.common.support.majlis.ui.utils.ImageUtil

/**
 * 主题商城适配器
 */
class StoreThemePerViewAdapter :
    CommonAdapter<ThemePreviewWrapperModel, MajlisItemThemePreviewBinding>({ parent, _ ->
        MajlisItemThemePreviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }, { holder, model, _ ->
        val binding = holder.itemBinding
        if (model.bagShow) {
            // Only a bag item with id 0 gets the bundled default room background; a store item
            // with id 0 still loads bgImg.
            if (0L == model.id) {
                binding.majlisThemePreviewIv.setImageResource(R.drawable.majlis_ic_room_bg_default)
            } else {
                ImageUtil.setGifImage(
                    binding.majlisThemePreviewIv, model.bgImg
                )
            }
        } else {
            ImageUtil.setGifImage(
                binding.majlisThemePreviewIv, model.bgImg
            )
        }
    })
