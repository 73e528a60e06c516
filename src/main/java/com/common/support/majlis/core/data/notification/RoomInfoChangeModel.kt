/*
 * Turns a room-info-change notification from the long-link protobuf into an immutable model. Null
 * strings become empty strings, and integer flags become booleans. The companion factories build
 * partial models that each describe one kind of change; they fill every unrelated field with
 * UNKNOWN, an empty string, zero or false. Readers should therefore check changeType before
 * trusting a field. localImageUrl is the only mutable property, and it is writable only inside the
 * module.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.AudioSupporterType
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.RoomInfoChangeType
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.core.type.TypeConstructor

import ijiami_SDK_Auth.s.s.s

/**
 * @Description : 房间信息改变(改变完整的信息)
 */
data class RoomInfoChangeModel(
    val changeType: List<RoomInfoChangeType>,
    val id: Long,
    val imageUrl: String,
    internal var localImageUrl: String? = null,
    val name: String,
    val announcement: String,
    val region: RegionType,
    val canSetPwd: Boolean,
    val hasSetPwd: Boolean,
    val roomType: RoomType,
    val onMicType: OnMicRuleType,
    val micQuantity: Int,
    val dues: Int,
    val minDues: Int,
    val level: Int,
    val backgroundId: Long,
    val backgroundUrl: String,
    val audioType: AudioSupporterType,
    val memberGroupName: String,
    val memberNum: Long,
    val canAdminLockMic: Boolean,
    val canAdminSetLuckyNumber: Boolean,
    val canAdminSetLuckyDraw: Boolean,
    val canAdminSetBackground: Boolean
) {
    /**
     * Builds the model from the wire message. A null typeValueList gives an empty list, and null
     * entries are dropped. Every flag is true only when its value is exactly 1, so a 0, a 2 or a
     * negative value all give false. localImageUrl always starts as null on this path. For
     * example, typeValueList [5, null, 5] keeps two entries, and canSetPwd = 2 yields false.
     */
    constructor(change: LongLinkClientProto.NotifyRoomInfoChange) : this(
        change.typeValueList?.filterNotNull()?.map {
            // Each remaining Int is mapped one by one, so the list keeps the wire order and any
            // duplicates.
            TypeConstructor.createRoomInfoChangeType(
                it
            )
        } ?: emptyList(),
        change.roomId,
        change.image ?: "",
        null,
        change.name ?: "",
        change.notice ?: "",
        TypeConstructor.createRegionType(change.region),
        change.canSetPwd == 1,
        change.isPwdRoom == 1,
        TypeConstructor.createRoomType(change.roomType),
        TypeConstructor.createRoomOnMicType(change.micUpType),
        change.micNumber,
        change.dues,
        change.minDues,
        change.level,
        change.backgroundId,
        change.backgroundImage ?: "",
        TypeConstructor.createAudioSupportType(change.audio),
        change.memberGroupName ?: "",
        change.memberNumber,
        change.adminLockMicState == 1,
        change.adminUpdateLuckyNumber == 1,
        change.adminUpdateLottery == 1,
        change.adminUpdateBackground == 1
    )

    /**
     * Exposes the module-internal localImageUrl for reading from outside the module. It returns
     * null until code in the module assigns the property.
     */
    fun getLocalImageUrl(): String? {
        return localImageUrl
    }

    /**
     * Compares all twenty-four constructor properties, localImageUrl included. Two models that
     * differ only in their local URL are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomInfoChangeModel) return false

        // List equality depends on order, so [BACKGROUND, MIC_QUANTITY] does not equal
        // [MIC_QUANTITY, BACKGROUND], even though they hold the same changes.
        if (changeType != other.changeType) return false
        if (id != other.id) return false
        if (imageUrl != other.imageUrl) return false
        // Two null local URLs count as equal here, and a null URL never equals a non-null one.
        if (localImageUrl != other.localImageUrl) return false
        if (name != other.name) return false
        if (announcement != other.announcement) return false
        if (region != other.region) return false
        if (canSetPwd != other.canSetPwd) return false
        if (hasSetPwd != other.hasSetPwd) return false
        if (roomType != other.roomType) return false
        if (onMicType != other.onMicType) return false
        if (micQuantity != other.micQuantity) return false
        if (dues != other.dues) return false
        if (minDues != other.minDues) return false
        if (level != other.level) return false
        if (backgroundId != other.backgroundId) return false
        if (backgroundUrl != other.backgroundUrl) return false
        if (audioType != other.audioType) return false
        if (memberGroupName != other.memberGroupName) return false
        if (memberNum != other.memberNum) return false
        if (canAdminLockMic != other.canAdminLockMic) return false
        if (canAdminSetLuckyNumber != other.canAdminSetLuckyNumber) return false
        if (canAdminSetLuckyDraw != other.canAdminSetLuckyDraw) return false
        if (canAdminSetBackground != other.canAdminSetBackground) return false

        return true
    }

    /**
     * Combines the same properties in the same order as equals, so any two models that equals
     * accepts get the same hash. Each step multiplies the running value by 31 and adds the next
     * field's hash. Int overflow simply wraps around, which is harmless for hashing.
     */
    override fun hashCode(): Int {
        var result = changeType.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + imageUrl.hashCode()
        // A null local URL contributes 0. This matches equals, which treats two nulls as equal.
        result = 31 * result + (localImageUrl?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + announcement.hashCode()
        result = 31 * result + region.hashCode()
        // Each boolean contributes 1 when true and 0 when false. For example, with only canSetPwd
        // true, this step adds 1 to 31 × result.
        result = 31 * result + (if (canSetPwd) 1 else 0)
        result = 31 * result + (if (hasSetPwd) 1 else 0)
        result = 31 * result + roomType.hashCode()
        result = 31 * result + onMicType.hashCode()
        // The Int fields are added directly as their own values, so micQuantity 8 adds 8 after the
        // multiply.
        result = 31 * result + micQuantity
        result = 31 * result + dues
        result = 31 * result + minDues
        result = 31 * result + level
        // A Long hash XORs its high 32 bits with its low 32 bits. For any id below 2^32, the hash
        // equals the low 32 bits taken as an Int.
        result = 31 * result + backgroundId.hashCode()
        result = 31 * result + backgroundUrl.hashCode()
        result = 31 * result + audioType.hashCode()
        result = 31 * result + memberGroupName.hashCode()
        result = 31 * result + memberNum.hashCode()
        result = 31 * result + (if (canAdminLockMic) 1 else 0)
        result = 31 * result + (if (canAdminSetLuckyNumber) 1 else 0)
        result = 31 * result + (if (canAdminSetLuckyDraw) 1 else 0)
        result = 31 * result + (if (canAdminSetBackground) 1 else 0)
        return result
    }

    /**
     * Builds the text by alternating the string returned by s.d with each property's value. The
     * properties appear in declaration order, and the text ends with the last admin flag followed
     * by an empty string.
     */
    override fun toString(): String {
        return s.d(byteArrayOf(), "") + changeType +
                s.d(byteArrayOf(), "") + id +
                s.d(byteArrayOf(), "") + imageUrl +
                s.d(byteArrayOf(), "") + localImageUrl +
                s.d(byteArrayOf(), "") + name +
                s.d(byteArrayOf(), "") + announcement +
                s.d(byteArrayOf(), "") + region +
                s.d(byteArrayOf(), "") + canSetPwd +
                s.d(byteArrayOf(), "") + hasSetPwd +
                s.d(byteArrayOf(), "") + roomType +
                s.d(byteArrayOf(), "") + onMicType +
                s.d(byteArrayOf(), "") + micQuantity +
                s.d(byteArrayOf(), "") + dues +
                s.d(byteArrayOf(), "") + minDues +
                s.d(byteArrayOf(), "") + level +
                s.d(byteArrayOf(), "") + backgroundId +
                s.d(byteArrayOf(), "") + backgroundUrl +
                s.d(byteArrayOf(), "") + audioType +
                s.d(byteArrayOf(), "") + memberGroupName +
                s.d(byteArrayOf(), "") + memberNum +
                s.d(byteArrayOf(), "") + canAdminLockMic +
                s.d(byteArrayOf(), "") + canAdminSetLuckyNumber +
                s.d(byteArrayOf(), "") + canAdminSetLuckyDraw +
                s.d(byteArrayOf(), "") + canAdminSetBackground + ""
    }

    /**
     * Factories for changes that arrive without a full wire message. They are internal, so only
     * code in this module can build these partial models.
     */
    companion object {
        /**
         * 创建房间背景改变的通知
         */
        internal fun createBackgroundChangeModel(
            id: Long,
            backgroundId: Long,
            backgroundUrl: String
        ): RoomInfoChangeModel {
            // The changeType list holds only BACKGROUND. Only id, backgroundId and backgroundUrl
            // carry real values; all the enums are UNKNOWN, and the strings, numbers and flags are
            // empty, zero or false. Because canAdminSetBackground is false here, a consumer that
            // reads the admin flags without checking changeType would see every permission as off.
            return RoomInfoChangeModel(
                changeType = listOf(RoomInfoChangeType.BACKGROUND),
                id = id,
                imageUrl = "",
                localImageUrl = null,
                name = "",
                announcement = "",
                region = RegionType.UNKNOWN,
                canSetPwd = false,
                hasSetPwd = false,
                roomType = RoomType.UNKNOWN,
                onMicType = OnMicRuleType.UNKNOWN,
                micQuantity = 0,
                dues = 0,
                minDues = 0,
                level = 0,
                backgroundId = backgroundId,
                backgroundUrl = backgroundUrl,
                audioType = AudioSupporterType.UNKNOWN,
                memberGroupName = "",
                memberNum = 0,
                canAdminLockMic = false,
                canAdminSetLuckyNumber = false,
                canAdminSetLuckyDraw = false,
                canAdminSetBackground = false
            )
        }

        /**
         * 创建上麦人数改变的通知
         */
        internal fun createMicQuantityChangeModel(
            id: Long,
            micQuantity: Int
        ): RoomInfoChangeModel {
            // The changeType list holds only MIC_QUANTITY, and only id and micQuantity carry real
            // values. backgroundId is 0 and backgroundUrl is empty here, so consumers must not
            // treat these fields as the room's current background.
            return RoomInfoChangeModel(
                changeType = listOf(RoomInfoChangeType.MIC_QUANTITY),
                id = id,
                imageUrl = "",
                localImageUrl = null,
                name = "",
                announcement = "",
                region = RegionType.UNKNOWN,
                canSetPwd = false,
                hasSetPwd = false,
                roomType = RoomType.UNKNOWN,
                onMicType = OnMicRuleType.UNKNOWN,
                micQuantity = micQuantity,
                dues = 0,
                minDues = 0,
                level = 0,
                backgroundId = 0,
                backgroundUrl = "",
                audioType = AudioSupporterType.UNKNOWN,
                memberGroupName = "",
                memberNum = 0,
                canAdminLockMic = false,
                canAdminSetLuckyNumber = false,
                canAdminSetLuckyDraw = false,
                canAdminSetBackground = false
            )
        }
    }
}
