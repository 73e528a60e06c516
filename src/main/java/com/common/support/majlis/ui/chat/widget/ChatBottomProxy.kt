/*
 * Steps a chat input bar hands to a helper; three must be implemented.
 */
package com.common.support.majlis.ui.chat.widget

interface ChatBottomProxy {
    fun initView()
    fun initData()
    fun initEvent()
    fun initObserve() {}
    fun showGiftDialog(propId: Long = 0L, index: Long = -1L) {}
    fun hideEmoji() {}
}
