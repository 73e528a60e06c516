/*
 * Matches ForbidOperatorShowIdFirst line for line: each call returns the text from s.d followed by
 * the forbid operator's showId.
 */
package com.common.support.majlis.ui.room

import com.common.support.majlis.core.data.notification.RoomForbidModel

import ijiami_SDK_Auth.s.s.s

private class ForbidOperatorShowIdSecond(private val model: RoomForbidModel)
    : (() -> String) {
  override fun invoke(): String =
      "${s.d(byteArrayOf(), "")}${model.operateUser.showId}"
}
