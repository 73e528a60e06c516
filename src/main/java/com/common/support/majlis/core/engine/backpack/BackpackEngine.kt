/*
 * Asks the chat HTTP API what a list of users wear and maps each returned entry to a
 * BackpackWearPropModel.
 */
package com.common.support.majlis.core.engine.backpack

import com.common.support.majlis.core.data.request.BackpackWearPropModel
import com.common.support.majlis.core.netservice.MajlisCoreNetService
import com.common.support.majlis.core.protobuf.HttpRoomProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.TrackCommonScene
import com.common.support.majlis.core.utils.runCatchingException

/**
 * What users wear from their backpacks (avatar frame, chat bubble), asked for from [scene].
 */
class BackpackEngine(private val scene: TrackCommonScene) {

    /**
     * All ids go into one request, so one call covers the whole list.
     */
    suspend fun requestWearingProp(ids: List<Long>): Response<List<BackpackWearPropModel>> {
        val req = HttpRoomProto.GetUserWearInfoReq.newBuilder().addAllUserIds(ids).build()
        // A null answer from the API throws at the !! inside the runCatchingException block.
        val resp = runCatchingException { MajlisCoreNetService.chatNewHttpApi.requestWearingProp(req)!! }
        // When the answer has no data, createFrom gets a null list instead of an empty one.
        return Response.createFrom(resp, resp.data?.listList?.map { BackpackWearPropModel(it) })
    }
}
