/*
 * Shows the picture-check failure toast for one error code only.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.ui.R
import com.common.support.utils.toastRes

/**
 * 检测图片结果 errCode == 411200
 */
internal fun checkPictureResult(errCode: Int) {
  // Any other code, including 0, returns without showing anything.
  if (errCode == 411200) {
    toastRes(R.string.majlis_picture_msg_check_fail)
  }
}
