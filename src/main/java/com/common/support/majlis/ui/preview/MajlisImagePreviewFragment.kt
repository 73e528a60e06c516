/*
 * Preview page fragment that keeps the photo-preview base class but inflates its own layout.
 */
package com.common.support.majlis.ui.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.common.support.majlis.ui.R
import com.previewlibrary.view.BasePhotoFragment

class MajlisImagePreviewFragment : BasePhotoFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(R.layout.majlis_fragment_image_preview, container, false)
    }
}
