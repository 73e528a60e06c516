/*
 * Reads the user's VIP level from the profile UserEngine caches, builds the VIP page from one
 * request, and follows level-change pushes on the IM link. The page request and a push about the
 * user's own id both write the new level back into that profile, so vipLevel and isVip reflect it
 * afterwards.
 */
package com.common.support.majlis.core.engine.vip

import com.common.support.majlis.core.data.notification.UserVipChangeModel
import com.common.support.majlis.core.data.request.VipInfoModel
import com.common.support.majlis.core.data.request.VipInfoUIModel
import com.common.support.majlis.core.data.request.VipLevelInfoUIModel
import com.common.support.majlis.core.engine.user.UserEngine
import com.common.support.majlis.core.engine.user.UserNotificationIds
import com.common.support.majlis.core.engine.vip.constants.VipLevelConstants
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.utils.runCatchingException

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * The user's VIP level: what the user's profile says, the VIP page's information, and the
 * server's pushes when the level changes.
 */
class VipEngine internal constructor(private val userEngine: UserEngine) {

    /**
     * The JvmName keeps this getter from clashing on the JVM with getVipLevel() below; the level
     * is 0 when no profile is loaded.
     */
    @get:JvmName("vipLevelProperty")
    val vipLevel: Long
        get() = userEngine.myBasicInfo?.getVipLevel() ?: 0L

    fun getVipLevel(): Long = vipLevel

    /**
     * With the minimum level at 1, a user with no profile (level 0) is not a VIP.
     */
    fun isVip(): Boolean = vipLevel >= VipLevelConstants.minLevel()

    /** The VIP page: the user's level and scores, and one page for each level. */
    suspend fun queryVipInfo(): Response<VipInfoUIModel> {
        val resp = runCatchingException {
            // The !! makes a null API answer fail inside runCatchingException rather than pass on
            // as data.
            MajlisCoreNetService.chatNewHttpApi.requestMyVipInfo(HttpRoomProto.GetUserVipLevelInfoReq.getDefaultInstance())!!
        }
        val model = resp.data?.let { createUIModel(VipInfoModel(it)) }
        val response = Response.createFrom(resp, model)
        // The profile is written only when the call succeeded with data; a failure leaves the
        // cached level as it was.
        if (response.isSuccess && model != null) {
            userEngine.myBasicInfo?.updateVipLevel(model.model.levelInfo.vipCurrentLevel)
        }
        return response
    }

    private fun createUIModel(model: VipInfoModel): VipInfoUIModel {
        val info = model.levelInfo
        // Builds one entry for each level from 1 to 12, each carrying the same user scores, so the
        // page always has 12 entries.
        val levels = (VipLevelConstants.minLevel()..VipLevelConstants.maxLevel()).map { level ->
            VipLevelInfoUIModel(
                level = level,
                maxLevel = VipLevelConstants.maxLevel(),
                userLevel = info.vipCurrentLevel,
                userCurrentScore = info.currentScore,
                userMaintainScore = info.maintainScore,
                userUpgradeScore = info.upgradeScore,
                effectiveTimestamp = info.effective
            )
        }
        // Picks the user's own level as the page to open: level 5 gives index 4, while level 0 or
        // a level outside 1..12 finds nothing (-1) and is raised to 0, the first page.
        val index = levels.indexOfFirst { it.level == info.vipCurrentLevel }.coerceAtLeast(0)
        return VipInfoUIModel(model, levels, index)
    }

    /** VIP level changes the server pushes; the user's own also change the user's profile. */
    fun userVipChangeFlow(): Flow<UserVipChangeModel> =
        NotificationPublisher.subscribe(UserNotificationIds.VIP_CHANGE) {
            LongLinkClientProto.NotifyUserRoyalLevelChange.parseFrom(it)
        }.map { UserVipChangeModel(it) }.onEach {
            // Pushes about other users pass through without touching the profile.
            if (it.userId == userEngine.myUserId) userEngine.myBasicInfo?.updateVipLevel(it.vipLevel)
        }
}
