/*
 * One popup row: icon resource (0 means none), label, pixel text size, tap action.
 */
package com.common.support.majlis.ui.room.widget

data class RoomOperationBean(
    val resId: Int,
    val content: String,
    val textSize: Float,
    val clickListener: () -> Unit
) {

}
