/*
 * Fetches the frozen-balance detail through the child wallet engine and shows either an
 * account-punishment tip dialog or a detail dialog built from the fetched model. showDetailDialog
 * goes through requestDetail, so the detail dialog appears only after a successful response while
 * the activity is still alive. It passes no fail callback, so a failed request shows nothing.
 */
package com.common.support.majlis.ui.wallet.widget

import androidx.fragment.app.FragmentActivity

import com.common.support.majlis.core.data.request.FrozenBalanceDetailModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.TipsDialog
import com.common.support.majlis.ui.request.Request

object FrozenBalanceDialogUtil {

    fun requestDetail(
        activity: FragmentActivity?,
        fail: ((code: Int, msg: String) -> Unit)? = null,
        success: ((data: FrozenBalanceDetailModel) -> Unit)
    ) {
        // A null activity means nothing is requested and neither callback runs.
        if (activity == null) return
        Request<FrozenBalanceDetailModel>(activity)
            .onSuccess { out: FrozenBalanceDetailModel ->
                if (activity.isDestroyed || activity.isFinishing) return@onSuccess
                success(out)
            }
            .onFailure { code: Int, msg: String -> fail?.invoke(code, msg) }
            .send {
                // The engine call is built inside the send block, after both handlers are
                // attached.
                MajlisCoreEngine.userEngine.getChildWalletEngine()
                    .requestFrozenBalanceDetail()
            }
    }

    // 帐号处罚提示弹窗
    fun showTipDialog(
        activity: FragmentActivity,
        dismissListener: (() -> Unit)? = null
    ) {
        TipsDialog.Builder()
            .setContentRes(R.string.majlis_user_punish_tip)
            .setOkBtn { }
            .setDismissListener { dismissListener?.invoke() }
            .buildAndShow(activity)
    }

    // 冻结币详情弹窗
    fun showDetailDialog(
        activity: FragmentActivity,
        dismissListener: (() -> Unit)? = null
    ) {
        requestDetail(activity) {
            // dismissListener is passed on to the detail dialog rather than called here.
            FrozenBalanceDetailDialog.show(activity, it, dismissListener)
        }
    }
}
