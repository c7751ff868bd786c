/*
 * Reads and writes rows of the grid_item table through the RoomDatabase given to the constructor,
 * which every adapter and shared statement is built on. Every write runs in a database transaction
 * that is marked successful only after its statement finishes, so an exception rolls the write
 * back in endTransaction. The plain insert, the upsert's insert and the upsert's update all fill
 * their six column placeholders through bindGridItem. Both queries turn cursor rows back into
 * entities through readGridItem. Each public method first asserts that it is not running inside a
 * suspending transaction.
 */
package de.pelreza.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.pelreza.database.entity.GridItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GridItemDao_Impl implements GridItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GridItemEntity> __insertionAdapterOfGridItemEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfUpdateIdentifier;

  private final EntityUpsertionAdapter<GridItemEntity> __upsertionAdapterOfGridItemEntity;

  public GridItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes add fail on a primary key clash instead of overwriting the row.
    // nullif(?, 0) turns an id of 0 into NULL so SQLite picks a fresh rowid: an entity with id 0
    // gets a generated id, while one with id 5 is stored as 5.
    this.__insertionAdapterOfGridItemEntity = new EntityInsertionAdapter<GridItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `grid_item` (`id`,`identifier_type`,`identifier_value`,`position`,`default_identifier_type`,`default_identifier_value`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GridItemEntity entity) {
        bindGridItem(statement, entity);
      }
    };
    // Shared statements are compiled once and reused, so each acquire must be matched by a
    // release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM grid_item";
      }
    };
    this.__preparedStmtOfUpdateIdentifier = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE grid_item SET identifier_type = ?, identifier_value = ? WHERE id = ?";
      }
    };
    // Room's upsertion adapter tries the INSERT first and falls back to the UPDATE when the insert
    // hits a uniqueness conflict, so an existing id is updated in place instead of failing as it
    // does in add.
    this.__upsertionAdapterOfGridItemEntity = new EntityUpsertionAdapter<GridItemEntity>(new EntityInsertionAdapter<GridItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT INTO `grid_item` (`id`,`identifier_type`,`identifier_value`,`position`,`default_identifier_type`,`default_identifier_value`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GridItemEntity entity) {
        bindGridItem(statement, entity);
      }
    }, new EntityDeletionOrUpdateAdapter<GridItemEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE `grid_item` SET `id` = ?,`identifier_type` = ?,`identifier_value` = ?,`position` = ?,`default_identifier_type` = ?,`default_identifier_value` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final GridItemEntity entity) {
        bindGridItem(statement, entity);
        // The UPDATE has seven placeholders. bindGridItem fills 1 to 6, with the id as the first
        // SET value, and placeholder 7 repeats the id for the WHERE clause, so the matched row
        // keeps its own id.
        statement.bindLong(7, entity.getId());
      }
    });
  }

  // Placeholders 1 to 6 follow the column order written in every INSERT and UPDATE above, so a
  // column change must be made in those strings and here together. Null strings are bound as SQL
  // NULL, while id and position are always bound as numbers.
  private static void bindGridItem(@NonNull final SupportSQLiteStatement statement,
      @NonNull final GridItemEntity entity) {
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
    statement.bindLong(4, entity.getPosition());
    if (entity.getDefaultIdentifierType() == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, entity.getDefaultIdentifierType());
    }
    if (entity.getDefaultIdentifierValue() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getDefaultIdentifierValue());
    }
  }

  @Override
  public long add(final GridItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // insertAndReturnId gives back the rowid of the inserted row, which for an id of 0 is the
      // one SQLite generated.
      final long _result = __insertionAdapterOfGridItemEntity.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released in the outer finally,
    // so it goes back to its pool even if beginTransaction or the delete throws.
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
  public void updateIdentifier(final long id, final String identifierType,
      final String identifierValue) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateIdentifier.acquire();
    // Values are bound in the order their placeholders appear in the SQL: type, value, then id for
    // the WHERE clause. If no row has that id, the update changes nothing and raises no error,
    // because the affected row count is discarded.
    int _argIndex = 1;
    _stmt.bindString(_argIndex, identifierType);
    _argIndex = 2;
    _stmt.bindString(_argIndex, identifierValue);
    _argIndex = 3;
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
      __preparedStmtOfUpdateIdentifier.release(_stmt);
    }
  }

  @Override
  public long upsert(final GridItemEntity entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The id comes from the upsertion adapter and is returned only after the transaction is
      // marked successful.
      final long _result = __upsertionAdapterOfGridItemEntity.upsertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GridItemEntity> getAll() {
    final String _sql = "SELECT * FROM grid_item";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list is sized from the cursor's row count, so an empty table yields an empty list,
      // never null.
      final List<GridItemEntity> _result = new ArrayList<GridItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readGridItem(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GridItemEntity getByPosition(final int position) {
    final String _sql = "SELECT * FROM grid_item WHERE position = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, position);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final GridItemEntity _result;
      // Only the first matching row is read. If no row has that position the result is null, and
      // if several share it, which one comes first is left to SQLite.
      if (_cursor.moveToFirst()) {
        _result = readGridItem(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  private static GridItemEntity readGridItem(@NonNull final Cursor _cursor) {
    // Column indexes are looked up by name on each call, so SELECT * works whatever the physical
    // column order, and a missing column throws. The text columns are checked with isNull, while
    // id and position are read directly.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfIdentifierType = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_type");
    final int _cursorIndexOfIdentifierValue = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier_value");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
    final int _cursorIndexOfDefaultIdentifierType = CursorUtil.getColumnIndexOrThrow(_cursor, "default_identifier_type");
    final int _cursorIndexOfDefaultIdentifierValue = CursorUtil.getColumnIndexOrThrow(_cursor, "default_identifier_value");
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    final String _tmpIdentifierType = _cursor.isNull(_cursorIndexOfIdentifierType) ? null : _cursor.getString(_cursorIndexOfIdentifierType);
    final String _tmpIdentifierValue = _cursor.isNull(_cursorIndexOfIdentifierValue) ? null : _cursor.getString(_cursorIndexOfIdentifierValue);
    final int _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
    final String _tmpDefaultIdentifierType = _cursor.isNull(_cursorIndexOfDefaultIdentifierType) ? null : _cursor.getString(_cursorIndexOfDefaultIdentifierType);
    final String _tmpDefaultIdentifierValue = _cursor.isNull(_cursorIndexOfDefaultIdentifierValue) ? null : _cursor.getString(_cursorIndexOfDefaultIdentifierValue);
    return new GridItemEntity(_tmpId,_tmpIdentifierType,_tmpIdentifierValue,_tmpPosition,_tmpDefaultIdentifierType,_tmpDefaultIdentifierValue);
  }

  // No type converters are needed because every column maps to a long, an int or a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
