/*
 * Implements the search-record contract over a RoomDatabase: writes use adapters and a shared
 * statement built once in the constructor, each run in its own transaction, while reads acquire a
 * pooled query, turn cursor rows into DBSearchEntity objects and release both in finally. Each
 * statement's SQL text comes from s.d calls rather than literals, and the two reads find columns
 * differently, one by position and one by name.
 */
package com.common.support.majlis.db.search;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.support.majlis.db.search.entity.DBSearchEntity;

import ijiami_SDK_Auth.s.s.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchRoomImpl_Impl implements SearchRoomImpl {
    /**
     * Every adapter and statement below is bound to this database, which also owns the
     * transactions.
     */
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<DBSearchEntity> __insertionAdapterOfDBSearchEntity;

    private final EntityDeletionOrUpdateAdapter<DBSearchEntity> __deletionAdapterOfDBSearchEntity;

    /**
     * Pooled statement for deleteAll: it must be acquired before use and released afterwards so
     * the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public SearchRoomImpl_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfDBSearchEntity = new EntityInsertionAdapter<DBSearchEntity>(__db) {
            @Override
            public String createQuery() {
                return s.d(new byte[]{}, "");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DBSearchEntity value) {
                // Parameters are 1-based: position 1 takes the id and position 2 the keyword, so
                // the SQL placeholders must follow that order.
                statement.bindLong(1, value.getId());
                // A null keyword is stored as SQL NULL, since bindString is only given non-null
                // values here.
                if (value.getKeyword() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getKeyword());
                }
            }
        };
        this.__deletionAdapterOfDBSearchEntity = new EntityDeletionOrUpdateAdapter<DBSearchEntity>(__db) {
            @Override
            public String createQuery() {
                return s.d(new byte[]{}, "");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, DBSearchEntity value) {
                // Only the id is bound, so the delete matches rows by id whatever their keyword.
                statement.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                s.d(new byte[]{}, "");
                final String _query = s.d(new byte[]{}, "");
                return _query;
            }
        };
    }

    @Override
    public void delete(final DBSearchEntity entity) {
        __db.assertNotSuspendingTransaction();
        // If the handler throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // delete back.
        __db.beginTransaction();
        try {
            __deletionAdapterOfDBSearchEntity.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired outside the transaction and released in finally after endTransaction, so the
        // statement returns to the pool even when execution fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void insert(final DBSearchEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Success is marked only if the adapter binds and runs its statement without throwing.
            __insertionAdapterOfDBSearchEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<DBSearchEntity> queryAll() {
        s.d(new byte[]{}, "");
        final String _sql = s.d(new byte[]{}, "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false skips copying the cursor and null supplies no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // columns are read by position: 0 = id, 1 = keyword
            final List<DBSearchEntity> _result = new ArrayList<DBSearchEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DBSearchEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(0);
                final String _tmpKeyword;
                // A NULL keyword column becomes a null field rather than a string.
                if (_cursor.isNull(1)) {
                    _tmpKeyword = null;
                } else {
                    _tmpKeyword = _cursor.getString(1);
                }
                _item = new DBSearchEntity(_tmpId,_tmpKeyword);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<DBSearchEntity> queryLatest(final int count) {
        s.d(new byte[]{}, "");
        final String _sql = s.d(new byte[]{}, "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Count goes straight into LIMIT: 0 returns an empty list, and in SQLite a negative limit
        // means no limit, so every row comes back.
        _statement.bindLong(_argIndex, count);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Unlike queryAll, columns are found by name, so a missing column throws instead of
            // reading the wrong position.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final int _cursorIndexOfKeyword = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
            final List<DBSearchEntity> _result = new ArrayList<DBSearchEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final DBSearchEntity _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpKeyword;
                if (_cursor.isNull(_cursorIndexOfKeyword)) {
                    _tmpKeyword = null;
                } else {
                    _tmpKeyword = _cursor.getString(_cursorIndexOfKeyword);
                }
                _item = new DBSearchEntity(_tmpId,_tmpKeyword);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * No type converters are needed because the two columns map to a long and a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
