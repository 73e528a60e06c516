/*
 * Declares the room's audio playback foreground service by supplying a notification id and a
 * foreground service type to BaseChatRoomService.
 */
package com.common.support.majlis.ui.room.service;

import android.content.pm.ServiceInfo;
import android.os.Build.VERSION_CODES;

import androidx.annotation.RequiresApi;

/**
 * 房间内音频播放
 */
public final class ChatRoomMediaPlaybackService extends BaseChatRoomService {

    @Override
    public int getNotificationId() {
        // Differs from the 2 returned by the microphone service, so the two services keep separate
        // notification ids.
        return 1;
    }

    /**
     * Marked for API 30 and up, so callers must check the SDK level before asking for the type.
     */
    @Override
    public @RequiresApi(api = VERSION_CODES.R)
    int getNotificationType() {
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK;
    }
}
