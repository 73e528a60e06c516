package com.common.support.majlis.ui.room

import com.common.support.majlis.core.data.notification.SystemForbidModel

import ijiami_SDK_Auth.s.s.s

/**
 * Function object that builds a label from the text returned by s.d followed by the first reason
 * in the model's reasonList.
 */
private class SystemForbidReasonText(private val model: SystemForbidModel)
    : (() -> String) {
  /**
   * If reasonList is empty, firstOrNull gives null and the template appends the text "null".
   */
  override fun invoke(): String =
      "${s.d(byteArrayOf(), "")}${model.reasonList.firstOrNull()?.reason}"
}
