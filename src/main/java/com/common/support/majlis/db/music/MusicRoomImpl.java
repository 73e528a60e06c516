/*
 * Room DAO implementing MusicRoom on the music table; every list query orders by insertTime
 * descending, so the most recently added track comes first.
 */
package com.common.support.majlis.db.music;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.common.support.majlis.db.music.entity.DBMusicEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface MusicRoomImpl extends MusicRoom {

    /**
     * REPLACE means re-adding a track with an id that is already stored overwrites its row,
     * including its insertTime.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull DBMusicEntity entity);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertList(@NotNull List<DBMusicEntity> list);

    @Override
    @Update
    void update(@NotNull DBMusicEntity entity);

    @Override
    @Delete
    void delete(@NotNull DBMusicEntity entity);

    @Override
    @Delete
    void delete(@NotNull List<DBMusicEntity> list);

    @Override
    @Query("DELETE FROM music")
    void deleteAll();

    @Override
    @Query("SELECT * FROM music ORDER BY insertTime DESC")
    @NotNull
    List<DBMusicEntity> queryAll();

    /**
     * Emits again whenever the music table changes.
     */
    @Override
    @Query("SELECT * FROM music ORDER BY insertTime DESC")
    @NotNull
    Flow<List<DBMusicEntity>> queryAllFlow();

    @Override
    @Query("SELECT * FROM music WHERE id = :id")
    @Nullable
    DBMusicEntity queryById(long id);

    /**
     * 标题含 keyword 或歌手含 secondaryKeyword 的音乐
     */
    @Override
    @Query("SELECT * FROM music WHERE title LIKE '%' || :keyword || '%' OR artist LIKE '%' || :secondaryKeyword || '%'"
            + " ORDER BY insertTime DESC")
    @NotNull
    List<DBMusicEntity> queryByKeyword(@NotNull String keyword, @NotNull String secondaryKeyword);

    /**
     * COUNT(1) counts every row, giving 0 for an empty table.
     */
    @Override
    @Query("SELECT COUNT(1) FROM music")
    int queryCount();

    /**
     * 第 page 页（从 0 开始）
     */
    @Override
    @Query("SELECT * FROM music ORDER BY insertTime DESC LIMIT :pageSize OFFSET :page * :pageSize")
    @NotNull
    List<DBMusicEntity> queryPage(int page, int pageSize);

    /**
     * Worked example: page 2 with pageSize 20 gives LIMIT 20 OFFSET 40, rows 41 to 60 in
     * newest-first order; a page past the end yields an empty list.
     */
    @Override
    @Query("SELECT * FROM music ORDER BY insertTime DESC LIMIT :pageSize OFFSET :page * :pageSize")
    @NotNull
    Flow<List<DBMusicEntity>> queryPageFlow(int page, int pageSize);
}
