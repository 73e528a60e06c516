/*
 * Failure handler for a send that may close the optional dialog and then shows the footer for the
 * error code.
 */
package com.common.support.majlis.ui.chat.detail

import androidx.fragment.app.DialogFragment
import com.common.support.majlis.core.resp.RespCode
import com.common.support.utils.widget.dismissAllowingStateLossSafely

class ChatDetailSingleSendFail(
    private val target: DialogFragment?,
    private val view: ChatDetailSingle
) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        // When the balance is not enough, the dialog stays open; any other code closes it, and a
        // null dialog is skipped.
        if (!RespCode.isBalanceNotEnough(code)) {
            target?.dismissAllowingStateLossSafely()
        }
        // The footer update runs for every failure code, including insufficient balance.
        view.showFooterView(code)
    }
}
