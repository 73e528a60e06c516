package testsupport

import android.view.View
import android.view.ViewConfiguration
import com.unity3d.player.Device
import org.junit.Assert.assertTrue

/** The smallest side, in pixels, of a control that a fingertip hits. */
private const val FINGERTIP = 12

/**
 * Taps the centre of this control on the window in front with touch events, as a player's finger
 * (and tools/start's `tap`) does. Fails when it isn't shown, is smaller than a fingertip, or another
 * view takes the touch.
 */
fun View.tap() = touch(0)

/** Presses this control as long as a long press takes, as [tap] does. */
fun View.longPress() = touch(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100L)

private fun View.touch(holdMs: Long) {
    val name = name(this)
    assertTrue("$name is shown", isShown)
    assertTrue("$name (${width}x$height px) is a fingertip in size", width >= FINGERTIP && height >= FINGERTIP)
    val at = IntArray(2).also(::getLocationOnScreen)
    val taker = Device.tap(at[0] + width / 2f, at[1] + height / 2f, holdMs)
    assertTrue("$name takes the touch, not ${taker?.let(::name)}", taker != null && (within(taker, this) || within(this, taker)))
}

private fun within(view: View, ancestor: View): Boolean =
    view === ancestor || (view.parent as? View)?.let { within(it, ancestor) } == true

private fun name(view: View) = view.javaClass.simpleName +
    (if (view.id > 0) " " + runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("") else "") +
    ((view as? android.widget.TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: "")
