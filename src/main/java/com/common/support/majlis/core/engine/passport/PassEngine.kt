package com.common.support.majlis.core.engine.passport

import android.content.Context
import com.common.support.majlis.core.data.notification.PassportLevelRewardModel
import com.common.support.majlis.core.data.request.PassportEntranceModel
import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.system.GlobalNotificationIds
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.request.NotificationPublisher
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.utils.runCatchingException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map

/**
 * The passport (season pass): its entrance as the server last gave it, which the hall, the room
 * and the wallet show.
 */
class PassEngine {

    private val passportStatus = MutableStateFlow(PassportEntranceModel.empty())

    fun passportStatusFlow(): StateFlow<PassportEntranceModel> = passportStatus.asStateFlow()

    /** Fetches the entrance; a success becomes the status everyone shows. */
    suspend fun requestPassportEntrance(): Response<PassportEntranceModel> {
        val resp = runCatchingException {
            MajlisCoreNetService.chatNewHttpApi.getPassportEntrance(HttpRoomProto.GetPassportEntranceReq.getDefaultInstance())!!
        }
        val response = Response.createFrom(resp, resp.data?.let { PassportEntranceModel(it) })
        if (response.isSuccess) {
            response.data?.let { passportStatus.value = it }
        }
        return response
    }

    fun updatePassportStatus(model: PassportEntranceModel) {
        passportStatus.value = model
    }

    /** The page to open for the passport: the entrance's, else the configured one; null when there is none. */
    fun openPassport(context: Context): String? = passportStatus.value.link.ifEmpty {
        MajlisCoreEngine.configEngine.getH5UrlConfigDirectly().passportUrl
    }.takeIf { it.isNotEmpty() }
}

/** The passport levels the user reaches, as the server pushes them. */
fun passportLevelFlowImpl(): Flow<PassportLevelRewardModel> =
    NotificationPublisher.subscribe(GlobalNotificationIds.PASSPORT_LEVEL_REWARD) {
        LongLinkClientProto.NotifyPassportLevelReward.parseFrom(it)
    }.map { PassportLevelRewardModel(it) }
