/*
 * Finds the ll_tip LinearLayout inside a holder's root view each time it is invoked, with no
 * result cached between calls.
 */
package com.common.support.majlis.ui.chat.adapter

import android.widget.LinearLayout
import com.common.support.majlis.ui.R

private class LlTipLookup(
    private val holder: SingleMessageAdapter.ViewHolder
) : () -> LinearLayout {
    override fun invoke(): LinearLayout {
        return holder.view.findViewById(R.id.ll_tip)
    }
}
