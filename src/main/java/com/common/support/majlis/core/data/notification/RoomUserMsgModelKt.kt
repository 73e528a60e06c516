/*
 * Builds message text by appending content after the at-user prefix that
 * RoomMsgBusinessCommonUtils produces for the given users.
 */
@file:JvmName("RoomUserMsgModelKt")

package com.common.support.majlis.core.data.notification

import com.common.support.majlis.core.data.request.RoomUserTinyModel
import com.common.support.majlis.ui.room.msg.view.RoomMsgBusinessCommonUtils

fun getAtUserWithContent(content: String, users: List<RoomUserTinyModel>): String =
    RoomMsgBusinessCommonUtils.getAtUserWithSeparator(users).append(content).toString()
