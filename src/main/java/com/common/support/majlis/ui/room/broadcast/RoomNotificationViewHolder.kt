package com.common.support.majlis.ui.room.broadcast

import android.view.View

/**
 * 广播区排队显示的一条通知
 */
interface RoomNotificationViewHolder {

    val rootView: View

    fun getShowDuration(): Long

    fun onShow()

    fun cancel()
}
