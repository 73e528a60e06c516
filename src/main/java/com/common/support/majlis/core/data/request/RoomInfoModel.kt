/*
 * Builds client-side room state from a long-link RoomView message, reading each field once at
 * construction. TypeConstructor turns the raw codes for mic, region, audio, on-mic rule, room type
 * and lucky-number settings into typed values. Most nullable strings fall back to an empty string.
 * Properties with an internal setter can be changed later within the module, while the others stay
 * fixed for the object's life.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.protobuf.longlink.LongLinkRoomProto
import com.common.support.majlis.core.type.AudioSupporterType
import com.common.support.majlis.core.type.LuckyNumberPriceType
import com.common.support.majlis.core.type.LuckyNumberRangeType
import com.common.support.majlis.core.type.MicType
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.core.type.TypeConstructor

/**
 * This is a plain class and not a data class, so equality and hashing go by identity.
 */
class RoomInfoModel(view: LongLinkRoomProto.RoomView) {

    val roomId: Long = view.roomId
    val showId: String = view.prettyId ?: ""
    var name: String = view.name ?: ""
        internal set
    var level: Int = view.level
        internal set
    var imageUrl: String = view.image ?: ""
        internal set
    var micType: MicType = TypeConstructor.createMicType(view.micType)
        internal set
    var region: RegionType = TypeConstructor.createRegionType(view.region)
        internal set
    var announcement: String = view.notice ?: ""
        internal set
    var backgroundUrl: String = view.background ?: ""
        internal set
    /**
     * The audio support and its key are read-only, so a changed audio channel needs a new
     * RoomInfoModel.
     */
    public val audioSupport: AudioSupporterType = TypeConstructor.createAudioSupportType(view.audio)
    public val audioSupportKey: String = view.channelKey ?: ""

    var currentOnMicType: OnMicRuleType = TypeConstructor.createRoomOnMicType(view.micOnType)
        internal set
    /**
     * These flags arrive as ints: only exactly 1 gives true, and 0, 2 or any other value gives
     * false.
     */
    var hasPwd = view.isPwdRoom == 1
        internal set
    var canSetPwd = view.canSetPwd == 1
        internal set
    var type: RoomType = TypeConstructor.createRoomType(view.roomType)
        internal set
    var micCount = view.micNumber
        internal set
    /**
     * Unlike the strings above, these two are copied without an empty-string fallback.
     */
    public val memberGroupName: String = view.memberGroupName
    public val channelName: String = view.channelName
    public val luckyNumberPriceType: LuckyNumberPriceType = TypeConstructor.createLuckyNumberPriceType(view.luckyNumberPriceValue)
    public val luckyNumberRangeType: LuckyNumberRangeType = TypeConstructor.createLuckyNumberRangeType(view.rangeTypeValue)
}
