/*
 * Stores chat message rows and reads them back, optionally paired with the sender's friend record,
 * on top of Room's RoomDatabase. Writes go through two insertion adapters and eight shared
 * prepared statements that are all built once in the constructor. Each write method acquires its
 * statement, binds the arguments in the order its SQL expects, runs it in a transaction and
 * releases it. The paged and single-message reads first gather the sender ids from the cursor,
 * then load the matching friend rows through the private relationship fetcher, then map each row
 * into a message joined with its friend. Two unread-count methods return Flows that rerun their
 * query when Room reports a change to the observed table.
 */
package com.common.support.majlis.db.chat;

import android.database.Cursor;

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
import com.common.support.majlis.db.chat.entity.DBMessageWithFriendEntity;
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
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatMessageRoomImpl_Impl implements ChatMessageRoomImpl {
  // Database that every adapter, statement and query here runs against; the transactions opened on
  // it wrap each write and each read that loads friend rows.
  private final RoomDatabase __db;

  // Adapter used only by insertMessages; the order in its bind method must match the column order
  // of the insert SQL that its createQuery returns.
  private final EntityInsertionAdapter<DBChatMessageEntity> __insertionAdapterOfDBChatMessageEntity;

  // Second adapter used only by insertFriendRequestMessages; it binds exactly like the first one
  // and differs only in the SQL its own createQuery returns.
  private final EntityInsertionAdapter<DBChatMessageEntity> __insertionAdapterOfDBChatMessageEntity_1;

  // Turns DBChatMsgInfoEntity into the text stored in the message-info column and back; both
  // insert adapters and all three message-reading methods share this one instance.
  private final MsgConverter __msgConverter = new MsgConverter();

  // Used only by the relationship fetcher, to decode the avatar frame column of friend rows.
  private final AvatarFrameConverter __avatarFrameConverter = new AvatarFrameConverter();

  // Used only by the relationship fetcher, to decode the bubble column of friend rows.
  private final BubbleConverter __bubbleConverter = new BubbleConverter();

  // Each SharedSQLiteStatement below keeps one compiled statement for reuse; a caller must pair
  // acquire with release in a finally block so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageSendState;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageSendStateAndCreateTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageSendStateAndMsgInfo;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMessageSendStateAndMsgInfoAndCreateTime;

  private final SharedSQLiteStatement __preparedStmtOfUpdateAllMessagesIsRead;

  private final SharedSQLiteStatement __preparedStmtOfUpdateMsgInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageByConvId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMessageByMid;

  // Only creates the adapter and statement objects; Room calls each createQuery later, when that
  // statement is first compiled, so no SQL runs while the DAO is being built.
  public ChatMessageRoomImpl_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDBChatMessageEntity = new EntityInsertionAdapter<DBChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        // The returned string is the insert SQL; its ten placeholders are filled by bind below,
        // numbered from 1.
        return s.d(new byte[]{},
                "");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBChatMessageEntity entity) {
        // Binding order is from user, to user, create time, type, subtype, unread, message info,
        // send state, conversation id, mid; adding or moving a column means changing this order
        // and the SQL together.
        statement.bindLong(1, entity.getFromUserId());
        statement.bindLong(2, entity.getToUserId());
        statement.bindLong(3, entity.getCreateTime());
        statement.bindLong(4, entity.getType());
        statement.bindLong(5, entity.getSubType());
        final int _tmp;
        // The boolean is stored as 1 or 0; the read paths turn any nonzero value back into true.
        _tmp = entity.getUnread() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final String _tmp_1;
        // When the converter gives null, SQL NULL is bound in place of a string, so the read paths
        // later hand null back to the converter.
        _tmp_1 = __msgConverter.converterToString(entity.getMsgInfo());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        statement.bindLong(8, entity.getSendState());
        // Nullable text fields are checked one by one so that a null id reaches the database as
        // SQL NULL instead of going to bindString.
        if (entity.getConvId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getConvId());
        }
        if (entity.getMid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMid());
        }
      }
    };
    // Same ten bindings as the first adapter; when a column is added, both bind bodies have to
    // change in the same way.
    this.__insertionAdapterOfDBChatMessageEntity_1 = new EntityInsertionAdapter<DBChatMessageEntity>(__db) {
      @Override
      public String createQuery() {
        return s.d(new byte[]{}, "");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, DBChatMessageEntity entity) {
        statement.bindLong(1, entity.getFromUserId());
        statement.bindLong(2, entity.getToUserId());
        statement.bindLong(3, entity.getCreateTime());
        statement.bindLong(4, entity.getType());
        statement.bindLong(5, entity.getSubType());
        final int _tmp;
        _tmp = entity.getUnread() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final String _tmp_1;
        _tmp_1 = __msgConverter.converterToString(entity.getMsgInfo());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        statement.bindLong(8, entity.getSendState());
        if (entity.getConvId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getConvId());
        }
        if (entity.getMid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getMid());
        }
      }
    };
    // Statement for updateMessageSendState: placeholder 1 takes the send state and placeholder 2
    // the conversation id.
    this.__preparedStmtOfUpdateMessageSendState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{}, "");
        return s.d(new byte[]{}, "");
      }
    };
    // Statement for updateMessageSendStateAndCreateTime: send state, create time, then
    // conversation id.
    this.__preparedStmtOfUpdateMessageSendStateAndCreateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{}, "");
        return s.d(new byte[]{}, "");
      }
    };
    // Statement for updateMessageSendStateAndMsgInfo: send state, message-info text, then
    // conversation id.
    this.__preparedStmtOfUpdateMessageSendStateAndMsgInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{}, "");
        return s.d(new byte[]{}, "");
      }
    };
    // Statement for updateMessageSendStateAndMsgInfoAndCreateTime: send state, create time,
    // message-info text, then conversation id.
    this.__preparedStmtOfUpdateMessageSendStateAndMsgInfoAndCreateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{}, "");
        return s.d(new byte[]{}, "");
      }
    };
    // Statement for updateAllMessagesIsRead, with the conversation id as its only placeholder.
    this.__preparedStmtOfUpdateAllMessagesIsRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{}, "");
        return s.d(new byte[]{}, "");
      }
    };
    // Statement for updateMsgInfo: the message-info text first, then the mid.
    this.__preparedStmtOfUpdateMsgInfo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{},
                "");
        return s.d(new byte[]{}, "");
      }
    };
    // Statement for deleteMessageByConvId, with the conversation id as its only placeholder.
    this.__preparedStmtOfDeleteMessageByConvId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{}, "");
        return s.d(new byte[]{}, "");
      }
    };
    // Statement for deleteMessageByMid, with the mid as its only placeholder.
    this.__preparedStmtOfDeleteMessageByMid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        s.d(new byte[]{}, "");
        return s.d(new byte[]{}, "");
      }
    };
  }

  // Inserts the whole list in one transaction, so either every row commits or none does; the
  // returned ids come back in the same order as the input list.
  @Override
  public List<Long> insertMessages(final List<DBChatMessageEntity> entities) {
    // Room throws here when the thread is inside a suspending transaction, so this blocking call
    // fails fast instead of running outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfDBChatMessageEntity.insertAndReturnIdsList(entities);
      // Marking the transaction successful is what lets endTransaction commit; if the insert
      // throws, this step is skipped and the finally block rolls back every row.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as insertMessages, but it goes through the second adapter and
  // therefore runs that adapter's own insert SQL.
  @Override
  public List<Long> insertFriendRequestMessages(final List<DBChatMessageEntity> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfDBChatMessageEntity_1.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows the update changed, so 0 means no row matched. The send state is
  // bound before fromConvId, which follows the statement's placeholder order rather than the
  // parameter order.
  @Override
  public int updateMessageSendState(final String fromConvId, final int sendState) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageSendState.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sendState);
    _argIndex = 2;
    // A null id is bound as SQL NULL rather than passed to bindString.
    if (fromConvId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fromConvId);
    }
    // The transaction starts only after binding; release sits in the finally after endTransaction,
    // so the shared statement is returned for reuse even when the update throws.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageSendState.release(_stmt);
    }
  }

  // Binds send state, create time and then fromConvId as placeholders 1 to 3, and returns the
  // count of rows changed.
  @Override
  public int updateMessageSendStateAndCreateTime(final String fromConvId, final int sendState,
      final long createTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageSendStateAndCreateTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sendState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, createTime);
    _argIndex = 3;
    if (fromConvId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fromConvId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageSendStateAndCreateTime.release(_stmt);
    }
  }

  // The msgInfo argument is bound as raw text without MsgConverter, while the reads decode this
  // column with MsgConverter, so it should be in the form that converter produces.
  @Override
  public int updateMessageSendStateAndMsgInfo(final String fromConvId, final int sendState,
      final String msgInfo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageSendStateAndMsgInfo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sendState);
    _argIndex = 2;
    if (msgInfo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msgInfo);
    }
    _argIndex = 3;
    if (fromConvId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fromConvId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageSendStateAndMsgInfo.release(_stmt);
    }
  }

  // The placeholder order is send state, create time, message info, then fromConvId, which differs
  // from the order of the parameters; the returned value is the number of rows changed.
  @Override
  public int updateMessageSendStateAndMsgInfoAndCreateTime(final String fromConvId,
      final int sendState, final long createTime, final String msgInfo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMessageSendStateAndMsgInfoAndCreateTime.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sendState);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, createTime);
    _argIndex = 3;
    if (msgInfo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msgInfo);
    }
    _argIndex = 4;
    if (fromConvId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fromConvId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMessageSendStateAndMsgInfoAndCreateTime.release(_stmt);
    }
  }

  // Binds only the conversation id and returns how many rows the statement changed.
  @Override
  public int updateAllMessagesIsRead(final String convId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAllMessagesIsRead.acquire();
    int _argIndex = 1;
    if (convId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, convId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAllMessagesIsRead.release(_stmt);
    }
  }

  // msgInfo is bound first and mid second, matching the statement's placeholders; the row count
  // from executeUpdateDelete is dropped because this method returns void.
  @Override
  public void updateMsgInfo(final String mid, final String msgInfo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateMsgInfo.acquire();
    int _argIndex = 1;
    if (msgInfo == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, msgInfo);
    }
    _argIndex = 2;
    if (mid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateMsgInfo.release(_stmt);
    }
  }

  // Runs the delete statement for one conversation id in its own transaction; the caller is not
  // told how many rows went.
  @Override
  public void deleteMessageByConvId(final String convId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageByConvId.acquire();
    int _argIndex = 1;
    if (convId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, convId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessageByConvId.release(_stmt);
    }
  }

  // Same as deleteMessageByConvId but keyed by mid; no row count is returned.
  @Override
  public void deleteMessageByMid(final String mid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMessageByMid.acquire();
    int _argIndex = 1;
    if (mid == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mid);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMessageByMid.release(_stmt);
    }
  }

  // Reads one scalar: column 0 of the first row. Without a row it returns 0, and Android's getInt
  // also gives 0 for a NULL value, so a result of 5 returns 5 and an empty result returns 0.
  // Nothing here opens a transaction.
  @Override
  public int queryUnreadMsgCount(final String convId) {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (convId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, convId);
    }
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly without copying, and the null argument means the
    // query cannot be cancelled.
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
      _cursor.close();
      // The pooled query object is released only after the cursor is closed, in the finally block,
      // whether or not reading succeeds.
      _statement.release();
    }
  }

  // Returns a Flow that runs the Callable once per collection and again whenever Room invalidates
  // one of the named tables. Unlike queryUnreadMsgCount, it emits null rather than 0 when there is
  // no row or the value is NULL.
  @Override
  public Flow<Integer> queryUnreadMsgCountFlow(final String convId) {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    // The argument is bound once, here, so every rerun of the Flow counts the same conversation.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (convId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, convId);
    }
    // false keeps each rerun outside a transaction; the string array names the tables whose
    // changes trigger a rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[]{s.d(new byte[]{}, "")},
        new Callable<Integer>() {
          @Override
          public Integer call() throws Exception {
            final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
            try {
              final Integer _result;
              if (_cursor.moveToFirst()) {
                final Integer _tmp;
                // Checked before getInt so a NULL value is emitted as null instead of 0.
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

          // The query is kept alive for as long as the Callable exists, because the Flow may run
          // it many times, so it is released only when the Callable is finalized.
          @Override
          protected void finalize() {
            _statement.release();
          }
        });
  }

  // Same Flow pattern as queryUnreadMsgCountFlow but with no arguments, so the query is acquired
  // with a count of 0.
  @Override
  public Flow<Integer> queryAllUnreadMsgCountFlow() {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{s.d(new byte[]{}, "")},
        new Callable<Integer>() {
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
          protected void finalize() {
            _statement.release();
          }
        });
  }

  // Reads a page of messages for one conversation, with convId, pageIndex and pageSize bound to
  // placeholders 1 to 3 as given, and attaches each sender's friend record. The read and the
  // friend fetch share one transaction, so both see the same database state.
  @Override
  public List<DBMessageWithFriendEntity> queryAllMessagesWithFriend(final String convId,
      final int pageIndex, final int pageSize) {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (convId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, convId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageIndex);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // true lets Room copy the cursor into memory when needed, which keeps the two passes below
      // over the rows reliable.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each column is looked up by name and throws if it is missing, so a schema change that
        // drops or renames a column fails here instead of returning wrong data.
        final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfMsgInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        // First pass: sender ids become keys holding null, and a repeated id collapses into one
        // key; messages from users 7, 7 and 9 give the keys {7, 9}.
        final LongSparseArray<DBFriendEntity> _collectionfriendInfo = new LongSparseArray<DBFriendEntity>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfFromUserId);
          _collectionfriendInfo.put(_tmpKey, null);
        }
        // Moves the cursor back before the first row so that the second loop visits every row
        // again.
        _cursor.moveToPosition(-1);
        // Fills the map's values in place; an id that has no friend row keeps its null value.
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionfriendInfo);
        // Initial capacity is the row count, since each row becomes exactly one result item.
        final List<DBMessageWithFriendEntity> _result = new ArrayList<DBMessageWithFriendEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DBMessageWithFriendEntity _item;
          final DBChatMessageEntity _tmpMsgInfoEntity;
          final long _tmpFromUserId;
          _tmpFromUserId = _cursor.getLong(_cursorIndexOfFromUserId);
          final long _tmpToUserId;
          _tmpToUserId = _cursor.getLong(_cursorIndexOfToUserId);
          final long _tmpCreateTime;
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          final boolean _tmpUnread;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUnread);
          // Any nonzero stored value reads as true, which mirrors the 1 or 0 written by the
          // adapters.
          _tmpUnread = _tmp != 0;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMsgInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMsgInfo);
          }
          final DBChatMsgInfoEntity _tmpMsgInfo;
          // The converter receives null when the column is NULL; what it returns then is decided
          // by MsgConverter.
          _tmpMsgInfo = __msgConverter.converterToEntity(_tmp_1);
          final int _tmpSendState;
          _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
          final String _tmpConvId;
          if (_cursor.isNull(_cursorIndexOfConvId)) {
            _tmpConvId = null;
          } else {
            _tmpConvId = _cursor.getString(_cursorIndexOfConvId);
          }
          final String _tmpMid;
          if (_cursor.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _cursor.getString(_cursorIndexOfMid);
          }
          _tmpMsgInfoEntity = new DBChatMessageEntity(_tmpFromUserId,_tmpToUserId,_tmpCreateTime,_tmpType,_tmpSubType,_tmpUnread,_tmpMsgInfo,_tmpSendState,_tmpConvId,_tmpMid);
          final DBFriendEntity _tmpFriendInfoCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromUserId);
          // Looks up the friend loaded for this row's sender; it is null when no friend row
          // matched that id.
          _tmpFriendInfoCollection = _collectionfriendInfo.get(_tmpKey_1);
          _item = new DBMessageWithFriendEntity(_tmpFriendInfoCollection, _tmpMsgInfoEntity);
          _result.add(_item);
        }
        // The read makes no changes, but it is still marked successful so that endTransaction ends
        // it normally.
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

  // Same two-pass mapping as the paged read, but only the first row is built into a result;
  // returns null when no row matches mid. Friend rows are still fetched for every sender id in the
  // cursor.
  @Override
  public DBMessageWithFriendEntity querySpecifiedMessage(final String mid) {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (mid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mid);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfMsgInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final LongSparseArray<DBFriendEntity> _collectionfriendInfo = new LongSparseArray<DBFriendEntity>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfFromUserId);
          _collectionfriendInfo.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionfriendInfo);
        final DBMessageWithFriendEntity _result;
        // Works because the earlier rewind left the cursor before the first row; moveToFirst
        // returns false only when the result is empty.
        if (_cursor.moveToFirst()) {
          final DBChatMessageEntity _tmpMsgInfoEntity;
          final long _tmpFromUserId;
          _tmpFromUserId = _cursor.getLong(_cursorIndexOfFromUserId);
          final long _tmpToUserId;
          _tmpToUserId = _cursor.getLong(_cursorIndexOfToUserId);
          final long _tmpCreateTime;
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          final boolean _tmpUnread;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUnread);
          _tmpUnread = _tmp != 0;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMsgInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMsgInfo);
          }
          final DBChatMsgInfoEntity _tmpMsgInfo;
          _tmpMsgInfo = __msgConverter.converterToEntity(_tmp_1);
          final int _tmpSendState;
          _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
          final String _tmpConvId;
          if (_cursor.isNull(_cursorIndexOfConvId)) {
            _tmpConvId = null;
          } else {
            _tmpConvId = _cursor.getString(_cursorIndexOfConvId);
          }
          final String _tmpMid;
          if (_cursor.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _cursor.getString(_cursorIndexOfMid);
          }
          _tmpMsgInfoEntity = new DBChatMessageEntity(_tmpFromUserId,_tmpToUserId,_tmpCreateTime,_tmpType,_tmpSubType,_tmpUnread,_tmpMsgInfo,_tmpSendState,_tmpConvId,_tmpMid);
          final DBFriendEntity _tmpFriendInfoCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromUserId);
          _tmpFriendInfoCollection = _collectionfriendInfo.get(_tmpKey_1);
          _result = new DBMessageWithFriendEntity(_tmpFriendInfoCollection, _tmpMsgInfoEntity);
        } else {
          _result = null;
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

  // Same scalar pattern as queryUnreadMsgCount: column 0 of the first row, or 0 when there is no
  // row.
  @Override
  public int queryAllMessageCount(final String convId) {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{}, "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (convId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, convId);
    }
    __db.assertNotSuspendingTransaction();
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
      _cursor.close();
      _statement.release();
    }
  }

  // Identical to queryAllMessagesWithFriend except for a fourth bound argument, lastId, which is
  // placed after convId, pageIndex and pageSize.
  @Override
  public List<DBMessageWithFriendEntity> querySpecifiedMessages(final String convId,
      final int pageIndex, final int pageSize, final int lastId) {
    s.d(new byte[]{}, "");
    final String _sql = s.d(new byte[]{},
            "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (convId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, convId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageIndex);
    _argIndex = 3;
    _statement.bindLong(_argIndex, pageSize);
    _argIndex = 4;
    // lastId is bound as a long even though it arrives as an int.
    _statement.bindLong(_argIndex, lastId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfMsgInfo = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfSendState = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfConvId = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, s.d(new byte[]{}, ""));
        final LongSparseArray<DBFriendEntity> _collectionfriendInfo = new LongSparseArray<DBFriendEntity>();
        while (_cursor.moveToNext()) {
          final long _tmpKey = _cursor.getLong(_cursorIndexOfFromUserId);
          _collectionfriendInfo.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_collectionfriendInfo);
        final List<DBMessageWithFriendEntity> _result = new ArrayList<DBMessageWithFriendEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final DBMessageWithFriendEntity _item;
          final DBChatMessageEntity _tmpMsgInfoEntity;
          final long _tmpFromUserId;
          _tmpFromUserId = _cursor.getLong(_cursorIndexOfFromUserId);
          final long _tmpToUserId;
          _tmpToUserId = _cursor.getLong(_cursorIndexOfToUserId);
          final long _tmpCreateTime;
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final int _tmpSubType;
          _tmpSubType = _cursor.getInt(_cursorIndexOfSubType);
          final boolean _tmpUnread;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUnread);
          _tmpUnread = _tmp != 0;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMsgInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMsgInfo);
          }
          final DBChatMsgInfoEntity _tmpMsgInfo;
          _tmpMsgInfo = __msgConverter.converterToEntity(_tmp_1);
          final int _tmpSendState;
          _tmpSendState = _cursor.getInt(_cursorIndexOfSendState);
          final String _tmpConvId;
          if (_cursor.isNull(_cursorIndexOfConvId)) {
            _tmpConvId = null;
          } else {
            _tmpConvId = _cursor.getString(_cursorIndexOfConvId);
          }
          final String _tmpMid;
          if (_cursor.isNull(_cursorIndexOfMid)) {
            _tmpMid = null;
          } else {
            _tmpMid = _cursor.getString(_cursorIndexOfMid);
          }
          _tmpMsgInfoEntity = new DBChatMessageEntity(_tmpFromUserId,_tmpToUserId,_tmpCreateTime,_tmpType,_tmpSubType,_tmpUnread,_tmpMsgInfo,_tmpSendState,_tmpConvId,_tmpMid);
          final DBFriendEntity _tmpFriendInfoCollection;
          final long _tmpKey_1;
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfFromUserId);
          _tmpFriendInfoCollection = _collectionfriendInfo.get(_tmpKey_1);
          _item = new DBMessageWithFriendEntity(_tmpFriendInfoCollection, _tmpMsgInfoEntity);
          _result.add(_item);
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

  // Empty because every converter this class uses is created with new inside the class, so none
  // has to be supplied to the database builder.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Takes a map whose keys are sender ids and fills in its values in place; when it returns, each
  // key holds its DBFriendEntity, or null if no row matched. An empty map returns at once without
  // running a query.
  private void __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(
      final LongSparseArray<DBFriendEntity> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that stay within SQLite's bind-argument limit.
    if(_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // With Room's limit of 999, a map of 2500 keys is sent as chunks of 999, 999 and 502, and
      // each chunk becomes its own recursive call.
      LongSparseArray<DBFriendEntity> _tmpInnerMap = new LongSparseArray<DBFriendEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Only keys are copied into the chunk; values start as null and are filled by the
        // recursive call.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_tmpInnerMap);
          // Copies the loaded friends back into the caller's map over the null placeholders; a key
          // with no friend row stays null.
          _map.putAll(_tmpInnerMap);
          // Starts a fresh map for the next chunk instead of clearing this one.
          _tmpInnerMap = new LongSparseArray<DBFriendEntity>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partly filled chunk, such as the 502 keys in the example above.
      if (_tmpIndex > 0) {
        __fetchRelationshipfriendInfoAscomCommonSupportMajlisDbFriendEntityDBFriendEntity(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      // Every key has been handled by the recursive calls, so the single-query path below must not
      // run as well.
      return;
    }
    // The SQL is a fixed prefix, then one placeholder per key separated by commas, then a fixed
    // suffix; three keys give "?,?,?".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(s.d(new byte[]{}, ""));
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(s.d(new byte[]{}, ""));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the map's index order, starting at placeholder 1.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Looks up the key column without throwing; if it is absent, the method returns and every
      // value in the map stays null.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, s.d(new byte[]{}, ""));
      if (_itemKeyIndex == -1) {
        return;
      }
      // Friend columns are read from fixed positions 0 to 12, so the friend query must return them
      // in this order; only the key column is found by name.
      final int _cursorIndexOfPKId = 0;
      final int _cursorIndexOfNickname = 1;
      final int _cursorIndexOfRemark = 2;
      final int _cursorIndexOfSex = 3;
      final int _cursorIndexOfOnlineTime = 4;
      final int _cursorIndexOfLastContacts = 5;
      final int _cursorIndexOfSign = 6;
      final int _cursorIndexOfLevel = 7;
      final int _cursorIndexOfAvatarFrameInfo = 8;
      final int _cursorIndexOfBubbleInfo = 9;
      final int _cursorIndexOfIsFollow = 10;
      final int _cursorIndexOfIsBeFollow = 11;
      final int _cursorIndexOfCharmRanking = 12;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose key was not asked for are skipped, so only requested ids get a value.
        if (_map.containsKey(_tmpKey)) {
          final DBFriendEntity _item_1;
          final long _tmpPKId;
          _tmpPKId = _cursor.getLong(_cursorIndexOfPKId);
          final String _tmpNickname;
          if (_cursor.isNull(_cursorIndexOfNickname)) {
            _tmpNickname = null;
          } else {
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
          }
          final String _tmpRemark;
          if (_cursor.isNull(_cursorIndexOfRemark)) {
            _tmpRemark = null;
          } else {
            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
          }
          final int _tmpSex;
          _tmpSex = _cursor.getInt(_cursorIndexOfSex);
          final long _tmpOnlineTime;
          _tmpOnlineTime = _cursor.getLong(_cursorIndexOfOnlineTime);
          final long _tmpLastContacts;
          _tmpLastContacts = _cursor.getLong(_cursorIndexOfLastContacts);
          final String _tmpSign;
          if (_cursor.isNull(_cursorIndexOfSign)) {
            _tmpSign = null;
          } else {
            _tmpSign = _cursor.getString(_cursorIndexOfSign);
          }
          final int _tmpLevel;
          _tmpLevel = _cursor.getInt(_cursorIndexOfLevel);
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfAvatarFrameInfo)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfAvatarFrameInfo);
          }
          final DBAvatarFrameEntity _tmpAvatarFrameInfo;
          // The avatar frame and bubble columns hold text that their converters turn into
          // entities; a NULL column passes null to the converter.
          _tmpAvatarFrameInfo = __avatarFrameConverter.converterToEntity(_tmp);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfBubbleInfo)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfBubbleInfo);
          }
          final DBBubbleEntity _tmpBubbleInfo;
          _tmpBubbleInfo = __bubbleConverter.converterToEntity(_tmp_1);
          final boolean _tmpIsFollow;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsFollow);
          // Any nonzero integer reads as true, and the same rule applies to the field just below.
          _tmpIsFollow = _tmp_2 != 0;
          final boolean _tmpIsBeFollow;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsBeFollow);
          _tmpIsBeFollow = _tmp_3 != 0;
          final int _tmpCharmRanking;
          _tmpCharmRanking = _cursor.getInt(_cursorIndexOfCharmRanking);
          _item_1 = new DBFriendEntity(_tmpPKId,_tmpNickname,_tmpRemark,_tmpSex,_tmpOnlineTime,_tmpLastContacts,_tmpSign,_tmpLevel,_tmpAvatarFrameInfo,_tmpBubbleInfo,_tmpIsFollow,_tmpIsBeFollow,_tmpCharmRanking);
          // Replaces the null placeholder for this id; if the cursor holds several rows with the
          // same key, the last one wins.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      // The cursor is closed in the finally block, including when the early return for a missing
      // key column is taken.
      _cursor.close();
    }
  }
}
