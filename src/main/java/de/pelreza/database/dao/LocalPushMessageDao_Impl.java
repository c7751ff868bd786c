/*
 * Stores and queries local_push_message rows: replacing inserts, partial read-flag updates through
 * MessageRead, four fixed write statements, a filtered list and an unviewed count. The four shared
 * statements, once bound, are handed to executeShared. It runs the statement in a transaction and
 * returns it to its pool. Booleans are written as 1 or 0 and read back as true when nonzero. The
 * query maps cursor columns by name into LocalPushMessageEntity.
 */
package de.pelreza.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.pelreza.database.entity.LocalPushMessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalPushMessageDao_Impl implements LocalPushMessageDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalPushMessageEntity> __insertionAdapterOfLocalPushMessageEntity;

  private final EntityDeletionOrUpdateAdapter<MessageRead> __updateAdapterOfMessageReadAsLocalPushMessageEntity;

  private final SharedSQLiteStatement __preparedStmtOfSetAllViewed;

  private final SharedSQLiteStatement __preparedStmtOfSetMessagesByArticleRead;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LocalPushMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes a conflicting row and writes the new one, so re-inserting a
    // message with an existing id overwrites every column, including its read and viewed flags. An
    // id of 0 becomes NULL through nullif, so SQLite assigns a new id.
    this.__insertionAdapterOfLocalPushMessageEntity = new EntityInsertionAdapter<LocalPushMessageEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `local_push_message` (`id`,`created_at`,`read`,`viewed`,`hidden`,`title`,`message`,`photo_url`,`identifier_type`,`identifier_value`,`user_id`,`url`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LocalPushMessageEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCreatedAt());
        // The three flags go to placeholders 3 to 5 as integers. For example, read true, viewed
        // false and hidden false bind 1, 0 and 0.
        final int _tmp = entity.getRead() ? 1 : 0;
        statement.bindLong(3, _tmp);
        final int _tmp_1 = entity.getViewed() ? 1 : 0;
        statement.bindLong(4, _tmp_1);
        final int _tmp_2 = entity.getHidden() ? 1 : 0;
        statement.bindLong(5, _tmp_2);
        if (entity.getTitle() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTitle());
        }
        if (entity.getMessage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getMessage());
        }
        if (entity.getPhotoUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPhotoUrl());
        }
        if (entity.getIdentifierType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getIdentifierType());
        }
        if (entity.getIdentifierValue() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIdentifierValue());
        }
        // A null userId is stored as NULL, and the list query returns such rows for every user.
        if (entity.getUserId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUserId());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getUrl());
        }
        // type is treated as required: it is bound without a null check and read back without an
        // isNull test.
        statement.bindString(13, entity.getType());
      }
    };
    // Only id and read are written, to the row whose id matches, and all other columns are left as
    // they are. The id is bound both as the SET value and in the WHERE clause, so it never
    // changes. OR ABORT stops the statement on a constraint failure.
    this.__updateAdapterOfMessageReadAsLocalPushMessageEntity = new EntityDeletionOrUpdateAdapter<MessageRead>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `local_push_message` SET `id` = ?,`read` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MessageRead entity) {
        statement.bindLong(1, entity.getId());
        final int _tmp = entity.getRead() ? 1 : 0;
        statement.bindLong(2, _tmp);
        statement.bindLong(3, entity.getId());
      }
    };
    this.__preparedStmtOfSetAllViewed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE local_push_message SET viewed = 1";
      }
    };
    this.__preparedStmtOfSetMessagesByArticleRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The flag appears twice so that only rows that would actually change are written. For
        // example, read true binds 1 and 1, which touches only rows with read 0 for that
        // identifier type and value.
        return "UPDATE local_push_message SET read = ? WHERE read <> ? AND identifier_type = ? AND identifier_value = ?";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM local_push_message WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM local_push_message";
      }
    };
  }

  @Override
  public void insertMessage(final LocalPushMessageEntity... pushMessage) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every message in the varargs is inserted in one transaction. If any insert throws,
      // setTransactionSuccessful is skipped and none of them are committed.
      __insertionAdapterOfLocalPushMessageEntity.insert(pushMessage);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setMessagesRead(final MessageRead... message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once for each MessageRead in the array inside this single
      // transaction. An id that matches no row simply updates nothing.
      __updateAdapterOfMessageReadAsLocalPushMessageEntity.handleMultiple(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setAllViewed() {
    // The statement takes no parameters, so it goes straight to executeShared, which asserts the
    // transaction state and releases the statement afterwards.
    executeShared(__preparedStmtOfSetAllViewed, __preparedStmtOfSetAllViewed.acquire());
  }

  @Override
  public void setMessagesByArticleRead(final String identifierType, final String identifierValue,
      final boolean read) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetMessagesByArticleRead.acquire();
    int _argIndex = 1;
    final int _tmp = read ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    _stmt.bindString(_argIndex, identifierType);
    _argIndex = 4;
    _stmt.bindString(_argIndex, identifierValue);
    // From here on the statement belongs to executeShared, which releases it, so it must not be
    // touched after this call.
    executeShared(__preparedStmtOfSetMessagesByArticleRead, _stmt);
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    executeShared(__preparedStmtOfDeleteById, _stmt);
  }

  @Override
  public void deleteAll() {
    executeShared(__preparedStmtOfDeleteAll, __preparedStmtOfDeleteAll.acquire());
  }

  // Takes a statement acquired from _shared with its parameters already bound, executes it in a
  // transaction and returns it to _shared in the outer finally, even if beginTransaction or the
  // execution throws. The affected row count is discarded.
  private void executeShared(final SharedSQLiteStatement _shared,
      final SupportSQLiteStatement _stmt) {
    __db.assertNotSuspendingTransaction();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      _shared.release(_stmt);
    }
  }

  @Override
  public List<LocalPushMessageEntity> getAllAndFilterLimitByUserID(final Long userId) {
    // Returns messages that are not hidden and belong to no user or to the given user, newest
    // created_at first, at most 50. With a null userId the comparison user_id = NULL is never true
    // in SQL, so only rows without a user come back.
    final String _sql = "SELECT * FROM local_push_message WHERE hidden = 0 AND (user_id IS NULL OR user_id = ?) ORDER BY created_at DESC LIMIT 50";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfRead = CursorUtil.getColumnIndexOrThrow(_cursor, "read");
      final int _cursorIndexOfViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "viewed");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photo_url");
      final int _cursorIndexOfIdentifierType = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_type");
      final int _cursorIndexOfIdentifierValue = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_value");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<LocalPushMessageEntity> _result = new ArrayList<LocalPushMessageEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
        final boolean _tmpRead = _cursor.getInt(_cursorIndexOfRead) != 0;
        final boolean _tmpViewed = _cursor.getInt(_cursorIndexOfViewed) != 0;
        final boolean _tmpHidden = _cursor.getInt(_cursorIndexOfHidden) != 0;
        final String _tmpTitle = _cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle);
        final String _tmpMessage = _cursor.isNull(_cursorIndexOfMessage) ? null : _cursor.getString(_cursorIndexOfMessage);
        final String _tmpPhotoUrl = _cursor.isNull(_cursorIndexOfPhotoUrl) ? null : _cursor.getString(_cursorIndexOfPhotoUrl);
        final String _tmpIdentifierType = _cursor.isNull(_cursorIndexOfIdentifierType) ? null : _cursor.getString(_cursorIndexOfIdentifierType);
        final String _tmpIdentifierValue = _cursor.isNull(_cursorIndexOfIdentifierValue) ? null : _cursor.getString(_cursorIndexOfIdentifierValue);
        // A NULL user_id stays null rather than becoming 0, so it can still be told apart from a
        // real id.
        final Long _tmpUserId = _cursor.isNull(_cursorIndexOfUserId) ? null : _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpUrl = _cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl);
        final String _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.add(new LocalPushMessageEntity(_tmpId,_tmpCreatedAt,_tmpRead,_tmpViewed,_tmpHidden,_tmpTitle,_tmpMessage,_tmpPhotoUrl,_tmpIdentifierType,_tmpIdentifierValue,_tmpUserId,_tmpUrl,_tmpType));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int countUnreadMessages() {
    // Counts rows whose viewed flag is 0, hidden rows included. The read column plays no part.
    final String _sql = "SELECT count(*) FROM local_push_message WHERE viewed = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row even on an empty table. The fallback of 0 only covers a cursor
      // with no rows at all.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
