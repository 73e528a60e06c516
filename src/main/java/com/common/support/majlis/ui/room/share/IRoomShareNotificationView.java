/*
 * Defines the view for the room-join share card, which receives a countdown value, a share message
 * and a friend, and is torn down with destroy or forceDestroy.
 */
package com.common.support.majlis.ui.room.share;

import androidx.annotation.MainThread;

import com.common.support.majlis.core.data.bean.RoomShareMessageBean;
import com.common.support.majlis.core.data.request.FriendModel;

import org.jetbrains.annotations.NotNull;

/**
 * 加入房间分享卡片
 */
public interface IRoomShareNotificationView {

    /**
     * Every method here is annotated to run on the main thread, so calls made from background
     * threads must be posted there first.
     */
    @MainThread
    void setCurrentCountDownTime(boolean isEntAndSvga, int currentCountDownTime);

    @MainThread
    void setRoomShareMessageBean(@NotNull RoomShareMessageBean roomShareMessageBean);

    @MainThread
    void setFriendModel(@NotNull FriendModel friendModel);

    @MainThread
    void destroy();

    @MainThread
    void forceDestroy();
}
