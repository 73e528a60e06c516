/*
 * Wraps an optional dialog so that invoking the callback dismisses it while allowing state loss; a
 * null dialog does nothing.
 */
package com.common.support.majlis.ui.chat.detail

import androidx.fragment.app.DialogFragment
import com.common.support.utils.widget.dismissAllowingStateLossSafely

class ChatDetailSingleDismissDialog(private val target: DialogFragment?) : () -> Unit {
    override fun invoke() {
        target?.dismissAllowingStateLossSafely()
    }
}
