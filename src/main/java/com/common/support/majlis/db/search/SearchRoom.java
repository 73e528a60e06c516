/*
 * Declares blocking calls for saved search records: insert, remove one or all, and read all or
 * only the newest up to a count, each meant for a worker thread.
 */
package com.common.support.majlis.db.search;

import androidx.annotation.WorkerThread;

import com.common.support.majlis.db.search.entity.DBSearchEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface SearchRoom {

    @WorkerThread
    void insert(@NotNull DBSearchEntity entity);

    @WorkerThread
    void delete(@NotNull DBSearchEntity entity);

    @WorkerThread
    void deleteAll();

    @WorkerThread
    @NotNull
    List<DBSearchEntity> queryAll();

    @WorkerThread
    @NotNull
    List<DBSearchEntity> queryLatest(int count);

}
