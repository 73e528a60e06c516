/*
 * Binds one gift model to a grid cell and shows its image, name, price with currency icon, a level
 * badge for member or VIP gifts, a locked look, and a tappable corner mark. `init` is the entry
 * point and runs on every bind, so it resets the lock state and both branches of each visual
 * switch. `addMark` runs last and chooses the mark from the model's flags. The getters at the end
 * hand the bound views to the base class.
 */
package com.common.support.majlis.ui.gift

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.common.support.majlis.core.data.request.GiftModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.type.CurrencyType
import com.common.support.majlis.core.type.GiftType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisIncludeItemGiftBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.ui.gift.mark.GiftMarkPopupWindow
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible

@SuppressLint("ViewConstructor")
class GiftViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseGiftViewGroup(context, attrs, defStyleAttr) {

    /**
     * Inflating with `this` as the parent attaches the layout to this view group at once.
     */
    private val binding: MajlisIncludeItemGiftBinding =
        MajlisIncludeItemGiftBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read once at construction; only the VIP branch uses it, for the current VIP level.
     */
    private val userEngine = MajlisCoreEngine.getUserEngine()
    /**
     * Set again from scratch on every `init`, so a reused cell never keeps the previous gift's
     * lock.
     */
    private var isLocked: Boolean = false

    init {
        // The same backpack padding is applied on all four sides.
        resources.getDimensionPixelOffset(R.dimen.majlis_backpack_item_padding)
            .also { setPadding(it, it, it, it) }
    }

    /**
     * The flags are checked in a fixed order: activity, week star, customized, music, global. A
     * gift that is both activity and global gets the activity icon and the activity text.
     */
    private fun addMark(model: GiftModel, activityMarkDesc: String?) {
        val binding = binding
        // The old drawable is cleared first, so a reused cell whose new gift has no flag shows no
        // mark.
        binding.ivMark.setImageDrawable(null)
        val markIcon = when {
            model.isActivity -> R.drawable.majlis_ic_gift_mark_activity
            model.isWeekStar -> R.drawable.majlis_ic_gift_mark_weekly
            model.isCustomized -> R.drawable.majlis_ic_gift_mark_custom
            model.isMusic -> R.drawable.majlis_ic_gift_mark_music
            model.isGlobal -> R.drawable.majlis_ic_gift_mark_global
            else -> 0
        }
        // Zero means no flag matched, so the mark stays empty.
        if (markIcon == 0) {
            return
        }
        binding.ivMark.setImageResource(markIcon)
        binding.ivMark.unifiedClick {
            // Uses the same flag order as the icon, so the popup text matches the icon shown.
            val markText: String? = when {
                model.isActivity -> activityMarkDesc
                model.isWeekStar -> context.getString(R.string.majlis_gift_mark_weekly)
                model.isCustomized -> context.getString(R.string.majlis_gift_mark_custom)
                model.isMusic -> context.getString(R.string.majlis_gift_mark_music)
                model.isGlobal -> context.getString(R.string.majlis_gift_mark_global)
                else -> ""
            }
            // An activity gift with a null or empty description gets no popup when tapped.
            if (markText.isNullOrEmpty()) {
                return@unifiedClick
            }
            GiftMarkPopupWindow(context, model, markText).show(binding.ivMark)
        }
    }

    override fun init(model: GiftModel) {
        // The base setup runs before any of this cell's own views are bound.
        super.init(model)
        isLocked = false
        val binding = binding
        ImageUtil.setGiftImage(binding.ivImage, model.imageUrl)
        when (model.giftType) {
            GiftType.CLASSIC -> {
                binding.groupMemberLevel.gone()
                binding.groupRoyalLevel.gone()
            }

            GiftType.MEMBER -> {
                binding.groupMemberLevel.visible()
                binding.viewMemberLevelBg.rotationYRtlIf180Else0()
                binding.groupRoyalLevel.gone()
                val roomEngine = MajlisCoreEngine.getRoomEngine()
                // Non-members are always locked; owners never are; without a room it stays unlocked
                if (roomEngine != null) isLocked = if (roomEngine.childRoleEngine.isRoomMember) {
                    val memberLevel = roomEngine.childUserEngine.userInfo.getMemberLevel()
                    !roomEngine.childRoleEngine.isRoomOwner && memberLevel < model.memberLevelLimit
                } else {
                    true
                }
                // The limit is turned into a string to fill the level format.
                binding.tvMemberLevel.text =
                    context.getString(R.string.majlis_common_lv, "" + model.memberLevelLimit)
            }

            GiftType.VIP -> {
                binding.groupMemberLevel.gone()
                binding.groupRoyalLevel.visible()
                // The lock holds only while the VIP level is below the limit. Level 2 against
                // limit 3 locks; level 3 against limit 3 unlocks.
                isLocked = userEngine.childVipEngine.vipLevel < model.vipLevelLimit
                binding.tvRoyalLevel.text = "" + model.vipLevelLimit
            }

            else -> {
                binding.groupMemberLevel.gone()
                binding.groupRoyalLevel.gone()
            }
        }
        // Locked gifts show the lock icon and drop the image, name and price to half opacity. The
        // other branch restores full opacity and hides the lock.
        if (isLocked) {
            binding.ivLock.visibility = View.VISIBLE
            binding.ivImage.alpha = 0.5f
            binding.tvName.alpha = 0.5f
            binding.tvPrice.alpha = 0.5f
        } else {
            binding.ivLock.visibility = View.GONE
            binding.ivImage.alpha = 1f
            binding.tvName.alpha = 1f
            binding.tvPrice.alpha = 1f
        }
        binding.tvName.text = model.name
        // A currency other than gold or diamond passes 0, which leaves the price icon empty.
        binding.ivPrice.setImageResource(
            when (model.currencyType) {
                CurrencyType.GOLD -> R.drawable.majlis_ic_wallet_gold
                CurrencyType.DIAMOND -> R.drawable.majlis_ic_wallet_diamond
                else -> 0
            }
        )
        binding.tvPrice.text = model.price.toString()
        addMark(model, model.markDesc)
    }

    /**
     * These getters give the base class this layout's background, image and name views.
     */
    override val backgroundView: View
        get() {
            return binding.viewBg
        }

    override val mainImage: ImageView
        get() {
            return binding.ivImage
        }

    override val name: TextView
        get() {
            return binding.tvName
        }
}
