/*
 * Shows a list of countries in a RecyclerView, where each row has a name, a flag and a hot marker,
 * and any search keyword in the name is highlighted. Tapping a row opens that country's hall room
 * and records a click event. The diff callback matches rows by countryId and compares the fields
 * that affect a row. ItemDecoration leaves a 1dp gap under each row and draws a dashed divider
 * there.
 */
package com.common.support.majlis.ui.country.adapter

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisCountryListItemBinding
import com.common.support.majlis.ui.hall.HallCountryRoomActivity
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.color
import com.common.support.utils.dimenFloat
import com.common.support.utils.getDP
import com.common.support.utils.highlightKeywords
import com.norrira.support.common.util.toBoolean

class CountryAdapter : ListAdapter<CountryInfoModel, CountryAdapter.ViewHolder>(diff) {
    companion object {
        val diff = object : DiffUtil.ItemCallback<CountryInfoModel>() {
            override fun areItemsTheSame(olderItem: CountryInfoModel, newerItem: CountryInfoModel): Boolean {
                return olderItem.countryId == newerItem.countryId
            }

            // Compares the name, hot flag, hotNum, shortName and keyword, so a new search keyword
            // on the same country still rebinds the row and refreshes the highlight.
            override fun areContentsTheSame(olderItem: CountryInfoModel, newerItem: CountryInfoModel): Boolean {
                return olderItem.getShowName() == newerItem.getShowName()
                        && olderItem.isHot == newerItem.isHot
                        && olderItem.hotNum == newerItem.hotNum
                        && olderItem.shortName == newerItem.shortName
                        && olderItem.keyword == newerItem.keyword
            }

            // A non-null payload lets RecyclerView rebind the existing holder in place instead of
            // cross-fading two holders; the value 0 is never read because payloads are not handled
            // separately.
            override fun getChangePayload(olderItem: CountryInfoModel, newerItem: CountryInfoModel): Any {
                return 0
            }

        }
    }

    inner class ViewHolder(private val binding: MajlisCountryListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindTo(model: CountryInfoModel) {
            val keyword = model.keyword
            // A null or empty keyword shows the plain name; otherwise matches are coloured with
            // majlis_FC4.
            if (keyword.isNullOrEmpty()) {
                binding.tvCountry.text = model.getShowName()
            } else {
                binding.tvCountry.text = model.getShowName().highlightKeywords(keyword, color(R.color.majlis_FC4))
            }
            ImageUtil.setImage(
                binding.icon,
                CountryInfoUtil.getNationalFlag(model.countryId),
                isCircle = false
            )
            // The hot icon is shown only when isHot converts to true.
            binding.ivHot.isVisible = model.isHot.toBoolean()
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.bindTo(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MajlisCountryListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        val vh = ViewHolder(binding)
        vh.itemView.apply {
            // The listener is set once per holder and looks up the item at click time, so it stays
            // correct after rebinding or moves. runCatching drops failures, such as getItem(-1)
            // when the row is being removed.
            unifiedClick { view ->
                runCatching {
                    val model = getItem(vh.bindingAdapterPosition) ?: return@runCatching
                    HallCountryRoomActivity.start(view.context, model)
                    // The event is tracked after the activity start call, using the same model.
                    MajlisCoreEngine.trackEventEngine.trackChatCountryClickEvent(model.countryId)
                }
            }
        }
        return vh
    }

    class ItemDecoration : RecyclerView.ItemDecoration() {
        /**
         * This 1dp value is both the stroke width and the bottom offset, so the dashed line fits
         * the reserved gap.
         */
        private val dividerWith = getDP(1f)

        /**
         * Lazy, so the colour and dash dimensions are resolved on the first draw rather than at
         * construction.
         */
        private val paint: Paint by lazy {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                color = color(R.color.majlis_C1)
                strokeWidth = dividerWith
                pathEffect = DashPathEffect(
                    floatArrayOf(
                        dimenFloat(R.dimen.majlis_line_dash_common_width),
                        dimenFloat(R.dimen.majlis_line_dash_common_gap),
                    ), 0f
                )
            }
        }

        /**
         * Each line runs along a child's bottom edge, inset 8dp from both sides. With zero or one
         * child, the loop does not run.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // No divider below the last visible child
            for (i in 0..<parent.childCount - 1) {
                val child = parent.getChildAt(i)
                c.drawLine(
                    child.left + getDP(8f),
                    child.bottom.toFloat(),
                    child.right - getDP(8f),
                    child.bottom.toFloat(),
                    paint
                )
            }
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every item gets the 1dp gap, including the last one, which has no line drawn.
            outRect.bottom = dividerWith.toInt()
        }
    }
}
