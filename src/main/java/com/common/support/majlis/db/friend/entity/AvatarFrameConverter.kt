/*
 * Room type converter that stores a DBAvatarFrameEntity as JSON text in a column and reads it
 * back. Null, empty or unparseable text, and any conversion failure, yield the default entity, so
 * neither direction returns null.
 */
package com.common.support.majlis.db.friend.entity

import androidx.room.TypeConverter

import com.common.support.majlis.db.utils.logE
import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.toJson

import ijiami_SDK_Auth.s.s.s

class AvatarFrameConverter {

  @TypeConverter
  fun converterToEntity(value: String?): DBAvatarFrameEntity = try {
    when {
      // Both null and "" map to the default entity without calling Gson.
      value == null || value.isEmpty() -> DBAvatarFrameEntity.createDefault()
      else -> GsonUtils.instance(false, emptyMap()).fromJson(
        value,
        DBAvatarFrameEntity::class.java
      )
    }
  } catch (e: Exception) {
    logE(s.d(byteArrayOf(), ""), { s.d(byteArrayOf(), "") }, e)
    DBAvatarFrameEntity.createDefault()
  }

  @TypeConverter
  fun converterToString(value: DBAvatarFrameEntity?): String = try {
    (if (value != null) value.toJson(true) else null)
      ?: DBAvatarFrameEntity.createDefault().toJson()
  } catch (e: Exception) {
    logE(s.d(byteArrayOf(), ""), { s.d(byteArrayOf(), "") }, e)
    DBAvatarFrameEntity.createDefault().toJson()
  }
}
