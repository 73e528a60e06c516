/*
 * Stored as JSON by BubbleConverter; createDefault builds the zeroed fallback for missing data.
 */
package com.common.support.majlis.db.friend.entity

import androidx.annotation.Keep

@Keep
data class DBBubbleEntity(
  val id: Long,
  val name: String,
  val url: String,
  val expireInMillis: Long
) {

  companion object {
    internal fun createDefault() = DBBubbleEntity(0L, "", "", 0L)
  }
}
