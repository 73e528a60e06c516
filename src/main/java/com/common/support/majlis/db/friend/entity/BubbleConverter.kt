/*
 * Room type converter that does the same for DBBubbleEntity: it turns the column's JSON text into
 * the entity and back. When input is null, empty or fails to convert, it logs the exception and
 * falls back to the default entity.
 */
package com.common.support.majlis.db.friend.entity

import androidx.room.TypeConverter

import com.common.support.majlis.db.utils.logE
import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.toJson

import ijiami_SDK_Auth.s.s.s

class BubbleConverter {

  @TypeConverter
  fun converterToEntity(value: String?): DBBubbleEntity = try {
    when {
      value == null || value.isEmpty() -> DBBubbleEntity.createDefault()
      else -> GsonUtils.instance(false, emptyMap()).fromJson(
        value,
        DBBubbleEntity::class.java
      )
    }
  } catch (e: Exception) {
    logE(s.d(byteArrayOf(), ""), { s.d(byteArrayOf(), "") }, e)
    DBBubbleEntity.createDefault()
  }

  @TypeConverter
  fun converterToString(value: DBBubbleEntity?): String = try {
    (if (value != null) value.toJson(true) else null)
      ?: DBBubbleEntity.createDefault().toJson()
  } catch (e: Exception) {
    logE(s.d(byteArrayOf(), ""), { s.d(byteArrayOf(), "") }, e)
    DBBubbleEntity.createDefault().toJson()
  }
}
