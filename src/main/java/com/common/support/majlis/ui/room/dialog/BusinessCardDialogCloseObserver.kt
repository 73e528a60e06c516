/*
 * Clears the shared BusinessCardDialog.isOpening flag when the observed lifecycle owner is
 * destroyed, then removes itself so it runs only once.
 */
package com.common.support.majlis.ui.room.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 类描述：监听 dialog 关闭事件，并处理一些逻辑
 */
internal class BusinessCardDialogCloseObserver : DefaultLifecycleObserver {

  override fun onDestroy(owner: LifecycleOwner) {
    // 更改正在打开的 dialog flag
    BusinessCardDialog.isOpening.set(false)

    // 解除监听
    owner.lifecycle.removeObserver(/* observer = */ this)
  }
}
