/*
 * Describes a room emoji by id, type, minimum member level and a mutable disable flag, with
 * equality and hash over all four fields.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.type.EmojiType

import ijiami_SDK_Auth.s.s.s

/**
 * 房间表情
 */

data class EmojiModel(
    val id: Long,
    //最小成员等级的限制
    val memberLevelLimit: Int = 0,
    val type: EmojiType,
    var disable: Boolean = false
) {

    /**
     * Includes the mutable disable flag, as hashCode does, so toggling it changes both the
     * equality and the hash of an existing instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmojiModel) return false

        if (id != other.id) return false
        if (memberLevelLimit != other.memberLevelLimit) return false
        if (type != other.type) return false
        if (disable != other.disable) return false

        return true
    }

    // Emojis with these ids carry a result
    fun hasResult() = id == 9910001L ||
        id == 9910002L ||
        id == 9910003L

    /**
     * Counts disable as 1 or 0 so the hash covers exactly the fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + memberLevelLimit
        result = 31 * result + type.hashCode()
        result = 31 * result + (if (disable) 1 else 0)
        return result
    }

    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
        id + s.d(byteArrayOf(), "") +
        memberLevelLimit + s.d(byteArrayOf(), "") +
        type + s.d(byteArrayOf(), "") +
        disable + ""
    }
}
