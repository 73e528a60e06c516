/*
 * Holds the current state of one room, built from a RoomInfoModel and a RoomProfileModel passed to
 * the constructor. Each property takes its starting value from one of the two models. The
 * properties copied from the profile model can later be overwritten together by update. Those from
 * the info model keep their first value unless code in the same module assigns them directly. Both
 * constructor models are vals, so equality and hashing always reflect what the bean was built
 * with, not its current fields.
 */
package com.common.support.majlis.core.data.bean

import com.common.support.majlis.config.language.RegionType
import com.common.support.majlis.core.data.request.RoomInfoModel
import com.common.support.majlis.core.data.request.RoomProfileModel
import com.common.support.majlis.core.type.AudioSupporterType
import com.common.support.majlis.core.type.LuckyNumberPriceType
import com.common.support.majlis.core.type.LuckyNumberRangeType
import com.common.support.majlis.core.type.MicType
import com.common.support.majlis.core.type.OnMicRuleType
import com.common.support.majlis.core.type.RoomType

import ijiami_SDK_Auth.s.s.s

data class RoomInfoBean(
    val infoModel: RoomInfoModel,
    val profileModel: RoomProfileModel
) {

    // these data remain unchanged after init

    val roomId: Long = infoModel.roomId

    // these data may change after init
    var showId: String = profileModel.showId
        /**
         * The internal setter lets only code in this module change the value, as update does;
         * callers elsewhere can read it but not assign it.
         */
        internal set

    var name: String = profileModel.name
        internal set

    var level: Int = profileModel.level
        internal set

    var imageUrl: String = profileModel.imageUrl
        internal set

    var micType: MicType = infoModel.micType
        internal set

    var dues: Int = profileModel.dues
        internal set

    var minDues: Int = profileModel.minDues
        internal set

    var maxDues: Int = profileModel.maxDues
        internal set

    var region: RegionType = profileModel.region
        internal set

    var announcement: String = profileModel.announcement
        internal set

    // background info
    var backgroundId: Long = profileModel.backgroundId
        internal set

    var backgroundUrl: String = profileModel.backgroundUrl
        internal set

    var backgroundFrameUrl: String = profileModel.backgroundFrameUrl
        internal set

    var backgroundExpiredInMillis: Long = profileModel.backgroundExpiredInMillis
        internal set

    /**
     * audioSupport, audioSupportKey and channelName have no setter, so they keep the info model's
     * values for the bean's whole lifetime.
     */
    val audioSupport: AudioSupporterType = infoModel.audioSupport

    val audioSupportKey: String = infoModel.audioSupportKey

    val channelName: String = infoModel.channelName

    var currentOnMicType: OnMicRuleType = infoModel.currentOnMicType
        internal set

    var onMicTypeList: List<OnMicRuleType> = profileModel.onMicTypeList
        internal set

    var hasPwd: Boolean = infoModel.hasPwd
        internal set

    var canSetPwd: Boolean = infoModel.canSetPwd
        internal set

    var type: RoomType = profileModel.type
        internal set

    var micCount: Int = infoModel.micCount
        internal set

    var micCountList: List<Int> = profileModel.micCountList
        internal set

    var tagId: Long = profileModel.tagId
        internal set

    var tagContent: String = profileModel.tagContent
        internal set

    var memberGroupName: String = profileModel.memberGroupName
        internal set

    /**
     * Converted with toLong both here and in update, so the stored count is a Long on either path.
     */
    var memberCount: Long = profileModel.memberCount.toLong()
        internal set

    var canAdminLockMic: Boolean = profileModel.canAdminLockMic
        internal set

    var canAdminSetLuckyNumber: Boolean = profileModel.canAdminSetLuckyNumber
        internal set

    var canAdminSetLuckyDraw: Boolean = profileModel.canAdminSetLuckyDraw
        internal set

    var canAdminSetBackground: Boolean = profileModel.canAdminSetBackground
        internal set

    var luckyNumberPriceType: LuckyNumberPriceType = infoModel.luckyNumberPriceType
        internal set

    var luckyNumberRangeType: LuckyNumberRangeType = infoModel.luckyNumberRangeType
        internal set

    var isOfficial: Boolean = profileModel.isOfficial
        internal set

    /**
     * Overwrites every profile-derived property from the given model in one pass. Properties taken
     * from the info model, such as micType, currentOnMicType, hasPwd, micCount and the
     * lucky-number types, are left unchanged. The profileModel property is not reassigned, so
     * after this runs it still refers to the model given at construction.
     */
    fun update(model: RoomProfileModel) {
        this.showId = model.showId

        this.name = model.name

        this.level = model.level

        this.imageUrl = model.imageUrl

        this.dues = model.dues

        this.minDues = model.minDues

        this.maxDues = model.maxDues

        this.region = model.region

        this.announcement = model.announcement

        // background info
        this.backgroundId = model.backgroundId

        this.backgroundUrl = model.backgroundUrl

        this.backgroundFrameUrl = model.backgroundFrameUrl

        this.backgroundExpiredInMillis = model.backgroundExpiredInMillis

        this.onMicTypeList = model.onMicTypeList

        this.type = model.type

        this.micCountList = model.micCountList

        this.tagId = model.tagId

        this.tagContent = model.tagContent

        this.memberGroupName = model.memberGroupName

        this.memberCount = model.memberCount.toLong()

        this.canAdminLockMic = model.canAdminLockMic

        this.canAdminSetLuckyNumber = model.canAdminSetLuckyNumber

        this.canAdminSetLuckyDraw = model.canAdminSetLuckyDraw

        this.canAdminSetBackground = model.canAdminSetBackground

        this.isOfficial = model.isOfficial
    }


    /**
     * Compares only the two constructor models. Two beans built from equal models therefore stay
     * equal even after update or the internal setters have changed their properties in different
     * ways.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is RoomInfoBean) return false

        if (infoModel != other.infoModel) return false

        if (profileModel != other.profileModel) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two model hashes with the multiply-by-31 step, matching equals, which also
        // looks only at these two models; for example, hashes 2 and 5 give 31*2+5 = 67.
        var result = infoModel.hashCode()

        result = 31 * result + profileModel.hashCode()

        return result
    }

    override fun toString() = s.d(byteArrayOf(), "") + infoModel + s.d(byteArrayOf(), "") + profileModel + ""

    /**
     * Returns true only when backgroundId is exactly 10000 and false for any other id, including
     * one set later through update.
     */
    fun isUsingDefaultBackground() = backgroundId == 10000L
}
