/*
 * Declares one call that scrolls a chat detail view to its bottom, without animation by default.
 */
package com.common.support.majlis.ui.chat.config

interface IChatDetail {
    fun scrollToBottom(animate: Boolean = false)
}
