/*
 * Builds the Room open helper for a four-table SQLite database (favorite, local_push_message,
 * history_entry, grid_item) at schema version 1, and hands out one DAO instance per table type.
 * When the database is first created, the delegate creates every table and records the identity
 * hash. On each open it checks every table's actual columns against the expected ones and fails
 * with an Expected/Found message at the first mismatch. The invalidation tracker watches the same
 * four tables so observers learn of writes. clearAllTables empties all tables in one transaction
 * and then compacts the file.
 */
package de.pelreza.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.pelreza.database.dao.FavoriteDao;
import de.pelreza.database.dao.FavoriteDao_Impl;
import de.pelreza.database.dao.GridItemDao;
import de.pelreza.database.dao.GridItemDao_Impl;
import de.pelreza.database.dao.HistoryEntryDao;
import de.pelreza.database.dao.HistoryEntryDao_Impl;
import de.pelreza.database.dao.LocalPushMessageDao;
import de.pelreza.database.dao.LocalPushMessageDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the four DAOs in volatile fields. Each is created lazily once and then shared by every
 * caller of its accessor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class F100Database_Impl extends F100Database {
  private volatile FavoriteDao _favoriteDao;

  private volatile LocalPushMessageDao _localPushMessageDao;

  private volatile HistoryEntryDao _historyEntryDao;

  private volatile GridItemDao _gridItemDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 1 is the schema version. The two trailing string arguments must match the
    // hash stored in room_master_table, since RoomOpenHelper compares them when the database is
    // opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `identifier_type` TEXT, `identifier_value` TEXT, `sort_position` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_push_message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `created_at` INTEGER NOT NULL, `read` INTEGER NOT NULL, `viewed` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `title` TEXT, `message` TEXT, `photo_url` TEXT, `identifier_type` TEXT, `identifier_value` TEXT, `user_id` INTEGER, `url` TEXT, `type` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history_entry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifier_type` TEXT, `identifier_value` TEXT, `visited_at` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `grid_item` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifier_type` TEXT, `identifier_value` TEXT, `position` INTEGER NOT NULL, `default_identifier_type` TEXT, `default_identifier_value` TEXT)");
        // room_master_table is created last and holds one row, keyed 42, whose identity_hash is
        // the same value passed to RoomOpenHelper below. Changing a table here without changing
        // both makes later opens fail the hash check.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f8140d27367346c363b3883859c1cb5b')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `favorite`");
        db.execSQL("DROP TABLE IF EXISTS `local_push_message`");
        db.execSQL("DROP TABLE IF EXISTS `history_entry`");
        db.execSQL("DROP TABLE IF EXISTS `grid_item`");
        // Registered callbacks learn of the destructive drop only after all four tables are gone.
        // A null list means none were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set and the invalidation tracker initialised before callbacks run, so
        // that any callback that queries or observes through this database finds it ready.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration and removes FTS sync triggers. onPostMigrate has nothing to
        // restore afterwards.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each TableInfo.Column takes a name, SQL type, not-null flag, primary key position (1 for
        // id, 0 otherwise), default value and origin. The map is compared with TableInfo.read of
        // the real table. A renamed column, a changed type or a changed nullability in the CREATE
        // statement above must therefore be mirrored here.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(5);
        _columnsFavorite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("identifier_type", new TableInfo.Column("identifier_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("identifier_value", new TableInfo.Column("identifier_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("sort_position", new TableInfo.Column("sort_position", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingFavorite = TableInfo.read(db, "favorite");
        // The first table that differs ends validation with false and an Expected/Found dump, and
        // later tables are not checked.
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite(de.pelreza.database.entity.FavoriteEntity).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        // local_push_message has 13 columns. Of its TEXT columns only type is marked not null,
        // matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLocalPushMessage = new HashMap<String, TableInfo.Column>(13);
        _columnsLocalPushMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPushMessage.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPushMessage.put("read", new TableInfo.Column("read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPushMessage.put("viewed", new TableInfo.Column("viewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPushMessage.put("hidden", new TableInfo.Column("hidden", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPushMessage.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPushMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPushMessage.put("photo_url", new TableInfo.Column("photo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPushMessage.put("identifier_type", new TableInfo.Column("identifier_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPushMessage.put("identifier_value", new TableInfo.Column("identifier_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPushMessage.put("user_id", new TableInfo.Column("user_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPushMessage.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalPushMessage.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoLocalPushMessage = new TableInfo("local_push_message", _columnsLocalPushMessage, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingLocalPushMessage = TableInfo.read(db, "local_push_message");
        if (!_infoLocalPushMessage.equals(_existingLocalPushMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "local_push_message(de.pelreza.database.entity.LocalPushMessageEntity).\n"
                  + " Expected:\n" + _infoLocalPushMessage + "\n"
                  + " Found:\n" + _existingLocalPushMessage);
        }
        // In history_entry, visited_at is required and the identifier pair may be null.
        final HashMap<String, TableInfo.Column> _columnsHistoryEntry = new HashMap<String, TableInfo.Column>(4);
        _columnsHistoryEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryEntry.put("identifier_type", new TableInfo.Column("identifier_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryEntry.put("identifier_value", new TableInfo.Column("identifier_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryEntry.put("visited_at", new TableInfo.Column("visited_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoHistoryEntry = new TableInfo("history_entry", _columnsHistoryEntry, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingHistoryEntry = TableInfo.read(db, "history_entry");
        if (!_infoHistoryEntry.equals(_existingHistoryEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "history_entry(de.pelreza.database.entity.HistoryEntryEntity).\n"
                  + " Expected:\n" + _infoHistoryEntry + "\n"
                  + " Found:\n" + _existingHistoryEntry);
        }
        // grid_item keeps both an identifier pair and a default pair, all four nullable, while
        // position is required.
        final HashMap<String, TableInfo.Column> _columnsGridItem = new HashMap<String, TableInfo.Column>(6);
        _columnsGridItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridItem.put("identifier_type", new TableInfo.Column("identifier_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridItem.put("identifier_value", new TableInfo.Column("identifier_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridItem.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridItem.put("default_identifier_type", new TableInfo.Column("default_identifier_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGridItem.put("default_identifier_value", new TableInfo.Column("default_identifier_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final TableInfo _infoGridItem = new TableInfo("grid_item", _columnsGridItem, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingGridItem = TableInfo.read(db, "grid_item");
        if (!_infoGridItem.equals(_existingGridItem)) {
          return new RoomOpenHelper.ValidationResult(false, "grid_item(de.pelreza.database.entity.GridItemEntity).\n"
                  + " Expected:\n" + _infoGridItem + "\n"
                  + " Found:\n" + _existingGridItem);
        }
        // Reached only when all four tables matched their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f8140d27367346c363b3883859c1cb5b", "f8140d27367346c363b3883859c1cb5b");
    // The helper uses the configured name and factory with the RoomOpenHelper above as its
    // callback, so creation, validation and any migration all go through the delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the four base
    // tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite","local_push_message","history_entry","grid_item");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls on the main thread, since the deletes, the checkpoint and VACUUM all hit disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes commit together, or none do if one throws.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `favorite`");
      _db.execSQL("DELETE FROM `local_push_message`");
      _db.execSQL("DELETE FROM `history_entry`");
      _db.execSQL("DELETE FROM `grid_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, so it happens even when a delete failed. The full WAL checkpoint writes
      // logged pages back into the main file before VACUUM rebuilds it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction. When the caller had a transaction open
      // around this call, the step is skipped and the space is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO's converter list comes from its own getRequiredConverters. The list from
    // FavoriteDao_Impl is empty.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalPushMessageDao.class, LocalPushMessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryEntryDao.class, HistoryEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GridItemDao.class, GridItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so an empty set is returned.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations exist either, whatever specs are passed in.
    return new ArrayList<Migration>();
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Double-checked locking: the volatile read skips the lock once the field is set. The second
    // null check inside the lock lets only one FavoriteDao_Impl be built when threads race.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public LocalPushMessageDao localPushMessageDao() {
    // Same lazy, once-only creation as favoriteDao, guarded by the same lock on this.
    if (_localPushMessageDao != null) {
      return _localPushMessageDao;
    } else {
      synchronized(this) {
        if(_localPushMessageDao == null) {
          _localPushMessageDao = new LocalPushMessageDao_Impl(this);
        }
        return _localPushMessageDao;
      }
    }
  }

  @Override
  public HistoryEntryDao historyEntryDao() {
    // Same lazy, once-only creation as favoriteDao, guarded by the same lock on this.
    if (_historyEntryDao != null) {
      return _historyEntryDao;
    } else {
      synchronized(this) {
        if(_historyEntryDao == null) {
          _historyEntryDao = new HistoryEntryDao_Impl(this);
        }
        return _historyEntryDao;
      }
    }
  }

  @Override
  public GridItemDao gridItemDao() {
    // Same lazy, once-only creation as favoriteDao, guarded by the same lock on this.
    if (_gridItemDao != null) {
      return _gridItemDao;
    } else {
      synchronized(this) {
        if(_gridItemDao == null) {
          _gridItemDao = new GridItemDao_Impl(this);
        }
        return _gridItemDao;
      }
    }
  }
}
