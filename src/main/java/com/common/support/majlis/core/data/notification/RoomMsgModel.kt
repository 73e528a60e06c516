/*
 * Sealed base for room messages, whose timestamp defaults to the recorder's server time, read when
 * the message is constructed.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.netservice.http.chat.ChatServerTimeRecorder

sealed class RoomMsgModel(
    open val id: String,
    val timestamp: Long = ChatServerTimeRecorder.getServerTime(),
    /*
    * 显示背景动画
    * */
    var showBgAnim: Boolean = false
) {
}
