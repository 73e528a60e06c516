/*
 * Shows a centered dialog that lists the supported languages, lets the user pick one and saves it.
 * The secondary constructor supplies the current language and a save callback. onViewCreated
 * builds one bean per language, then one row view per bean, then wires the confirm button. Row
 * clicks only change selectLanguage and the highlights. Confirm sends the new code to the server
 * through userEngine, and only on success does confirm() apply it locally, close the dialog and
 * call onSave.
 */
package com.common.support.majlis.ui.me.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.common.support.effect.EffectTextView
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.core.utils.logIOnline
import com.common.support.majlis.core.utils.MajlisLanguageUtils
import com.common.support.majlis.ui.MajlisUIInternal
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseActivity
import com.common.support.majlis.ui.base.BaseCenterDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMeChooseLanguageBinding
import com.common.support.majlis.ui.databinding.MajlisDialogMeLanguageItemBinding
import com.common.support.majlis.ui.me.bean.MeChooseLanguageSelectBean
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.utils.ext.setCommonBtnEnabledStatus
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.getDP
import com.common.support.utils.widget.dismissSafely
import ijiami_SDK_Auth.s.s.s

/**
 * A recreation through the empty primary constructor leaves defaultLanguage, selectLanguage and
 * onSave unset; isInitialized reports this by checking onSave.
 */
class ChooseLanguageDialog() : BaseCenterDialogFragment<MajlisDialogMeChooseLanguageBinding>() {
    /**
     * Beans keep the order of MajlisConfig.supportedLanguages, and each bean's index is also the
     * child index of its row in the root layout.
     */
    private val data = mutableListOf<MeChooseLanguageSelectBean>()

    private val userEngine: UserEngine by lazy { MajlisCoreEngine.userEngine }
    private lateinit var defaultLanguage: LanguageType
    internal lateinit var selectLanguage: LanguageType
    private lateinit var onSave: (language: LanguageType) -> Unit

    /**
     * selectLanguage starts equal to defaultLanguage, so the confirm button starts disabled.
     */
    constructor(defaultLanguage: LanguageType, onSave: (language: LanguageType) -> Unit) : this() {
        this.defaultLanguage = defaultLanguage
        this.onSave = onSave
        selectLanguage = defaultLanguage
    }

    override fun getTitleRes(): Int = R.string.majlis_me_language_dialog_title

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): MajlisDialogMeChooseLanguageBinding =
        MajlisDialogMeChooseLanguageBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run before initView, because the rows are built from data.
        initData()
        initView()
        initEvent()
    }

    private fun initData() {
        data.clear()
        data.addAll(MajlisConfig.supportedLanguages.map {
            // If selectLanguage is not in the supported list, no bean is marked selected.
            MeChooseLanguageSelectBean(it, it == selectLanguage)
        })
    }

    private fun initView() {
        val binding = contentBinding
        selectConfirm(binding)
        // Rows are added at indexes 0 to n-1, so they sit ahead of the layout's own children.
        data.forEachIndexed { index, bean ->
            createView()?.let { it ->
                binding.root.addView(it.root, index, LinearLayout.LayoutParams(
                    MATCH_PARENT,
                    WRAP_CONTENT
                ).apply {
                    marginStart = getDP(18)
                    marginEnd = getDP(18)
                    // The first row gets a 12dp top gap, and each later row gets 8dp.
                    topMargin = if (index == 0) getDP(12) else getDP(8)
                })
                // The enabled state of the text view is the selected highlight.
                it.tvLanguage.isEnabled = bean.isSelect
                val language = bean.language
                it.tvLanguage.text = MajlisLanguageUtils.getShowName(context, language)
                it.root.unifiedClick(0L) {
                    selectLanguage = language
                    changeItemUIEffect(it)
                }
            }
        }
    }

    /**
     * Returns null when the fragment has no context, and that row is then skipped; the null parent
     * means addView supplies the layout params.
     */
    private fun createView(): MajlisDialogMeLanguageItemBinding? = context?.run {
        MajlisDialogMeLanguageItemBinding.bind(View.inflate(this, R.layout.majlis_dialog_me_language_item, null))
    }

    private fun selectConfirm(binding: MajlisDialogMeChooseLanguageBinding) {
        // Picking the default language again disables confirm.
        binding.tvConfirm.setCommonBtnEnabledStatus(selectLanguage != defaultLanguage)
    }

    private fun changeItemUIEffect(view: View) {
        with(contentBinding) {
            // Only ConstraintLayout children are treated as language rows, and only the clicked
            // row stays enabled.
            root.children.filter { it is ConstraintLayout }
                .forEach {
                    it.findViewById<EffectTextView>(R.id.tv_language).isEnabled = view == it
                }
            selectConfirm(this)
        }
    }

    /**
     * Loading is shown before the request; failure hides it, and on success confirm() hides it.
     */
    private fun initEvent() {
        contentBinding.tvConfirm.unifiedClick {
            (activity as? BaseActivity)?.showLoading()
            Request<Unit>(lifecycleScope)
                .onSuccessWithDataNull {
                    confirm()
                }
                .onFailure { code, msg ->
                    (activity as? BaseActivity)?.dismissLoading()
                }.send {
                    // The server is updated first, and the local language changes only after this
                    // succeeds.
                    userEngine.modifyUserLanguage(selectLanguage.code)
                }
        }
    }

    internal fun confirm() {
        val languageCode = selectLanguage.code
        logIOnline(logTag) {
            s.d(byteArrayOf(), "") + languageCode
        }
        // The finally block hides loading even if a local update throws, but dismissSafely and
        // onSave are then skipped.
        try {
            MajlisUIInternal.minimizeManager?.closeOnClick()
            MajlisUIInternal.destroyMinimizeManager()
            MajlisLanguageUtils.updateLanguageForRebuild(context, languageCode)
            //更新ui界面的资源
            MajlisCoreEngine.userEngine.childChatEngine.childGiftEngine.updateAllGifts()
        } finally {
            (activity as? BaseActivity)?.dismissLoading()
        }
        dismissSafely()
        // onSave runs after the dialog is dismissed and gets the newly applied language.
        onSave(selectLanguage)
    }

    override fun isInitialized(): Boolean = ::onSave.isInitialized
}
