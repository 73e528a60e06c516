package com.common.support.majlis.db.room;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RoomMMKV {

    boolean addFilter(@Nullable Long time);

    boolean insertHistory(long time);

    boolean deleteHistory(long time);

    @NotNull
    List<Long> getHistory();
}
