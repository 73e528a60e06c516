/*
 * Shows member-group tasks as pages, one list of task rows per page, using either the owner or the
 * non-owner model. Each setData call builds a list of pages, where each page is a list of
 * MemberGroupTaskItem, and puts them in a new TaskPagerAdapter on binding.vp. Each task type is
 * turned into an icon, a title, a description and a progress text, and unknown types are dropped.
 * For each page, TaskItemViewHolder gives binding.lv a MemberGroupTaskAdapter, which fills one row
 * per item. Callbacks set up in init keep the selected page and layoutTab in step.
 */
package com.common.support.majlis.ui.room.membergroup.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.common.support.majlis.core.data.request.NonownerTaskInfoModel
import com.common.support.majlis.core.data.request.OwnerTaskInfoModel
import com.common.support.majlis.core.type.MemberGroupTaskType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupTaskBinding
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupTaskItemBinding
import com.common.support.majlis.ui.databinding.MajlisDialogMemberGroupTaskPagerBinding
import com.common.support.majlis.ui.utils.ext.rotationYRtlIf180Else0
import com.common.support.majlis.ui.utils.ext.rotationYReset
import com.common.support.majlis.ui.widget.isRtlLayout
import com.common.support.majlis.utilkit.fromHtmlSafelyCommon

class MemberGroupTaskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Built lazily, but first read in init, so the views are inflated while the view is being
     * constructed. The two-argument inflate form takes this view as its parent, so the layout's
     * views live inside this ConstraintLayout.
     */
    private val binding: MajlisDialogMemberGroupTaskBinding by lazy {
        MajlisDialogMemberGroupTaskBinding.inflate(LayoutInflater.from(context), this)
    }

    // In RTL layouts the arguments are swapped so the text reads correctly
    private fun getProgressSpannableString(progress: Long, max: Long): CharSequence {
        // Both branches fill the same resource with the two numbers in opposite order. For
        // example, progress 3 and max 10 gives the arguments ("3", "10") in LTR and ("10", "3") in
        // RTL. The formatted string then goes through fromHtmlSafelyCommon, and that CharSequence
        // becomes the item's progress text.
        val str: String
        if (isRtlLayout()) {
            str =
                context.getString(R.string.majlis_401346, max.toString(), progress.toString())
        } else {
            str =
                context.getString(R.string.majlis_401346, progress.toString(), max.toString())
        }
        return str.fromHtmlSafelyCommon()
    }

    init {
        // Every RecyclerView directly inside binding.vp has its overscroll effect turned off. If
        // there is none, nothing changes.
        binding.vp.children.filterIsInstance<RecyclerView>()
            .forEach { it.overScrollMode = OVER_SCROLL_NEVER }
        // This callback and the tab listener below link the two controls both ways: a page change
        // updates the tab, and a tab choice sets the page.
        binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.layoutTab.notifyTabChanged(position)
            }
        })
        // Position indices are shared, so tab N must match page N in the list given to
        // TaskPagerAdapter.
        binding.layoutTab.setOnTabChangeListener { position -> binding.vp.currentItem = position }
    }

    /**
     * Builds two pages, one from taskDetails and one from yesterdayTaskDetails, in that order.
     * Here progress is the raw finishNum count, not the progress/max text used for non-owners.
     * Each call swaps in a fresh adapter, so any earlier pages are dropped.
     */
    fun setData(data: OwnerTaskInfoModel) {
        binding.tvTitle.setText(R.string.majlis_401328)
        // show data
        val pageData = listOf(data.taskDetails, data.yesterdayTaskDetails)
            .map { list ->
                list.mapNotNull { item ->
                    when (item.taskType) {
                        // The text for a type comes only from string resources. CHAT_IN_ROOM and
                        // SHARE_ROOM also fill taskUnit into their description. The other three
                        // use fixed descriptions.
                        MemberGroupTaskType.ON_MIC -> {
                            val iconRes = R.drawable.majlis_ic_room_member_group_task_on_mic
                            val titleRes = R.string.majlis_401331
                            val desc = context.getString(R.string.majlis_401332)
                            val progress =
                                item.finishNum.toString()
                            MemberGroupTaskItem(iconRes, titleRes, desc, progress)
                        }

                        MemberGroupTaskType.CHAT_IN_ROOM -> {
                            val iconRes = R.drawable.majlis_ic_room_member_group_task_chat_in_room
                            val titleRes = R.string.majlis_401333
                            val desc =
                                context.getString(
                                    R.string.majlis_401334,
                                    item.taskUnit.toString()
                                )
                            val progress =
                                item.finishNum.toString()
                            MemberGroupTaskItem(iconRes, titleRes, desc, progress)
                        }

                        MemberGroupTaskType.SHARE_ROOM -> {
                            val iconRes = R.drawable.majlis_ic_room_member_group_task_share_room
                            val titleRes = R.string.majlis_401335
                            val desc =
                                context.getString(
                                    R.string.majlis_401336,
                                    item.taskUnit.toString()
                                )
                            val progress =
                                item.finishNum.toString()
                            // Only SHARE_ROOM sets rtl, so its icon is the only one that
                            // MemberGroupTaskAdapter mirrors in an RTL layout.
                            MemberGroupTaskItem(iconRes, titleRes, desc, progress, rtl = true)
                        }

                        MemberGroupTaskType.GIVE_RECEIVE_GIFT -> {
                            val iconRes =
                                R.drawable.majlis_ic_room_member_group_task_give_receive_gift
                            val titleRes = R.string.majlis_401337
                            val desc = context.getString(R.string.majlis_401338)
                            val progress =
                                item.finishNum.toString()
                            MemberGroupTaskItem(iconRes, titleRes, desc, progress)
                        }

                        MemberGroupTaskType.GIVE_FREE_GIFT -> {
                            val iconRes =
                                R.drawable.majlis_ic_room_member_group_task_give_free_gift
                            val titleRes = R.string.majlis_401339
                            val desc = context.getString(R.string.majlis_401340)
                            val progress =
                                item.finishNum.toString()
                            MemberGroupTaskItem(iconRes, titleRes, desc, progress)
                        }

                        else -> null
                    }
                }
            }

        // The outer list always has two entries here, so the tabs always show for the owner view,
        // even when both inner lists are empty.
        val adapter = TaskPagerAdapter(pageData)
        binding.vp.adapter = adapter
        binding.layoutTab.isVisible = adapter.itemCount > 1
    }

    /**
     * Builds a single page from taskDetails. Each description fills in taskMinGrowth. Each
     * progress text comes from getProgressSpannableString with todayGrowth and todayMaxGrowth, so
     * it follows the RTL argument swap.
     */
    fun setData(data: NonownerTaskInfoModel) {
        binding.tvTitle.setText(R.string.majlis_401315)
        // run makes the model's fields readable without a prefix, while context and binding still
        // come from this view.
        data.run {
            val pageData = listOf(taskDetails).map { list ->
                list.mapNotNull { item ->
                    when (item.taskType) {
                        MemberGroupTaskType.ON_MIC -> {
                            val iconRes = R.drawable.majlis_ic_room_member_group_task_on_mic
                            val titleRes = R.string.majlis_401316
                            val desc = context.getString(
                                R.string.majlis_401317,
                                item.taskMinGrowth.toString()
                            )
                            val progress =
                                getProgressSpannableString(item.todayGrowth, item.todayMaxGrowth)
                            MemberGroupTaskItem(iconRes, titleRes, desc, progress)
                        }

                        MemberGroupTaskType.CHAT_IN_ROOM -> {
                            val iconRes = R.drawable.majlis_ic_room_member_group_task_chat_in_room
                            val titleRes = R.string.majlis_401318
                            val desc = context.getString(
                                R.string.majlis_401319,
                                item.taskMinGrowth.toString()
                            )
                            val progress =
                                getProgressSpannableString(item.todayGrowth, item.todayMaxGrowth)
                            MemberGroupTaskItem(iconRes, titleRes, desc, progress)
                        }

                        MemberGroupTaskType.SHARE_ROOM -> {
                            val iconRes = R.drawable.majlis_ic_room_member_group_task_share_room
                            val titleRes = R.string.majlis_401320
                            val desc = context.getString(
                                R.string.majlis_401321,
                                item.taskMinGrowth.toString()
                            )
                            val progress =
                                getProgressSpannableString(item.todayGrowth, item.todayMaxGrowth)
                            MemberGroupTaskItem(iconRes, titleRes, desc, progress, rtl = true)
                        }

                        MemberGroupTaskType.GIVE_RECEIVE_GIFT -> {
                            val iconRes =
                                R.drawable.majlis_ic_room_member_group_task_give_receive_gift
                            val titleRes = R.string.majlis_401322
                            val desc = context.getString(
                                R.string.majlis_401323,
                                item.taskMinGrowth.toString()
                            )
                            val progress =
                                getProgressSpannableString(item.todayGrowth, item.todayMaxGrowth)
                            MemberGroupTaskItem(iconRes, titleRes, desc, progress)
                        }

                        MemberGroupTaskType.GIVE_FREE_GIFT -> {
                            val iconRes =
                                R.drawable.majlis_ic_room_member_group_task_give_free_gift
                            val titleRes = R.string.majlis_401324
                            val desc = context.getString(
                                R.string.majlis_401325,
                                item.taskMinGrowth.toString()
                            )
                            val progress =
                                getProgressSpannableString(item.todayGrowth, item.todayMaxGrowth)
                            MemberGroupTaskItem(iconRes, titleRes, desc, progress)
                        }

                        else -> null
                    }
                }
            }
            val adapter = TaskPagerAdapter(pageData)
            binding.vp.adapter = adapter
            // A one-entry list gives itemCount 1, so layoutTab is always hidden for non-owners.
            binding.layoutTab.isVisible = adapter.itemCount > 1
        }
    }

    /**
     * Holds everything one row needs. The title is kept as a resource id and resolved when the row
     * is bound, while the description and progress are already-built text. The rtl flag decides
     * whether the icon takes the RTL rotation.
     */
    data class MemberGroupTaskItem(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        val desc: CharSequence,
        val progress: CharSequence,
        val rtl: Boolean = false
    )

    /**
     * The layout resource passed to ArrayAdapter is 0 because getView is overridden and inflates
     * the row binding itself.
     */
    class MemberGroupTaskAdapter(
        context: Context,
        data: List<MemberGroupTaskItem>
    ) : ArrayAdapter<MemberGroupTaskItem>(context, 0, data) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled convertView is re-bound instead of inflated again. That assumes every
            // view it gets came from this same item layout, which holds because this adapter
            // creates no other kind of row view.
            val rootBinding = if (convertView == null) {
                MajlisDialogMemberGroupTaskItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            } else {
                MajlisDialogMemberGroupTaskItemBinding.bind(convertView)
            }
            // The rotation is set in both branches because a recycled row may still carry the
            // rotation of the item it showed before. If getItem returns null, the view is returned
            // as it is.
            getItem(position)?.let { data ->
                if (data.rtl) rootBinding.ivIcon.rotationYRtlIf180Else0()
                else rootBinding.ivIcon.rotationYReset()
                rootBinding.ivIcon.setImageResource(data.iconRes)
                rootBinding.tvTitle.setText(data.titleRes)
                rootBinding.tvDesc.text = data.desc
                rootBinding.tvProgress.text = data.progress
            }
            return rootBinding.root
        }
    }

    /**
     * Each entry of data is one page. The list is fixed when the adapter is built, so setData
     * supplies new pages by creating a new adapter, not by changing this one.
     */
    class TaskPagerAdapter(
        private val data: List<List<MemberGroupTaskItem>>
    ) : RecyclerView.Adapter<TaskItemViewHolder>() {

        /**
         * Every page uses the same pager layout, so viewType is ignored.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskItemViewHolder =
            TaskItemViewHolder(
                MajlisDialogMemberGroupTaskPagerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )

        override fun onBindViewHolder(holder: TaskItemViewHolder, position: Int) {
            // Indexes data directly, relying on position staying below getItemCount.
            holder.bind(data[position])
        }

        override fun getItemCount(): Int = data.size
    }

    class TaskItemViewHolder(
        private val binding: MajlisDialogMemberGroupTaskPagerBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every bind creates a new MemberGroupTaskAdapter for the page's items. A recycled holder
         * therefore never shows rows from the page it held before.
         */
        fun bind(data: List<MemberGroupTaskItem>) {
            binding.lv.adapter = MemberGroupTaskAdapter(itemView.context, data)
        }
    }
}
