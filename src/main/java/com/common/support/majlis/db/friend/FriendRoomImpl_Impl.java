/*
 * Stores and loads friend records in a Room database. DBFriendEntity rows are written through one
 * insertion adapter, three shared update statements each change one field by user id, and four
 * queries rebuild entities from cursors. Writes and two of the reads run in a begin,
 * mark-successful, end transaction on the shared RoomDatabase. Shared statements are acquired
 * before binding and released afterwards so they can be reused. Avatar-frame and bubble objects
 * are stored as strings: the two converter fields turn them into text on write and back into
 * entities on read.
 */
package com.common.support.majlis.db.friend;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.support.majlis.db.friend.entity.AvatarFrameConverter;
import com.common.support.majlis.db.friend.entity.BubbleConverter;
import com.common.support.majlis.db.friend.entity.DBAvatarFrameEntity;
import com.common.support.majlis.db.friend.entity.DBBubbleEntity;
import com.common.support.majlis.db.friend.entity.DBFriendEntity;

import ijiami_SDK_Auth.s.s.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FriendRoomImpl_Impl implements FriendRoomImpl {
  // The database every method runs against. It is also the owner of the transactions and of the
  // shared-statement pool that the fields below draw on.
  private final RoomDatabase __db;

  // Writes a whole DBFriendEntity by binding its 13 fields into the insert statement. It is used
  // both for single rows and for lists.
  private final EntityInsertionAdapter<DBFriendEntity> __insertionAdapterOfDBFriendEntity;

  // Reusable statement for the relation update. acquire() hands out a compiled statement and
  // release() returns it, so every use must release in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFriendRelation;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFriendAvatarFrameInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateFriendBubbleInfo;

  // Turns DBAvatarFrameEntity into a column string and back. The same instance serves the insert
  // binding and all three readers, so their conversions match.
  private final AvatarFrameConverter __avatarFrameConverter = new AvatarFrameConverter();

  // Does the same string conversion for DBBubbleEntity, in column 10 on write and cursor position
  // 9 in queryAllFriends.
  private final BubbleConverter __bubbleConverter = new BubbleConverter();

  public FriendRoomImpl_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBFriendEntity = new EntityInsertionAdapter<DBFriendEntity>(__db) {
      @Override
      public String createQuery() {
        // Room compiles the returned string as the insert statement. Its placeholders must appear
        // in the same order as the 13 indexes bound in bind().
        return s.d(new byte[]{}, "");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBFriendEntity entity) {
        statement.bindLong(1, entity.getUserId());
        // Nullable strings are bound as SQL NULL. The string bind methods do not accept null.
        if (entity.getPrettyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPrettyId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        statement.bindLong(4, entity.getSex());
        statement.bindLong(5, entity.getLevel());
        statement.bindLong(6, entity.getVipLevel());
        if (entity.getHeaderUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getHeaderUrl());
        }
        statement.bindLong(8, entity.getUserRelationType());
        final String _tmp;
        // The converter may return null, and that case is stored as NULL rather than as text.
        _tmp = __avatarFrameConverter.converterToString(entity.getAvatarFrameInfo());
        if (_tmp == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __bubbleConverter.converterToString(entity.getBubbleInfo());
        if (_tmp_1 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_1);
        }
        final int _tmp_2;
        // SQLite has no boolean type, so flags are stored as integers. For example, isPremiumId
        // true binds 1 and false binds 0. The readers turn any non-zero value back into true.
        _tmp_2 = entity.isPremiumId() ? 1 : 0;
        statement.bindLong(11, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isOfficial() ? 1 : 0;
        statement.bindLong(12, _tmp_3);
        // The deleted type is stored as its integer value. The readers pass it straight back into
        // the constructor without checking it.
        statement.bindLong(13, entity.getDeletedTypeValue());
      }
    };
    this.__preparedStmtOfUpdateFriendRelation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement text for the relation update. Its first placeholder is the relation type
        // and its second is the user id, matching updateFriendRelation.
        final String _query = s.d(new byte[]{}, "");
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFriendAvatarFrameInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement text for the avatar-frame update. The frame string goes in the first
        // placeholder and the user id in the second.
        final String _query = s.d(new byte[]{}, "");
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFriendBubbleInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The statement text for the bubble update. It takes the same argument order as the
        // avatar-frame update: value first, user id second.
        final String _query = s.d(new byte[]{}, "");
        return _query;
      }
    };
  }

  @Override
  public void insert(final DBFriendEntity data) {
    // Stops a blocking call from running inside a suspending transaction, which would block the
    // thread that transaction depends on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the write back.
      __insertionAdapterOfDBFriendEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFriendList(final List<DBFriendEntity> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element rolls back every
      // row of the batch. An empty list simply commits nothing.
      __insertionAdapterOfDBFriendEntity.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateFriendRelation(final long userId, final int type) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins. It is released only after
    // endTransaction, so no other caller can get it while it is in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendRelation.acquire();
    int _argIndex = 1;
    // The relation type goes first and the user id second, because that is the order of the
    // statement's placeholders.
    _stmt.bindLong(_argIndex, type);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      // The number of rows changed is ignored. A user id with no row leaves the table unchanged
      // and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing in the finally block returns the statement to the pool even when the update
      // throws. Without it, later calls would have to compile a fresh statement.
      __preparedStmtOfUpdateFriendRelation.release(_stmt);
    }
  }

  @Override
  public void updateFriendAvatarFrameInfo(final long userId, final String avatarFrameInfo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendAvatarFrameInfo.acquire();
    int _argIndex = 1;
    // A null string clears the column to NULL. The readers then pass null to converterToEntity.
    if (avatarFrameInfo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, avatarFrameInfo);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriendAvatarFrameInfo.release(_stmt);
    }
  }

  @Override
  public void updateFriendBubbleInfo(final long userId, final String bubbleInfo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFriendBubbleInfo.acquire();
    int _argIndex = 1;
    if (bubbleInfo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bubbleInfo);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFriendBubbleInfo.release(_stmt);
    }
  }

  @Override
  public DBFriendEntity findByUserId(final long userId) {
    final String _sql = s.d(new byte[]{}, "");
    // Acquires a pooled query with one argument slot. The slot is filled with userId and the query
    // is released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Unlike querySpecifiedFriend, this read runs without a transaction. The two flags passed are
    // Room's default query options.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column by name once, before reading any rows. A missing column throws at
      // this point instead of returning a partly filled entity.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfPrettyId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfHeaderUrl = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfUserRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfAvatarFrameInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfBubbleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfIsPremiumId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final int _cursorIndexOfDeletedType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
      final DBFriendEntity _result;
      // Only the first row is read. If more rows match, the rest are ignored, and if no row
      // matches the method returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpPrettyId;
        if (_cursor.isNull(_cursorIndexOfPrettyId)) {
          _tmpPrettyId = null;
        } else {
          _tmpPrettyId = _cursor.getString(_cursorIndexOfPrettyId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        final long _tmpLevel;
        _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
        final long _tmpVipLevel;
        _tmpVipLevel = _cursor.getLong(_cursorIndexOfVipLevel);
        final String _tmpHeaderUrl;
        if (_cursor.isNull(_cursorIndexOfHeaderUrl)) {
          _tmpHeaderUrl = null;
        } else {
          _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
        }
        final int _tmpUserRelationType;
        _tmpUserRelationType = _cursor.getInt(_cursorIndexOfUserRelationType);
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfAvatarFrameInfo)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfAvatarFrameInfo);
        }
        final DBAvatarFrameEntity _tmpAvatarFrameInfo;
        // The stored string, which may be null, is turned back into the frame object by the same
        // converter used on insert.
        _tmpAvatarFrameInfo = __avatarFrameConverter.converterToEntity(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfBubbleInfo)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfBubbleInfo);
        }
        final DBBubbleEntity _tmpBubbleInfo;
        _tmpBubbleInfo = __bubbleConverter.converterToEntity(_tmp_1);
        final boolean _tmpIsPremiumId;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremiumId);
        // Turns the stored integer back into a boolean. For example, 1 becomes true and 0 becomes
        // false, and any other non-zero value also becomes true.
        _tmpIsPremiumId = _tmp_2 != 0;
        final boolean _tmpIsOfficial;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsOfficial);
        _tmpIsOfficial = _tmp_3 != 0;
        final int _tmpDeletedTypeValue;
        _tmpDeletedTypeValue = _cursor.getInt(_cursorIndexOfDeletedType);
        // The constructor takes the values in the same 13-field order used by bind(). Any change
        // to the entity's constructor has to be made here too.
        _result = new DBFriendEntity(_tmpUserId,_tmpPrettyId,_tmpName,_tmpSex,_tmpLevel,_tmpVipLevel,_tmpHeaderUrl,_tmpUserRelationType,_tmpAvatarFrameInfo,_tmpBubbleInfo,_tmpIsPremiumId,_tmpIsOfficial,_tmpDeletedTypeValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The pooled query is released after the cursor is closed, so the query can be reused even
      // when reading throws.
      _statement.release();
    }
  }

  @Override
  public Flow<DBFriendEntity> findByUserIdFlow(final long userId) {
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once, here, and the same bound query is reused for every run of the
    // Flow.
    _statement.bindLong(_argIndex, userId);
    // The string array lists the tables whose changes make the Flow run the callable again. The
    // flag passed as false means the callable is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {s.d(new byte[]{}, "")}, new Callable<DBFriendEntity>() {
      @Override
      public DBFriendEntity call() throws Exception {
        // Runs on each emission. No transaction check is made here, because Room's coroutine
        // support runs the callable for the Flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfPrettyId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfHeaderUrl = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfUserRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfAvatarFrameInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfBubbleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfIsPremiumId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final int _cursorIndexOfDeletedType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
          final DBFriendEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpPrettyId;
            if (_cursor.isNull(_cursorIndexOfPrettyId)) {
              _tmpPrettyId = null;
            } else {
              _tmpPrettyId = _cursor.getString(_cursorIndexOfPrettyId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final int _tmpSex;
            _tmpSex = _cursor.getInt(_cursorIndexOfSex);
            final long _tmpLevel;
            _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
            final long _tmpVipLevel;
            _tmpVipLevel = _cursor.getLong(_cursorIndexOfVipLevel);
            final String _tmpHeaderUrl;
            if (_cursor.isNull(_cursorIndexOfHeaderUrl)) {
              _tmpHeaderUrl = null;
            } else {
              _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
            }
            final int _tmpUserRelationType;
            _tmpUserRelationType = _cursor.getInt(_cursorIndexOfUserRelationType);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfAvatarFrameInfo)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfAvatarFrameInfo);
            }
            final DBAvatarFrameEntity _tmpAvatarFrameInfo;
            _tmpAvatarFrameInfo = __avatarFrameConverter.converterToEntity(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfBubbleInfo)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfBubbleInfo);
            }
            final DBBubbleEntity _tmpBubbleInfo;
            _tmpBubbleInfo = __bubbleConverter.converterToEntity(_tmp_1);
            final boolean _tmpIsPremiumId;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremiumId);
            _tmpIsPremiumId = _tmp_2 != 0;
            final boolean _tmpIsOfficial;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsOfficial);
            _tmpIsOfficial = _tmp_3 != 0;
            final int _tmpDeletedTypeValue;
            _tmpDeletedTypeValue = _cursor.getInt(_cursorIndexOfDeletedType);
            _result = new DBFriendEntity(_tmpUserId,_tmpPrettyId,_tmpName,_tmpSex,_tmpLevel,_tmpVipLevel,_tmpHeaderUrl,_tmpUserRelationType,_tmpAvatarFrameInfo,_tmpBubbleInfo,_tmpIsPremiumId,_tmpIsOfficial,_tmpDeletedTypeValue);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query must stay bound for the next run,
          // so it cannot be released here.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released only when the callable is finalized, after the Flow no
        // longer references it.
        _statement.release();
      }
    });
  }

  @Override
  public List<DBFriendEntity> queryAllFriends() {
    final String _sql = s.d(new byte[]{}, "");
    // Has no argument slots. Every row the statement returns is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The whole read runs inside a transaction, which is marked successful only after every row
    // has been turned into an entity.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // The list is sized from the cursor's row count. An empty result gives an empty list,
        // never null.
        final List<DBFriendEntity> _result = new ArrayList<DBFriendEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DBFriendEntity _item;
          final long _tmpUserId;
          // Columns are read by fixed position 0 to 12, not by name. The statement must therefore
          // return its columns in exactly the 13-field order used by bind(), or values will land
          // in the wrong fields.
          _tmpUserId = _cursor.getLong(0);
          final String _tmpPrettyId;
          if (_cursor.isNull(1)) {
            _tmpPrettyId = null;
          } else {
            _tmpPrettyId = _cursor.getString(1);
          }
          final String _tmpName;
          if (_cursor.isNull(2)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(2);
          }
          final int _tmpSex;
          _tmpSex = _cursor.getInt(3);
          final long _tmpLevel;
          _tmpLevel = _cursor.getLong(4);
          final long _tmpVipLevel;
          _tmpVipLevel = _cursor.getLong(5);
          final String _tmpHeaderUrl;
          if (_cursor.isNull(6)) {
            _tmpHeaderUrl = null;
          } else {
            _tmpHeaderUrl = _cursor.getString(6);
          }
          final int _tmpUserRelationType;
          _tmpUserRelationType = _cursor.getInt(7);
          final String _tmp;
          if (_cursor.isNull(8)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(8);
          }
          final DBAvatarFrameEntity _tmpAvatarFrameInfo;
          // Position 8 holds the avatar-frame string. The converter handles a null value read from
          // that column.
          _tmpAvatarFrameInfo = __avatarFrameConverter.converterToEntity(_tmp);
          final String _tmp_1;
          if (_cursor.isNull(9)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(9);
          }
          final DBBubbleEntity _tmpBubbleInfo;
          _tmpBubbleInfo = __bubbleConverter.converterToEntity(_tmp_1);
          final boolean _tmpIsPremiumId;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(10);
          _tmpIsPremiumId = _tmp_2 != 0;
          final boolean _tmpIsOfficial;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(11);
          _tmpIsOfficial = _tmp_3 != 0;
          final int _tmpDeletedTypeValue;
          // Position 12 is the deleted-type integer, the last of the 13 columns.
          _tmpDeletedTypeValue = _cursor.getInt(12);
          _item = new DBFriendEntity(_tmpUserId,_tmpPrettyId,_tmpName,_tmpSex,_tmpLevel,_tmpVipLevel,_tmpHeaderUrl,_tmpUserRelationType,_tmpAvatarFrameInfo,_tmpBubbleInfo,_tmpIsPremiumId,_tmpIsOfficial,_tmpDeletedTypeValue);
          _result.add(_item);
        }
        // Marked successful only after the loop ends. If reading a row throws, the transaction is
        // ended without being marked successful.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DBFriendEntity querySpecifiedFriend(final long helloUserId) {
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The only argument is bound to slot 1 before the query is run.
    _statement.bindLong(_argIndex, helloUserId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfPrettyId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfVipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfHeaderUrl = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfUserRelationType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfAvatarFrameInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfBubbleInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfIsPremiumId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfIsOfficial = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfDeletedType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final DBFriendEntity _result;
        // Only the first matching row becomes the result. When there is no row, the result is null
        // and the transaction is still marked successful.
        if (_cursor.moveToFirst()) {
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpPrettyId;
          if (_cursor.isNull(_cursorIndexOfPrettyId)) {
            _tmpPrettyId = null;
          } else {
            _tmpPrettyId = _cursor.getString(_cursorIndexOfPrettyId);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final int _tmpSex;
          _tmpSex = _cursor.getInt(_cursorIndexOfSex);
          final long _tmpLevel;
          _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
          final long _tmpVipLevel;
          _tmpVipLevel = _cursor.getLong(_cursorIndexOfVipLevel);
          final String _tmpHeaderUrl;
          if (_cursor.isNull(_cursorIndexOfHeaderUrl)) {
            _tmpHeaderUrl = null;
          } else {
            _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
          }
          final int _tmpUserRelationType;
          _tmpUserRelationType = _cursor.getInt(_cursorIndexOfUserRelationType);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAvatarFrameInfo)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAvatarFrameInfo);
          }
          final DBAvatarFrameEntity _tmpAvatarFrameInfo;
          _tmpAvatarFrameInfo = __avatarFrameConverter.converterToEntity(_tmp);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfBubbleInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfBubbleInfo);
          }
          final DBBubbleEntity _tmpBubbleInfo;
          _tmpBubbleInfo = __bubbleConverter.converterToEntity(_tmp_1);
          final boolean _tmpIsPremiumId;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsPremiumId);
          _tmpIsPremiumId = _tmp_2 != 0;
          final boolean _tmpIsOfficial;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsOfficial);
          _tmpIsOfficial = _tmp_3 != 0;
          final int _tmpDeletedTypeValue;
          _tmpDeletedTypeValue = _cursor.getInt(_cursorIndexOfDeletedType);
          _result = new DBFriendEntity(_tmpUserId,_tmpPrettyId,_tmpName,_tmpSex,_tmpLevel,_tmpVipLevel,_tmpHeaderUrl,_tmpUserRelationType,_tmpAvatarFrameInfo,_tmpBubbleInfo,_tmpIsPremiumId,_tmpIsOfficial,_tmpDeletedTypeValue);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The cursor is closed and the query released before the outer finally ends the
        // transaction.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list: the two converters are created directly as fields, so no converter
    // instances have to be supplied from outside.
    return Collections.emptyList();
  }
}
