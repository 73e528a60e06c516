/*
 * Holds an avatar frame's static and animated image addresses and its expiry time in milliseconds.
 * It can be built from three protobuf AvatarFrameInfo types, a database entity, or plain values,
 * and turned back into an entity for storage. isEffective decides whether the frame can be shown,
 * and canStartTimer adds a check on the time left.
 */
package com.common.support.majlis.core.data.notification

import android.os.Parcelable

import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkUserProto
import com.common.support.majlis.db.friend.entity.DBAvatarFrameEntity

import ijiami_SDK_Auth.s.s.s

import kotlinx.parcelize.Parcelize

@Parcelize
data class AvatarFrameModel(
    val id: Long,
    val url: String,
    val expireInMillis: Long,
    val isDynamic: Boolean,
    val dynamicUrl: String,
) : Parcelable {

  /**
   * Multiplies expired by 1000 to store milliseconds, so expired 1700 gives 1,700,000. Null URLs
   * become empty, and isDynamic is true only when animationUrl is neither null nor empty.
   */
  constructor(
      info: LongLinkUserProto.AvatarFrameInfo
  ) : this(
      id = info.id,
      url = info.normalUrl ?: "",
      expireInMillis = (info.expired * 1000),
      isDynamic = !info.animationUrl.isNullOrEmpty(),
      dynamicUrl = info.animationUrl ?: "",
  )
  /**
   * Uses the same mapping as the long-link constructor, applied to the room HTTP type.
   */
  constructor(
      info: HttpRoomProto.AvatarFrameInfo
  ) : this(
      id = info.id,
      url = info.normalUrl ?: "",
      expireInMillis = (info.expired * 1000),
      isDynamic = !info.animationUrl.isNullOrEmpty(),
      dynamicUrl = info.animationUrl ?: "",
  )

  constructor(
      info: HttpApiCommonProto.AvatarFrameInfo
  ) : this(
      id = info.id,
      url = info.normalUrl ?: "",
      expireInMillis = (info.expired * 1000),
      isDynamic = !info.animationUrl.isNullOrEmpty(),
      dynamicUrl = info.animationUrl ?: "",
  )

  /**
   * Copies fields with no scaling, so the entity already stores milliseconds.
   */
  constructor(
      entity: DBAvatarFrameEntity
  ) : this(
      id = entity.id,
      url = entity.url,
      expireInMillis = entity.expireInMillis,
      isDynamic = entity.isDynamic,
      dynamicUrl = entity.dynamicUrl,
  )

  /**
   * The caller cannot set isDynamic here, so it always follows dynamicUrl.
   */
  constructor(
      id: Long,
      url: String,
      expireInMillis: Long,
      dynamicUrl: String,
  ) : this(
      id = id,
      url = url,
      expireInMillis = expireInMillis,
      // 根据dynamicUrl来判断改头像框是否是动态的
      isDynamic = dynamicUrl.isNotEmpty(),
      dynamicUrl = dynamicUrl,
  )

  /**
   * 头像框是否有效
   * 策略是根据头像框 id 是否为空和头像框地址是否为空
   */
  fun isEffective(): Boolean {
    // An id of 0 is never valid. Otherwise only the URL that matches the frame type is checked.
    val urlEffective = when {
      id == 0L -> {
        false
      }
      isDynamic -> {
        dynamicUrl.isNotEmpty()
      }
      else -> {
        url.isNotEmpty()
      }
    }

    // An expiry of 0 means the frame never expires. Any other value must not be in the past.
    return urlEffective &&
        (expireInMillis == 0L || expireInMillis >= System.currentTimeMillis())
  }

  fun canStartTimer(): Boolean {
    // For example, 3,600,000 ms left passes the check, but 90,000,000 ms (25 hours) does not.
    val remainMillis = expireInMillis - System.currentTimeMillis()
    // When the expiry is 0, the time left is negative, so no timer starts.
    return isEffective() && remainMillis > 0 && remainMillis < TIMER_OPEN_THRESHOLD
  }

  internal fun createDBAvatarFrameEntity(): DBAvatarFrameEntity =
      DBAvatarFrameEntity(id = id, url = url, expireInMillis = expireInMillis, isDynamic = isDynamic, dynamicUrl = dynamicUrl)

  /**
   * 24 × 60 × 60 × 1000 = 86,400,000, which still fits in an Int.
   */
  companion object {
    /**
     * 头像框开始倒计时的阈值。阈值是 24 小时
     */
    private const val TIMER_OPEN_THRESHOLD = 24 * 60 * 60 * 1000
  }

  /**
   * Joins all five fields in declaration order, each preceded by an s.d call result.
   */
  override fun toString(): String {
    return s.d(byteArrayOf(), "") + id +
        s.d(byteArrayOf(), "") + url +
        s.d(byteArrayOf(), "") + expireInMillis +
        s.d(byteArrayOf(), "") + isDynamic +
        s.d(byteArrayOf(), "") + dynamicUrl
  }
}
