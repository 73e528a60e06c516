/*
 * A bottom sheet that shows a binding built elsewhere instead of inflating its own layout. The
 * binding comes in through the constructor and is handed back from createContentView. When the
 * sheet is dismissed, the root view is taken out of its parent so the same view can be shown
 * again. The sheet is 400dp tall.
 */
package com.common.support.majlis.ui.room.micemoji

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup

import com.common.support.majlis.ui.base.BaseBottomAnimDialogFragment
import com.common.support.majlis.ui.databinding.MajlisDialogMicEmojiBinding
import com.common.support.utils.getDP
import com.common.support.utils.widget.removeSelfFromParent

class MicEmojiDialog : BaseBottomAnimDialogFragment<MajlisDialogMicEmojiBinding> {

  private lateinit var rootBinding: MajlisDialogMicEmojiBinding

  /**
   * Used when the system recreates the dialog; it leaves rootBinding unset.
   */
  constructor()

  constructor(binding: MajlisDialogMicEmojiBinding) : this() {
    rootBinding = binding
  }

  // made again by the system without the manager's panel: the base class closes it
  override fun isInitialized() = ::rootBinding.isInitialized

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    // A recreated dialog never got a binding, so the check avoids a crash, and detaching the root
    // lets the next dialog add it again.
    if (::rootBinding.isInitialized) rootBinding.root.removeSelfFromParent()
  }

  override fun createContentView(
    inflater: LayoutInflater, container: ViewGroup?
  ): MajlisDialogMicEmojiBinding {
    return rootBinding
  }

  override fun getHeightInPx(): Int {
    return getDP(400)
  }

  override fun openBlurEffect() = null
}
