/*
 * Record stored as JSON by AvatarFrameConverter; createDefault builds the zeroed fallback used for
 * missing or bad data.
 */
package com.common.support.majlis.db.friend.entity

import androidx.annotation.Keep

@Keep
data class DBAvatarFrameEntity(
  val id: Long,
  val url: String,
  val expireInMillis: Long,
  val isDynamic: Boolean,
  val dynamicUrl: String
) {

  companion object {
    internal fun createDefault() =
      DBAvatarFrameEntity(0L, "", 0L, false, "")
  }
}
