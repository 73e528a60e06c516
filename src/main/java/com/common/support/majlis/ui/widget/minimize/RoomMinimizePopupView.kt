/*
 * Inflates its layout into itself, shows a room avatar through setImage and starts or clears an
 * animation view through the startAnimation and stopAnimation overrides of BaseMinimizeView. A tap
 * on the close icon invokes closeListener, which callers set directly or through
 * setOnCloseListener. The left, right and moving status hooks do nothing here.
 */
package com.common.support.majlis.ui.widget.minimize

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.common.support.majlis.ui.databinding.MajlisRoomMinmizePopupViewBinding
import com.common.support.majlis.ui.utils.ImageUtil
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.uikit.minimize.impl.BaseMinimizeView
import ijiami_SDK_Auth.s.s.s

class RoomMinimizePopupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseMinimizeView(context, attrs, defStyleAttr) {
    /**
     * Nullable, so a tap with no listener set does nothing; it is reset after the first tap, so a
     * caller must set it again to react to later taps.
     */
    var closeListener: (() -> Unit)? = null
    private var bind: MajlisRoomMinmizePopupViewBinding

    init {
        // attachToRoot is true, so the inflated views become children of this view.
        bind = MajlisRoomMinmizePopupViewBinding.inflate(LayoutInflater.from(context), this, true)
        // The close callback fires once and is then dropped
        bind.ivMinimizeClose.unifiedClick {
            closeListener?.invoke()
            closeListener = null
        }
    }

    /**
     * Same effect as assigning closeListener; a later call replaces the earlier listener.
     */
    fun setOnCloseListener(listener: (() -> Unit)) {
        closeListener = listener
    }

    override fun setOnLeftStatus() {

    }

    override fun setOnRightStatus() {

    }

    override fun setMovingStatus() {

    }

    override fun startAnimation() {
        bind.ivMinimizeAnim.setAnimation(s.d(byteArrayOf(), ""))
    }

    override fun stopAnimation() {
        bind.ivMinimizeAnim.clear()
    }

    fun setImage(url: String) {
        ImageUtil.setRoomAvatar(bind.ivMinimizeIcon, url)
    }
}
