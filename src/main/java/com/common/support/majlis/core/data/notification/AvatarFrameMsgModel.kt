/*
 * Wraps a SendAvatarFrameModel as a room user message. Its sender and original data are passed to
 * the parent once, at construction, so reassigning the var later leaves those values unchanged.
 */
package com.common.support.majlis.core.data.notification

import ijiami_SDK_Auth.s.s.s

/**
 * 赋予头像框消息
 */
data class AvatarFrameMsgModel(
        override val id: String,
        var sendAvatarFrameModel: SendAvatarFrameModel,
) : RoomUserMsgModel(
        id,
        sendAvatarFrameModel.srcUser.convertToTinyEntity(),
        "",
        4106L,
        sendAvatarFrameModel.originData,
        ""
) {

  /**
   * Joins id and the wrapped model.
   */
  override fun toString(): String {
    return s.d(byteArrayOf(), "") + id + s.d(byteArrayOf(), "") + sendAvatarFrameModel
  }
}
