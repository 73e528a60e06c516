/*
 * Image loader plugged into the preview library. Both display methods show the hosting fragment's
 * loading indicator when it is a BaseFragment and load the URI through ImageUtil. On completion
 * they hide the indicator and set either the loaded drawable or a default placeholder. GIF and
 * static images take the same path, and the two lifecycle hooks do nothing.
 */
package com.common.support.majlis.ui.preview

import android.content.Context
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.common.support.majlis.ui.R
import com.common.support.majlis.ui.base.BaseFragment
import com.common.support.majlis.ui.utils.ImageUtil
import n0.a_2
import n0.b_2

class MajlisImagePreviewLoader : a_2 {
    override fun displayGifImage(
        fragment: Fragment,
        uri: String,
        imageView: ImageView,
        options: b_2
    ) {
        // Only BaseFragment hosts have a loading indicator; other fragments load without one.
        if (fragment is BaseFragment) {
            fragment.showLoading()
        }
        ImageUtil.setImageWithListener(
            imageView,
            uri,
            loadFailed = {
                if (fragment is BaseFragment) {
                    // Each of the two callbacks dismisses the indicator before touching the view,
                    // matching the showLoading call above.
                    fragment.dismissLoading()
                }
                // Handle error, show a placeholder image
                imageView.setImageResource(R.drawable.majlis_ic_image_preview_default)
            },
            resourceReady = { resource ->
                if (fragment is BaseFragment) {
                    fragment.dismissLoading()
                }
                if (resource == null) {
                    // Show a placeholder image in case of null resource
                    imageView.setImageResource(R.drawable.majlis_ic_image_preview_default)
                } else {
                    // The placeholder is used both on failure and on a null resource, so the view
                    // never keeps a stale image from an earlier load through these paths.
                    imageView.setImageDrawable(resource)
                }
            }
        )
    }

    override fun displayImage(
        fragment: Fragment,
        uri: String,
        imageView: ImageView,
        options: b_2
    ) {
        // Same flow as displayGifImage; nothing GIF-specific happens in either method.
        if (fragment is BaseFragment) {
            fragment.showLoading()
        }
        ImageUtil.setImageWithListener(
            imageView,
            uri,
            loadFailed = {
                if (fragment is BaseFragment) {
                    fragment.dismissLoading()
                }
                // Handle error, show a placeholder image
                imageView.setImageResource(R.drawable.majlis_ic_image_preview_default)
            },
            resourceReady = { resource ->
                if (fragment is BaseFragment) {
                    fragment.dismissLoading()
                }
                if (resource == null) {
                    // Show a placeholder image in case of null resource
                    imageView.setImageResource(R.drawable.majlis_ic_image_preview_default)
                } else {
                    imageView.setImageDrawable(resource)
                }
            }
        )
    }

    /**
     * Empty because this loader holds no state to clear or stop.
     */
    override fun clearMemory(context: Context) {
    }

    override fun onStop(fragment: Fragment) {
    }
}
