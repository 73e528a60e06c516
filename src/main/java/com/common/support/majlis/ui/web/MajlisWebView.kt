/*
 * Subclasses CommonWebView and passes it, as the third argument, a system resource id looked up by
 * names from s.d. @JvmOverloads adds the (Context, AttributeSet) constructor that layout inflation
 * calls.
 */
package com.common.support.majlis.ui.web

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import com.common.support.webview.ui.CommonWebView
import ijiami_SDK_Auth.s.s.s

class MajlisWebView @JvmOverloads constructor(
    private val mContext: Context,
    private val attrs: AttributeSet? = null
) : CommonWebView(
    mContext,
    attrs,
    Resources.getSystem().getIdentifier(
        s.d(byteArrayOf(), ""),
        s.d(byteArrayOf(), ""),
        s.d(byteArrayOf(), "")
    )
)
