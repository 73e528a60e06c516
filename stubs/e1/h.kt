// Stand-in for the ImageView target of the Glide-SVGA plugin that the code imports under its obfuscated name
// e1.h: it receives the decoded movie (e1.i), shows it as an e1.d_2 drawable that plays `loops` times, and
// reports through the SVGACallback2 (start, end, and onFailure when the load fails). b() is the dynamic
// entity for the movie's replaceable layers.
package e1

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.opensource.svgaplayer.SVGACallback2
import com.opensource.svgaplayer.SVGADynamicEntity

class h(
    view: ImageView,
    private val loops: Int,
    private val callback: SVGACallback2,
    private val antiAlias: Boolean = false
) : CustomViewTarget<ImageView, i>(view) {

    private val dynamicEntity = SVGADynamicEntity()

    internal var texts: List<String>? = null
    internal var textLeft = 0
    internal var textTop = 0
    internal var onTextDraw: ((String) -> Unit)? = null

    fun b(): SVGADynamicEntity = dynamicEntity

    override fun onResourceReady(resource: i, transition: Transition<in i>?) {
        val drawable = d_2(resource, loops, callback, antiAlias)
        texts?.let { drawable.setTexts(it, textLeft, textTop, onTextDraw ?: {}) }
        getView().setImageDrawable(drawable)
        drawable.start()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        getView().setImageDrawable(errorDrawable)
        callback.onFailure()
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        (getView().drawable as? d_2)?.stop()
        getView().setImageDrawable(placeholder)
    }
}
