/*
 * Forwards a footer type code to ChatDetailSingle.showFooterView when invoked.
 */
package com.common.support.majlis.ui.chat.detail

class ChatDetailSingleFooterShow(private val view: ChatDetailSingle) : (Int) -> Unit {
    override fun invoke(type: Int) {
        view.showFooterView(type)
    }
}
