/*
 * Carries the text of a system announcement, identified by an id, as a room message.
 */
package com.common.support.majlis.core.data.notification

import ijiami_SDK_Auth.s.s.s

/**
 * 系统公告
 */
data class AnnouncementMsgModel(
    override val id: String,
    val content: String,
): RoomMsgModel(id) {
  /**
   * Joins id and content, each preceded by an s.d call result.
   */
  override fun toString(): String {
    return s.d(byteArrayOf(), "") + id + s.d(byteArrayOf(), "") + content
  }
}
