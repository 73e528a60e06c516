/*
 * Forwards a room request failure's code and error to the optional handler; without a handler
 * nothing happens.
 */
package com.common.support.majlis.ui.chat.detail

internal class RequestFriendOnlineRoomFailureCallback(
    private val onFail:((code:Int,error:String)->Unit)?
):((Int,String)->Unit) {
    override fun invoke(code: Int, error: String) {
        onFail?.let {
            it.invoke(code,error)
        }
    }

}
