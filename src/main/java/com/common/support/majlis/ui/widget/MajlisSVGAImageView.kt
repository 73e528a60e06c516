/*
 * Shows an SVGA animation that Glide loads from a source string, keeps that source, and can clear
 * itself when it leaves the window. setAnimation starts each load; a failure clears the view and
 * calls the error action. stepToEndFrame and isPlaying only act on the drawable that
 * getSVGAAnimationDrawable can cast.
 */
package com.common.support.majlis.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.common.support.majlis.ui.utils.glide.GlideRequests
import com.opensource.svgaplayer.SVGACallback2
import com.opensource.svgaplayer.SVGADynamicEntity

import e1.b_2
import e1.d_2
import e1.h

open class MajlisSVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Set by each non-empty setAnimation call; when true, onDetachedFromWindow calls clear.
     */
    private var clearsAfterDetached = false

    /**
     * Holds the last non-empty source given to setAnimation; clear resets it to null, which also
     * happens on load failure.
     */
    var source: String? = null
        private set

    private val logTag = MajlisSVGAImageView::class.java.simpleName

    /**
     * Open so subclasses can add cleanup; removing the drawable drops whatever the last load
     * placed here.
     */
    open fun clear() {
        source = null
        setImageDrawable(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (clearsAfterDetached) {
            clear()
        }
    }

    fun setAnimation(
        source: String,
        rangeStart: Int = 0,
        rangeEnd: Int = 0,
        loops: Int = 0,
        antiAlias: Boolean = false,
        clearsAfterDetached: Boolean = false,
        onCompleteAction: (() -> Unit)? = null,
        onErrorAction: (() -> Unit)? = null,
        onDynamicEntity: ((SVGADynamicEntity) -> Unit)? = null,
        textList: List<String>? = null,
        onTextDraw: ((String) -> Unit)? = null,
        autoPlay: Boolean = true
    ) {
        // An empty source returns before anything changes, so the previous source, detach setting
        // and drawable stay.
        if (source.isEmpty()) {
            return
        }
        this.source = source
        this.clearsAfterDetached = clearsAfterDetached
        // runCatching swallows any exception thrown while building or starting the request,
        // including a failed GlideRequests cast, so the caller sees no error.
        runCatching {
            // Cancels any earlier request aimed at this view before the new one starts.
            Glide.with(this).clear(this)
            val builder = (Glide.with(this) as GlideRequests).asSVGAResource().load(source)
                .setSVGATag(source)
                .setSVGARange(rangeStart to rangeEnd)
            h(this, loops, callback = object : SVGACallback2 {

                override fun onFailure() {
                    super.onFailure()
                    clear()
                    onErrorAction?.invoke()
                }

                override fun onStart() {
                    super.onStart()
                    // With autoPlay false the animation is stopped as soon as it starts, and
                    // onCompleteAction is invoked here, on start.
                    if (!autoPlay) getSVGAAnimationDrawable()?.stop()
                    onCompleteAction?.invoke()
                }
            }, antiAlias = antiAlias).also { delegate ->
                onDynamicEntity?.invoke(delegate.b())
                // Text is drawn only when both the list and the callback are given; width and
                // height are read now, so they are 0 before layout.
                if (textList != null && onTextDraw != null) {
                    // draws the texts starting at (160, 210) within this view's bounds
                    b_2.b(
                        delegate,
                        textList,
                        160,
                        210,
                        this.width,
                        this.height,
                        onTextDraw
                    )
                }
            }.let { builder.into(it) }
        }
    }

    fun stepToEndFrame() {
        getSVGAAnimationDrawable()?.j()
    }

    private fun getSVGAAnimationDrawable(): d_2? = drawable as? d_2

    /**
     * False when there is no drawable or it is of another type.
     */
    fun isPlaying(): Boolean = getSVGAAnimationDrawable()?.isRunning ?: false

}
