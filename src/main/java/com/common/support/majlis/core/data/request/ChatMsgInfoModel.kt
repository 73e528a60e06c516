/*
 * Carries a chat message between the database entity and the UI. The secondary constructor and
 * createDBChatMsgInfoEntity copy the same ten fields in each direction, and Parcelize lets the
 * message pass between components. The content accessors parse content with Gson into the
 * requested bean on every read and give null when parsing fails. The emoji bean is the exception:
 * once parsed, it is cached on this instance.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable

import androidx.annotation.Keep

import com.common.support.majlis.core.data.bean.RoomShareMessageBean
import com.common.support.majlis.core.data.bean.SendChatEmojiMessageBean
import com.common.support.majlis.core.data.bean.SendGiftMessageBean
import com.common.support.majlis.core.data.bean.SystemPunishMessageBean
import com.common.support.majlis.db.chat.entity.DBChatMsgInfoEntity
import com.common.support.majlis.utilkit.gson.GsonUtils

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Body of a chat message, as stored ([DBChatMsgInfoEntity]). [content] is the text of a text message, or the
 * JSON of the message's content bean, which the accessors below read by the message's type.
 */
@Keep
@Parcelize
data class ChatMsgInfoModel(
    val msgType: Int,
    val title: String,
    val content: String,
    val sendTime: Long,
    val hrefContent: String,
    val hrefUrl: String,
    val hrefColor: String,
    val imgUrl: String,
    val imgWidth: Int,
    val imgHeight: Int
) : Parcelable {

    constructor(entity: DBChatMsgInfoEntity) : this(
        entity.msgType,
        entity.title,
        entity.content,
        entity.sendTime,
        entity.hrefContent,
        entity.hrefUrl,
        entity.hrefColor,
        entity.imgUrl,
        entity.imgWidth,
        entity.imgHeight
    )

    /**
     * This is the inverse of the entity constructor, so both must change together when a field is
     * added.
     */
    internal fun createDBChatMsgInfoEntity(): DBChatMsgInfoEntity {
        return DBChatMsgInfoEntity(
            msgType,
            title,
            content,
            sendTime,
            hrefContent,
            hrefUrl,
            hrefColor,
            imgUrl,
            imgWidth,
            imgHeight
        )
    }

    /**
     * Returns content unparsed, whatever msgType is.
     */
    val textContent: String?
        get() = content

    // Read once: the message list marks the emoji's animation as shown on this object.
    @IgnoredOnParcel
    @Transient
    private var emojiContent: SendChatEmojiMessageBean? = null

    /**
     * A null result is not cached, so a failed parse is retried on each read.
     */
    val sendEmojiContent: SendChatEmojiMessageBean?
        get() = emojiContent ?: parse(SendChatEmojiMessageBean::class.java).also { emojiContent = it }

    /**
     * This is parsed afresh on each read and gives a new object each time.
     */
    val sendGiftContent: SendGiftMessageBean?
        get() = parse(SendGiftMessageBean::class.java)

    val roomShareContent: RoomShareMessageBean?
        get() = parse(RoomShareMessageBean::class.java)

    val backstageContent: ChatBackstageContentModel?
        get() = parse(ChatBackstageContentModel::class.java)

    val levelUpgradeContent: ChatSystemLevelUpgradeModel?
        get() = parse(ChatSystemLevelUpgradeModel::class.java)

    val rechargeFirstContent: ChatSystemRechargeFirstModel?
        get() = parse(ChatSystemRechargeFirstModel::class.java)

    /** The punishment text with its end time. */
    val systemPunishContent: String?
        get() = parse(SystemPunishMessageBean::class.java)?.let { listOfNotNull(it.content, it.expireTime).joinToString(" ").trim() }

    /**
     * The extra catch covers the ChatSystemBackpackRewardModel conversion, which parse does not
     * guard.
     */
    val systemRewardContent: ChatSystemBackpackRewardModel?
        get() = try {
            parse(SystemRewardMessageModel::class.java)?.let { ChatSystemBackpackRewardModel(it) }
        } catch (e: Exception) {
            // a list missing from the JSON
            null
        }

    /**
     * Any Gson failure, such as malformed JSON or plain text, yields null, and Gson also returns
     * null for empty content.
     */
    private fun <T> parse(type: Class<T>): T? {
        return try {
            GsonUtils.instance(false, emptyMap()).fromJson(content, type)
        } catch (e: Exception) {
            null
        }
    }
}
