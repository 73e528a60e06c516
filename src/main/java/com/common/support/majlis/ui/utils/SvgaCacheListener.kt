/*
 * Reports through onResult whether Glide produced a result of type i for imageUrl, and logs either
 * outcome under ImageUtil.logTag. On failure it reports false and then calls util.preloadSVGAUrl.
 */
package com.common.support.majlis.ui.utils

import android.content.Context
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import e1.i
import ijiami_SDK_Auth.s.s.s

class SvgaCacheListener(
    private val onResult: (Boolean) -> Unit,
    private val util: ImageUtil,
    private val context: Context,
    private val imageUrl: String
) : RequestListener<i> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<i>?,
        isFirstResource: Boolean
    ): Boolean {
        logD(ImageUtil.logTag) { s.d(byteArrayOf(), "") + imageUrl }
        onResult(false)
        // 如果失败，再预加载
        util.preloadSVGAUrl(context, imageUrl)
        // Both methods return true, so Glide treats the event as handled, and the target receives
        // neither the failure nor the result.
        return true
    }

    override fun onResourceReady(
        resource: i?,
        model: Any?,
        target: Target<i>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        logD(ImageUtil.logTag) { s.d(byteArrayOf(), "") + imageUrl }
        onResult(true)
        return true
    }
}
