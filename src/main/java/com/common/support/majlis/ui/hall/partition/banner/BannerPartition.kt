/*
 * Supplies the hall list with one banner row that holds a carousel of BannerModel slides.
 * onCreateViewHolder builds a BannerView and wires it to a new carousel adapter and the hall
 * callback, and onBindViewHolder hands it the partition's HallDataEntity. The adapter draws each
 * slide's image, red dot and SVGA streamer. A click opens a web page or asks the callback to open
 * a room, then records tracking events and notifies the callback. Attach and detach hooks start
 * and clear the streamer animation as slides enter and leave the window.
 */
package com.common.support.majlis.ui.hall.partition.banner

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.data.request.BannerModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.SpecialResourceType
import com.common.support.majlis.core.type.TrackActivityEntranceType
import com.common.support.majlis.ui.hall.config.HallPartitionCallback
import com.common.support.majlis.ui.hall.entities.HallDataEntity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.partition.BasePartition
import com.common.support.partition.ItemViewTypeBean
import com.common.support.utils.UrlUtils
import com.common.support.utils.widget.gone
import ijiami_SDK_Auth.s.s.s

class BannerPartition(
    context: Context, private val callback: HallPartitionCallback
) : BasePartition<HallDataEntity>(context) {

    /**
     * Adds the inherited position value to mItemList once, so the partition takes a single list
     * row and every slide lives inside that row's carousel.
     */
    override fun getItemSize() {
        mItemList.add(position)
    }

    /**
     * Returns the constant 1080 * 7 / 3 = 2520 whatever the position argument is.
     */
    override fun getSpanSize(position: Int): Int {
        return 1080 * 7 / 3
    }

    /**
     * Every row reports positionType as its view type, with isRepeat set to false.
     */
    override fun getItemViewTypeBean(position: Int): ItemViewTypeBean {
        val bean = ItemViewTypeBean()
        bean.itemViewType = positionType
        bean.isRepeat = false
        return bean
    }

    /**
     * Holders of any other type are ignored. The whole entity is passed so BannerView can hide the
     * carousel when the banner list is null or empty.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BannerViewHolder) {
            val view = holder.view
            view.bindData(data)
        }
    }

    /**
     * Each call builds a new adapter, so every created banner holder gets its own carousel
     * adapter. The callback also goes to the view, which uses it for the lifecycle owner.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val adapter = getBannerAdapter()
        val view = BannerView(parent.context)
        view.init(adapter, callback)
        return BannerViewHolder(view)
    }

    private fun getBannerAdapter() = object : BannerPartitionAdapter() {
        override fun onBindView(
            holder: BannerPartitionHolder,
            data: BannerModel,
            position: Int,
            size: Int
        ) {
            // A null imageUrl becomes an empty string. The placeholder and background stay until
            // ImageUtil invokes the listener, which makes the background transparent and hides
            // ivPlaceholder.
            ImageUtil.setImageWithListener(holder.binding.image,data.imageUrl ?: ""){
                holder.binding.image.setBackgroundColor(Color.TRANSPARENT)
                holder.binding.ivPlaceholder.gone()
            }
            // Both visibilities are set in both directions on every bind because carousel holders
            // are reused across slides.
            holder.binding.redPoint.setVisibility(if (data.showRedDot) View.VISIBLE else View.GONE)
            holder.binding.ivSvga.setVisibility(if (data.showStreamer) View.VISIBLE else View.GONE)
            // The streamer animation URL is resolved through the config engine. The else branch
            // clears any animation left from a previous slide.
            if (data.showStreamer) {
                val configEngine = MajlisCoreEngine.getConfigEngine()
                val url = configEngine.getNormalSpecialResourceKey(15L,SpecialResourceType.DYNAMIC)
                val urlDirectly = configEngine.getSpecialResourceUrlDirectly(url,false)
                holder.binding.ivSvga.setAnimation(urlDirectly)
            }else{
                holder.binding.ivSvga.clear()
            }
            holder.itemView.unifiedClick {
                // A jumpType other than 0 or 1 opens nothing, but the tracking and callback steps
                // below still run.
                when (data.jumpType) {
                    0 -> {
                        // The trimmed URL gets two query parameters, and the second carries
                        // MajlisConfig.getShowId().
                        val jumpUrl = data.jumpUrl.trim()
                        val buildUrl = UrlUtils.buildUrl(
                            jumpUrl, mapOf(
                                s.d(byteArrayOf(), "") to s.d(byteArrayOf(), ""),
                                s.d(byteArrayOf(), "") to MajlisConfig.getShowId()
                            )
                        )
                        val context = holder.binding.image.context
                        MajlisWebActivity.Builder(context, buildUrl).start()
                    }

                    1 -> {
                        val jumpUrl = data.jumpUrl
                        // Here jumpUrl holds a room id. Text such as "abc" gives null from
                        // toLongOrNull, so no room is opened.
                        val roomId = jumpUrl.toLongOrNull()
                        roomId?.let { callback.openRoomForBanner(it) }
                    }
                }
                // These run on every click, whatever the jump type.
                MajlisCoreEngine.getTrackEventEngine().trackActivityClickEvent(data.id,TrackActivityEntranceType.BANNER)
                MajlisCoreEngine.getTrackEventEngine().trackChatBannerClickEvent(data.id)
                callback.userClickBanner(data.id)
                // After 200 ms the flags are cleared on the model itself, so later binds of this
                // slide keep the dot and streamer hidden.
                holder.itemView.postDelayed({
                    if(data.showRedDot){
                        data.showRedDot=false
                        holder.binding.redPoint.setVisibility(View.GONE)
                    }
                    if(data.showStreamer){
                        data.showStreamer=false
                        holder.binding.ivSvga.clear()
                        holder.binding.ivSvga.setVisibility(View.GONE)
                    }
                }, 200)
            }
        }

        override fun onViewAttachedToWindow(holder: BannerPartitionHolder) {
            super.onViewAttachedToWindow(holder)
            // 当 ViewHolder 恢复时，SvgaImageView 会恢复其动画
            holder.binding.ivSvga.source?.let {
                holder.binding.ivSvga.setAnimation(it)
            }
        }

        override fun onViewDetachedFromWindow(holder: BannerPartitionHolder) {
            super.onViewDetachedFromWindow(holder)
            // 当 ViewHolder 脱离时，清除 SvgaImageView 的 SVGA 动画
            holder.binding.ivSvga.clear()
        }
    }
}
