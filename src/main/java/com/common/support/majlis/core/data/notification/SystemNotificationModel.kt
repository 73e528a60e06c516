/*
 * Turns a NotifySystemBroadcast message into a model: sysType and lang are mapped through
 * TypeConstructor to SystemNotificationType and LanguageType, and the content, room id and target
 * URL are copied as they are.
 */
package com.common.support.majlis.core.data.notification

import com.common.support.majlis.config.language.LanguageType
import com.common.support.majlis.core.protobuf.longlink.LongLinkClientProto
import com.common.support.majlis.core.type.SystemNotificationType
import com.common.support.majlis.core.type.TypeConstructor

import ijiami_SDK_Auth.s.s.s

data class SystemNotificationModel(
    val type: SystemNotificationType,
    val language: LanguageType,
    val content: String,
    val roomId: Long,
    val targetUrl: String,
) {
    constructor(broadcast: LongLinkClientProto.NotifySystemBroadcast) : this(
        TypeConstructor.createSystemNotificationType(broadcast.sysType),
        TypeConstructor.createLanguageType(broadcast.lang),
        broadcast.content ?: "",
        broadcast.roomId,
        broadcast.targetUrl
    )

    /**
     * Writes all five fields in declaration order, each after text returned by an s.d call.
     */
    override fun toString(): String {
        return "${s.d(byteArrayOf(), "")}${type}${s.d(byteArrayOf(), "")}${language}" +
            "${s.d(byteArrayOf(), "")}${content}${s.d(byteArrayOf(), "")}${roomId}" +
            "${s.d(byteArrayOf(), "")}${targetUrl}"
    }
}
