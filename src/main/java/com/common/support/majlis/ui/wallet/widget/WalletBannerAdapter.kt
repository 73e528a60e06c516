/*
 * Binds wallet banner models into banner pages by loading each image, toggling a red dot and an
 * animated streamer, and handling taps. A tap opens the model's jumpUrl in a web activity over the
 * current top activity and reports the banner id to tracking. About 200 ms later it clears both
 * flags on the model, hides their views, and passes the id to clickBanner. Because the flags are
 * changed on the model itself, a later rebind of the same item shows neither dot nor streamer.
 */
package com.common.support.majlis.ui.wallet.widget

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.view.postDelayed

import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.SpecialResourceType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisItemWalletBannerBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import com.youth.banner.adapter.BannerAdapter

import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.web.MajlisWebActivity

class WalletBannerAdapter(
    private val context: Context,
    private val clickBanner: ((id: Int?) -> Unit)
) : BannerAdapter<BannerModel?, BindWalletBannerHolder>(emptyList<BannerModel>()) {

    override fun onCreateHolder(
        parent: ViewGroup, viewType: Int
    ): BindWalletBannerHolder = BindWalletBannerHolder(
        MajlisItemWalletBannerBinding.bind(
            View.inflate(
                context, R.layout.majlis_item_wallet_banner, null
            ).apply {
                // -1 for both dimensions is MATCH_PARENT, so each page fills the banner; the view
                // is inflated without a parent, which would otherwise supply its params.
                layoutParams = ViewGroup.LayoutParams(-1, -1)
            }
        )
    )

    override fun onBindView(
        holder: BindWalletBannerHolder?, data: BannerModel?, position: Int, size: Int
    ) {
        // A missing holder or a null model leaves the page untouched and without a click handler.
        val binding = holder?.binding ?: return
        if (data == null) return
        // The placeholder and the image background are removed only inside the listener, so they
        // stay visible until it fires.
        ImageUtil.setImageWithListener(binding.bannerIv, data.imageUrl ?: "") {
            binding.bannerIv.setBackgroundColor(Color.TRANSPARENT)
            binding.ivBannerPlaceholder.gone()
        }
        if (data.showRedDot) {
            binding.redPoint.visible()
        } else {
            binding.redPoint.gone()
        }
        if (data.showStreamer) {
            binding.ivSvga.visible()
        } else {
            binding.ivSvga.gone()
        }
        // The streamer URL is looked up on every bind that shows it. clear() on the other branch
        // keeps a reused view from playing an earlier banner's animation.
        if (data.showStreamer) {
            val svgaUrl = MajlisCoreEngine.configEngine.run {
                getSpecialResourceUrlDirectly(
                    getNormalSpecialResourceKey(15L, SpecialResourceType.DYNAMIC), false
                )
            }
            binding.ivSvga.setAnimation(svgaUrl)
        } else {
            binding.ivSvga.clear()
        }
        binding.bannerIv.unifiedClick {
            // With no top activity the web page is skipped, but tracking and the delayed reset
            // still run.
            MajlisUIInternal.stackTopActivity?.let { activity ->
                MajlisWebActivity
                    .Builder(activity, data.jumpUrl ?: "")
                    .setBgColor(R.color.majlis_00000000)
                    .start()
            }
            data.id?.let {
                MajlisCoreEngine.trackEventEngine.trackWalletRechargeClickEvent(it)
            }
            // After 200 ms the flags and views are reset through the holder captured at bind time,
            // and only then does clickBanner receive the id, which may be null.
            holder.itemView.postDelayed(200L) {
                data.showRedDot = false
                holder.binding.redPoint.visibility = View.GONE
                data.showStreamer = false
                holder.binding.ivSvga.clear()
                holder.binding.ivSvga.visibility = View.GONE
                clickBanner(data.id)
            }
        }
    }

}
