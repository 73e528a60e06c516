/*
 * Shows a centered dialog that lists countries from the country engine, lets the user pick one and
 * reports the pick through the onSave callback. Once the view exists, the request fills dataList.
 * initData then caches each country's flag drawable and display name in countryMap by id, and
 * initView binds the adapter and marks the default row. Clicks update selectCountryId and the
 * isSelect flags. Confirm is enabled only while the pick differs from the default, and it passes
 * the id, flag and name from countryMap before dismissing.
 */
package com.common.support.majlis.ui.user.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager

import com.common.support.majlis.core.data.request.CountryInfoModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.base.CommonAdapter
import com.common.support.majlis.ui.databinding.MajlisDialogUserinfoCountrySelectBinding
import com.common.support.majlis.ui.databinding.MajlisDialogUserinfoCountrySelectItemBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.user.bean.UserInfoCountrySelectBean
import com.common.support.majlis.ui.utils.country.CountryInfoUtil
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledStatus
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.DP
import com.common.support.utils.widget.dismissSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.setDrawableStartWithSize
import com.common.support.utils.widget.visible

class UserInfoCountrySelectDialog() : BaseCenterDialogFragment<MajlisDialogUserinfoCountrySelectBinding>() {
    /**
     * Rows shown by the adapter; cleared and rebuilt on each successful request.
     */
    private val dataList = mutableListOf<UserInfoCountrySelectBean>()

    /**
     * Keyed by country id; the drawable is null when no flag bitmap exists. It is filled before
     * the list is bound.
     */
    private val countryMap = hashMapOf<Int, Pair<Drawable?, String>>()

    private val countryAdapter =
        CommonAdapter<UserInfoCountrySelectBean, MajlisDialogUserinfoCountrySelectItemBinding>(
            onCreateViewBinding = { parent, position ->
                MajlisDialogUserinfoCountrySelectItemBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            },
            onBindViewHolder = { holder, data, position ->
                holder.itemBinding.apply {
                    // Only the selected row is drawn enabled, so the item's enabled state marks
                    // the choice.
                    tvCountry.isEnabled = data.isSelect

                    // A missing id gives a null pair, so the row shows empty text and no start
                    // drawable.
                    countryMap[data.countryInfo.countryId].run {
                        tvCountry.text = this?.second ?: ""
                        tvCountry.setDrawableStartWithSize(this?.first, 23.DP, 15.DP)
                    }

                    // Adds the spacer below every row except the last.
                    if (position != dataList.size - 1) space.visible()
                    else space.gone()
                }
            },
            onItemClick = { v, data, position ->
                dealWithItemClick(data)
            }
        )

    /**
     * Data passed from external sources
     */
    private var defaultCountryId = 0

    /**
     * The selected country id
     */
    private var selectCountryId = 0

    /**
     * Set only by the secondary constructor; the no-arg constructor leaves it unset.
     */
    private lateinit var onSave: ((Int, Drawable?, String?) -> Unit)

    constructor(defaultCountryId: Int, onSave: (Int, Drawable?, String?) -> Unit) : this() {
        this.defaultCountryId = defaultCountryId
        this.onSave = onSave
        // Starting the selection at the default keeps confirm disabled until the user picks
        // another country.
        this.selectCountryId = defaultCountryId
    }

    override fun getTitleRes() = R.string.majlis_userinfo_edit_country_title

    override fun isInitialized(): Boolean {
        // Reports false when the dialog was built without the callback.
        return ::onSave.isInitialized
    }

    private fun confirm() {
        // An id missing from countryMap sends a null drawable and a null name.
        onSave.invoke(
            selectCountryId,
            countryMap[selectCountryId]?.first,
            countryMap[selectCountryId]?.second
        )

        dismissSafely()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogUserinfoCountrySelectBinding {
        return MajlisDialogUserinfoCountrySelectBinding.inflate(inflater, container, false)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun dealWithItemClick(bean: UserInfoCountrySelectBean) {
        selectCountryId = bean.countryInfo.countryId
        // selectCountryId is updated before this call so the button reflects the new pick.
        contentBinding.selectConfirm()

        // Clears every flag so only one row stays selected; a full refresh redraws the old and new
        // rows without tracking their positions.
        dataList.forEach { element ->
            element.isSelect = false
        }

        bean.isSelect = true
        countryAdapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRequest()
    }

    private fun initRequest() {
        // With no attached activity, no request is sent and the list stays empty.
        val activity = activity ?: return

        val engine = MajlisCoreEngine.createCountryEngine(lifecycle)

        Request<List<CountryInfoModel>>(activity).onSuccess {
            dataList.clear()
            it.forEach { element ->
                dataList.add(UserInfoCountrySelectBean(element, false))
            }

            // initData must run before initView so countryMap already holds entries when rows
            // bind.
            initData()

            initView()
        }.send { engine.requestCountry() }
    }

    private fun initData() {
        dataList.forEach { element ->
            val drawable =
                CountryInfoUtil.getNationalFlagBitmap(element.countryInfo.countryId)

            countryMap[element.countryInfo.countryId] = Pair(
                drawable?.let { BitmapDrawable(resources, it) },
                element.countryInfo.getShowName()
            )
        }
    }

    private fun initView() {
        contentBinding.run {
            rvCountry.layoutManager = LinearLayoutManager(rvCountry.context)
            rvCountry.adapter = countryAdapter

            // If the default id is absent, no row is marked, and confirm stays disabled until a
            // click.
            dataList.find { it.countryInfo.countryId == defaultCountryId }?.isSelect = true

            countryAdapter.setDataAndNotify(dataList)

            selectConfirm()
            tvConfirm.unifiedClick { confirm() }
        }
    }

    private fun MajlisDialogUserinfoCountrySelectBinding.selectConfirm() {
        // Example: with default 5, picking 7 enables the button, and picking 5 again disables it.
        tvConfirm.setCommonBtnEnabledStatus(selectCountryId != defaultCountryId)
    }
}
