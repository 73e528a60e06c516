/*
 * Turns a long-link room login or room-jump response into one immutable model holding the user,
 * room, taken and locked mic seats, balance, reconnect flag and timed tasks. Both secondary
 * constructors map the protobuf fields through the bean and model constructors, and only the login
 * path carries a reconnect flag and tasks.
 */
package com.common.support.majlis.core.data.request

import com.common.support.majlis.core.data.bean.MicBean
import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto

data class LoginRoomResultModel(
        val user: RoomUserBean,
        val room: RoomInfoModel,
        val takenMicList: List<MicBean>,
        val lockedMicList: List<Int>,
        val balance: Long,
        val isReconnect: Boolean,
        val taskList: List<TimerTaskInfoModel> = emptyList(),
) {
    /**
     * Null mic lists become empty lists and null mic entries are dropped before wrapping, so
     * takenMicList holds no nulls.
     */
    constructor(res: LongLinkClientProto.LogInRes) : this(
            RoomUserBean(res.user),
            RoomInfoModel(res.room),
            res.micListList?.filterNotNull()?.map { MicBean(it) } ?: emptyList(),
            res.micLockedListList ?: emptyList(),
            res.balance,
            res.reConnect,
            res.tasksList.map { TimerTaskInfoModel(it) },
    )
    /**
     * A jump response is never treated as a reconnect, and since no task argument is passed,
     * taskList stays at its empty default.
     */
    constructor(res: LongLinkClientProto.JumpRoomRes) : this(
            RoomUserBean(res.user),
            RoomInfoModel(res.room),
            res.micListList?.filterNotNull()?.map { MicBean(it) } ?: emptyList(),
            res.micLockedListList ?: emptyList(),
            res.balance,
            false,
    )

    data class TimerTaskInfoModel(
            val taskId: Int,
            val duration: Long,
            val taskType: Int,
            val count: Int,
    ) {
        // taskType takes the raw enum number (taskTypeValue), so task types the enum does not know
        // still pass through as plain ints.
        constructor(info: LongLinkClientProto.TimerTaskInfo) : this(
                info.taskId,
                info.duration,
                info.taskTypeValue,
                info.number,
        )
    }
}
