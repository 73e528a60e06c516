package com.common.support.majlis.core.engine.recreation

import com.common.support.majlis.core.engine.MajlisCoreEngine
import com.common.support.majlis.core.engine.RoomExtraIds
import com.common.support.majlis.core.engine.sendRoomCommand
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.resp.Response
import com.common.support.majlis.core.type.LuckyDrawNumberType
import com.common.support.majlis.core.type.LuckyDrawRangeType
import com.common.support.majlis.core.type.LuckyNumberPriceType
import com.common.support.majlis.core.type.LuckyNumberRangeType

/**
 * The room's games: the lucky number (a paid draw of a number, shown to the room) and the lucky
 * draw (winners drawn among the room's users). Their results come to the room as messages.
 */
class RecreationEngine {

    /** The owner may set the lucky number; a manager when the owner allows it. */
    fun isSupportLuckyNumberSetting(): Boolean {
        val room = MajlisCoreEngine.roomEngine ?: return false
        val role = room.childRoleEngine
        return role.isRoomOwner || (role.isRoomManager() && room.roomInfo.canAdminSetLuckyNumber)
    }

    /** The owner may start a lucky draw; a manager when the owner allows it. */
    fun isSupportLuckyDraw(): Boolean {
        val room = MajlisCoreEngine.roomEngine ?: return false
        val role = room.childRoleEngine
        return role.isRoomOwner || (role.isRoomManager() && room.roomInfo.canAdminSetLuckyDraw)
    }

    /** Draws a number in [range], paying [price]. */
    suspend fun playLuckyNumber(price: LuckyNumberPriceType, range: LuckyNumberRangeType): Response<Unit> {
        val request = LongLinkClientProto.PlayLuckyNumber.newBuilder()
            .setLuckyNumberPriceValue(price.value)
            .setRangeTypeValue(range.value)
            .build()
        val resp = sendRoomCommand(RoomExtraIds.PLAY_LUCKY_NUMBER, request) { }
        return Response.createFrom(resp, resp.data)
    }

    /** Sets the room's lucky number game; the room's info follows it. */
    suspend fun updateLuckyNumber(price: LuckyNumberPriceType, range: LuckyNumberRangeType): Response<Unit> {
        val request = LongLinkClientProto.SetLuckyNumberRange.newBuilder()
            .setLuckyNumberPriceValue(price.value)
            .setRangeTypeValue(range.value)
            .build()
        val resp = sendRoomCommand(RoomExtraIds.SET_LUCKY_NUMBER, request) { }
        val response = Response.createFrom(resp, resp.data)
        if (response.isSuccess) {
            MajlisCoreEngine.roomEngine?.roomInfo?.apply {
                luckyNumberPriceType = price
                luckyNumberRangeType = range
            }
        }
        return response
    }

    /** Draws [number] winners among the users [range] names. */
    suspend fun playLuckyDraw(range: LuckyDrawRangeType, number: LuckyDrawNumberType): Response<Unit> {
        val builder = LongLinkClientProto.StartLottery.newBuilder()
            .setLotteryRangeValue(range.value)
            .setLotteryNumberValue(number.value)
        if (range == LuckyDrawRangeType.ALL_ON_MIC) {
            builder.addAllOnMicUserIds(MajlisCoreEngine.roomEngine?.childMicEngine?.onMicUserList.orEmpty().map { it.id })
        }
        val resp = sendRoomCommand(RoomExtraIds.PLAY_LUCKY_DRAW, builder.build()) { }
        return Response.createFrom(resp, resp.data)
    }
}
