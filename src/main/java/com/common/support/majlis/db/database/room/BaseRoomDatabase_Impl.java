/*
 * Provides the concrete Room database behind BaseRoomDatabase: it builds the SQLite open helper,
 * defines how the schema is created, dropped and checked, and hands out one lazily built instance
 * per DAO type. createOpenHelper wraps a RoomOpenHelper.Delegate whose callbacks Room runs while
 * opening the file: createAllTables on a fresh file, onPreMigrate and the migrations when the
 * version differs, then onValidateSchema, and finally onOpen. onOpen stores the opened handle in
 * mDatabase and starts the invalidation tracker built by createInvalidationTracker.
 * clearAllTables, the six DAO getters and the migration and converter lookups all work through
 * that shared handle and this instance's monitor.
 */
package com.common.support.majlis.db.database.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.common.support.majlis.db.chat.ChatMessageRoomImpl;
import com.common.support.majlis.db.chat.ChatMessageRoomImpl_Impl;
import com.common.support.majlis.db.chat.ConversationRoomImpl;
import com.common.support.majlis.db.chat.ConversationRoomImpl_Impl;
import com.common.support.majlis.db.friend.FriendRoomImpl;
import com.common.support.majlis.db.friend.FriendRoomImpl_Impl;
import com.common.support.majlis.db.music.MusicRoomImpl;
import com.common.support.majlis.db.music.MusicRoomImpl_Impl;
import com.common.support.majlis.db.pay.PayRoomImpl;
import com.common.support.majlis.db.pay.PayRoomImpl_Impl;
import com.common.support.majlis.db.search.SearchRoomImpl;
import com.common.support.majlis.db.search.SearchRoomImpl_Impl;

import ijiami_SDK_Auth.s.s.s;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every SQL text, table name and column name in this class comes from a call to s.d, so the schema
 * facts below are stated by position, nullability, key and index flags rather than by name.
 */
@SuppressWarnings("unchecked")
public final class BaseRoomDatabase_Impl extends BaseRoomDatabase {
  /**
   * Each DAO field is volatile so a reference published inside the synchronized block is seen
   * fully built by threads that read it on the lock-free fast path of its getter.
   */
  private volatile ChatMessageRoomImpl _chatMessageRoomImpl;

  private volatile ConversationRoomImpl _conversationRoomImpl;

  private volatile FriendRoomImpl _friendRoomImpl;

  private volatile MusicRoomImpl _musicRoomImpl;

  private volatile PayRoomImpl _payRoomImpl;

  private volatile SearchRoomImpl _searchRoomImpl;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 passed to the Delegate is the schema version written to the file; the two strings
    // after the delegate are the identity hash and legacy hash that RoomOpenHelper compares with
    // the ones stored in the file to detect a schema that no migration accounts for.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only when the file has no schema yet, before onCreate below; the eleven statements
      // run in the order listed, so a statement that depends on an object created by an earlier
      // one must stay after it.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(s.d(new byte[]{}, ""));
        _db.execSQL(s.d(new byte[]{}, ""));
        _db.execSQL(s.d(new byte[]{}, ""));
        _db.execSQL(s.d(new byte[]{}, ""));
        _db.execSQL(s.d(new byte[]{}, ""));
        _db.execSQL(s.d(new byte[]{}, ""));
        _db.execSQL(s.d(new byte[]{}, ""));
        _db.execSQL(s.d(new byte[]{}, ""));
        _db.execSQL(s.d(new byte[]{}, ""));
        _db.execSQL(s.d(new byte[]{}, ""));
        _db.execSQL(s.d(new byte[]{}, ""));
      }

      // Used when Room falls back to a destructive migration: six statements run, and only after
      // them are registered callbacks told through onDestructiveMigration, so they see the emptied
      // schema.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(s.d(new byte[]{}, ""));
        _db.execSQL(s.d(new byte[]{}, ""));
        _db.execSQL(s.d(new byte[]{}, ""));
        _db.execSQL(s.d(new byte[]{}, ""));
        _db.execSQL(s.d(new byte[]{}, ""));
        _db.execSQL(s.d(new byte[]{}, ""));
        // mCallbacks is null when no callback was added to the builder, so every callback loop
        // here is guarded; the size is read once before looping.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Gives registered callbacks a chance to seed a newly created file; the tables already exist
      // here because createAllTables ran first.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Order matters: mDatabase must be set and the invalidation tracker initialised on this
      // handle before user callbacks run, otherwise a callback that queries or observes tables
      // would find no tracker ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text sync triggers before any migration step runs, so migrations can alter
      // tables without those triggers firing on half-migrated data.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Has no work after a migration; validation in onValidateSchema follows it.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks six tables one after another against the expected layout and returns at the first
      // mismatch, so later tables go unchecked once one fails; RoomOpenHelper refuses to open the
      // database when the result is invalid.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected columns are keyed by name, so a repeated key would replace the earlier column;
        // the capacity of 14 matches the fourteen puts that follow.
        final HashMap<String, TableInfo.Column> _columnsUserRoomImpl = new HashMap<String, TableInfo.Column>(14);
        // Column arguments are name, declared type, not-null flag, position in the primary key (1
        // for the single key column, 0 for none), default value and origin; here the first column
        // is the key and all fourteen are not null.
        _columnsUserRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 1, null, 1));
        _columnsUserRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsUserRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsUserRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsUserRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsUserRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsUserRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsUserRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsUserRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsUserRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        // These last four columns also carry a default value, so the file's table must declare the
        // same defaults or the comparison below fails.
        _columnsUserRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, s.d(new byte[]{}, ""), 1));
        _columnsUserRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, s.d(new byte[]{}, ""), 1));
        _columnsUserRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, s.d(new byte[]{}, ""), 1));
        _columnsUserRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, s.d(new byte[]{}, ""), 1));
        // The expected table has no foreign keys and no indices; an index or foreign key present
        // in the file would make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserRoomImpl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserRoomImpl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserRoomImpl = new TableInfo(s.d(new byte[]{}, ""), _columnsUserRoomImpl, _foreignKeysUserRoomImpl, _indicesUserRoomImpl);
        // Reads the live layout of the table from the file through SQLite's table metadata, giving
        // a TableInfo built the same way as the expected one.
        final TableInfo _existingUserRoomImpl = TableInfo.read(_db, s.d(new byte[]{}, ""));
        // Equality compares the table name, the column map, the foreign keys and the indices, so a
        // changed type, nullability, key position or default in any one column is enough to reject
        // the file.
        if (!_infoUserRoomImpl.equals(_existingUserRoomImpl)) {
          // The failure message joins a prefix, the expected layout and the layout found in the
          // file, which lets a developer see the exact differing column.
          return new RoomOpenHelper.ValidationResult(false, s.d(new byte[]{}, "") + _infoUserRoomImpl + s.d(new byte[]{}, "") + _existingUserRoomImpl);
        }
        // Eight columns: the first is the primary key; three are not null and five allow null, the
        // nullable ones being those passed false.
        final HashMap<String, TableInfo.Column> _columnsNetStateRoomImpl = new HashMap<String, TableInfo.Column>(8);
        _columnsNetStateRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 1, null, 1));
        _columnsNetStateRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), false, 0, null, 1));
        _columnsNetStateRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsNetStateRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), false, 0, null, 1));
        _columnsNetStateRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), false, 0, null, 1));
        _columnsNetStateRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), false, 0, null, 1));
        _columnsNetStateRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), false, 0, null, 1));
        _columnsNetStateRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNetStateRoomImpl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNetStateRoomImpl = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, column list and sort order list; this index is
        // not unique and covers a single column.
        _indicesNetStateRoomImpl.add(new TableInfo.Index(s.d(new byte[]{}, ""), false, Arrays.asList(s.d(new byte[]{}, "")), Arrays.asList(s.d(new byte[]{}, ""))));
        final TableInfo _infoNetStateRoomImpl = new TableInfo(s.d(new byte[]{}, ""), _columnsNetStateRoomImpl, _foreignKeysNetStateRoomImpl, _indicesNetStateRoomImpl);
        final TableInfo _existingNetStateRoomImpl = TableInfo.read(_db, s.d(new byte[]{}, ""));
        if (!_infoNetStateRoomImpl.equals(_existingNetStateRoomImpl)) {
          return new RoomOpenHelper.ValidationResult(false, s.d(new byte[]{}, "") + _infoNetStateRoomImpl + s.d(new byte[]{}, "") + _existingNetStateRoomImpl);
        }
        // Two columns, both not null, with the first as the primary key.
        final HashMap<String, TableInfo.Column> _columnsQuestionRoomImpl = new HashMap<String, TableInfo.Column>(2);
        _columnsQuestionRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 1, null, 1));
        _columnsQuestionRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionRoomImpl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionRoomImpl = new HashSet<TableInfo.Index>(1);
        // Unlike the other indices this one is unique, so the file's index must also be declared
        // unique to pass.
        _indicesQuestionRoomImpl.add(new TableInfo.Index(s.d(new byte[]{}, ""), true, Arrays.asList(s.d(new byte[]{}, "")), Arrays.asList(s.d(new byte[]{}, ""))));
        final TableInfo _infoQuestionRoomImpl = new TableInfo(s.d(new byte[]{}, ""), _columnsQuestionRoomImpl, _foreignKeysQuestionRoomImpl, _indicesQuestionRoomImpl);
        final TableInfo _existingQuestionRoomImpl = TableInfo.read(_db, s.d(new byte[]{}, ""));
        if (!_infoQuestionRoomImpl.equals(_existingQuestionRoomImpl)) {
          return new RoomOpenHelper.ValidationResult(false, s.d(new byte[]{}, "") + _infoQuestionRoomImpl + s.d(new byte[]{}, "") + _existingQuestionRoomImpl);
        }
        // Seven not-null columns where the key is the second put, not the first; key position is
        // what counts, not insertion order in the map.
        final HashMap<String, TableInfo.Column> _columnsQuestionStatusRoomImpl = new HashMap<String, TableInfo.Column>(7);
        _columnsQuestionStatusRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsQuestionStatusRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 1, null, 1));
        _columnsQuestionStatusRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsQuestionStatusRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsQuestionStatusRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsQuestionStatusRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsQuestionStatusRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuestionStatusRoomImpl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuestionStatusRoomImpl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuestionStatusRoomImpl = new TableInfo(s.d(new byte[]{}, ""), _columnsQuestionStatusRoomImpl, _foreignKeysQuestionStatusRoomImpl, _indicesQuestionStatusRoomImpl);
        final TableInfo _existingQuestionStatusRoomImpl = TableInfo.read(_db, s.d(new byte[]{}, ""));
        if (!_infoQuestionStatusRoomImpl.equals(_existingQuestionStatusRoomImpl)) {
          return new RoomOpenHelper.ValidationResult(false, s.d(new byte[]{}, "") + _infoQuestionStatusRoomImpl + s.d(new byte[]{}, "") + _existingQuestionStatusRoomImpl);
        }
        // Ten not-null columns; only the tenth is the primary key, with position 1, and the other
        // nine have 0.
        final HashMap<String, TableInfo.Column> _columnsMusicRoomImpl = new HashMap<String, TableInfo.Column>(10);
        _columnsMusicRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMusicRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMusicRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMusicRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMusicRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMusicRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMusicRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMusicRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMusicRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMusicRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusicRoomImpl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusicRoomImpl = new HashSet<TableInfo.Index>(1);
        // One non-unique single-column index, matched by name, column and sort order.
        _indicesMusicRoomImpl.add(new TableInfo.Index(s.d(new byte[]{}, ""), false, Arrays.asList(s.d(new byte[]{}, "")), Arrays.asList(s.d(new byte[]{}, ""))));
        final TableInfo _infoMusicRoomImpl = new TableInfo(s.d(new byte[]{}, ""), _columnsMusicRoomImpl, _foreignKeysMusicRoomImpl, _indicesMusicRoomImpl);
        final TableInfo _existingMusicRoomImpl = TableInfo.read(_db, s.d(new byte[]{}, ""));
        if (!_infoMusicRoomImpl.equals(_existingMusicRoomImpl)) {
          return new RoomOpenHelper.ValidationResult(false, s.d(new byte[]{}, "") + _infoMusicRoomImpl + s.d(new byte[]{}, "") + _existingMusicRoomImpl);
        }
        // Thirteen columns with the first as key; eleven are not null and the two passed false may
        // hold null.
        final HashMap<String, TableInfo.Column> _columnsMessageIdRoomImpl = new HashMap<String, TableInfo.Column>(13);
        _columnsMessageIdRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 1, null, 1));
        _columnsMessageIdRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMessageIdRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMessageIdRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMessageIdRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMessageIdRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMessageIdRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMessageIdRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMessageIdRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), false, 0, null, 1));
        _columnsMessageIdRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), false, 0, null, 1));
        _columnsMessageIdRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMessageIdRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        _columnsMessageIdRoomImpl.put(s.d(new byte[]{}, ""), new TableInfo.Column(s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageIdRoomImpl = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageIdRoomImpl = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageIdRoomImpl = new TableInfo(s.d(new byte[]{}, ""), _columnsMessageIdRoomImpl, _foreignKeysMessageIdRoomImpl, _indicesMessageIdRoomImpl);
        final TableInfo _existingMessageIdRoomImpl = TableInfo.read(_db, s.d(new byte[]{}, ""));
        if (!_infoMessageIdRoomImpl.equals(_existingMessageIdRoomImpl)) {
          return new RoomOpenHelper.ValidationResult(false, s.d(new byte[]{}, "") + _infoMessageIdRoomImpl + s.d(new byte[]{}, "") + _existingMessageIdRoomImpl);
        }
        // Reached only when all six tables matched, in which case no message is needed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, s.d(new byte[]{}, ""),
            s.d(new byte[]{}, ""));
    // The file name and context come from the DatabaseConfiguration the builder produced, and the
    // RoomOpenHelper above is the callback that drives creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory chosen in the configuration makes the actual helper; nothing is opened here,
    // opening happens on the first request for a readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Builds the tracker that watches tables for changes so observers can be told to requery.
   */
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has a shadow table and no view is mapped onto tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The six trailing strings are the names of the tables the tracker observes; a table left out
    // of this list would never trigger invalidation for its observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""), s.d(new byte[]{}, ""));
  }

  /**
   * Deletes table contents in one transaction and then runs two more statements once that
   * transaction has closed.
   */
  @Override
  public void clearAllTables() {
    // Blocking work on the main thread is rejected before the writable database is even fetched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // If any of the six statements throws, setTransactionSuccessful is skipped, so endTransaction
    // in the finally block rolls back every delete made so far.
    try {
      super.beginTransaction();
      _db.execSQL(s.d(new byte[]{}, ""));
      _db.execSQL(s.d(new byte[]{}, ""));
      _db.execSQL(s.d(new byte[]{}, ""));
      _db.execSQL(s.d(new byte[]{}, ""));
      _db.execSQL(s.d(new byte[]{}, ""));
      _db.execSQL(s.d(new byte[]{}, ""));
      // Marking success must be the last step inside the try so a commit only happens when all six
      // statements completed.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure; after it, the query and the last statement below still
      // execute, so an exception from the deletes is thrown only after them.
      super.endTransaction();
      // The query runs outside the transaction and its cursor is closed at once; only its side
      // effect on the file matters, not any returned row.
      _db.query(s.d(new byte[]{}, "")).close();
      // When this method was called from inside an enclosing transaction, endTransaction only
      // closed the nested level, so the last statement is skipped there and runs only when no
      // transaction remains open.
      if (!_db.inTransaction()) {
        _db.execSQL(s.d(new byte[]{}, ""));
      }
    }
  }

  /**
   * Double-checked lazy creation: the volatile read returns an existing DAO without locking, and
   * only the first callers take the lock.
   */
  @Override
  public ChatMessageRoomImpl chatMessageDao() {
    if (_chatMessageRoomImpl != null) {
      return _chatMessageRoomImpl;
    } else {
      // All six DAO getters lock on this same instance, so building one DAO briefly blocks the
      // first call to any other getter.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the DAO between the
        // first null test and entering the block; without it two instances could be created.
        if(_chatMessageRoomImpl == null) {
          _chatMessageRoomImpl = new ChatMessageRoomImpl_Impl(this);
        }
        return _chatMessageRoomImpl;
      }
    }
  }

  /**
   * Same lazy pattern as chatMessageDao, holding one ConversationRoomImpl_Impl for the life of
   * this database object.
   */
  @Override
  public ConversationRoomImpl conversationDao() {
    if (_conversationRoomImpl != null) {
      return _conversationRoomImpl;
    } else {
      synchronized(this) {
        if(_conversationRoomImpl == null) {
          _conversationRoomImpl = new ConversationRoomImpl_Impl(this);
        }
        return _conversationRoomImpl;
      }
    }
  }

  /**
   * Same lazy pattern, holding one FriendRoomImpl_Impl built against this database.
   */
  @Override
  public FriendRoomImpl friendDao() {
    if (_friendRoomImpl != null) {
      return _friendRoomImpl;
    } else {
      synchronized(this) {
        if(_friendRoomImpl == null) {
          _friendRoomImpl = new FriendRoomImpl_Impl(this);
        }
        return _friendRoomImpl;
      }
    }
  }

  /**
   * Same lazy pattern, holding one MusicRoomImpl_Impl built against this database.
   */
  @Override
  public MusicRoomImpl musicDao() {
    if (_musicRoomImpl != null) {
      return _musicRoomImpl;
    } else {
      synchronized(this) {
        if(_musicRoomImpl == null) {
          _musicRoomImpl = new MusicRoomImpl_Impl(this);
        }
        return _musicRoomImpl;
      }
    }
  }

  /**
   * Same lazy pattern, holding one PayRoomImpl_Impl built against this database.
   */
  @Override
  public PayRoomImpl payDao() {
    if (_payRoomImpl != null) {
      return _payRoomImpl;
    } else {
      synchronized(this) {
        if(_payRoomImpl == null) {
          _payRoomImpl = new PayRoomImpl_Impl(this);
        }
        return _payRoomImpl;
      }
    }
  }

  /**
   * Same lazy pattern, holding one SearchRoomImpl_Impl built against this database.
   */
  @Override
  public SearchRoomImpl searchDao() {
    if (_searchRoomImpl != null) {
      return _searchRoomImpl;
    } else {
      synchronized(this) {
        if(_searchRoomImpl == null) {
          _searchRoomImpl = new SearchRoomImpl_Impl(this);
        }
        return _searchRoomImpl;
      }
    }
  }

  /**
   * Room calls this while building the database to learn which automatic migrations exist in
   * addition to any added by hand.
   */
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The spec map passed in is not consulted because the single automatic migration is built with
    // no spec; Arrays.asList gives a fixed-size list, so callers cannot add to it.
    List<Migration> _autoMigrations = Arrays.asList(new Migration[]{new BaseRoomDatabase_AutoMigration_1_2_Impl()});
    return _autoMigrations;
  }

  /**
   * Returns an empty set, so the builder requires no AutoMigrationSpec instance to be supplied.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Maps each DAO class to the converter classes it needs; Room compares these against the
   * converters given to the builder and fails when one is missing.
   */
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each entry takes its list from the matching DAO implementation, so a DAO that starts using a
    // new converter only changes that list, not this map.
    _typeConvertersMap.put(MusicRoomImpl.class, MusicRoomImpl_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchRoomImpl.class, SearchRoomImpl_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConversationRoomImpl.class, ConversationRoomImpl_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatMessageRoomImpl.class, ChatMessageRoomImpl_Impl.getRequiredConverters());
    _typeConvertersMap.put(FriendRoomImpl.class, FriendRoomImpl_Impl.getRequiredConverters());
    _typeConvertersMap.put(PayRoomImpl.class, PayRoomImpl_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
