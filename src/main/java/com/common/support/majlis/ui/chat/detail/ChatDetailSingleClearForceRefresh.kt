/*
 * Callback that, when invoked, clears the force-refresh state for my data held by
 * ChatMessageModelDiffCallback.
 */
package com.common.support.majlis.ui.chat.detail

import com.common.support.majlis.ui.chat.adapter.diff.ChatMessageModelDiffCallback

object ChatDetailSingleClearForceRefresh : () -> Unit {
    override fun invoke() {
        ChatMessageModelDiffCallback.clearForceRefreshMyData()
    }
}
