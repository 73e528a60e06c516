/*
 * Holds a hall list row whose item view is a MemberGiftView.
 */
package com.common.support.majlis.ui.hall.partition.member_gift

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MemberGiftViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var view: MemberGiftView

    init {
        // Throws ClassCastException unless the given view is a MemberGiftView.
        this.view = view as MemberGiftView
    }
}
