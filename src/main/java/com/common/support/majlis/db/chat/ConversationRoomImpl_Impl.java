/*
 * Implements ConversationRoomImpl on a shared RoomDatabase. It inserts, deletes and marks
 * conversations read through reusable compiled statements, answers count queries either once or as
 * Flows, and loads conversations together with their latest message and their friend record. Each
 * relation load reads the conversation cursor twice. A first pass collects the distinct
 * latestMsgId and fromUserId keys, the two private fetch helpers fill those keys with entities
 * using batched IN-list queries, and a second pass builds DBConversationWithMessageEntity rows
 * from the filled maps. Writes and relation loads run inside a transaction on the database handle.
 */
package com.common.support.majlis.db.chat;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.common.support.majlis.db.chat.entity.DBChatMessageEntity;
import com.common.support.majlis.db.chat.entity.DBChatMsgInfoEntity;
import com.common.support.majlis.db.chat.entity.DBConversationEntity;
import com.common.support.majlis.db.chat.entity.DBConversationWithMessageEntity;
import com.common.support.majlis.db.chat.entity.MsgConverter;
import com.common.support.majlis.db.friend.entity.AvatarFrameConverter;
import com.common.support.majlis.db.friend.entity.BubbleConverter;
import com.common.support.majlis.db.friend.entity.DBAvatarFrameEntity;
import com.common.support.majlis.db.friend.entity.DBBubbleEntity;
import com.common.support.majlis.db.friend.entity.DBFriendEntity;

import ijiami_SDK_Auth.s.s.s;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * One instance wraps one RoomDatabase. Every public method reaches the database only through that
 * handle, the insertion adapter and the two shared statements that the constructor builds.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConversationRoomImpl_Impl implements ConversationRoomImpl {
  // Shared database handle. The insertion adapter and both shared statements are bound to it, and
  // every query, transaction and pooled statement in this class goes through it.
  private final RoomDatabase __db;

  // Reused by every call to insertConversations. It holds one compiled insert statement built from
  // createQuery, and bind fills that statement once for each entity in the list.
  private final EntityInsertionAdapter<DBConversationEntity> __insertionAdapterOfDBConversationEntity;

  // Converters used only by the fetch helpers while they build rows. MsgConverter turns the stored
  // message info text into an entity, and the avatar frame and bubble converters do the same for
  // friend rows.
  private final MsgConverter __msgConverter = new MsgConverter();

  private final AvatarFrameConverter __avatarFrameConverter = new AvatarFrameConverter();

  private final BubbleConverter __bubbleConverter = new BubbleConverter();

  // Compiled once and reused. Each caller must acquire the statement, bind it, execute it and
  // release it, as updateAllConversationsIsRead and deleteConversation do.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAllConversationsIsRead;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConversation;

  // Only creates the adapter and statement objects here. No SQL runs yet, because
  // SharedSQLiteStatement and EntityInsertionAdapter compile their query lazily the first time a
  // statement is acquired.
  public ConversationRoomImpl_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBConversationEntity = new EntityInsertionAdapter<DBConversationEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholders in the returned insert text must line up one-for-one with the seven
        // positions that bind fills below.
        return s.d(new byte[] {}, "");
     }

      @Override
      public void bind(SupportSQLiteStatement stmt, DBConversationEntity value) {
        // Positions 1 to 7 follow the entity's field order: fromUserId, convId, latestMsgId,
        // updateTime, unreadMsgCount, type, subType. Reordering either side would store values in
        // the wrong columns.
        stmt.bindLong(1, value.getFromUserId());
        // convId and latestMsgId may be null, so null is bound explicitly as SQL NULL. Android's
        // bindString rejects a null value.
        if (value.getConvId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConvId());
        }
        if (value.getLatestMsgId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLatestMsgId());
        }
        // The remaining fields are bound as longs. Int-typed fields such as the unread count and
        // type widen to long without loss.
        stmt.bindLong(4, value.getUpdateTime());
        stmt.bindLong(5, value.getUnreadMsgCount());
        stmt.bindLong(6, value.getType());
        stmt.bindLong(7, value.getSubType());
      }
    };
    this.__preparedStmtOfUpdateAllConversationsIsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = s.d(new byte[] {}, "");
        s.d(new byte[] {}, "");
        return _query;
      }
    };
    this.__preparedStmtOfDeleteConversation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = s.d(new byte[] {}, "");
        s.d(new byte[] {}, "");
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction. If any single insert throws, endTransaction runs
  // without setTransactionSuccessful, so none of the rows stay. An empty list opens and commits a
  // transaction that writes nothing.
  @Override
  public void insertConversations(final List<DBConversationEntity> conversations) {
    // Fails fast when the calling context belongs to a suspending Room transaction, where a
    // blocking call such as this one must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDBConversationEntity.insert(conversations);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds conversationId to the statement's only placeholder, with null bound as SQL NULL rather
  // than skipped. The count of affected rows is not returned.
  @Override
  public void deleteConversation(final String conversationId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the cached compiled statement only when no one else holds it. Releasing it
    // in the finally below is what lets later calls reuse it instead of compiling a new one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConversation.acquire();
    int _argIndex = 1;
    if (conversationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, conversationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction inside finally. This returns the statement to its
      // shared slot even when execution throws.
      __preparedStmtOfDeleteConversation.release(_stmt);
    }
  }

  // Returns the number of rows the statement changed for the bound userId. For example it returns
  // 3 when three rows were updated, or 0 when nothing matched. A null userId is bound as SQL NULL.
  @Override
  public int updateAllConversationsIsRead(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllConversationsIsRead.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // The count is captured before commit. Returning from inside try still runs the finally, so
      // the transaction ends and the statement is released before the caller receives the value.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllConversationsIsRead.release(_stmt);
    }
  }

  // Blocking one-shot count. It reads the first column of the first row as an int and returns 0
  // when the query produces no row at all.
  @Override
  public int querySingleConversationCount() {
    final String _sql = s.d(new byte[] {}, "");
    s.d(new byte[] {}, "");
    // The second argument is the bind-argument count. It is 0 because this query takes no
    // parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Passing false means the cursor is used exactly as SQLite returns it. It is read only once,
    // so no in-memory copy is needed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the RoomSQLiteQuery pool even when
      // reading fails.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns a Flow that reruns the query whenever the table named in the array changes. Each run
  // emits the first column of the first row, or null when there is no row or the value is SQL
  // NULL, so collectors must handle null.
  @Override
  public Flow<Integer> queryActivitiesSingleUnreadCount() {
    final String _sql = s.d(new byte[] {}, "");
    s.d(new byte[] {}, "");
    // The statement is built once, outside call(), and reused by every rerun. It is released only
    // in finalize below, not after each emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false tells createFlow that call() needs no transaction, which is enough for this single-row
    // read.
    return CoroutinesRoom.createFlow(__db, false, new String[] {s.d(new byte[] {}, "")}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Runs on each emission. Only the cursor is closed here; the statement stays alive for
        // later reruns.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // isNull is checked before getInt because getInt cannot express NULL. This keeps a
            // NULL result distinct from a real count of 0.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the Callable is garbage-collected. This ties the pooled statement's lifetime to
      // the Flow that holds the Callable.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same mechanics as queryActivitiesSingleUnreadCount, with its own query and observed table. It
  // emits a nullable Integer each time that table changes.
  @Override
  public Flow<Integer> queryAllUnreadCountFlow() {
    final String _sql = s.d(new byte[] {}, "");
    s.d(new byte[] {}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {s.d(new byte[] {}, "")}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking load of every row the query returns, each joined to its latest message and friend
  // entity. The main query and both relation fetches share one transaction so that the three reads
  // see the same database state.
  @Override
  public List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessage() {
    final String _sql = s.d(new byte[] {}, "");
    s.d(new byte[] {}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The check runs before the transaction opens, so a misuse is reported before any database
    // work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Passing true lets DBUtil replace the cursor with an in-memory copy when its rows do not
      // fit the cursor window. This matters because the cursor is walked twice and the fetch
      // helpers run other queries while it is open.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Both maps are first filled with keys mapped to null. They serve as the set of distinct
        // keys to look up and, once the fetch helpers run, as lookup tables for the second pass.
        final ArrayMap<String, DBChatMessageEntity> _collectionChatMsg = new ArrayMap<String, DBChatMessageEntity>();
        final LongSparseArray<DBFriendEntity> _collectionFriendInfo = new LongSparseArray<DBFriendEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          // In this overload, column 2 is read as latestMsgId and column 0 as fromUserId by
          // position. The same positions are used when the entity is built below, so the query's
          // column order must not change.
          _tmpKey = _cursor.getString(2);
          // Duplicate keys collapse. Ten conversations with the same friend produce one key in the
          // friend map and therefore one lookup.
          _collectionChatMsg.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(0);
          _collectionFriendInfo.put(_tmpKey_1, null);
        }
        // Rewinds to before the first row so that the second moveToNext loop starts again at row
        // 0.
        _cursor.moveToPosition(-1);
        // Both helpers replace the null values in place. Any key with no matching row keeps null.
        __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_collectionChatMsg);
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionFriendInfo);
        // getCount sizes the list exactly, since each cursor row yields one result.
        final List<DBConversationWithMessageEntity> _result = new ArrayList<DBConversationWithMessageEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DBConversationEntity _item;
          final long _tmpFromUserId;
          _tmpFromUserId = _cursor.getLong(0);
          final String _tmpConvId;
          if (_cursor.isNull(1)) {
            _tmpConvId = null;
          } else {
            _tmpConvId = _cursor.getString(1);
          }
          final String _tmpLatestMsgId;
          if (_cursor.isNull(2)) {
            _tmpLatestMsgId = null;
          } else {
            _tmpLatestMsgId = _cursor.getString(2);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getLong(3);
          final int _tmpUnreadMsgCount;
          _tmpUnreadMsgCount = _cursor.getInt(4);
          final int _tmpType;
          _tmpType = _cursor.getInt(5);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(6);
          // Argument order must match the DBConversationEntity constructor. Nullable columns were
          // read through isNull so NULL stays null.
          _item = new DBConversationEntity(_tmpFromUserId,_tmpConvId,_tmpLatestMsgId,_tmpUpdateTime,_tmpUnreadMsgCount,_tmpType,_tmpSubType);
          final DBChatMessageEntity _tmpChatMsgCollection;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(2);
          // get returns null when no message row was found for this key, so the wrapper may carry
          // a null message. The friend lookup behaves the same way.
          _tmpChatMsgCollection = _collectionChatMsg.get(_tmpKey_2);
          final DBFriendEntity _tmpFriendInfoCollection;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(0);
          _tmpFriendInfoCollection = _collectionFriendInfo.get(_tmpKey_3);
          final DBConversationWithMessageEntity _item_1;
          // The wrapper takes its arguments in the order message, friend, conversation.
          // Conversations that share a key receive the same entity instance from the map.
          _item_1 = new DBConversationWithMessageEntity(_tmpChatMsgCollection,_tmpFriendInfoCollection,_item);
          _result.add(_item_1);
        }
        // The transaction is committed only after the list is complete. An exception in either
        // pass or in either fetch ends it without success.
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

  // Same two-pass relation load as queryAllFriendsConversationsWithMessage, but with its own query
  // text. Columns 0 to 6 must still hold the same seven conversation fields in the same order.
  @Override
  public List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessageExcludeShareGlobal() {
    final String _sql = s.d(new byte[] {}, "");
    s.d(new byte[] {}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final ArrayMap<String, DBChatMessageEntity> _collectionChatMsg = new ArrayMap<String, DBChatMessageEntity>();
        final LongSparseArray<DBFriendEntity> _collectionFriendInfo = new LongSparseArray<DBFriendEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(2);
          _collectionChatMsg.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(0);
          _collectionFriendInfo.put(_tmpKey_1, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_collectionChatMsg);
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionFriendInfo);
        final List<DBConversationWithMessageEntity> _result = new ArrayList<DBConversationWithMessageEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DBConversationEntity _item;
          final long _tmpFromUserId;
          _tmpFromUserId = _cursor.getLong(0);
          final String _tmpConvId;
          if (_cursor.isNull(1)) {
            _tmpConvId = null;
          } else {
            _tmpConvId = _cursor.getString(1);
          }
          final String _tmpLatestMsgId;
          if (_cursor.isNull(2)) {
            _tmpLatestMsgId = null;
          } else {
            _tmpLatestMsgId = _cursor.getString(2);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getLong(3);
          final int _tmpUnreadMsgCount;
          _tmpUnreadMsgCount = _cursor.getInt(4);
          final int _tmpType;
          _tmpType = _cursor.getInt(5);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(6);
          _item = new DBConversationEntity(_tmpFromUserId,_tmpConvId,_tmpLatestMsgId,_tmpUpdateTime,_tmpUnreadMsgCount,_tmpType,_tmpSubType);
          final DBChatMessageEntity _tmpChatMsgCollection;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(2);
          _tmpChatMsgCollection = _collectionChatMsg.get(_tmpKey_2);
          final DBFriendEntity _tmpFriendInfoCollection;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(0);
          _tmpFriendInfoCollection = _collectionFriendInfo.get(_tmpKey_3);
          final DBConversationWithMessageEntity _item_1;
          _item_1 = new DBConversationWithMessageEntity(_tmpChatMsgCollection,_tmpFriendInfoCollection,_item);
          _result.add(_item_1);
        }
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

  // Paged variant. limit binds placeholder 1 and offset binds placeholder 2, so a call with (20,
  // 40) binds 20 and then 40. Unlike the unpaged overloads, columns are located by name, so their
  // order does not matter, but every named column must be present.
  @Override
  public List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessageExcludeShareGlobal(
      final int limit, final int offset) {
    final String _sql = s.d(new byte[] {}, "");
    s.d(new byte[] {}, "");
    // Reserves two bind slots, one for limit and one for offset. Both ints are widened to long
    // when bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing. This fails
        // before any row is read or any relation is fetched.
        final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[] {}, ""));
        final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[] {}, ""));
        final int _cursorIndexOfLatestMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[] {}, ""));
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[] {}, ""));
        final int _cursorIndexOfUnreadMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[] {}, ""));
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[] {}, ""));
        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[] {}, ""));
        final ArrayMap<String, DBChatMessageEntity> _collectionChatMsg = new ArrayMap<String, DBChatMessageEntity>();
        final LongSparseArray<DBFriendEntity> _collectionFriendInfo = new LongSparseArray<DBFriendEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          // The key pass uses the resolved indexes, so its keys agree with the fields read in the
          // second pass.
          _tmpKey = _cursor.getString(_cursorIndexOfLatestMsgId);
          _collectionChatMsg.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromUserId);
          _collectionFriendInfo.put(_tmpKey_1, null);
        }
        // The rewind is needed because the key pass consumed the cursor.
        _cursor.moveToPosition(-1);
        __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_collectionChatMsg);
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionFriendInfo);
        final List<DBConversationWithMessageEntity> _result = new ArrayList<DBConversationWithMessageEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DBConversationEntity _item;
          final long _tmpFromUserId;
          _tmpFromUserId = _cursor.getLong(_cursorIndexOfFromUserId);
          final String _tmpConvId;
          if (_cursor.isNull(_cursorIndexOfConvId)) {
            _tmpConvId = null;
          } else {
            _tmpConvId = _cursor.getString(_cursorIndexOfConvId);
          }
          final String _tmpLatestMsgId;
          if (_cursor.isNull(_cursorIndexOfLatestMsgId)) {
            _tmpLatestMsgId = null;
          } else {
            _tmpLatestMsgId = _cursor.getString(_cursorIndexOfLatestMsgId);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
          final int _tmpUnreadMsgCount;
          _tmpUnreadMsgCount = _cursor.getInt(_cursorIndexOfUnreadMsgCount);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          _item = new DBConversationEntity(_tmpFromUserId,_tmpConvId,_tmpLatestMsgId,_tmpUpdateTime,_tmpUnreadMsgCount,_tmpType,_tmpSubType);
          final DBChatMessageEntity _tmpChatMsgCollection;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfLatestMsgId);
          _tmpChatMsgCollection = _collectionChatMsg.get(_tmpKey_2);
          final DBFriendEntity _tmpFriendInfoCollection;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfFromUserId);
          _tmpFriendInfoCollection = _collectionFriendInfo.get(_tmpKey_3);
          final DBConversationWithMessageEntity _item_1;
          _item_1 = new DBConversationWithMessageEntity(_tmpChatMsgCollection,_tmpFriendInfoCollection,_item);
          _result.add(_item_1);
        }
        // The result holds at most one entry per row of the requested page, in cursor order.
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

  // Same paged mechanics as the paged queryAllFriendsConversationsWithMessageExcludeShareGlobal:
  // limit binds to position 1, offset to position 2, and columns are resolved by name. It runs its
  // own query text.
  @Override
  public List<DBConversationWithMessageEntity> queryAllFriendsConversationsWithMessage(
      final int limit, final int offset) {
    final String _sql = s.d(new byte[] {}, "");
    s.d(new byte[] {}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[] {}, ""));
        final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[] {}, ""));
        final int _cursorIndexOfLatestMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[] {}, ""));
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[] {}, ""));
        final int _cursorIndexOfUnreadMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[] {}, ""));
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[] {}, ""));
        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[] {}, ""));
        final ArrayMap<String, DBChatMessageEntity> _collectionChatMsg = new ArrayMap<String, DBChatMessageEntity>();
        final LongSparseArray<DBFriendEntity> _collectionFriendInfo = new LongSparseArray<DBFriendEntity>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfLatestMsgId);
          _collectionChatMsg.put(_tmpKey, null);
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromUserId);
          _collectionFriendInfo.put(_tmpKey_1, null);
        }
        // Rewinds after collecting keys so the entity pass sees every row of the page again.
        _cursor.moveToPosition(-1);
        __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_collectionChatMsg);
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionFriendInfo);
        final List<DBConversationWithMessageEntity> _result = new ArrayList<DBConversationWithMessageEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DBConversationEntity _item;
          final long _tmpFromUserId;
          _tmpFromUserId = _cursor.getLong(_cursorIndexOfFromUserId);
          final String _tmpConvId;
          if (_cursor.isNull(_cursorIndexOfConvId)) {
            _tmpConvId = null;
          } else {
            _tmpConvId = _cursor.getString(_cursorIndexOfConvId);
          }
          final String _tmpLatestMsgId;
          if (_cursor.isNull(_cursorIndexOfLatestMsgId)) {
            _tmpLatestMsgId = null;
          } else {
            _tmpLatestMsgId = _cursor.getString(_cursorIndexOfLatestMsgId);
          }
          final long _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
          final int _tmpUnreadMsgCount;
          _tmpUnreadMsgCount = _cursor.getInt(_cursorIndexOfUnreadMsgCount);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          _item = new DBConversationEntity(_tmpFromUserId,_tmpConvId,_tmpLatestMsgId,_tmpUpdateTime,_tmpUnreadMsgCount,_tmpType,_tmpSubType);
          final DBChatMessageEntity _tmpChatMsgCollection;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfLatestMsgId);
          _tmpChatMsgCollection = _collectionChatMsg.get(_tmpKey_2);
          final DBFriendEntity _tmpFriendInfoCollection;
          final long _tmpKey_3;
          _tmpKey_3 = _cursor.getLong(_cursorIndexOfFromUserId);
          _tmpFriendInfoCollection = _collectionFriendInfo.get(_tmpKey_3);
          final DBConversationWithMessageEntity _item_1;
          _item_1 = new DBConversationWithMessageEntity(_tmpChatMsgCollection,_tmpFriendInfoCollection,_item);
          _result.add(_item_1);
        }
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

  // Flow form of queryAllFriendsConversationsWithMessage. Each rerun does the same two-pass
  // relation load inside its own transaction and emits a fresh list. Changes to any of the three
  // observed tables trigger a new emission.
  @Override
  public Flow<List<DBConversationWithMessageEntity>> queryAllFriendsConversationsWithMessageFlow() {
    final String _sql = s.d(new byte[] {}, "");
    s.d(new byte[] {}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true makes createFlow run call() on Room's transaction dispatcher. The three names are the
    // tables whose changes cause call() to run again.
    return CoroutinesRoom.createFlow(__db, true, new String[] {s.d(new byte[] {}, ""),s.d(new byte[] {}, ""),s.d(new byte[] {}, "")}, new Callable<List<DBConversationWithMessageEntity>>() {
      @Override
      public List<DBConversationWithMessageEntity> call() throws Exception {
        // The transaction spans the main query and both fetch helpers, so each emitted list is
        // built from one consistent state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final ArrayMap<String, DBChatMessageEntity> _collectionChatMsg = new ArrayMap<String, DBChatMessageEntity>();
            final LongSparseArray<DBFriendEntity> _collectionFriendInfo = new LongSparseArray<DBFriendEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(2);
              _collectionChatMsg.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(0);
              _collectionFriendInfo.put(_tmpKey_1, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_collectionChatMsg);
            __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionFriendInfo);
            final List<DBConversationWithMessageEntity> _result = new ArrayList<DBConversationWithMessageEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DBConversationEntity _item;
              final long _tmpFromUserId;
              _tmpFromUserId = _cursor.getLong(0);
              final String _tmpConvId;
              if (_cursor.isNull(1)) {
                _tmpConvId = null;
              } else {
                _tmpConvId = _cursor.getString(1);
              }
              final String _tmpLatestMsgId;
              if (_cursor.isNull(2)) {
                _tmpLatestMsgId = null;
              } else {
                _tmpLatestMsgId = _cursor.getString(2);
              }
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(3);
              final int _tmpUnreadMsgCount;
              _tmpUnreadMsgCount = _cursor.getInt(4);
              final int _tmpType;
              _tmpType = _cursor.getInt(5);
              final int _tmpSubType;
              _tmpSubType = _cursor.getInt(6);
              _item = new DBConversationEntity(_tmpFromUserId,_tmpConvId,_tmpLatestMsgId,_tmpUpdateTime,_tmpUnreadMsgCount,_tmpType,_tmpSubType);
              final DBChatMessageEntity _tmpChatMsgCollection;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(2);
              _tmpChatMsgCollection = _collectionChatMsg.get(_tmpKey_2);
              final DBFriendEntity _tmpFriendInfoCollection;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(0);
              _tmpFriendInfoCollection = _collectionFriendInfo.get(_tmpKey_3);
              final DBConversationWithMessageEntity _item_1;
              _item_1 = new DBConversationWithMessageEntity(_tmpChatMsgCollection,_tmpFriendInfoCollection,_item);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // Only the cursor is closed per run. The statement survives for later emissions until
            // finalize releases it.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Flow form of the unpaged ExcludeShareGlobal load. It uses the same per-emission transaction,
  // column positions and statement lifetime as queryAllFriendsConversationsWithMessageFlow.
  @Override
  public Flow<List<DBConversationWithMessageEntity>> queryAllFriendsConversationsWithMessageExcludeShareGlobalFlow(
      ) {
    final String _sql = s.d(new byte[] {}, "");
    s.d(new byte[] {}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {s.d(new byte[] {}, ""),s.d(new byte[] {}, ""),s.d(new byte[] {}, "")}, new Callable<List<DBConversationWithMessageEntity>>() {
      @Override
      public List<DBConversationWithMessageEntity> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final ArrayMap<String, DBChatMessageEntity> _collectionChatMsg = new ArrayMap<String, DBChatMessageEntity>();
            final LongSparseArray<DBFriendEntity> _collectionFriendInfo = new LongSparseArray<DBFriendEntity>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(2);
              _collectionChatMsg.put(_tmpKey, null);
              final long _tmpKey_1;
              _tmpKey_1 = _cursor.getLong(0);
              _collectionFriendInfo.put(_tmpKey_1, null);
            }
            _cursor.moveToPosition(-1);
            __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_collectionChatMsg);
            __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionFriendInfo);
            final List<DBConversationWithMessageEntity> _result = new ArrayList<DBConversationWithMessageEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final DBConversationEntity _item;
              final long _tmpFromUserId;
              _tmpFromUserId = _cursor.getLong(0);
              final String _tmpConvId;
              if (_cursor.isNull(1)) {
                _tmpConvId = null;
              } else {
                _tmpConvId = _cursor.getString(1);
              }
              final String _tmpLatestMsgId;
              if (_cursor.isNull(2)) {
                _tmpLatestMsgId = null;
              } else {
                _tmpLatestMsgId = _cursor.getString(2);
              }
              final long _tmpUpdateTime;
              _tmpUpdateTime = _cursor.getLong(3);
              final int _tmpUnreadMsgCount;
              _tmpUnreadMsgCount = _cursor.getInt(4);
              final int _tmpType;
              _tmpType = _cursor.getInt(5);
              final int _tmpSubType;
              _tmpSubType = _cursor.getInt(6);
              _item = new DBConversationEntity(_tmpFromUserId,_tmpConvId,_tmpLatestMsgId,_tmpUpdateTime,_tmpUnreadMsgCount,_tmpType,_tmpSubType);
              final DBChatMessageEntity _tmpChatMsgCollection;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(2);
              _tmpChatMsgCollection = _collectionChatMsg.get(_tmpKey_2);
              final DBFriendEntity _tmpFriendInfoCollection;
              final long _tmpKey_3;
              _tmpKey_3 = _cursor.getLong(0);
              _tmpFriendInfoCollection = _collectionFriendInfo.get(_tmpKey_3);
              final DBConversationWithMessageEntity _item_1;
              _item_1 = new DBConversationWithMessageEntity(_tmpChatMsgCollection,_tmpFriendInfoCollection,_item);
              _result.add(_item_1);
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Fills the values of the caller's map with message entities, keyed by the result's key column,
  // and mutates the map in place. Keys with no matching row keep their null value. An empty map
  // returns at once without running a query.
  private void __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(
      final ArrayMap<String, DBChatMessageEntity> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Split into batches that fit SQLite's bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // When the key count exceeds MAX_BIND_PARAMETER_CNT (999), keys are copied in order into
      // sub-maps of at most that size. Each sub-map is fetched recursively, which takes the
      // single-query path because it is never over the limit. For example, 2,100 keys become
      // batches of 999, 999 and 102.
      ArrayMap<String, DBChatMessageEntity> _tmpInnerMap = new ArrayMap<String, DBChatMessageEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // keyAt walks keys by index, so every key lands in exactly one batch, in the map's
        // internal order.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_tmpInnerMap);
          // The cast selects ArrayMap's putAll(Map) overload. Merging replaces the null
          // placeholders with the entities the batch fetched.
          _map.putAll((Map<String, DBChatMessageEntity>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, DBChatMessageEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last partial batch. This is skipped when the key count is an exact multiple of
      // the limit, because the loop already sent everything.
      if (_tmpIndex > 0) {
        __fetchRelationshipchatMsgAscomCommonSupportMajlisDbChatEntityDBChatMessageEntity(_tmpInnerMap);
        _map.putAll((Map<String, DBChatMessageEntity>) _tmpInnerMap);
      }
      return;
    }
    // Builds one IN-list query: a fixed prefix, one placeholder per key from appendPlaceholders,
    // then a fixed suffix. Three keys give ?,?,?.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(s.d(new byte[] {}, ""));
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(s.d(new byte[] {}, ""));
    final String _sql = _stringBuilder.toString();
    // The argument count equals the key count, since no other parameters are bound.
    final int _argCount = 0  + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in key-set order at positions 1 to n. A null key, which comes from a
    // conversation whose latestMsgId column is NULL, is bound as SQL NULL.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // false requests no copy, because this cursor is read in a single pass.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the key column is absent. In that case
      // the method returns with every value in this map still null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, s.d(new byte[] {}, ""));
      if (_itemKeyIndex == -1) {
        return;
      }
      // Entity columns are read at fixed positions 0 to 9, so the query's select list must keep
      // this order, from message id first to local extra last.
      final int _cursorIndexOfMsgId = 0;
      final int _cursorIndexOfFromUserId = 1;
      final int _cursorIndexOfToUserId = 2;
      final int _cursorIndexOfSenderType = 3;
      final int _cursorIndexOfType = 4;
      final int _cursorIndexOfIsRead = 5;
      final int _cursorIndexOfMsgInfo = 6;
      final int _cursorIndexOfMsgStatus = 7;
      final int _cursorIndexOfContent = 8;
      final int _cursorIndexOfLocalExtra = 9;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose key was not requested are skipped. If several rows share a key, the last one
        // read wins because put overwrites.
        if (_map.containsKey(_tmpKey)) {
          final DBChatMessageEntity _item_1;
          final long _tmpMsgId;
          _tmpMsgId = _cursor.getLong(_cursorIndexOfMsgId);
          final long _tmpFromUserId;
          _tmpFromUserId = _cursor.getLong(_cursorIndexOfFromUserId);
          final long _tmpToUserId;
          _tmpToUserId = _cursor.getLong(_cursorIndexOfToUserId);
          final int _tmpSenderType;
          _tmpSenderType = _cursor.getInt(_cursorIndexOfSenderType);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final boolean _tmpIsRead;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsRead);
          // Stored as an integer. Any nonzero value reads as true, so 1 and 2 both become true,
          // and only 0 is false.
          _tmpIsRead = _tmp != 0;
          final String _tmpMsgInfo;
          if (_cursor.isNull(_cursorIndexOfMsgInfo)) {
            _tmpMsgInfo = null;
          } else {
            _tmpMsgInfo = _cursor.getString(_cursorIndexOfMsgInfo);
          }
          final DBChatMsgInfoEntity _tmpMsgInfoConv;
          // The converted object goes into the entity in place of the raw text. A NULL column
          // passes null to the converter.
          _tmpMsgInfoConv = __msgConverter.converterToEntity(_tmpMsgInfo);
          final int _tmpMsgStatus;
          _tmpMsgStatus = _cursor.getInt(_cursorIndexOfMsgStatus);
          final String _tmpContent;
          if (_cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
          }
          final String _tmpLocalExtra;
          if (_cursor.isNull(_cursorIndexOfLocalExtra)) {
            _tmpLocalExtra = null;
          } else {
            _tmpLocalExtra = _cursor.getString(_cursorIndexOfLocalExtra);
          }
          // Argument order must follow the DBChatMessageEntity constructor's ten parameters.
          _item_1 = new DBChatMessageEntity(_tmpMsgId,_tmpFromUserId,_tmpToUserId,_tmpSenderType,_tmpType,_tmpIsRead,_tmpMsgInfoConv,_tmpMsgStatus,_tmpContent,_tmpLocalExtra);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same batching and fill-in-place scheme as the message fetch, but keyed by long user ids in a
  // LongSparseArray. Keys are therefore never null and are bound with bindLong.
  private void __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(
      final LongSparseArray<DBFriendEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Split into batches that fit SQLite's bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Splits into batches of at most MAX_BIND_PARAMETER_CNT keys. The recursive call on each
      // batch takes the single-query path, and putAll copies the filled entries back.
      LongSparseArray<DBFriendEntity> _tmpInnerMap = new LongSparseArray<DBFriendEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_tmpInnerMap);
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<DBFriendEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Handles the remainder batch. For example, 1,000 ids give one full batch of 999 and a final
      // batch of 1.
      if (_tmpIndex > 0) {
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(s.d(new byte[] {}, ""));
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(s.d(new byte[] {}, ""));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0  + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // LongSparseArray keeps keys sorted, so ids are bound in ascending order, with placeholder i+1
    // receiving keyAt(i).
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing, no friend entries are filled and all of them stay null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, s.d(new byte[] {}, ""));
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions 0 to 12 must match the query's select list, from user id first to source
      // last.
      final int _cursorIndexOfUserId = 0;
      final int _cursorIndexOfMyNickName = 1;
      final int _cursorIndexOfNickName = 2;
      final int _cursorIndexOfSex = 3;
      final int _cursorIndexOfCreateTime = 4;
      final int _cursorIndexOfUpdateTime = 5;
      final int _cursorIndexOfPortrait = 6;
      final int _cursorIndexOfLevel = 7;
      final int _cursorIndexOfAvatarFrame = 8;
      final int _cursorIndexOfBubble = 9;
      final int _cursorIndexOfIsBlock = 10;
      final int _cursorIndexOfIsStar = 11;
      final int _cursorIndexOfSource = 12;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Only requested ids are filled. A later row with the same id replaces the earlier entity.
        if (_map.containsKey(_tmpKey)) {
          final DBFriendEntity _item_1;
          final long _tmpUserId;
          _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
          final String _tmpMyNickName;
          if (_cursor.isNull(_cursorIndexOfMyNickName)) {
            _tmpMyNickName = null;
          } else {
            _tmpMyNickName = _cursor.getString(_cursorIndexOfMyNickName);
          }
          final String _tmpNickName;
          if (_cursor.isNull(_cursorIndexOfNickName)) {
            _tmpNickName = null;
          } else {
            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
          }
          final int _tmpSex;
          _tmpSex = _cursor.getInt(_cursorIndexOfSex);
          final long _tmpCreateTime;
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          final long _tmpUpdateTime;
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
          final String _tmpPortrait;
          if (_cursor.isNull(_cursorIndexOfPortrait)) {
            _tmpPortrait = null;
          } else {
            _tmpPortrait = _cursor.getString(_cursorIndexOfPortrait);
          }
          final int _tmpLevel;
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
          final String _tmpAvatarFrame;
          if (_cursor.isNull(_cursorIndexOfAvatarFrame)) {
            _tmpAvatarFrame = null;
          } else {
            _tmpAvatarFrame = _cursor.getString(_cursorIndexOfAvatarFrame);
          }
          final DBAvatarFrameEntity _tmpAvatarFrameConv;
          // Avatar frame and bubble text pass through their converters, including null values,
          // before the entity is built.
          _tmpAvatarFrameConv = __avatarFrameConverter.converterToEntity(_tmpAvatarFrame);
          final String _tmpBubble;
          if (_cursor.isNull(_cursorIndexOfBubble)) {
            _tmpBubble = null;
          } else {
            _tmpBubble = _cursor.getString(_cursorIndexOfBubble);
          }
          final DBBubbleEntity _tmpBubbleConv;
          _tmpBubbleConv = __bubbleConverter.converterToEntity(_tmpBubble);
          final boolean _tmpIsBlock;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsBlock);
          // Both flags are stored as integers in which any nonzero value means true.
          _tmpIsBlock = _tmp != 0;
          final boolean _tmpIsStar;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsStar);
          _tmpIsStar = _tmp_1 != 0;
          final int _tmpSource;
          _tmpSource = _cursor.getInt(_cursorIndexOfSource);
          // Argument order must follow the DBFriendEntity constructor's thirteen parameters.
          _item_1 = new DBFriendEntity(_tmpUserId,_tmpMyNickName,_tmpNickName,_tmpSex,_tmpCreateTime,_tmpUpdateTime,_tmpPortrait,_tmpLevel,_tmpAvatarFrameConv,_tmpBubbleConv,_tmpIsBlock,_tmpIsStar,_tmpSource);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Reports no converters for Room to supply. The three converters used here are created directly
  // as fields of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
