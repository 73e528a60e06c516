/*
 * Turns a long-link lottery result notice into a model. The range and number types are mapped from
 * raw values through TypeConstructor, and each user or icon entry in the message is wrapped in its
 * own model type.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.LuckyDrawNumberType
import com.common.support.majlis.core.type.LuckyDrawRangeType
import com.common.support.majlis.core.type.TypeConstructor

data class LuckyDrawModel(
    val rangeType: LuckyDrawRangeType,
    val numberType:LuckyDrawNumberType,
    val winnerList:List<RoomUserTinyModel>,
    val operateUser:RoomUserTinyModel,
    val participantList:List<RoomUserTinyModel>,
    val participantCount:Long,
    val svgaList:List<LuckyDrawSvgaModel>,
){
    constructor(result:LongLinkClientProto.NoticeLotteryResult):this(
        rangeType = TypeConstructor.createLuckyDrawRangeType(result.lotteryRangeValue),
        numberType = TypeConstructor.createLuckyDrawNumberType(result.lotteryNumberValue),
        winnerList = result.userTinyModelList?.filterNotNull()?.map { RoomUserTinyModel(it) }.orEmpty(),
        operateUser = RoomUserTinyModel(result.initiatorUser),
        participantList = result.joinUsersList?.filterNotNull()?.map { RoomUserTinyModel(it) }.orEmpty(),
        participantCount = result.count,
        svgaList = result.lotteryIconList?.filterNotNull()?.map { LuckyDrawSvgaModel(it) }.orEmpty(),
    )
}
