/*
 * Switches a chat input between the soft keyboard and an emoji panel sized to the last measured
 * keyboard height. A global-layout listener on the window's decor view measures the keyboard from
 * the visible display frame. It reports show and hide to EventCallback and closes the panel when
 * the keyboard appears. showEmoji hides the keyboard, then after a delay puts the reused emoji
 * view into emojiRootView and, optionally, a mark view that closes the panel when clicked. The
 * toggle button's tag records which mode the next click enters, and destroy removes the listener.
 */
package com.common.support.majlis.ui.widget.emoji

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.majlis.core.data.request.EmojiModel
import com.common.support.majlis.ui.utils.logD
import com.common.support.majlis.ui.widget.unifiedClick
import com.common.support.majlis.utilkit.keyboard.KeyBoardUtil
import com.common.support.utils.ScreenUtils
import com.common.support.utils.catchException
import com.common.support.utils.mainHandler
import com.common.support.utils.widget.removeSelfFromParent
import com.common.support.utils.widget.setHeight
import ijiami_SDK_Auth.s.s.s
import java.lang.ref.WeakReference

class EmojiKeyboardSwitchUtils(
    private val activity: FragmentActivity,
    private val source: EmojiSource,
    private val ivEmojiKeyboard: ImageView,
    @DrawableRes
    private val emojiIconId: Int,
    @DrawableRes
    private val keyboardIconId: Int,
    private val etMessageInput: EditText,
    private val inputRootView: ConstraintLayout,
    private val emojiRootView: ConstraintLayout,
    @IdRes
    private val rvId: Int,
    private var needMarkView: Boolean = true,
    private val changHeight: Boolean = true,
    private val callback: EventCallback
) {
    /**
     * Built once in init and reused; each show detaches it from any previous parent before adding
     * it again.
     */
    private lateinit var emojiView: EmojiInputView

    private val logTag = EmojiKeyboardSwitchUtils::class.java.simpleName
    /**
     * Stays 0 until the listener sees a visible keyboard, so getEmojiHeight falls back to the
     * default height until then.
     */
    private var keyboardHeight = 0
    /**
     * Gates keyboardHide, so no hide is reported before a keyboard has ever been measured.
     */
    private var hasKeyboardHeight = false
    private val rect = Rect()

    private var decorView: View? = null

    /**
     * Set to true by showEmoji and to false by showKeyboard, then passed to keyboardHide so the
     * callback can tell a hide caused by switching to emoji.
     */
    private var keyboardHideByToggle = false

    /**
     * If the reference is cleared, the listener returns without doing anything.
     */
    private val weakEmojiRootView by lazy {
        WeakReference<ConstraintLayout>(emojiRootView)
    }

    private var markView: View? = null

    /**
     * For example, a measured keyboard of 800 px gives an 800 px panel; with nothing measured yet,
     * defaultHeight is used.
     */
    private fun getEmojiHeight(): Int {
        val targetHeight = if (keyboardHeight > 0) keyboardHeight else EmojiInputView.defaultHeight
        logD(logTag) { s.d(byteArrayOf(), "") + targetHeight }
        return targetHeight
    }

    init {
        emojiView = EmojiInputView(
            activity,
            activity.applicationContext,
            source
        ).apply {
            setOnSendEmoji {
                callback.onSendEmoji(it)
            }
        }

        // The mark view exists only if needMarkView is true at construction.
        if (needMarkView) {
            markView = View(activity).apply {
                unifiedClick {
                    hideEmoji(emojiRootView)
                }
            }
        }
    }

    private fun observerKeyboard() {
        decorView = activity.window.decorView
        decorView?.viewTreeObserver?.addOnGlobalLayoutListener(globalListener)
    }

    fun hideEmoji(emojiRootView: ViewGroup) {
        logD(logTag) { s.d(byteArrayOf(), "") }
        if (needMarkView) markView?.removeSelfFromParent()
        // An empty panel means it is already hidden, so the icon and height are left unchanged.
        if (emojiRootView.childCount == 0) return
        ivEmojiKeyboard.tag = TAG_EMOJI
        ivEmojiKeyboard.setImageResource(emojiIconId)
        if (changHeight) {
            emojiRootView.setHeight(0)
        }
        emojiRootView.removeAllViews()
    }

    fun showEmoji() {
        logD(logTag) { s.d(byteArrayOf(), "") }
        keyboardHideByToggle = true
        ivEmojiKeyboard.tag = TAG_KEYBOARD
        ivEmojiKeyboard.setImageResource(keyboardIconId)
        KeyBoardUtil.hideKeyBoardInActivityForce(activity, etMessageInput)
        // The panel is added 200 ms after the keyboard hide is requested, not in the same frame.
        mainHandler.postDelayed({
            val decorView = activity.window.decorView

            (decorView as ViewGroup).let { parentView ->
                if (needMarkView) {
                    markView?.let {
                        it.removeSelfFromParent()
                        // The width -1 matches the parent. The height fills the screen above the
                        // panel and input bar, for example 2000 - 800 - 150 = 1050 px.
                        parentView.addView(
                            markView, ViewGroup.LayoutParams(
                                -1, ScreenUtils.getScreenHeight() - getEmojiHeight() - this.inputRootView.height
                            )
                        )
                    }
                }

                // A View can have only one parent, so it is detached before it is added again.
                emojiView.removeSelfFromParent()
                emojiRootView.addView(emojiView, ViewGroup.LayoutParams(-1, getEmojiHeight()))
                emojiRootView.setHeight(getEmojiHeight())
                emojiView.tryRefreshFragment()
                if (rvId != 0) {
                    val view = parentView.findViewById<RecyclerView>(rvId)
                    if (view != null) {
                        val layoutManager = view.layoutManager
                        if (layoutManager is LinearLayoutManager) {
                            // With stackFromEnd, position 0 is scrolled to; otherwise the last
                            // item is. Either way the list ends up at one edge once the panel
                            // takes space.
                            if (layoutManager.stackFromEnd) {
                                view.scrollToPosition(0)
                            } else {
                                view.scrollToPosition(layoutManager.itemCount - 1)
                            }
                        }
                    }
                }
            }
        }, 200)
    }

    fun showKeyboard() {
        logD(logTag) { s.d(byteArrayOf(), "") }
        keyboardHideByToggle = false
        hideEmoji(emojiRootView)
        // The keyboard is requested 150 ms after the panel is removed.
        mainHandler.postDelayed({
            KeyBoardUtil.showKeyBoardInActivityForce(activity, etMessageInput)
        }, 150)
    }

    fun toggle() {
        // Any other tag value, including an unset tag, leads to showKeyboard.
        if (ivEmojiKeyboard.tag == TAG_EMOJI) {
            showEmoji()
        } else {
            showKeyboard()
        }
    }

    private val globalListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener {
            catchException {
                val rootView = weakEmojiRootView.get() ?: return@catchException
                val decorView = this.decorView ?: return@catchException
                rect.setEmpty()
                decorView.getWindowVisibleDisplayFrame(rect)
                // For example, a decor height of 2400 with a visible bottom of 1600 gives 800 px.
                val realSoftKeyboardHeight = decorView.height - rect.bottom
                logD(logTag) { s.d(byteArrayOf(), "") + realSoftKeyboardHeight }
                if (KeyBoardUtil.isKeyBoardShowingByHeight(realSoftKeyboardHeight)) {
                    logD(logTag) { s.d(byteArrayOf(), "") + realSoftKeyboardHeight }
                    callback.keyboardShow(realSoftKeyboardHeight)
                    keyboardHeight = realSoftKeyboardHeight
                    hasKeyboardHeight = true
                    // Opening the keyboard closes an open panel, so the two are not shown
                    // together.
                    if (rootView.childCount > 0) {
                        hideEmoji(rootView)
                    }
                } else {
                    logD(logTag) { s.d(byteArrayOf(), "") + hasKeyboardHeight }
                    if (hasKeyboardHeight) {
                        callback.keyboardHide(keyboardHideByToggle)
                    }
                }
            }
        }
    }

    // after globalListener, which the keyboard's observer needs
    init {
        // This calls observerKeyboard, which reads globalListener.
        observerKeyboard()
    }

    /**
     * Removes the same lazily created listener instance that observerKeyboard added.
     */
    fun destroy() {
        decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalListener)
    }

    interface EventCallback {
        /**
         * @param byToggle 是否是通过 toggle 引起了键盘的隐藏
         */
        fun keyboardHide(byToggle: Boolean)
        fun keyboardShow(height: Int)
        fun onSendEmoji(
            model: EmojiModel
        )
    }

    /**
     * These values are stored in the toggle button's tag and compared by equality in toggle.
     */
    companion object {
        @JvmField
        val TAG_EMOJI = s.d(byteArrayOf(), "")
        @JvmField
        val TAG_KEYBOARD = s.d(byteArrayOf(), "")
    }
}
