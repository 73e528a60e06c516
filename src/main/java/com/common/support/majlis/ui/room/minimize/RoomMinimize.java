/*
 * Declares how the room's minimized mode is created and shown, checked, destroyed, and how its
 * manager is fetched.
 */
package com.common.support.majlis.ui.room.minimize;

import android.app.Application;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 房间迷你模式
 */
public interface RoomMinimize {
    void createMinimizeAndShow(@NotNull Application app);
    boolean isMinimizeShowing();
    void destroyMinimizeManager();
    /**
     * May return null, so callers must check the manager before using it.
     */
    @Nullable RoomMinimizeManager getMinimizeManager();
}
