/*
 * Shows a centred dialog in which the user picks a birthday day and month from two drop-down
 * lists, then passes the pair to a callback. The secondary constructor sets both the saved
 * defaults and the current selection. initView wires taps on the day and month labels to selectDay
 * and selectMonth. Each of those hides the other list, refills its own RecyclerView and scrolls it
 * to the current value. Item taps update the selection and label and call selectConfirm to set the
 * confirm button's state, and confirm hands the selection to onSave and dismisses.
 */
package com.common.support.majlis.ui.user.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.type.DayMonthType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogUserinfoBirthdayDateItemBinding
import com.common.support.majlis.ui.databinding.MajlisDialogUserinfoBirthdaySelectBinding
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledStatus
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.mainHandler
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.isVisible
import com.common.support.utils.widget.setDrawableEnd
import com.common.support.utils.widget.visible
import java.util.Calendar

class UserInfoBirthdaySelectDialog() : BaseCenterDialogFragment<MajlisDialogUserinfoBirthdaySelectBinding>() {

    /**
     * Rows are (day number, label) pairs. A tap closes the list, stores the number in selectDay,
     * re-evaluates the confirm button and shows the label in tvDay.
     */
    private val dayAdapter = CommonAdapter<Pair<Int, String>, MajlisDialogUserinfoBirthdayDateItemBinding>(
        { parent, viewType ->
            MajlisDialogUserinfoBirthdayDateItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        },
        { holder, item, position ->
            holder.itemBinding.tvDate.text = item.second
        },
        onItemClick = { view, item, position ->
            hideDayList()
            selectDay = item.first
            selectConfirm(contentBinding)
            contentBinding.tvDay.text = item.second
        }
    )

    /**
     * Rows are (month id, display name) pairs. A tap closes the list, stores the id in selectMonth
     * and re-evaluates the confirm button before clamping the day.
     */
    private val monthAdapter = CommonAdapter<Pair<Int, String>, MajlisDialogUserinfoBirthdayDateItemBinding>(
        { parent, viewType ->
            MajlisDialogUserinfoBirthdayDateItemBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        },
        { holder, item, position ->
            holder.itemBinding.tvDate.text = item.second
        },
        onItemClick = { view, item, position ->
            hideMonthList()
            selectMonth = item.first
            selectConfirm(contentBinding)
            contentBinding.tvMonth.text = item.second
            // Clamp the chosen day to the length of the newly chosen month
            val days = DayMonthType.getDayOfMonth(selectMonth)
            if ((contentBinding.tvDay.text.toString().toIntOrNull() ?: 0) > days) {
                // The day is read back from tvDay's text, so a non-numeric label counts as 0 and
                // is never clamped; if getDayOfMonth gives 30 while tvDay shows 31, both selectDay
                // and the label become 30.
                selectDay = days
                contentBinding.tvDay.text = days.toString()
            }
        }
    )

    /**
     * A value of 0 in both defaults means no saved birthday, which selectConfirm checks.
     */
    private var defaultDay: Int = 0
    private var defaultMonth: Int = 0
    /**
     * These start equal to the defaults and change only through the list taps and the day clamp.
     */
    private var selectDay: Int = 0
    private var selectMonth: Int = 0
    /**
     * Assigned only by the secondary constructor, so a dialog built with the no-argument
     * constructor leaves it unset.
     */
    private lateinit var onSave: (day: Int, month: Int) -> Unit

    constructor(defaultDay: Int, defaultMonth: Int, onSave: (day: Int, month: Int) -> Unit) : this() {
        this.defaultDay = defaultDay
        this.defaultMonth = defaultMonth
        this.onSave = onSave
        this.selectDay = defaultDay
        this.selectMonth = defaultMonth
    }

    override fun getTitleRes(): Int = R.string.majlis_userinfo_edit_birthday_title

    /**
     * Reports false when onSave was never assigned, that is, when the no-argument constructor was
     * used.
     */
    override fun isInitialized(): Boolean = ::onSave.isInitialized

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogUserinfoBirthdaySelectBinding {
        return MajlisDialogUserinfoBirthdaySelectBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun confirm() {
        // Arguments go day first, then month, matching the callback's parameter order.
        onSave.invoke(selectDay, selectMonth)
        dismissSafely()
    }

    /**
     * Builds (n, "n") pairs for 1 up to the month's length. The length comes from the
     * dateMonthList entry whose id equals month, and falls back to the current month, or 31 if
     * neither is found.
     */
    private fun getDay(month: Int): List<Pair<Int, String>> {
        val days = DayMonthType.dateMonthList.find { dateMonth ->
            dateMonth.id == month
        }?.dayOfMonth
        // Fall back to the current month's length when no month is selected
        val day = days ?: DayMonthType.dateMonthList.find { dateMonth ->
            dateMonth.id == Calendar.getInstance().get(Calendar.MONTH) + 1
        }?.dayOfMonth
        val dayOfMonth = day ?: 31
        val dayList = mutableListOf<Pair<Int, String>>()
        for (index in 1..dayOfMonth) {
            dayList.add(Pair(index, index.toString()))
        }
        return dayList
    }

    /**
     * Builds one entry per DayMonthType value, in declaration order, pairing its id with its
     * display name.
     */
    private fun getMonth(): List<Pair<Int, String>> {
        val months = mutableListOf<Pair<Int, String>>()
        DayMonthType.values().forEach { dayMonthType ->
            months.add(Pair(dayMonthType.id, DayMonthType.getMonthShowName(context, dayMonthType.id)))
        }
        return months
    }

    /**
     * Closing a list also flips its label's arrow back to pointing down.
     */
    private fun hideDayList() {
        contentBinding.rvDay.gone()
        contentBinding.tvDay.setDrawableEnd(R.drawable.majlis_ic_userinfo_edit_down_arrow)
    }

    private fun hideMonthList() {
        contentBinding.rvMonth.gone()
        contentBinding.tvMonth.setDrawableEnd(R.drawable.majlis_ic_userinfo_edit_down_arrow)
    }

    private fun initView() {
        // Labels start from the selection, which the secondary constructor set to the defaults.
        contentBinding.tvDay.text = DayMonthType.getDayShowName(context, selectDay)
        contentBinding.tvMonth.text = DayMonthType.getMonthShowName(context, selectMonth)
        contentBinding.tvDay.unifiedClick {
            selectDay()
        }
        contentBinding.tvMonth.unifiedClick {
            selectMonth()
        }
        contentBinding.tvConfirm.unifiedClick {
            confirm()
        }
        contentBinding.rvDay.layoutManager = LinearLayoutManager(context)
        contentBinding.rvDay.adapter = dayAdapter
        contentBinding.rvMonth.layoutManager = LinearLayoutManager(context)
        contentBinding.rvMonth.adapter = monthAdapter
        // A touch on the dialog window closes whichever list is open
        dialog?.window?.decorView?.setOnTouchListener { v, event ->
            when {
                // Returning true consumes the touch, so it only closes the open list; false lets
                // it pass through unchanged.
                contentBinding.rvDay.isVisible() -> {
                    hideDayList()
                    true
                }
                contentBinding.rvMonth.isVisible() -> {
                    hideMonthList()
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    private fun selectConfirm(binding: MajlisDialogUserinfoBirthdaySelectBinding) {
        // Without a saved birthday both day and month must be chosen; otherwise any change enables saving
        val nowBirthdayNullFlag = this.defaultDay == 0 && this.defaultMonth == 0
        binding.tvConfirm.setCommonBtnEnabledStatus(
            if (nowBirthdayNullFlag) {
                // With defaults 0 and 0, picking only day 5 gives 5 != 0 && 0 != 0, which is
                // false, so the button stays disabled. With defaults 12 and 4, picking day 13
                // enables it, and picking 12 again disables it.
                selectDay != defaultDay && selectMonth != defaultMonth
            } else {
                selectDay != defaultDay || selectMonth != defaultMonth
            }
        )
    }

    /**
     * The day list is rebuilt on every opening from selectMonth, so its length follows the month
     * chosen most recently.
     */
    private fun selectDay() {
        hideMonthList()
        contentBinding.tvDay.setDrawableEnd(R.drawable.majlis_ic_userinfo_edit_up_arrow)
        contentBinding.rvMonth.gone()
        contentBinding.rvDay.visible()
        val day = getDay(selectMonth)
        dayAdapter.setDataAndNotify(day)
        scrollToPosition(contentBinding.rvDay, day, selectDay)
    }

    /**
     * The month list is rebuilt from DayMonthType on every opening, and the arrow flips to point
     * up while it is open.
     */
    private fun selectMonth() {
        hideDayList()
        contentBinding.tvMonth.setDrawableEnd(R.drawable.majlis_ic_userinfo_edit_up_arrow)
        contentBinding.rvDay.gone()
        contentBinding.rvMonth.visible()
        val month = getMonth()
        monthAdapter.setDataAndNotify(month)
        scrollToPosition(contentBinding.rvMonth, month, selectMonth)
    }

    /**
     * Posting to mainHandler defers the scroll until after the current message, once the list has
     * been made visible and refilled. A target with no matching row, such as 0, scrolls to the
     * first row.
     */
    private fun scrollToPosition(view: RecyclerView, data: List<Pair<Int, String>>, target: Int) {
        mainHandler.post {
            var position = data.indexOfFirst { item ->
                item.first == target
            }
            position = if (position >= 0) position else 0
            view.scrollToPosition(position)
        }
    }
}
