/*
 * Function object that builds a label from the user's nickname followed by the text returned by
 * s.d.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.data.notification.UserLoginRoomModel

import ijiami_SDK_Auth.s.s.s

private class UserNicknameText(private val model: UserLoginRoomModel)
    : (() -> String) {
  /**
   * The order is the reverse of the forbid labels: the nickname comes first.
   */
  override fun invoke(): String =
      "${model.user.nickname}${s.d(byteArrayOf(), "")}"
}
