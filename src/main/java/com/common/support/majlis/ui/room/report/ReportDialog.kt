/*
 * Shows a centered dialog for reporting a user, a room or a room message. show() packs the report
 * type and a ReportModel into the arguments, and lazy fields read them back, falling back to USER
 * and an id of -1. On view creation the layout is shaped for the type. A coroutine tied to the
 * view lifecycle then asks the report engine for reasons and builds one selectable item per
 * reason, using a built-in list when the request fails. Picking a reason enables submit, which
 * checks the selection and the description rule, calls the engine's report method for the type and
 * dismisses after the success toast.
 */
package com.common.support.majlis.ui.room.report

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.common.support.effect.EffectTextView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.report.ReportEngine
import com.common.support.majlis.core.type.ReportReasonType
import com.common.support.majlis.core.type.ReportType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogReportBinding
import com.common.support.majlis.ui.databinding.MajlisDialogReportItemReasonBinding
import com.common.support.majlis.ui.utils.ext.request
import com.common.support.majlis.ui.utils.ext.setCommonBtnSelected
import com.common.support.majlis.ui.utils.ext.setCommonBtnUnSelected
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.ToastUtils
import com.common.support.utils.getDP
import com.common.support.utils.keyboard.KeyboardUtils
import com.common.support.utils.string
import com.common.support.utils.toastRes
import com.common.support.utils.widget.dismissAllowingStateLossSafely
import com.common.support.utils.widget.gone
import com.common.support.utils.widget.visible
import ijiami_SDK_Auth.s.s.s
import kotlinx.coroutines.launch

class ReportDialog : BaseCenterDialogFragment<MajlisDialogReportBinding>() {

    companion object {
        /**
         * Bundle keys shared by show() and the lazy reportType and data readers; both sides must
         * use the same key, or the dialog silently falls back to its defaults.
         */
        private val KEY_REPORT_TYPE = s.d(byteArrayOf(), "")
        private val KEY_DATA = s.d(byteArrayOf(), "")
        private val logTag = ReportDialog::class.java.simpleName

        /**
         * Builds the dialog with its arguments and hands it to the activity's fragment manager,
         * tagged with the class's simple name; callers get the instance back, for example to
         * dismiss it later.
         */
        fun show(
            activity: FragmentActivity,
            type: ReportType,
            model: ReportModel
        ): ReportDialog {
            val dialog = ReportDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_REPORT_TYPE, type)
                    putParcelable(KEY_DATA, model)
                }
            }
            dialog.show(activity.supportFragmentManager, logTag)
            return dialog
        }
    }

    /**
     * Any report type outside the three handled ones gets the same title as USER.
     */
    override fun getTitleRes(): Int {
        return when (reportType) {
            ReportType.ROOM -> R.string.majlis_402002
            ReportType.USER -> R.string.majlis_402001
            ReportType.ROOM_MSG -> R.string.majlis_402003
            else -> R.string.majlis_402001
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val constraints = ConstraintSet()
        // Only room-message reports cap the reason area at 188 dp. The current constraints are
        // cloned first so that applyTo keeps every other constraint of the root layout.
        if (reportType == ReportType.ROOM_MSG) {
            constraints.apply {
                clone(contentBinding.root)
                constrainMaxHeight(contentBinding.flReportReason.id, getDP(188))
                applyTo(contentBinding.root)
            }
        }

        initView()
        // The reason request runs in the view lifecycle's scope, so it is cancelled if the view is
        // destroyed first and initReasonItems does not touch a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            initReportItemList()
        }
        hideKeyboradOnNoFocused()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): MajlisDialogReportBinding {
        return MajlisDialogReportBinding.inflate(inflater, parent, false)
    }


    /**
     * A dialog shown without a ReportModel gets the placeholder from data, whose id is -1, so it
     * reports itself as not initialized.
     */
    override fun isInitialized(): Boolean {
        return data.id != -1L
    }

    /*数据信息*/
    private val reportType by lazy {
        // A missing or non-ReportType value falls back to USER, which then decides the title,
        // layout, reason list and report call.
        arguments?.getSerializable(KEY_REPORT_TYPE) as? ReportType
            ?: ReportType.USER
    }

    private val data by lazy {
        // The placeholder model with id -1 stands in when no model was passed; isInitialized tests
        // for that id.
        arguments?.getParcelable<ReportModel>(KEY_DATA)
            ?: ReportModel(-1)
    }

    private val reportEngine: ReportEngine by lazy {
        // Created on first use with the fragment's lifecycle; the reason request in onViewCreated
        // is usually that first use.
        MajlisCoreEngine.createReportEngine(lifecycle)
    }

    private val reportRoomContentView by lazy {
        // Built only when initView adds it, which happens for ROOM; ROOM_MSG builds neither
        // content view.
        ReportRoomDialogContentView(requireContext()).apply {
            init(data)
        }
    }

    private val reportUserContentView by lazy {
        // Shared by USER and by any unknown report type in initView.
        ReportUserDialogContentView(requireContext()).apply {
            init(data)
        }
    }

    /**
     * Reason code sent on submit; it stays UNKNOWN until an item is tapped, and the submit gate
     * stops a send before that.
     */
    private var selectReportReason: Int = ReportReasonType.UNKNOWN.value
    private var screenshotUrl = ""

    private fun chooseReason(itemView: View, reason: Int) {
        // Tapping the item that is already selected does nothing. Otherwise every item in the
        // group is cleared before the tapped one is set, so at most one stays selected. Submit is
        // then enabled through its selected state.
        if (itemView.isSelected) return
        contentBinding.reportCg.children.forEach { child ->
            child.isSelected = false
        }
        itemView.isSelected = true
        selectReportReason = reason
        setSubmitStatus(contentBinding.tvSubmit, true)
        // For USER and ROOM the description group stays hidden, as initView left it.
        if (reportType == ReportType.ROOM_MSG) {

            //如果是其他，强制输入报告描述
            if (selectReportReason == ReportReasonType.OTHER.value) {
                contentBinding.groupDesc.visible()
            } else {
                contentBinding.groupDesc.gone()
            }

            //如果不是其他，收键盘
            if (selectReportReason != ReportReasonType.OTHER.value) {
                KeyboardUtils.hideSystemKeyBoard(itemView)
            }

        }
    }

    private fun createReasonItem(parent: ViewGroup, text: String): MajlisDialogReportItemReasonBinding {
        // attachToParent is true, so the item is already in the group when this returns. The
        // generated id replaces the layout's shared id, so each item gets its own id.
        return MajlisDialogReportItemReasonBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            true
        ).apply {
            root.id = View.generateViewId()
            root.text = text
        }
    }

    private fun getDescEmptyToastRes(): Int {
        // Every branch returns the same string resource.
        return when (reportType) {
            ReportType.USER -> R.string.majlis_402021
            ReportType.ROOM -> R.string.majlis_402021
            ReportType.ROOM_MSG -> R.string.majlis_402021
            else -> R.string.majlis_402021
        }
    }

    private fun getDescHintRes(): Int {
        // Every branch returns the same hint resource as the empty-description toast.
        return when (reportType) {
            ReportType.USER -> R.string.majlis_402021
            ReportType.ROOM -> R.string.majlis_402021
            ReportType.ROOM_MSG -> R.string.majlis_402021
            else -> R.string.majlis_402021
        }
    }


    private suspend fun getReportReasonList(): List<Reason> {
        val resp = reportEngine.getReportReasonList(reportType)
        // The server list is used only when the response succeeds and carries a list; an empty
        // server list is used as is, giving no items. On failure or a null list, the built-in list
        // for the type is used, and an unknown type gets no reasons.
        if (resp.isSuccess) {
            val list = resp.data?.reportReasonListList?.map {
                Reason(
                    it.content,
                    it.reportReasonType
                )
            }

            list?.let {
                return it
            }

        }
        return when (reportType) {
            ReportType.USER -> defaultUserReasonItem
            ReportType.ROOM -> defaultRoomReasonItem
            ReportType.ROOM_MSG -> defaultRoomMsgReasonItem
            else -> emptyList()
        }
    }

    /**
     * Built-in fallback lists are resolved from string resources on first use.
     */
    private val defaultRoomReasonItem: List<Reason> by lazy {
        listOf(
            Reason(string(R.string.majlis_402012), ReportReasonType.PORN.value),
            Reason(string(R.string.majlis_402013), ReportReasonType.ABUSE.value),
            Reason(string(R.string.majlis_402014), ReportReasonType.ILLEGAL.value),
            Reason(string(R.string.majlis_402015), ReportReasonType.HATE_SPEECH.value),
            Reason(string(R.string.majlis_402016), ReportReasonType.IMITATE_THE_OFFICIAL.value),
            Reason(string(R.string.majlis_402017), ReportReasonType.ILLEGAL_SALES.value),
        )
    }

    /**
     * Only this list holds OTHER, the one reason that opens the description field in chooseReason.
     */
    private val defaultRoomMsgReasonItem: List<Reason> by lazy {
        listOf(
            Reason(string(R.string.majlis_402012), ReportReasonType.PORN.value),
            Reason(string(R.string.majlis_402013), ReportReasonType.ABUSE.value),
            Reason(string(R.string.majlis_402014), ReportReasonType.ILLEGAL.value),
            Reason(string(R.string.majlis_402015), ReportReasonType.HATE_SPEECH.value),
            Reason(string(R.string.majlis_402016), ReportReasonType.IMITATE_THE_OFFICIAL.value),
            Reason(string(R.string.majlis_402017), ReportReasonType.ILLEGAL_SALES.value),
            Reason(string(R.string.majlis_402018), ReportReasonType.OTHER.value),
        )
    }

    private val defaultUserReasonItem: List<Reason> by lazy {
        listOf(
            Reason(string(R.string.majlis_402012), ReportReasonType.PORN.value),
            Reason(string(R.string.majlis_402013), ReportReasonType.ABUSE.value),
            Reason(string(R.string.majlis_402014), ReportReasonType.ILLEGAL.value),
            Reason(string(R.string.majlis_402015), ReportReasonType.HATE_SPEECH.value),
            Reason(string(R.string.majlis_402016), ReportReasonType.IMITATE_THE_OFFICIAL.value),
            Reason(string(R.string.majlis_402017), ReportReasonType.ILLEGAL_SALES.value),
        )
    }


    private fun initReasonItems(list: List<Reason>) {
        // Clearing first keeps repeated calls from stacking duplicate items. Each click handler
        // passes its own view and its reason code to chooseReason.
        contentBinding.reportCg.removeAllViews()
        list.forEach { reason ->
            createReasonItem(
                contentBinding.reportCg,
                reason.content
            ).root.unifiedClick {
                chooseReason(it, reason.type)
            }
        }
    }

    private suspend fun initReportItemList() {
        initReasonItems(list = getReportReasonList())
    }

    private fun initView() {
        // USER and unknown types show the user summary view, and ROOM shows the room view; both
        // clear the container first so the view is not added twice. ROOM_MSG hides the content
        // block and the reason label. The description group starts hidden for every type.
        when (reportType) {
            ReportType.USER -> {
                contentBinding.groupContent.visible()
                contentBinding.clContentContainer.removeAllViews()
                contentBinding.clContentContainer.addView(
                    reportUserContentView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                contentBinding.tvReasonLabel.visible()
                contentBinding.groupDesc.gone()
            }
            ReportType.ROOM -> {
                contentBinding.groupContent.visible()
                contentBinding.clContentContainer.removeAllViews()
                contentBinding.clContentContainer.addView(
                    reportRoomContentView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                contentBinding.tvReasonLabel.visible()
                contentBinding.groupDesc.gone()
            }
            ReportType.ROOM_MSG -> {
                contentBinding.groupContent.gone()
                contentBinding.tvReasonLabel.gone()
                contentBinding.groupDesc.gone()
            }
            else -> {
                contentBinding.groupContent.visible()
                contentBinding.clContentContainer.removeAllViews()
                contentBinding.clContentContainer.addView(
                    reportUserContentView, ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
                contentBinding.tvReasonLabel.visible()
                contentBinding.groupDesc.gone()
            }
        }


        // Submit starts unselected, so a tap before choosing a reason shows the nothing-selected
        // toast instead of sending.
        setSubmitStatus(contentBinding.tvSubmit, false)
        contentBinding.etDescription.setHint(getDescHintRes())
        contentBinding.etDescription.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Counter text is the current length followed by a fixed suffix, for example 12
                // typed characters show 12 plus that suffix; a null editable counts as 0.
                contentBinding.tvReportNumLimit.text = "${editable?.length ?: 0}${s.d(byteArrayOf(), "")}"
            }

        })
        // The checks run in order: first the selection, read from the button's selected state that
        // setSubmitStatus sets, then the rule that a room-message report with OTHER needs a
        // non-empty description. The description is sent for every type, as whatever the field
        // holds.
        contentBinding.tvSubmit.unifiedClick {
            if (!it.isSelected) {
                return@unifiedClick ToastUtils.safeShowToast(string(R.string.majlis_room_report_reason_nothing))
            }
            if (reportType == ReportType.ROOM_MSG && selectReportReason == ReportReasonType.OTHER.value && contentBinding.etDescription.text.isNullOrEmpty()) {
                return@unifiedClick toastRes(getDescEmptyToastRes())
            }
            submit(
                selectReportReason,
                contentBinding.etDescription.text.toString(),
                screenshotUrl,
            )

        }
    }

    private fun setSubmitStatus(tv: EffectTextView, enable: Boolean) {
        // The selected flag is both the button's look and the gate the submit click reads, so the
        // two change together here.
        if (enable) {
            tv.isSelected = true
            tv.setCommonBtnSelected()
        } else {
            tv.isSelected = false
            tv.setCommonBtnUnSelected()
        }
    }

    private fun submit(reasonType: Int, description: String, screenshotUrl: String) {
        // The first lambda makes the engine call for the report type. The second shows the success
        // toast and dismisses while allowing state loss, so a dismissal after the state is saved
        // does not throw.
        request(requireActivity(), {
            when (reportType) {
                ReportType.USER -> {
                    reportEngine.reportUser(MajlisConfig.userId, data.id,
                        reasonType,
                        description,
                        screenshotUrl)
                }
                ReportType.ROOM -> {
                    reportEngine.reportRoom(MajlisConfig.userId, data.id,
                        reasonType,
                        description,
                        screenshotUrl)
                }
                ReportType.ROOM_MSG -> {
                    // Room-message reports send the current room's id when a room engine exists
                    // and 0 otherwise, and they send the model's message list where the other
                    // types send a screenshot URL.
                    reportEngine.reportRoomMsg(
                        MajlisCoreEngine.isRoomExists().run {
                            if (this) {
                                MajlisCoreEngine.requireRoomEngine().roomInfo.roomId
                            } else { 0L }
                        },
                        MajlisConfig.userId,
                        data.id,
                        reasonType,
                        description,
                        data.msgListInfo
                    )
                }
                else -> {
                    // Unknown report types are sent as user reports, like USER.
                    reportEngine.reportUser(MajlisConfig.userId, data.id,
                        reasonType,
                        description,
                        screenshotUrl)
                }
            }
        }, { _ ->
            ToastUtils.safeShowToast(getString(R.string.majlis_user_report_success))
            dismissAllowingStateLossSafely()
        })
    }

    /**
     * Text shown on a reason item, plus the reason code passed to chooseReason and then to the
     * engine.
     */
    data class Reason(
        val content: String,
        val type: Int,
    )

}
