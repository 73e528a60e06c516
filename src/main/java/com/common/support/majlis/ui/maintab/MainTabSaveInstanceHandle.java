package com.common.support.majlis.ui.maintab;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Keeps the selected page of the main tab page and of its tabs in the saved instance state.
 * The main tab page hands over the Bundle being saved or restored with {@link #setSaveInstanceBundle};
 * the setters then write into it and the getters read from it (null when nothing was saved).
 */
public class MainTabSaveInstanceHandle {

    private static final String KEY_MAIN = "majlis_main_tab_position";
    private static final String KEY_HALL = "majlis_hall_tab_position";
    private static final String KEY_HALL_MINE = "majlis_hall_mine_tab_position";
    private static final String KEY_CHAT = "majlis_chat_tab_position";

    @Nullable
    private Bundle bundle;

    public void setSaveInstanceBundle(@Nullable Bundle bundle) {
        this.bundle = bundle;
    }

    @Nullable
    public Integer getMainCurSelectNavPosition() {
        return get(KEY_MAIN);
    }

    public void setMainCurSelectNavPosition(@Nullable Integer position) {
        put(KEY_MAIN, position);
    }

    @Nullable
    public Integer getHallCurSelectNavPosition() {
        return get(KEY_HALL);
    }

    public void setHallCurSelectNavPosition(@Nullable Integer position) {
        put(KEY_HALL, position);
    }

    @Nullable
    public Integer getHallMineCurSelectNavPosition() {
        return get(KEY_HALL_MINE);
    }

    public void setHallMineCurSelectNavPosition(@Nullable Integer position) {
        put(KEY_HALL_MINE, position);
    }

    @Nullable
    public Integer getChatCurSelectNavPosition() {
        return get(KEY_CHAT);
    }

    public void setChatCurSelectNavPosition(@Nullable Integer position) {
        put(KEY_CHAT, position);
    }

    @Nullable
    private Integer get(String key) {
        Bundle saved = bundle;
        return saved != null && saved.containsKey(key) ? saved.getInt(key) : null;
    }

    private void put(String key, @Nullable Integer position) {
        Bundle saved = bundle;
        if (saved == null) {
            return;
        }
        if (position == null) {
            saved.remove(key);
        } else {
            saved.putInt(key, position);
        }
    }
}
