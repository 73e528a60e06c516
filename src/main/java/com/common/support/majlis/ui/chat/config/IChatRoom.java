package com.common.support.majlis.ui.chat.config;

import android.os.Bundle;

import com.common.support.majlis.core.engine.MajlisCoreEngine;
import com.common.support.majlis.core.engine.chat.ChatEngine;
import com.common.support.majlis.core.engine.friend.FriendEngine;
import com.common.support.majlis.core.engine.track.TrackEventEngine;
import com.common.support.majlis.core.engine.user.UserEngine;
import com.common.support.majlis.ui.chat.adapter.BaseMessageAdapter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 所有 ChatRoom 类需要实现的基类
 */
public interface IChatRoom {
    /**
     * 获取当前房间的消息适配器
     * @return 如果获取失败 或 未加载，可以返回null。
     */
    @Nullable
    BaseMessageAdapter<?> getAdapter();
    void hideKeyboard();
    /**
     *  生命周期执行，各个继承类需要主动调用
     */
    void onCreate(@Nullable Bundle savedInstanceState);
    void onStart();
    void onPause();
    void onResume();
    void onStop();
    void onDestroy();

    @NotNull ChatEngine getChatEngine();
    @NotNull FriendEngine getFriendEngine();
    @NotNull TrackEventEngine getTrackEventEngine();
    @NotNull UserEngine getUserEngine();

    final class DefaultImpls {
        @NotNull
        public static ChatEngine getChatEngine(@NotNull IChatRoom chatRoom) { return chatRoom.getUserEngine().getChildChatEngine(); }
        @NotNull
        public static FriendEngine getFriendEngine(@NotNull IChatRoom chatRoom) { return chatRoom.getUserEngine().getChildFriendEngine(); }
        @NotNull
        public static TrackEventEngine getTrackEventEngine(@NotNull IChatRoom chatRoom) {
            return MajlisCoreEngine.INSTANCE.getTrackEventEngine();
        }
        @NotNull
        public static UserEngine getUserEngine(@NotNull IChatRoom chatRoom) {
            return MajlisCoreEngine.INSTANCE.getUserEngine();
        }
    }
}
