/*
 * Declares storage for a history of long ids plus a nullable filter id, with a boolean result from
 * each change.
 */
package com.common.support.majlis.db.room;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RoomMMKV {

    boolean addFilter(@Nullable Long id);

    boolean insertHistory(long id);

    boolean deleteHistory(long id);

    @NotNull
    List<Long> getHistory();
}
