/*
 * Turns raw integers, longs, strings and a channel object into typed enum entries, so callers
 * never get null or an exception for a code that matches nothing. Each converter walks its enum's
 * entries in declaration order and compares the input with the entry's value or code field. It
 * returns the first entry that matches. When nothing matches it returns a fixed fallback entry of
 * the same enum: most use UNKNOWN, but several use another name. The object keeps no state, so
 * calls can come in any order and from any thread.
 */
package com.common.support.majlis.core.type

import com.common.support.majlis.config.channel.AppChannel
import com.common.support.majlis.config.channel.GoogleChannel
import com.common.support.majlis.config.env.EnvType
import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.config.user.SexType

/**
 * Maps raw values to their enum types, falling back to a default entry when no value matches.
 */
object TypeConstructor {

    /**
     * Looks the value up by a linear scan; for a value that no entry carries, the loop ends
     * without returning and UNKNOWN comes back, so an unrecognised message code still yields a
     * usable entry.
     */
    fun createChatMsgType(value: Int): ChatMsgType {
        // values() builds a new array on every call, so each lookup costs an allocation plus up to
        // one comparison per entry; if two entries shared a value, the one declared first would
        // always win.
        for (ele in ChatMsgType.values())
            if (ele.value == value) return ele
        return ChatMsgType.UNKNOWN
    }

    fun createRoomType(value: Int): RoomType {
        for (ele in RoomType.values())
            if (ele.value == value) return ele
        return RoomType.UNKNOWN
    }

    fun createChatContentType(value: Int): ChatContentType {
        for (ele in ChatContentType.values())
            if (ele.value == value) return ele
        return ChatContentType.UNKNOWN
    }

    fun createChatMsgStateType(value: Int): ChatMsgStateType {
        for (ele in ChatMsgStateType.values())
            if (ele.value == value) return ele
        return ChatMsgStateType.UNKNOWN
    }

    fun createChatConvType(value: Int): ChatConvType {
        for (ele in ChatConvType.values())
            if (ele.value == value) return ele
        return ChatConvType.UNKNOWN
    }

    /**
     * Matches the string against each entry's value with ==, which in Kotlin compares content, so
     * letter case and surrounding spaces must match exactly; an unmatched suffix gives UNSUPPORT
     * rather than UNKNOWN.
     */
    fun createSpecialResourceSuffixType(code: String): ResourceSuffixType {
        for (ele in ResourceSuffixType.values())
            if (ele.value == code) return ele
        return ResourceSuffixType.UNSUPPORT
    }

    /**
     * Unlike most converters here, the fallback is UNSPECIFIED, so callers testing for UNKNOWN
     * will not catch an unmatched sex value.
     */
    fun createSexType(value: Int): SexType {
        for (ele in SexType.values())
            if (ele.value == value) return ele
        return SexType.UNSPECIFIED
    }

    fun createChatFeedBackType(value: Int): ChatFeedBackType {
        for (ele in ChatFeedBackType.values())
            if (ele.value == value) return ele
        return ChatFeedBackType.UNKNOWN
    }

    /**
     * Matches on the numeric value field; the overload below matches the code string instead, and
     * both fall back to LanguageType.UNKNOWN, so the result alone cannot tell a bad number from a
     * bad code.
     */
    fun createLanguageType(value: Int): LanguageType {
        for (ele in LanguageType.values())
            if (ele.value == value) return ele
        return LanguageType.UNKNOWN
    }

    /**
     * String comparison is exact, so a code that differs from an entry's code only in letter case
     * returns UNKNOWN.
     */
    fun createLanguageType(code: String): LanguageType {
        for (ele in LanguageType.values())
            if (ele.code == code) return ele
        return LanguageType.UNKNOWN
    }

    fun createChatContentSubType(value: Int): ChatContentSubType {
        for (ele in ChatContentSubType.values())
            if (ele.value == value) return ele
        return ChatContentSubType.UNKNOWN
    }

    /**
     * Decides by the runtime class of the channel, not by any value: the is check accepts
     * GoogleChannel and any subclass of it, and every other channel gives UNRECOGNIZED.
     */
    fun createPayType(channel: AppChannel): PayType {
        return if (channel is GoogleChannel) {
            PayType.GOOGLE
        } else {
            PayType.UNRECOGNIZED
        }
    }
    /**
     * Value-based counterpart of the channel overload; both share UNRECOGNIZED as the fallback, so
     * an unknown channel and an unknown code look the same to callers.
     */
    fun createPayType(value: Int): PayType {
        for (ele in PayType.values())
            if (ele.value == value) return ele
        return PayType.UNRECOGNIZED
    }

    fun createCurrencyType(value: Int):CurrencyType{
        for (ele in CurrencyType.values())
            if (ele.value == value) return ele
        return CurrencyType.UNKNOWN
    }

    /**
     * The range and price lookups below use the same scan; each returns its own enum's UNKNOWN,
     * never an entry of the other enum.
     */
    fun createLuckyNumberRangeType(value: Int):LuckyNumberRangeType{
        for (ele in LuckyNumberRangeType.values())
            if (ele.value == value) return ele
        return LuckyNumberRangeType.UNKNOWN
    }

    fun createLuckyNumberPriceType(value: Int):LuckyNumberPriceType{
        for (ele in LuckyNumberPriceType.values())
            if (ele.value == value) return ele
        return LuckyNumberPriceType.UNKNOWN
    }

    /**
     * Returns AudioSupporterType despite the method name, so search callers by return type when
     * renaming either one.
     */
    fun createAudioSupportType(value: Int):AudioSupporterType{
        for (ele in AudioSupporterType.values())
            if (ele.value == value) return ele
        return AudioSupporterType.UNKNOWN
    }

    /**
     * Builds a FriendApplyStatusType, so every status value is matched here, not only the ones the
     * name createAgreeType suggests.
     */
    fun createAgreeType(value: Int):FriendApplyStatusType{
        for (ele in FriendApplyStatusType.values())
            if (ele.value == value) return ele
        return FriendApplyStatusType.UNKNOWN
    }

    fun createEnvType(value: Int):EnvType{
        for (ele in EnvType.values())
            if (ele.value == value) return ele
        return EnvType.UNKNOWN
    }

    fun createRegionType(value: Int):RegionType{
        for (ele in RegionType.values())
            if (ele.value == value) return ele
        return RegionType.UNKNOWN
    }

    fun createRoomInfoChangeType(value: Int):RoomInfoChangeType{
        for (ele in RoomInfoChangeType.values())
            if (ele.value == value) return ele
        return RoomInfoChangeType.UNKNOWN
    }

    fun createManagerRoleType(value: Int):ManagerRoleType{
        for (ele in ManagerRoleType.values())
            if (ele.value == value) return ele
        return ManagerRoleType.UNKNOWN
    }

    fun createMicType(value: Int):MicType{
        for (ele in MicType.values())
            if (ele.value == value) return ele
        return MicType.UNKNOWN
    }

    /**
     * Takes a Long, so the enum's value field is compared as a Long and Int callers must convert
     * first; the method name and the returned RoomSettingIsModifiableType differ, and unmatched
     * input gives UNKNOWN.
     */
    fun createRoomSettingIsModifiedFailType(value: Long): RoomSettingIsModifiableType{
        for (ele in RoomSettingIsModifiableType.values())
            if (ele.value == value) return ele
        return RoomSettingIsModifiableType.UNKNOWN

    }
    /**
     * Falls back to OTHER rather than UNKNOWN, so an unmatched balance change cannot be told apart
     * from a real OTHER entry.
     */
    fun createBalanceChangeType(value: Int): BalanceChangeType{
        for (ele in BalanceChangeType.values())
            if (ele.value == value) return ele
        return BalanceChangeType.OTHER
    }
    fun createGiftType(value: Int): GiftType{
        for (ele in GiftType.values())
            if (ele.value == value) return ele
        return GiftType.UNKNOWN
    }
    fun createGiftLevelType(value: Int): GiftLevelType{
        for (ele in GiftLevelType.values())
            if (ele.value == value) return ele
        return GiftLevelType.UNKNOWN
    }
    fun createGiftSizeType(value: Int): GiftSizeType{
        for (ele in GiftSizeType.values())
            if (ele.value == value) return ele
        return GiftSizeType.UNKNOWN
    }
    /**
     * Like the other Long-based lookups, it needs an Int argument converted to Long before it will
     * compile, and the comparison is exact numeric equality.
     */
    fun createVipEquityType(value: Long): VipEquityType{
        for (ele in VipEquityType.values())
            if (ele.value == value) return ele
        return VipEquityType.UNKNOWN
    }

    fun createUserInfoBanType(value: Int):UserInfoBanType{
        for (ele in UserInfoBanType.values())
            if (ele.value == value) return ele
        return UserInfoBanType.UNKNOWN
    }

    fun createVipChangeType(value: Long):VipChangeType{
        for (ele in VipChangeType.values())
            if (ele.value == value) return ele
        return VipChangeType.UNKNOWN
    }
    fun createDownMicReasonType(value: Int):DownMicReasonType{
        for (ele in DownMicReasonType.values())
            if (ele.value == value) return ele
        return DownMicReasonType.UNKNOWN
    }

    /**
     * Returns OnMicRuleType, whose UNKNOWN is the fallback for any code the scan does not find.
     */
    fun createRoomOnMicType(value: Int): OnMicRuleType{
        for (ele in OnMicRuleType.values())
            if (ele.value == value) return ele
        return OnMicRuleType.UNKNOWN
    }

    fun createRoomRoleType(value: Int): RoomRoleType{
        for (ele in RoomRoleType.values())
            if (ele.value == value) return ele
        return RoomRoleType.UNKNOWN
    }
    fun createSystemNotificationType(value :Int): SystemNotificationType {
        for (ele in SystemNotificationType.values())
            if (ele.value == value) return ele
        return SystemNotificationType.UNKNOWN
    }
    fun createGiftNotificationType(value :Int): GiftNotificationType {
        for (ele in GiftNotificationType.values())
            if (ele.value == value) return ele
        return GiftNotificationType.UNKNOWN
    }

    /**
     * Returns PlatformRoleType, an enum separate from the RoomRoleType built just above, so room
     * and platform roles each have their own entries and their own UNKNOWN.
     */
    fun createUserRoleType(value : Int): PlatformRoleType {
        for (ele in PlatformRoleType.values())
            if (ele.value == value) return ele
        return PlatformRoleType.UNKNOWN
    }

    fun createPropType(value : Int): PropType {
        for (ele in PropType.values())
            if (ele.value == value) return ele
        return PropType.UNKNOWN
    }

    fun createObtainExpType(value : Int): ObtainExpType {
        for (ele in ObtainExpType.values())
            if (ele.value == value) return ele
        return ObtainExpType.UNKNOWN
    }

    fun createLuckyDrawNumberType(value : Int): LuckyDrawNumberType {
        for (ele in LuckyDrawNumberType.values())
            if (ele.value == value) return ele
        return LuckyDrawNumberType.UNKNOWN
    }

    fun createLuckyDrawRangeType(value : Int): LuckyDrawRangeType {
        for (ele in LuckyDrawRangeType.values())
            if (ele.value == value) return ele
        return LuckyDrawRangeType.UNKNOWN
    }

    fun createReportReasonType(value : Int): ReportReasonType {
        for (ele in ReportReasonType.values())
            if (ele.value == value) return ele
        return ReportReasonType.UNKNOWN
    }

    /**
     * Falls back to ILLEGAL, the only converter here that uses that name, so checks for an
     * unmatched red-dot value must test for ILLEGAL.
     */
    fun createUserRedDotType(value: Int):UserRedDotType {
        for (ele in UserRedDotType.values()){
            if (ele.value == value) return ele
        }
        return UserRedDotType.ILLEGAL
    }

    fun createMemberGroupTaskType(value : Int): MemberGroupTaskType {
        for (ele in MemberGroupTaskType.values()){
            if (ele.value == value) return ele
        }
        return MemberGroupTaskType.UNKNOWN
    }

    fun createRecreationItemType(value : Int): RecreationItemType {
        for (ele in RecreationItemType.values()){
            if (ele.value == value) return ele
        }
        return RecreationItemType.UNKNOWN
    }

    fun createUserDeletedType(value : Int): UserDeletedType {
        for (ele in UserDeletedType.values()){
            if (ele.value == value) return ele
        }
        return UserDeletedType.UNKNOWN
    }

    fun createUserRelationType(value : Int):UserRelationType{
        for (ele in UserRelationType.values()){
            if (ele.value == value) return ele
        }
        return UserRelationType.UNKNOWN
    }

    fun createRoomBackgroundType(value : Int):RoomBackgroundType{
        for (ele in RoomBackgroundType.values()){
            if (ele.value == value) return ele
        }
        return RoomBackgroundType.UNKNOWN
    }

    fun createRoomBackgroundStatusType(value : Int):RoomBackgroundStatusType{
        for (ele in RoomBackgroundStatusType.values()){
            if (ele.value == value) return ele
        }
        return RoomBackgroundStatusType.UNKNOWN
    }

    /**
     * Falls back to NONE, so the result alone does not show whether the input matched NONE's own
     * value or matched nothing.
     */
    fun createFrozenBalanceType(value : Int):FrozenBalanceType{
        for (ele in FrozenBalanceType.values()){
            if (ele.value == value) return ele
        }
        return FrozenBalanceType.NONE
    }

    /**
     * Unlike the frozen-balance lookup above, the product lookup falls back to UNKNOWN.
     */
    fun createFrozenBalanceProductType(value : Int):FrozenBalanceProductType{
        for (ele in FrozenBalanceProductType.values()){
            if (ele.value == value) return ele
        }
        return FrozenBalanceProductType.UNKNOWN
    }

}
