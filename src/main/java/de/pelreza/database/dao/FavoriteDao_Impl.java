/*
 * Reads and writes rows of the favorite table as FavoriteEntity objects over a RoomDatabase. Each
 * write (insert, delete all, sort position update, delete by ids) runs in its own transaction. Two
 * of them go through SharedSQLiteStatement objects that are acquired, bound and released on every
 * call. Reads build a RoomSQLiteQuery, run it with DBUtil.query and map each cursor row by column
 * name, reading nullable columns as null rather than 0. Each method first asserts it is not inside
 * a suspending transaction.
 */
package de.pelreza.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.pelreza.database.entity.FavoriteEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Column names in the SQL here must match the favorite table created by the database's open
 * helper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl implements FavoriteDao {
  private final RoomDatabase __db;

  // Reused insert statement whose bind method fills the five placeholders in column order.
  private final EntityInsertionAdapter<FavoriteEntity> __insertionAdapterOfFavoriteEntity;

  // Shared statements are compiled once and reused. Every acquire must be paired with a release,
  // which the try/finally blocks below ensure.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSortPosition;

  public FavoriteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteEntity = new EntityInsertionAdapter<FavoriteEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that AUTOINCREMENT assigns a new one. An
        // entity with id 0 gets the next free id. A nonzero id is inserted as given, and with OR
        // ABORT an id that already exists makes the insert throw.
        return "INSERT OR ABORT INTO `favorite` (`id`,`created_at`,`identifier_type`,`identifier_value`,`sort_position`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FavoriteEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCreatedAt());
        // Null identifier strings and a null sort position are stored as SQL NULL through
        // bindNull.
        if (entity.getIdentifierType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIdentifierType());
        }
        if (entity.getIdentifierValue() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIdentifierValue());
        }
        if (entity.getSortPosition() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getSortPosition());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM favorite";
      }
    };
    this.__preparedStmtOfUpdateSortPosition = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE favorite SET sort_position = ? WHERE id = ?";
      }
    };
  }

  @Override
  public long addFavorite(final FavoriteEntity favorite) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id of the inserted row. If insertion throws, setTransactionSuccessful is
      // skipped and endTransaction rolls back.
      final long _result = __insertionAdapterOfFavoriteEntity.insertAndReturnId(favorite);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Removes every favorite in one transaction, and the statement is released even if execution
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void updateSortPosition(final long id, final long sortPosition) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSortPosition.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the new sort_position and placeholder 2 the id, in the order they appear in
    // the UPDATE. An id with no row changes nothing and raises no error.
    _stmt.bindLong(_argIndex, sortPosition);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSortPosition.release(_stmt);
    }
  }

  @Override
  public List<FavoriteEntity> getByIdentifier(final String identifierType,
      final String identifierValue) {
    // SQL equality never matches NULL, so rows whose identifier_type or identifier_value is null
    // are never returned here. More than one row can match, since the table has no unique
    // constraint on the pair.
    final String _sql = "SELECT * FROM favorite WHERE identifier_type = ? AND identifier_value = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, identifierType);
    _argIndex = 2;
    _statement.bindString(_argIndex, identifierValue);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once per query, and a missing column throws instead
      // of reading the wrong one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfIdentifierType = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_type");
      final int _cursorIndexOfIdentifierValue = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_value");
      final int _cursorIndexOfSortPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_position");
      final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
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
        final Long _tmpSortPosition;
        // sort_position is nullable and is mapped to a null Long rather than 0, unlike id and
        // created_at, which are read directly as longs.
        if (_cursor.isNull(_cursorIndexOfSortPosition)) {
          _tmpSortPosition = null;
        } else {
          _tmpSortPosition = _cursor.getLong(_cursorIndexOfSortPosition);
        }
        _item = new FavoriteEntity(_tmpId,_tmpCreatedAt,_tmpIdentifierType,_tmpIdentifierValue,_tmpSortPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every exit, including when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int count() {
    final String _sql = "SELECT count(*) FROM favorite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) yields one row, so the 0 branch only covers a cursor with no row.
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

  @Override
  public FavoriteEntity getById(final long id) {
    final String _sql = "SELECT * FROM favorite WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfIdentifierType = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_type");
      final int _cursorIndexOfIdentifierValue = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_value");
      final int _cursorIndexOfSortPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_position");
      final FavoriteEntity _result;
      // id is the primary key, so at most one row matches, and null is returned when no row has
      // this id.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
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
        final Long _tmpSortPosition;
        if (_cursor.isNull(_cursorIndexOfSortPosition)) {
          _tmpSortPosition = null;
        } else {
          _tmpSortPosition = _cursor.getLong(_cursorIndexOfSortPosition);
        }
        _result = new FavoriteEntity(_tmpId,_tmpCreatedAt,_tmpIdentifierType,_tmpIdentifierValue,_tmpSortPosition);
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
  public List<FavoriteEntity> getAll() {
    // SQLite sorts NULLs first in ascending order, so favorites without a sort_position come
    // before all positioned ones.
    final String _sql = "SELECT * FROM favorite ORDER BY sort_position";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfIdentifierType = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_type");
      final int _cursorIndexOfIdentifierValue = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_value");
      final int _cursorIndexOfSortPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_position");
      final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteEntity _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpCreatedAt;
        _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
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
        final Long _tmpSortPosition;
        if (_cursor.isNull(_cursorIndexOfSortPosition)) {
          _tmpSortPosition = null;
        } else {
          _tmpSortPosition = _cursor.getLong(_cursorIndexOfSortPosition);
        }
        _item = new FavoriteEntity(_tmpId,_tmpCreatedAt,_tmpIdentifierType,_tmpIdentifierValue,_tmpSortPosition);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long getLastKnownSortPosition() {
    // In descending order NULLs come last, so the first row holds the largest position: positions
    // 3, null and 5 give 5. The result is null both for an empty table and when every
    // sort_position is null.
    final String _sql = "SELECT sort_position FROM favorite ORDER BY sort_position DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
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
  public void deleteByIds(final List<Long> ids) {
    __db.assertNotSuspendingTransaction();
    // The IN list gets one placeholder per element, so the SQL text depends on the list size and
    // the statement is compiled fresh on each call rather than shared. For example, ids [4, 9]
    // give DELETE FROM favorite WHERE id IN (?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM favorite WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      // A null element is bound as NULL, which matches no id, so it has no effect on the delete.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps to a long, a Long or a String.
    return Collections.emptyList();
  }
}
