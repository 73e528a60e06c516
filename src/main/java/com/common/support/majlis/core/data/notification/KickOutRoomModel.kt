/*
 * Models a kick push: who kicked whom, from which room, and a flag computed from the push status
 * through FrozenBalanceType. The secondary constructor maps each NotifyRoomUserKick field in
 * parameter order.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.FrozenBalanceType
import com.common.support.majlis.core.type.TypeConstructor
import ijiami_SDK_Auth.s.s.s

/**
 * @ClassName:      KickOutRoomModel
 * @Description:    踢人
 */
data class KickOutRoomModel(val operateUser: RoomUserTinyModel, val targetUser: RoomUserTinyModel, val roomId: Long, val isFrozenBalanceByRefund: Boolean = false) {
    /**
     * TypeConstructor first turns kick.status into a FrozenBalanceType, then hasArrears decides
     * the flag; when the class is built directly, the flag defaults to false.
     */
    constructor(kick: LongLinkClientProto.NotifyRoomUserKick) : this(RoomUserTinyModel(kick.opUser),
            RoomUserTinyModel(kick.user),
            kick.roomId,
            FrozenBalanceType.hasArrears(TypeConstructor.createFrozenBalanceType(kick.status)))

    override fun toString(): String {
        return s.d(byteArrayOf(), "") +
                operateUser +
                s.d(byteArrayOf(), "") + targetUser +
                s.d(byteArrayOf(), "") + roomId +
                s.d(byteArrayOf(), "") + isFrozenBalanceByRefund +
                ""
    }
}
