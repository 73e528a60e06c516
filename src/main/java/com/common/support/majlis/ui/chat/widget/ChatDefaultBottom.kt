/*
 * A helper in which every step does nothing; the input bar uses it for every conversation type
 * other than single chat.
 */
package com.common.support.majlis.ui.chat.widget

internal class ChatDefaultBottom(private val host: ChatDetailBottomView) : ChatBottomProxy {
    override fun initView() {}
    override fun initData() {}
    override fun initEvent() {}
    override fun showGiftDialog(propId: Long, index: Long) {}
    override fun hideEmoji() {}
}
