/*
 * Room DAO that supplies the SQL behind the payment storage contract, all of it against the
 * pay_info table.
 */
package com.common.support.majlis.db.pay;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.common.support.majlis.db.pay.entity.DBPayEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface PayRoomImpl extends PayRoom {

    /**
     * REPLACE overwrites any existing row with the same key instead of failing.
     */
    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull DBPayEntity entity);

    @Override
    @Delete
    void delete(@NotNull DBPayEntity entity);

    @Override
    @Query("DELETE FROM pay_info WHERE orderNum=:orderNum")
    void delete(@NotNull String orderNum);

    /**
     * Removes rows strictly older than expiredTime: with 1000, a timestamp of 999 goes and 1000
     * stays.
     */
    @Override
    @Query("DELETE FROM pay_info WHERE :expiredTime>timestamp")
    void delete(long expiredTime);

    @Override
    @Query("DELETE FROM pay_info")
    void deleteAll();

    @Override
    @Update
    void update(@NotNull DBPayEntity entity);

    /**
     * Touches only the matching order; an unknown order number changes nothing.
     */
    @Override
    @Query("UPDATE pay_info SET isConsumed = :isConsumed WHERE orderNum = :orderNum")
    void update(@NotNull String orderNum, boolean isConsumed);

    /**
     * Returns null when no row has this order number.
     */
    @Override
    @Query("Select * from pay_info Where orderNum = :orderNum")
    @Nullable
    DBPayEntity query(@NotNull String orderNum);

    /**
     * Newest timestamp comes first.
     */
    @Override
    @Query("SELECT * FROM pay_info ORDER BY timestamp DESC")
    @NotNull
    List<DBPayEntity> queryAll();

    @Override
    @Query("select count(1) from pay_info")
    int queryCount();
}
