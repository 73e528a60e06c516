/*
 * Declares the room's microphone capture foreground service, supplying BaseChatRoomService with
 * its own notification id and type.
 */
package com.common.support.majlis.ui.room.service;

import android.content.pm.ServiceInfo;
import android.os.Build.VERSION_CODES;

import androidx.annotation.RequiresApi;

/**
 * 房间内麦克风采集
 */
public final class ChatRoomMicrophoneService extends BaseChatRoomService {

    @Override
    public int getNotificationId() {
        return 2;
    }

    @Override
    public @RequiresApi(api = VERSION_CODES.R)
    int getNotificationType() {
        // The bitwise OR sets both the media playback and the microphone type flags, so this
        // service covers playback as well as capture.
        return ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK |
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE;
    }
}
