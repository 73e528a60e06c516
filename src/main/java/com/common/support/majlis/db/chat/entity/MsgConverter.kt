/*
 * Room type converter that stores a DBChatMsgInfoEntity as a JSON string column and reads it back.
 * Whenever reading or writing throws, it falls back to the entity's default instance.
 */
package com.common.support.majlis.db.chat.entity

import androidx.room.TypeConverter
import com.common.support.majlis.db.utils.logE
import com.common.support.majlis.utilkit.gson.GsonUtils
import com.common.support.majlis.utilkit.gson.toJson
import ijiami_SDK_Auth.s.s.s

class MsgConverter {

    @TypeConverter
    fun converterToEntity(string: String): DBChatMsgInfoEntity {
        return try {
            // An empty column gives the default entity and is not handed to Gson.
            if (string.isEmpty())
                DBChatMsgInfoEntity.createDefault()
            else
                GsonUtils.instance(false, emptyMap()).fromJson(string, DBChatMsgInfoEntity::class.java)
        } catch (e: Exception) {
            // The error is logged and not rethrown, so a parse failure does not escape the Room
            // read.
            logE(s.d(byteArrayOf(), ""), { s.d(byteArrayOf(), "") }, e)
            DBChatMsgInfoEntity.createDefault()
        }
    }

    @TypeConverter
    fun converterToString(entity: DBChatMsgInfoEntity): String {
        return try {
            entity.toJson(true)
        } catch (e: Exception) {
            logE(s.d(byteArrayOf(), ""), { s.d(byteArrayOf(), "") }, e)
            // Stores the default entity's JSON instead, so the column still holds a value that the
            // reader can parse.
            DBChatMsgInfoEntity.createDefault().toJson()
        }
    }
}
