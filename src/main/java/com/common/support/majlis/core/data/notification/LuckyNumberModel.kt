/*
 * Holds one lucky-number result: the number, the user who produced it and its range type, decoded
 * from a NotifyLuckyNumber push.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.bean.RoomUserBean
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.LuckyNumberRangeType
import com.common.support.majlis.core.type.TypeConstructor

data class LuckyNumberModel(
    val number: Long,
    val operateUser: RoomUserBean,
    val rangeType: LuckyNumberRangeType
) {

    /**
     * The range comes in as a raw numeric value and TypeConstructor maps it to a type, while the
     * user proto is wrapped in a RoomUserBean.
     */
    constructor(notify: LongLinkClientProto.NotifyLuckyNumber) : this(
        notify.number,
        RoomUserBean(notify.user),
        TypeConstructor.createLuckyNumberRangeType(notify.rangeTypeValue)
    )
}
