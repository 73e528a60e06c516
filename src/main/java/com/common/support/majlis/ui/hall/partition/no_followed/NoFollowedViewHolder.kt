/*
 * Holds a NoFollowedView; the cast throws ClassCastException for any other view.
 */
package com.common.support.majlis.ui.hall.partition.no_followed

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class NoFollowedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var view: NoFollowedView = view as NoFollowedView
}
