/*
 * Implements the history-entry DAO on a Room database: one upsert path writes `history_entry`
 * rows, and four read paths run SQL and map each cursor row into a HistoryEntryEntity. The
 * constructor pairs an INSERT statement with an UPDATE keyed on id inside an upsertion adapter,
 * and upsert runs that adapter inside a transaction. Each query acquires a RoomSQLiteQuery, binds
 * its arguments starting at index 1, and opens a cursor through DBUtil. It then looks up the four
 * column indexes by name and closes the cursor and releases the statement in a finally block.
 * Every method first asserts that the caller is not inside a suspending transaction.
 */
package de.pelreza.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.pelreza.database.entity.HistoryEntryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryEntryDao_Impl implements HistoryEntryDao {
  private final RoomDatabase __db;

  // Room's upsertion adapter first tries the insert adapter below and, on a uniqueness conflict,
  // runs the update adapter with the same entity instead.
  private final EntityUpsertionAdapter<HistoryEntryEntity> __upsertionAdapterOfHistoryEntryEntity;

  public HistoryEntryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__upsertionAdapterOfHistoryEntryEntity = new EntityUpsertionAdapter<HistoryEntryEntity>(new EntityInsertionAdapter<HistoryEntryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is inserted without an
        // explicit id and the database supplies one. An entity with id 7, for example, is inserted
        // with id 7.
        return "INSERT INTO `history_entry` (`id`,`identifier_type`,`identifier_value`,`visited_at`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HistoryEntryEntity entity) {
        // Parameter indexes follow the column list in the INSERT: 1 id, 2 identifier_type, 3
        // identifier_value, 4 visited_at.
        statement.bindLong(1, entity.getId());
        // Null strings are bound with bindNull rather than passed to bindString, so a null field
        // is stored as SQL NULL.
        if (entity.getIdentifierType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIdentifierType());
        }
        if (entity.getIdentifierValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIdentifierValue());
        }
        statement.bindLong(4, entity.getVisitedAt());
      }
    }, new EntityDeletionOrUpdateAdapter<HistoryEntryEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row to change is matched on id, and id is also rewritten with the same value. If no
        // row has that id, nothing is updated.
        return "UPDATE `history_entry` SET `id` = ?,`identifier_type` = ?,`identifier_value` = ?,`visited_at` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final HistoryEntryEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getIdentifierType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getIdentifierType());
        }
        if (entity.getIdentifierValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIdentifierValue());
        }
        statement.bindLong(4, entity.getVisitedAt());
        // Parameter 5 feeds the WHERE clause and repeats the id bound at parameter 1.
        statement.bindLong(5, entity.getId());
      }
    });
  }

  @Override
  public long upsert(final HistoryEntryEntity entry) {
    __db.assertNotSuspendingTransaction();
    // The insert attempt and any fallback update share one transaction, so they commit or roll
    // back together.
    __db.beginTransaction();
    try {
      // The result is the row id from a successful insert; when the conflict path runs the update
      // instead, Room's adapter returns -1.
      final long _result = __upsertionAdapterOfHistoryEntryEntity.upsertAndReturnId(entry);
      // This must run before the finally block: endTransaction commits only if the transaction was
      // marked successful, and rolls back if an exception skipped this line.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HistoryEntryEntity> getAll() {
    final String _sql = "SELECT * FROM history_entry";
    // The query has no placeholders, so the statement is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once, before the loop, and the lookup throws if a
      // column is missing from the result set.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdentifierType = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_type");
      final int _cursorIndexOfIdentifierValue = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_value");
      final int _cursorIndexOfVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "visited_at");
      // The list is sized from the cursor's row count, so an empty table gives an empty list
      // rather than null.
      final List<HistoryEntryEntity> _result = new ArrayList<HistoryEntryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryEntryEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpIdentifierType;
        // The two text columns may hold NULL, so each one is checked with isNull before getString
        // and mapped to a Java null.
        if (_cursor.isNull(_cursorIndexOfIdentifierType)) {
          _tmpIdentifierType = null;
        } else {
          _tmpIdentifierType = _cursor.getString(_cursorIndexOfIdentifierType);
        }
        final String _tmpIdentifierValue;
        if (_cursor.isNull(_cursorIndexOfIdentifierValue)) {
          _tmpIdentifierValue = null;
        } else {
          _tmpIdentifierValue = _cursor.getString(_cursorIndexOfIdentifierValue);
        }
        final long _tmpVisitedAt;
        _tmpVisitedAt = _cursor.getLong(_cursorIndexOfVisitedAt);
        // Constructor arguments go in the order id, identifier type, identifier value, visit time.
        _item = new HistoryEntryEntity(_tmpId,_tmpIdentifierType,_tmpIdentifierValue,_tmpVisitedAt);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement back to Room's pool happen even if mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HistoryEntryEntity getLatestByIdentifierType(final String identifierType) {
    // Sorting by visited_at descending and keeping one row picks the most recent visit. For
    // example, with matching rows visited at 100 and 250, the row at 250 is returned. Rows with
    // equal times are returned in no defined order.
    final String _sql = "SELECT * FROM history_entry WHERE identifier_type = ? ORDER BY visited_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, identifierType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdentifierType = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_type");
      final int _cursorIndexOfIdentifierValue = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_value");
      final int _cursorIndexOfVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "visited_at");
      final HistoryEntryEntity _result;
      // moveToFirst is false when no row matches, and the method then returns null instead of an
      // entity.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpIdentifierType;
        if (_cursor.isNull(_cursorIndexOfIdentifierType)) {
          _tmpIdentifierType = null;
        } else {
          _tmpIdentifierType = _cursor.getString(_cursorIndexOfIdentifierType);
        }
        final String _tmpIdentifierValue;
        if (_cursor.isNull(_cursorIndexOfIdentifierValue)) {
          _tmpIdentifierValue = null;
        } else {
          _tmpIdentifierValue = _cursor.getString(_cursorIndexOfIdentifierValue);
        }
        final long _tmpVisitedAt;
        _tmpVisitedAt = _cursor.getLong(_cursorIndexOfVisitedAt);
        _result = new HistoryEntryEntity(_tmpId,_tmpIdentifierType,_tmpIdentifierValue,_tmpVisitedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public HistoryEntryEntity getByIdentifier(final String identifierType,
      final String identifierValue) {
    // There is no ORDER BY. If several rows match, LIMIT 1 keeps the first one the cursor yields,
    // and which one is not defined.
    final String _sql = "SELECT * FROM history_entry WHERE identifier_type = ? AND identifier_value = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument 1 is the identifier type and argument 2 the identifier value, in the order the
    // placeholders appear in the WHERE clause.
    _statement.bindString(_argIndex, identifierType);
    _argIndex = 2;
    _statement.bindString(_argIndex, identifierValue);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdentifierType = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_type");
      final int _cursorIndexOfIdentifierValue = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_value");
      final int _cursorIndexOfVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "visited_at");
      final HistoryEntryEntity _result;
      // With no matching row, the result is null, just as in getLatestByIdentifierType.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpIdentifierType;
        if (_cursor.isNull(_cursorIndexOfIdentifierType)) {
          _tmpIdentifierType = null;
        } else {
          _tmpIdentifierType = _cursor.getString(_cursorIndexOfIdentifierType);
        }
        final String _tmpIdentifierValue;
        if (_cursor.isNull(_cursorIndexOfIdentifierValue)) {
          _tmpIdentifierValue = null;
        } else {
          _tmpIdentifierValue = _cursor.getString(_cursorIndexOfIdentifierValue);
        }
        final long _tmpVisitedAt;
        _tmpVisitedAt = _cursor.getLong(_cursorIndexOfVisitedAt);
        _result = new HistoryEntryEntity(_tmpId,_tmpIdentifierType,_tmpIdentifierValue,_tmpVisitedAt);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HistoryEntryEntity> getLatestByIdentifierTypes(final List<String> identifierTypeSet) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at run time because its number of placeholders depends on the list
    // size. For three types the SQL ends in IN (?,?,?) and the statement is acquired with three
    // arguments.
    _stringBuilder.append("SELECT * FROM history_entry WHERE identifier_type IN (");
    final int _inputSize = identifierTypeSet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Every matching row is returned, newest first. Nothing reduces the result to one row per
    // type.
    _stringBuilder.append(") ORDER BY visited_at DESC");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    // Values are bound in the list's iteration order to indexes 1 through n, matching the
    // placeholders appended above.
    for (String _item : identifierTypeSet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdentifierType = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_type");
      final int _cursorIndexOfIdentifierValue = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_value");
      final int _cursorIndexOfVisitedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "visited_at");
      // The result keeps the cursor's newest-first order, so the first element is the most recent
      // visit across all the requested types.
      final List<HistoryEntryEntity> _result = new ArrayList<HistoryEntryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryEntryEntity _item_1;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpIdentifierType;
        if (_cursor.isNull(_cursorIndexOfIdentifierType)) {
          _tmpIdentifierType = null;
        } else {
          _tmpIdentifierType = _cursor.getString(_cursorIndexOfIdentifierType);
        }
        final String _tmpIdentifierValue;
        if (_cursor.isNull(_cursorIndexOfIdentifierValue)) {
          _tmpIdentifierValue = null;
        } else {
          _tmpIdentifierValue = _cursor.getString(_cursorIndexOfIdentifierValue);
        }
        final long _tmpVisitedAt;
        _tmpVisitedAt = _cursor.getLong(_cursorIndexOfVisitedAt);
        _item_1 = new HistoryEntryEntity(_tmpId,_tmpIdentifierType,_tmpIdentifierValue,_tmpVisitedAt);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // No type converters are needed, because every column maps directly to a long or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
