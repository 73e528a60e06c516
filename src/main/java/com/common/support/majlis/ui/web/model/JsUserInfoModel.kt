/*
 * Bundles the current user's identity, session, app settings, room state and avatar frame info
 * into one parcelable value.
 */
package com.common.support.majlis.ui.web.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.common.support.majlis.config.MajlisConfig
import com.common.support.majlis.core.engine.MajlisCoreEngine
import kotlinx.parcelize.Parcelize

/**
 * Defaults are read from MajlisConfig and MajlisCoreEngine each time an instance is created
 * without those arguments; timeStamp and avatarFrameInfo have no default, so every caller must
 * pass them.
 */
@Keep
@Parcelize
data class JsUserInfoModel (
    val userId: Long = MajlisConfig.userId,
    val showId: String = MajlisConfig.showId,
    val token: String = MajlisConfig.token,
    val avatar: String = MajlisConfig.avatarUrl,
    val nickName: String = MajlisConfig.userName,
    val timeStamp: Long, // 时间戳
    val appVersion: String = MajlisConfig.appVersion,
    val isAllowClickSoundEffect: Boolean = MajlisConfig.isAllowClickSoundEffect,
    // 是否处于房间内
    val isInTheLocalRoom: Boolean = MajlisCoreEngine.isRoomExists(),
    // 用户头像框相关信息
    val avatarFrameInfo: JsUserAvatarFrameModel?
): Parcelable
