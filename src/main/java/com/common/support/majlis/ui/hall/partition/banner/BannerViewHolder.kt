/*
 * Row holder for the banner partition. The cast throws unless the view passed in is a BannerView.
 */
package com.common.support.majlis.ui.hall.partition.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var view: BannerView = view as BannerView
}
