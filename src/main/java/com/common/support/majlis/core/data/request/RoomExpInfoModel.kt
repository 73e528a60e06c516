/*
 * Wraps the web API's experience-limit response in a Parcelable value so that it can travel in
 * Android bundles or intents. The secondary constructor maps the response into the limit fields
 * and the list of ExpInfoModel entries.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiWebProto
import ijiami_SDK_Auth.s.s.s
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomExpInfoModel(
    val roomId: Long,
    val singleDayMaxExp: Long,
    val singleRoomMaxExp: Long,
    val singleMicMaxExp: Long,
    val expInfoList: List<ExpInfoModel>
) : Parcelable {

    /**
     * userMax goes to singleDayMaxExp, roomMax to singleRoomMaxExp and userOnMicMax to
     * singleMicMaxExp; a null list becomes empty and null entries are dropped, so [a, null, b]
     * yields two models in the same order.
     */
    constructor(resp: HttpApiWebProto.GetExpInfoResp) : this(
        resp.roomId,
        resp.userMax,
        resp.roomMax,
        resp.userOnMicMax,
        resp.expSumList?.filterNotNull()?.map { ExpInfoModel(it) } ?: emptyList())


    override fun toString(): String {
        return s.d(byteArrayOf(), "") + roomId + s.d(byteArrayOf(), "") + singleDayMaxExp +
                s.d(byteArrayOf(), "") + singleRoomMaxExp + s.d(byteArrayOf(), "") + singleMicMaxExp +
                s.d(byteArrayOf(), "") + expInfoList + ""
    }
}
