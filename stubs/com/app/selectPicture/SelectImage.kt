// Stand-in for the picture selector's entry point (com.app.selectPicture.SelectImage): it keeps the
// application, look settings, image and toast engines and language that the app sets, and reads the
// picked image from a result Intent.
package com.app.selectPicture

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import com.app.selectPicture.model.SelectImageData

object SelectImage {
    /** The extra under which the stand-in picker returns its SelectImageData. */
    const val EXTRA_SELECT_IMAGE_DATA = "com.app.selectPicture.SELECT_IMAGE_DATA"

    internal var application: Application? = null
    internal var uiConfig: UIConfig? = null
    internal var imageLoader: ((Context, Uri, ImageView) -> Unit)? = null
    internal var toaster: ((String) -> Unit)? = null
    internal var languageCode: String? = null

    fun init(application: Application, uiConfig: UIConfig) {
        this.application = application
        this.uiConfig = uiConfig
    }

    fun setImageEngine(engine: (Context, Uri, ImageView) -> Unit) {
        imageLoader = engine
    }

    fun setToastEngine(engine: (String) -> Unit) {
        toaster = engine
    }

    fun setLanguage(language: String) {
        languageCode = language
    }

    /** The SelectImageData the Intent carries, under whatever key it was put; an empty one if none. */
    @Suppress("DEPRECATION")
    fun getSelectImageData(intent: Intent): SelectImageData {
        val extras = intent.extras ?: return SelectImageData()
        extras.classLoader = SelectImageData::class.java.classLoader
        return extras.keySet().firstNotNullOfOrNull { extras.get(it) as? SelectImageData } ?: SelectImageData()
    }
}
