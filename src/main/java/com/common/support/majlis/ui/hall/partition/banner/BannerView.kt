/*
 * Shows the banner carousel and its indicator inside a ConstraintLayout. The layout is inflated
 * during construction. init must be called once with the adapter and callback before bindData
 * supplies the slide list. bindData shows the carousel only when the entity's banner list has at
 * least one item.
 */
package com.common.support.majlis.ui.hall.partition.banner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.common.support.majlis.ui.databinding.MajlisHallListItemBannerBinding
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.utils.getDP
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

class BannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The two-argument inflate attaches the layout to this view as its parent.
     */
    private val binding by lazy {
        MajlisHallListItemBannerBinding.inflate(LayoutInflater.from(context), this)
    }

    init {
        // Inflate the layout right away
        binding
    }

    fun bindData(data: HallDataEntity?) {
        binding.apply {
            // A null entity, a null list or an empty list all give false here and hide the
            // carousel. For example, a list of 3 slides makes it visible.
            val showBanner = data?.banner.isNullOrEmpty().not()
            if (showBanner) {
                banner.visible()
            } else {
                banner.gone()
            }
            // When the list is null, setDatas is skipped and the carousel keeps its earlier items
            // while hidden.
            data?.banner?.let {
                banner.setDatas(it)
            }
        }
    }


    /**
     * Ties the carousel to the callback's lifecycle owner, rounds its corners by 4 dp and links
     * the indicator view from the same layout.
     */
    fun init(adapter: BannerPartitionAdapter, callback: HallPartitionCallback) {
        binding.banner.setAdapter(adapter)
            .addBannerLifecycleObserver(callback.getLifecycleOwner())
            .setBannerRound(getDP(4f).toFloat())
            .setIndicator(binding.indicator,false)
    }
}
