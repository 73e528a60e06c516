/*
 * Sets SmartRefreshLayout's global default header and footer to SimpleRefreshHeader and
 * SimpleRefreshFooter; call init before layouts are created.
 */
package com.common.support.majlis.ui.widget.refresh

import com.scwang.smart.refresh.layout.SmartRefreshLayout

object MajlisRefreshComponent {

    fun init() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> SimpleRefreshHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> SimpleRefreshFooter(context) }
    }
}
