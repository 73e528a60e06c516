/*
 * Clears BusinessCardDialog.isOpening and then runs the shared commonOnFailAction, so a failed
 * request does not leave the opening flag set.
 */
package com.common.support.majlis.ui.room.dialog

import com.common.support.majlis.ui.utils.ext.commonOnFailAction

internal object BusinessCardDialogRequestFailHandler : (Int, String) -> Unit {
  override fun invoke(code: Int, message: String) {
    // 更改正在打开的 dialog flag
    BusinessCardDialog.isOpening.set(false)

    // 调用通用的请求失败处理逻辑
    commonOnFailAction.invoke(code, message)
  }
}
