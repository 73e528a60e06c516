/*
 * Holds one room card and exposes its item view as a RoomView for binding.
 */
package com.common.support.majlis.ui.hall.partition.room

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class RoomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The cast throws if the holder is given any view other than a RoomView.
     */
    var view: RoomView = view as RoomView
}
