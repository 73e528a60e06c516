/*
 * A ConstraintLayout row that shows a passport entrance, with its visibility and action label
 * driven by a PassportEntranceModel held by the pass engine. On the first attach it starts three
 * coroutines in the view tree's lifecycle owner scope. One asks the engine for the entrance. One
 * redraws from the engine's status flow while resumed. One merges passport level updates into the
 * current status and hands the result back to the engine. A click checks the frozen wallet and the
 * network, requests the entrance again, and then opens the passport page or shows a preparing
 * toast.
 */
package com.common.support.majlis.ui.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.common.support.majlis.core.MajlisCore
import com.common.support.majlis.core.data.request.PassportEntranceModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.passport.passportLevelFlowImpl
import com.common.support.majlis.core.type.TrackClickEventType
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.databinding.MajlisViewPassBinding
import com.common.support.majlis.ui.request.Request
import com.common.support.majlis.ui.wallet.widget.FrozenBalanceDialogUtil
import com.common.support.majlis.ui.web.MajlisWebActivity
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.utils.NetworkUtils
import com.common.support.utils.ToastUtils
import com.common.support.utils.string
import com.common.support.utils.toastRes
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PassItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        const val FROM_ROOM = 0
        const val FROM_HALL = 1
    }

    /**
     * Set on the first attach so binds runs once for the view's lifetime, even across detach and
     * reattach.
     */
    private val initTag = AtomicBoolean(false)
    private val passEngine by lazy { MajlisCoreEngine.passEngine }
    private val from: Int
    private lateinit var binding: MajlisViewPassBinding

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.PassItemView)
        // A missing pass_from attribute yields 0, which is FROM_ROOM, so an undeclared view
        // behaves as the room variant with the message row enabled.
        from = typedArray.getInteger(R.styleable.PassItemView_pass_from, 0)
        typedArray.recycle()
        binding = MajlisViewPassBinding.inflate(LayoutInflater.from(context), this)
        binding.passMsg.isVisible = showPassMsg
        initView()
    }

    private val showPassMsg get() = from == FROM_ROOM

    private fun binds() {
        // With no lifecycle owner in the view tree, nothing is bound, and because initTag is
        // already set, later attaches will not retry.
        val owner = ViewTreeLifecycleOwner.get(this) ?: return
        owner.lifecycleScope.launch {
            if (from == FROM_ROOM) {
                // Only the room variant waits one second before checking the connection and
                // requesting the entrance.
                delay(1000)
            }
            if (MajlisCore.isConnected()) {
                passEngine.requestPassportEntrance()
            }
        }
        owner.lifecycleScope.launch {
            // Collection runs only while the owner is resumed and restarts on each resume.
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                passEngine.passportStatusFlow()
                    .collect {
                        updateUI(it)
                    }
            }
        }
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                passportLevelFlowImpl()
                    .collect {
                        // Starts from the engine's current status and replaces its first property
                        // with the level's url, plus status and isNewPass. For example, a level
                        // with a new reward but no new pass gives status 1 and isNewPass 0.
                        val newModel = passEngine.passportStatusFlow().value.let { pm ->
                            pm.copy(
                                it.url,
                                status = if (it.isNewReward()) 1L else 0L,
                                isNewPass = if (it.isNewPass()) 1 else 0
                            )
                        }
                        passEngine.updatePassportStatus(newModel)
                    }
            }
        }
    }

    private fun initView() {
        // Renders the current engine value right away, so visibility is correct before any flow
        // emits.
        updateUI(passEngine.passportStatusFlow().value)
        unifiedClick {
            // The frozen-balance dialog needs a FragmentActivity, so this check is skipped for any
            // other context.
            context.let { ctx ->
                if (ctx is FragmentActivity &&
                    MajlisCoreEngine.userEngine.childWalletEngine.isFrozen) {
                    FrozenBalanceDialogUtil.showTipDialog(ctx)
                    return@unifiedClick
                }
            }
            if (!NetworkUtils.isConnected()) {
                toastRes(R.string.majlis_common_network_error)
                return@unifiedClick
            }
            val owner = ViewTreeLifecycleOwner.get(this) ?: return@unifiedClick
            // Disabled until onFinally so repeated taps cannot start overlapping requests.
            isEnabled = false
            Request<PassportEntranceModel>(owner.lifecycleScope).onSuccess {
                updateUI(it)
                if (it.isNewPassPreparing) {
                    ToastUtils.safeShowToast(string(R.string.majlis_401971))
                } else {
                    openPassport(context)
                }
            }.onFailure { _, _ ->
                openPassport(context)
            }.onFinally {
                isEnabled = true
            }.send {
                passEngine.requestPassportEntrance()
            }

            // Tracking fires on every click that passed the frozen and network checks, before the
            // request completes.
            MajlisCoreEngine.trackEventEngine.trackPassportVisitEvent(from)
            MajlisCoreEngine.trackEventEngine.trackEvent(TrackClickEventType.PASS_TASK_CLICK)
        }
    }

    private fun openPassport(context: Context) {
        // A null result from the engine means no page is opened.
        passEngine.openPassport(context)?.let {
            MajlisWebActivity.Builder(context, it).start()
        }
    }

    private fun updateUI(passModel: PassportEntranceModel) {
        // The whole row hides when there is no link or while a new pass is being prepared.
        isVisible = passModel.hasLink && !passModel.isNewPassPreparing
        binding.passAction.isVisible = passModel.hasActionStatus && !passModel.isNewPassPreparing
        // Requires no action status, so passMsg and passAction are never visible together.
        binding.passMsg.isVisible =
            showPassMsg && !passModel.hasActionStatus && !passModel.isNewPassPreparing
        // A zero resource id leaves the previous label in place.
        if (passModel.hasActionStatus && !passModel.isNewPassPreparing && passModel.getActionRes() != 0) {
            binding.passAction.setText(passModel.getActionRes())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (initTag.compareAndSet(false, true)) {
            binds()
        }
    }
}
