/*
 * Declares blocking storage for payment records keyed by order number: insert, update or flag
 * consumed, delete by entity, order, age or all, and read one, all or a count; every call is meant
 * for a worker thread.
 */
package com.common.support.majlis.db.pay;

import androidx.annotation.WorkerThread;

import com.common.support.majlis.db.pay.entity.DBPayEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PayRoom {

    @WorkerThread
    void insert(@NotNull DBPayEntity entity);

    @WorkerThread
    void delete(@NotNull DBPayEntity entity);

    @WorkerThread
    void delete(@NotNull String orderNum);

    @WorkerThread
    void delete(long expiredTime);

    @WorkerThread
    void deleteAll();

    @WorkerThread
    void update(@NotNull DBPayEntity entity);

    @WorkerThread
    void update(@NotNull String orderNum, boolean isConsumed);

    @WorkerThread
    @Nullable
    DBPayEntity query(@NotNull String orderNum);

    @WorkerThread
    @NotNull
    List<DBPayEntity> queryAll();

    @WorkerThread
    int queryCount();
}
