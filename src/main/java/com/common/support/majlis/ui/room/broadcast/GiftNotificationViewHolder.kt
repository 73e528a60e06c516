/*
 * Builds the in-room banner announcing a gift from one user to another, with a horizontal scroll
 * view as its root. Field initializers run before the init block, so the binding is inflated
 * first. initView then fills the views, initEvent wires touches, and initAnim is handed clContent.
 * Background, decoration, button and text stroke come asynchronously from a resource bean chosen
 * by the sender's VIP level and whether the gift is global. The gift image, count digits and
 * message are set at once. onShow reveals the content after the base class's own show step.
 */
package com.common.support.majlis.ui.room.broadcast

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.NinePatchDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView

import androidx.annotation.MainThread
import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisViewRoomNotificationGiftBinding
import com.common.support.majlis.ui.gift.data.SendGiftUIModel
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.MajlisSpecialResourceMoreInfoUtils
import com.common.support.majlis.ui.widget.interceptClick
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.NinePatchBuilder
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon
import com.common.support.utils.color
import com.common.support.utils.getDP
import com.common.support.utils.parseColorSafely
import com.common.support.utils.widget.visible

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GiftNotificationViewHolder(
    private val activity: FragmentActivity,
    private val model: SendGiftUIModel,
    private val currentRoomId: Long
) : BaseNotificationViewHolder(activity) {
    /**
     * Inflated with no parent, so attaching it is left to whoever uses rootView.
     */
    private val binding = MajlisViewRoomNotificationGiftBinding.inflate(LayoutInflater.from(activity))

    init {
        initView()
        initEvent()
        initAnim(binding.clContent)
    }

    /**
     * Wraps the downloaded background as a nine-patch whose chunk assumes a 221x58 dp image with
     * one X region built from getDP(106) and getDP(8), so only that band stretches. The empty Rect
     * gives zero padding.
     */
    private fun createNinePatchDrawable(context: Context, srcBitmap: Bitmap): NinePatchDrawable {
        val rect = Rect(0, 0, 0, 0)
        val justifyChunk = NinePatchBuilder(
            /*width*/getDP(221),
            /*height*/getDP(58)
        )
            .addXRegion(getDP(106), getDP(8))
            .buildChunk()
        val drawable = NinePatchDrawable(
            context.resources, srcBitmap, justifyChunk, rect, null
        )
        // Auto-mirroring flips the stretched image in right-to-left layouts.
        drawable.setAutoMirrored(true) // to support RTL
        return drawable
    }

    /**
     * Uses the localized name whose languageType equals MajlisConfig.showLanguage. If no entry
     * matches, or the matching entry has null text, gift.name is used, so an entry with null text
     * for the current language still yields gift.name.
     */
    private fun getGiftName(): String {
        val giftNameModel = model.giftNameList.firstOrNull { it.languageType == MajlisConfig.showLanguage }
        return if (giftNameModel != null) {
            giftNameModel.text ?: model.gift.name
        } else {
            model.gift.name
        }
    }

    private fun initEvent() {
        binding.viewBg.interceptClick()
        binding.ivImage.interceptClick()
        // Only the go button navigates, passing the model's room and the room being viewed.
        binding.ivGo.unifiedClick {
            openRoomPage(model.room.roomId, currentRoomId)
        }
        // Returning true consumes every touch on the root, so touches do not pass through the
        // banner.
        binding.root.setOnTouchListener { _, _ -> true }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {
        // load background and btn and decoration
        MainScope().launch {
            // The coroutine runs apart from the synchronous code below, so the image, digits and
            // text may be set before styling arrives. With no bean the launch ends and those
            // styled views keep their layout defaults.
            val bean = MajlisSpecialResourceMoreInfoUtils.getGiftNotificationResourceBean(model.srcUser.vipLevel, model.gift.isGlobalGift) ?: return@launch
            // Decoded at the same 221x58 dp that the nine-patch chunk assumes; a null bitmap
            // leaves the background unchanged.
            ImageUtil.loadBitmapAsync(binding.viewBg, bean.bgRes.resourceUrl, getDP(221), getDP(58)) { bitmap, _ ->
                binding.viewBg.background = createNinePatchDrawable(activity, bitmap ?: return@loadBitmapAsync)
            }
            ImageUtil.setImage(binding.viewDecoration, bean.decorateRes.resourceUrl)
            ImageUtil.setImage(binding.ivGo, bean.btnRes.resourceUrl)

            var strokeColor = bean.textConfig.textStrokeColor.parseColorSafely()
            // A transparent parse result is replaced by the R.color.majlis_80000000 resource
            // before both text outlines are drawn.
            if (strokeColor == Color.TRANSPARENT) {
                strokeColor = color(R.color.majlis_80000000)
            }
            binding.tvGo.setStrokeByDrawThenNotify(strokeColor)
            binding.tvContentStroke.setStrokeByDrawThenNotify(strokeColor)
        }

        // show gift
        ImageUtil.setGiftImage(binding.ivImage, model.gift.imageUrl)

        // show number
        binding.llNumber.removeAllViews()
        // Each decimal digit of the count becomes one ImageView: 9 dp wide for a 1 and 14 dp
        // otherwise, all 17 dp tall. For example, 1314 gives widths 9, 14, 9, 14; removeAllViews
        // above keeps repeat calls from adding a second set.
        val cs = model.gift.count.toString().toCharArray()
        for (c in cs) {
            binding.llNumber.addView(ImageView(activity).apply {
                setImageResource(ImageUtil.getGiftQuantityRes(c))
            }, if (c.digitToInt() == 1) getDP(9) else getDP(14), getDP(17))
        }

        // The formatted string takes sender nickname, target name, localized gift name and count,
        // and is then parsed as HTML.
        val giftName = getGiftName()
        // notification: show content
        val s = activity.getString(
            R.string.majlis_room_notification_gift_content,
            model.srcUser.nickname,
            model.targetUserName,
            giftName,
            model.gift.count.toString()
        ).fromHtmlSafelyCommon()

        // Both views get the same direction so the outline copy stays aligned with tvContent.
        if (isRtlLayout()) {
            binding.tvContent.textDirection = View.TEXT_DIRECTION_RTL
            binding.tvContentStroke.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            binding.tvContent.textDirection = View.TEXT_DIRECTION_LTR
            binding.tvContentStroke.textDirection = View.TEXT_DIRECTION_LTR
        }
        binding.tvContent.text = s
        // toString drops the HTML spans, so the stroke view shows plain text while tvContent keeps
        // styling.
        binding.tvContentStroke.text = s.toString()
    }

    override val rootView: HorizontalScrollView
        get() = binding.root

    @MainThread
    override fun onShow() {
        super.onShow()
        binding.clContent.visible()
    }
}
