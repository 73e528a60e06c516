/*
 * Stores and reads payment records (DBPayEntity) in a Room database, implementing PayRoomImpl on
 * top of one RoomDatabase. Writes go through either entity adapters (insert, update and delete of
 * a whole DBPayEntity) or shared single-statement queries (delete by token, delete by timestamp,
 * delete all, set the consumed flag by token), and each write runs inside its own
 * begin/succeed/end transaction. Reads build a pooled RoomSQLiteQuery, open a cursor, resolve the
 * 14 column indexes by name and rebuild each row through the 14-argument DBPayEntity constructor.
 * Every method checks first that it is not inside a suspending transaction, and every acquired
 * statement or cursor is released in a finally block.
 */
package com.common.support.majlis.db.pay;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.support.majlis.db.pay.entity.DBPayEntity;

import ijiami_SDK_Auth.s.s.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds every adapter and shared statement once in the constructor against the same database, so
 * each call reuses a compiled statement instead of preparing its SQL again.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PayRoomImpl_Impl implements PayRoomImpl {
  // Database that all adapters and statements are bound to; every method runs its check and its
  // transaction calls on it.
  private final RoomDatabase __db;

  // Binds all 14 entity fields to positions 1 to 14; insert relies on this order matching the
  // placeholders in the SQL returned by createQuery.
  private final EntityInsertionAdapter<DBPayEntity> __insertionAdapterOfDBPayEntity;

  // Binds only the timestamp at position 1, so delete(DBPayEntity) selects rows by timestamp alone
  // and ignores every other field of the entity passed in.
  private final EntityDeletionOrUpdateAdapter<DBPayEntity> __deletionAdapterOfDBPayEntity;

  // Binds the same 14 fields as the insertion adapter, then the timestamp again at position 15,
  // which makes the update statement take 15 parameters.
  private final EntityDeletionOrUpdateAdapter<DBPayEntity> __updateAdapterOfDBPayEntity;

  // Shared statement used by delete(String); it takes one parameter, the token.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Shared statement used by delete(long); it takes one parameter, the timestamp.
  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  // Shared statement used by deleteAll; it takes no parameters.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement used by update(String, boolean); parameter 1 is the consumed flag and
  // parameter 2 is the token.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  // Creates only statement holders here; no SQL is run and nothing is compiled until the first
  // call that uses each one.
  public PayRoomImpl_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBPayEntity = new EntityInsertionAdapter<DBPayEntity>(__db) {
      @Override
      public String createQuery() {
        return s.d(new byte[]{}, "");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBPayEntity value) {
        // Parameters are positional, so moving a column in the SQL text means moving its bind call
        // too. Nullable string fields go through bindNull instead of bindString when they are
        // null, and numeric fields are always bound.
        statement.bindLong(1, value.getTimestamp());
        statement.bindLong(2, value.getPayType());
        if (value.getThirdId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getThirdId());
        }
        if (value.getOrderNum() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getOrderNum());
        }
        if (value.getToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getToken());
        }
        if (value.getPrice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPrice());
        }
        statement.bindLong(7, value.getHuaweiSite());
        if (value.getCountry() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCountry());
        }
        if (value.getPayIp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPayIp());
        }
        if (value.getDeviceId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getDeviceId());
        }
        final int _tmp;
        // The boolean is stored as an integer, with true as 1 and false as 0; the read methods
        // turn any non-zero value back into true.
        _tmp = value.isConsumed() ? 1 : 0;
        statement.bindLong(11, _tmp);
        // Bound with bindLong although the value comes from an int getter; it widens without loss.
        statement.bindLong(12, value.getHistoryProcessCount());
        if (value.getGoogleOrderId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getGoogleOrderId());
        }
        if (value.getExtraInfo() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getExtraInfo());
        }
      }
    };
    this.__deletionAdapterOfDBPayEntity = new EntityDeletionOrUpdateAdapter<DBPayEntity>(__db) {
      @Override
      public String createQuery() {
        return s.d(new byte[]{}, "");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBPayEntity value) {
        // Only the timestamp is bound. For example, deleting an entity whose timestamp is 1000
        // binds 1000 and targets the row or rows carrying that timestamp, whatever its token or
        // order number holds.
        statement.bindLong(1, value.getTimestamp());
      }
    };
    this.__updateAdapterOfDBPayEntity = new EntityDeletionOrUpdateAdapter<DBPayEntity>(__db) {
      @Override
      public String createQuery() {
        return s.d(new byte[]{}, "");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBPayEntity value) {
        statement.bindLong(1, value.getTimestamp());
        statement.bindLong(2, value.getPayType());
        if (value.getThirdId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getThirdId());
        }
        if (value.getOrderNum() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getOrderNum());
        }
        if (value.getToken() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getToken());
        }
        if (value.getPrice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getPrice());
        }
        statement.bindLong(7, value.getHuaweiSite());
        if (value.getCountry() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCountry());
        }
        if (value.getPayIp() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPayIp());
        }
        if (value.getDeviceId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getDeviceId());
        }
        final int _tmp;
        _tmp = value.isConsumed() ? 1 : 0;
        statement.bindLong(11, _tmp);
        statement.bindLong(12, value.getHistoryProcessCount());
        if (value.getGoogleOrderId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getGoogleOrderId());
        }
        if (value.getExtraInfo() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getExtraInfo());
        }
        // Position 15 repeats the timestamp after the 14 column values, so the row to update is
        // chosen by the timestamp of the entity passed in.
        statement.bindLong(15, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{}, "");
        return s.d(new byte[]{}, "");
      }
    };
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{}, "");
        return s.d(new byte[]{}, "");
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{}, "");
        return s.d(new byte[]{}, "");
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{}, "");
        return s.d(new byte[]{}, "");
      }
    };
  }

  @Override
  public void insert(final DBPayEntity entity) {
    // Fails fast when called from inside a suspending transaction, where this blocking call must
    // not run.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is never reached, so endTransaction in the
    // finally block rolls the insert back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBPayEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DBPayEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, and that number is dropped here, so deleting
      // an entity with no matching row fails silently.
      __deletionAdapterOfDBPayEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DBPayEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, the row count from handle is dropped, so updating a timestamp that has no
      // stored row does nothing and reports nothing.
      __updateAdapterOfDBPayEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String token) {
    __db.assertNotSuspendingTransaction();
    // The statement is shared, so it is acquired here and returned in the finally block; if it
    // were not released, the holder would keep it locked to this call and later callers would have
    // to compile a fresh one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // A null token is bound as SQL NULL rather than passed to bindString.
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    // Parameters are bound before the transaction starts; only the execution itself runs inside
    // the transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    // The timestamp is the only parameter, so no null check is needed for this primitive.
    _stmt.bindLong(_argIndex, timestamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No parameters to bind; the statement is executed as acquired.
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
  public void update(final String token, final boolean isConsumed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The flag is converted to 1 or 0 and bound first, with the token second; this order is the
    // reverse of the method's parameters and must match the placeholder order in the statement's
    // SQL.
    _tmp = isConsumed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Returns the first matching row as a DBPayEntity, or null when no row matches.
  @Override
  public DBPayEntity query(final String token) {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    // The 1 is the number of parameters the pooled query is sized for; the query is returned to
    // the pool by release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (token == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, token);
    }
    __db.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory, and null means the query
    // cannot be cancelled, so the cursor must stay open while rows are read and be closed in the
    // finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name and throws if that column is missing, so a schema
      // that does not match fails before any row is read, even when the result would be empty.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfThirdId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfHuaweiSite = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfPayIp = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfIsConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfHistoryProcessCount = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfGoogleOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final DBPayEntity _result;
      // Only the first row is used. If several rows match the token, the rest are ignored, and an
      // empty cursor gives null.
      if (_cursor.moveToFirst()) {
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpPayType;
        _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
        final String _tmpThirdId;
        // Every string column is checked with isNull first, so SQL NULL becomes a Java null
        // instead of whatever getString would return.
        if (_cursor.isNull(_cursorIndexOfThirdId)) {
          _tmpThirdId = null;
        } else {
          _tmpThirdId = _cursor.getString(_cursorIndexOfThirdId);
        }
        final String _tmpOrderNum;
        if (_cursor.isNull(_cursorIndexOfOrderNum)) {
          _tmpOrderNum = null;
        } else {
          _tmpOrderNum = _cursor.getString(_cursorIndexOfOrderNum);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        final int _tmpHuaweiSite;
        _tmpHuaweiSite = _cursor.getInt(_cursorIndexOfHuaweiSite);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpPayIp;
        if (_cursor.isNull(_cursorIndexOfPayIp)) {
          _tmpPayIp = null;
        } else {
          _tmpPayIp = _cursor.getString(_cursorIndexOfPayIp);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final boolean _tmpIsConsumed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConsumed);
        // Any non-zero stored value counts as consumed; for example, 1 becomes true and 0 becomes
        // false.
        _tmpIsConsumed = _tmp != 0;
        final int _tmpHistoryProcessCount;
        _tmpHistoryProcessCount = _cursor.getInt(_cursorIndexOfHistoryProcessCount);
        final String _tmpGoogleOrderId;
        if (_cursor.isNull(_cursorIndexOfGoogleOrderId)) {
          _tmpGoogleOrderId = null;
        } else {
          _tmpGoogleOrderId = _cursor.getString(_cursorIndexOfGoogleOrderId);
        }
        final String _tmpExtraInfo;
        if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
          _tmpExtraInfo = null;
        } else {
          _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
        }
        // The constructor arguments follow the same field order used by the bind methods,
        // timestamp first and extraInfo last.
        _result = new DBPayEntity(_tmpTimestamp,_tmpPayType,_tmpThirdId,_tmpOrderNum,_tmpToken,_tmpPrice,_tmpHuaweiSite,_tmpCountry,_tmpPayIp,_tmpDeviceId,_tmpIsConsumed,_tmpHistoryProcessCount,_tmpGoogleOrderId,_tmpExtraInfo);
      } else {
        // A null result is the normal no-match outcome, so callers must check for it.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every stored row as a new list, in the order the cursor delivers them; the list is
  // empty, never null, when the table has no rows.
  @Override
  public List<DBPayEntity> queryAll() {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    // The 0 means this pooled query has no parameters to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfPayType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfThirdId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfOrderNum = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfHuaweiSite = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfPayIp = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfIsConsumed = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfHistoryProcessCount = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfGoogleOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      // Sizing the list from getCount avoids growing it row by row; with zero rows the list starts
      // and stays empty.
      final List<DBPayEntity> _result = new ArrayList<DBPayEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and stops after
      // the last.
      while(_cursor.moveToNext()) {
        final DBPayEntity _item;
        final long _tmpTimestamp;
        _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final int _tmpPayType;
        _tmpPayType = _cursor.getInt(_cursorIndexOfPayType);
        final String _tmpThirdId;
        if (_cursor.isNull(_cursorIndexOfThirdId)) {
          _tmpThirdId = null;
        } else {
          _tmpThirdId = _cursor.getString(_cursorIndexOfThirdId);
        }
        final String _tmpOrderNum;
        if (_cursor.isNull(_cursorIndexOfOrderNum)) {
          _tmpOrderNum = null;
        } else {
          _tmpOrderNum = _cursor.getString(_cursorIndexOfOrderNum);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpPrice;
        if (_cursor.isNull(_cursorIndexOfPrice)) {
          _tmpPrice = null;
        } else {
          _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        }
        final int _tmpHuaweiSite;
        _tmpHuaweiSite = _cursor.getInt(_cursorIndexOfHuaweiSite);
        final String _tmpCountry;
        if (_cursor.isNull(_cursorIndexOfCountry)) {
          _tmpCountry = null;
        } else {
          _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        }
        final String _tmpPayIp;
        if (_cursor.isNull(_cursorIndexOfPayIp)) {
          _tmpPayIp = null;
        } else {
          _tmpPayIp = _cursor.getString(_cursorIndexOfPayIp);
        }
        final String _tmpDeviceId;
        if (_cursor.isNull(_cursorIndexOfDeviceId)) {
          _tmpDeviceId = null;
        } else {
          _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        }
        final boolean _tmpIsConsumed;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsConsumed);
        _tmpIsConsumed = _tmp != 0;
        final int _tmpHistoryProcessCount;
        _tmpHistoryProcessCount = _cursor.getInt(_cursorIndexOfHistoryProcessCount);
        final String _tmpGoogleOrderId;
        if (_cursor.isNull(_cursorIndexOfGoogleOrderId)) {
          _tmpGoogleOrderId = null;
        } else {
          _tmpGoogleOrderId = _cursor.getString(_cursorIndexOfGoogleOrderId);
        }
        final String _tmpExtraInfo;
        if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
          _tmpExtraInfo = null;
        } else {
          _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
        }
        // Each row is rebuilt into its own DBPayEntity, so changing a returned item does not write
        // anything back to the database.
        _item = new DBPayEntity(_tmpTimestamp,_tmpPayType,_tmpThirdId,_tmpOrderNum,_tmpToken,_tmpPrice,_tmpHuaweiSite,_tmpCountry,_tmpPayIp,_tmpDeviceId,_tmpIsConsumed,_tmpHistoryProcessCount,_tmpGoogleOrderId,_tmpExtraInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the integer in the first column of the first row of its query result.
  @Override
  public int queryCount() {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // If the cursor has no row, the result falls back to 0 rather than throwing.
      if (_cursor.moveToFirst()) {
        // Column index 0 is read directly, without a name lookup, because the query's result has
        // one column.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a long, int, String or boolean that Room
  // binds directly, so no type converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
