/*
 * Room DAO giving the search-record contract its SQL on the search table; SearchRoomImpl_Impl in
 * this package implements it against a RoomDatabase.
 */
package com.common.support.majlis.db.search;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.common.support.majlis.db.search.entity.DBSearchEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@Dao
public interface SearchRoomImpl extends SearchRoom {

    /**
     * REPLACE overwrites a row with the same key rather than failing.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull DBSearchEntity entity);

    @Override
    @Delete
    void delete(@NotNull DBSearchEntity entity);

    @Override
    @Query("DELETE FROM search")
    void deleteAll();

    @Override
    @Query("SELECT * FROM search")
    @NotNull
    List<DBSearchEntity> queryAll();

    /**
     * Newest means highest id: with count 3 and ids 1 to 10, rows 10, 9 and 8 come back.
     */
    @Override
    @Query("SELECT * FROM search ORDER BY id DESC LIMIT :count")
    @NotNull
    List<DBSearchEntity> queryLatest(int count);

}
