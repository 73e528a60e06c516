/*
 * Declares the music playlist store: inserting, updating and deleting tracks, and reading them all
 * at once, by id, by keyword, as a count or page by page. Blocking calls are marked @WorkerThread;
 * queryAllFlow and queryPageFlow return Flows that the caller collects instead.
 */
package com.common.support.majlis.db.music;

import androidx.annotation.WorkerThread;

import com.common.support.majlis.db.music.entity.DBMusicEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MusicRoom {

    @WorkerThread
    void insert(@NotNull DBMusicEntity entity);

    @WorkerThread
    void insertList(@NotNull List<DBMusicEntity> list);

    @WorkerThread
    void update(@NotNull DBMusicEntity entity);

    @WorkerThread
    void delete(@NotNull DBMusicEntity entity);

    @WorkerThread
    void delete(@NotNull List<DBMusicEntity> list);

    @WorkerThread
    void deleteAll();

    @WorkerThread
    @NotNull
    List<DBMusicEntity> queryAll();

    @NotNull
    Flow<List<DBMusicEntity>> queryAllFlow();

    @WorkerThread
    @Nullable
    DBMusicEntity queryById(long id);

    @WorkerThread
    @NotNull
    List<DBMusicEntity> queryByKeyword(@NotNull String keyword, @NotNull String secondaryKeyword);

    @WorkerThread
    int queryCount();

    /**
     * page counts from 0, and pageSize is the number of rows in each page.
     */
    @WorkerThread
    @NotNull
    List<DBMusicEntity> queryPage(int page, int pageSize);

    @NotNull
    Flow<List<DBMusicEntity>> queryPageFlow(int page, int pageSize);
}
