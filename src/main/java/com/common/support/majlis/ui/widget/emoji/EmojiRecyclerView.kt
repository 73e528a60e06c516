/*
 * Turns an emoji grid into a press-and-slide preview. On ACTION_DOWN it remembers the child under
 * the finger. While isLongClickPreview is set, each move onto a child whose EmojiModel id differs
 * is reported through moveListener and is consumed here. Lifting or cancelling clears the
 * remembered child and fires dismissPopListener, but nothing here resets the flag.
 */
package com.common.support.majlis.ui.widget.emoji

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.uikit.FindViewByCoordinateUtils

class EmojiRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * 是否滑动切换
     */
    var isLongClickPreview = false

    /**
     * Last child pressed or reported; each move compares against it so that the same emoji is
     * reported only once.
     */
    private var cacheCurrentView: View? = null

    var dismissPopListener: (() -> Unit)? = null

    var moveListener: ((View) -> Unit)? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev ?: return super.dispatchTouchEvent(ev)
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                cacheCurrentView = FindViewByCoordinateUtils.getView(this, ev.x, ev.y)
                return super.dispatchTouchEvent(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                if (isLongClickPreview) {
                    val currentView = FindViewByCoordinateUtils.getView(this, ev.x, ev.y)
                    // Both tags must give different ids; if neither view holds an EmojiModel, both
                    // ids are null and nothing is reported.
                    if (currentView != null && cacheCurrentView != null && cacheCurrentView != currentView && (cacheCurrentView?.tag as? EmojiModel)?.id != (currentView.tag as? EmojiModel)?.id) {
                        moveListener?.invoke(currentView)
                        cacheCurrentView = currentView
                    }
                    // Stops ancestors from taking over the gesture; returning true without calling
                    // super also keeps the list from scrolling while previewing.
                    parent.requestDisallowInterceptTouchEvent(true)
                    return true
                } else {
                    return super.dispatchTouchEvent(ev)
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isLongClickPreview) {
                    cacheCurrentView = null
                    dismissPopListener?.invoke()
                }
                return super.dispatchTouchEvent(ev)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
