/*
 * Carries one room type's seat, manager and member limits, priority and price as a Parcelable
 * value, filled from a protobuf RoomManage message.
 */
package com.common.support.majlis.core.data.request

import android.os.Parcelable
import com.common.support.majlis.core.protobuf.HttpApiCommonProto
import com.common.support.majlis.core.type.RoomType
import com.common.support.majlis.core.type.TypeConstructor
import kotlinx.parcelize.Parcelize

/**
 * @description 房间类型配置
 */
@Parcelize
data class RoomTypeModel(
    val type: RoomType, //房间类型
    val maxLine: Int, //房间最大麦位
    val maxManager: Int, //房间最大管理员个数
    val maxMember: Int, //房间最大成员个数
    val sort: Int, //优先级
    val price: Long, //价格
    val heat: Int, //热度
) : Parcelable {

    /**
     * The roomType code is mapped through TypeConstructor.createRoomType. The message's rank field
     * is stored as heat, and the other fields copy across by position.
     */
    constructor(manage: HttpApiCommonProto.RoomManage) : this(
        TypeConstructor.createRoomType(manage.roomType),
        manage.maxLine,
        manage.maxManager,
        manage.maxMember,
        manage.sort,
        manage.price,
        manage.rank
    )
}
