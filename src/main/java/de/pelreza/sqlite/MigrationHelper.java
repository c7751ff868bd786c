/*
 * Copies saved favorites from two older on-device SQLite databases into the requery entity store,
 * then deletes the old database files. migrateLegacy must be called first, because it stores the
 * entity store that the private steps read and write. It runs the plain-database step first and
 * the greenDAO step second. If either step throws, the rest is skipped, but purgeDatabases still
 * runs from the finally block, so the old files are removed whether or not their rows were copied.
 * Both steps look up an existing identifier by type and value before creating one, so rows already
 * in the store are reused.
 */
package de.pelreza.sqlite;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import de.pelreza.model.Identifier;
import de.pelreza.sqlite.model.LocalFavorite;
import de.pelreza.sqlite.model.LocalIdentifier;

import io.requery.reactivex.ReactiveEntityStore;

import java.io.File;
import java.util.Date;

public class MigrationHelper {

    private final Context context;
    private ReactiveEntityStore<Object> data;

    public MigrationHelper(Context context)
    {
        this.context = context;
    }

    public void migrateLegacy(ReactiveEntityStore<Object> data)
    {
        this.data = data;

        // Any exception, including one from an unknown property name in the greenDAO data, ends up
        // here and stops the remaining migration steps.
        try {
            migratePlainFavorites();
            migrateGreenDao();
        } catch (Exception e) {
            Log.e("F100", "Error during migration", e);
        } finally {
            // Runs on both success and failure, so a failed migration is never retried from the
            // same files.
            purgeDatabases();
        }
    }

    private void migratePlainFavorites() {
        File favoritesDB = context.getDatabasePath("f100_favs.db");
        if (!favoritesDB.exists()) {
            Log.w("F100", "No legacy favorites found, migration not necessary");
            return;
        }
        // Opened read-only because its rows are only copied out and the file is deleted
        // afterwards.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(favoritesDB.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = null;
        try {
            cursor = database.query("fav_list", new String[]{"identifier_type", "identifier_value", "timestamp"}, null, null, null, null, null);

            int identifiers = 0;
            int favorites = 0;
            // The cursor indexes 0, 1 and 2 follow the column order in the projection above: type,
            // value, timestamp.
            while (cursor.moveToNext()) {
                LocalIdentifier localIdentifier = data.select(LocalIdentifier.class)
                        .where(LocalIdentifier.TYPE.eq(cursor.getString(0)))
                        .and(LocalIdentifier.VALUE.eq(cursor.getString(1)))
                        .get().firstOrNull();

                if (localIdentifier == null) {
                    localIdentifier = new LocalIdentifier();
                    localIdentifier.setType(cursor.getString(0));
                    localIdentifier.setValue(cursor.getString(1));
                    // blockingGet waits for the insert so the new identifier can be linked to a
                    // favorite further down.
                    data.insert(localIdentifier).blockingGet();
                    identifiers++;
                }

                // An identifier can already have a favorite, for example from an earlier partial
                // run; then no second favorite is added.
                LocalFavorite existingFavorite = data.select(LocalFavorite.class).where(LocalFavorite.IDENTIFIER.eq(localIdentifier)).get().firstOrNull();
                if (existingFavorite == null) {
                    LocalFavorite localFavorite = new LocalFavorite();
                    // The stored timestamp is read as epoch milliseconds.
                    localFavorite.setCreatedAt(new Date(cursor.getLong(2)));
                    localFavorite.setIdentifier(localIdentifier);
                    data.insert(localFavorite).blockingGet();
                    favorites++;
                }
            }

            Log.i("F100", "Migrated " + identifiers + " identifiers and " + favorites + " favorites from plain database");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            database.close();
        }
    }

    private void migrateGreenDao() {
        File greenDaoDB = context.getDatabasePath("f100-db");
        if (!greenDaoDB.exists()){
            Log.w("F100", "No green dao database found, migration not necessary");
            return;
        }
        SQLiteDatabase database = SQLiteDatabase.openDatabase(context.getDatabasePath("f100-db").getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        // Databases with a schema version below 4 are not read, but purgeDatabases still deletes
        // them.
        if (database.getVersion() >= 4) {
            migrateGreenDaoFavorites(database);
        }
        database.close();
    }

    private void migrateGreenDaoFavorites(SQLiteDatabase oldDb) {

        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // The join pairs each favorite with its identifier row, so favorites without a matching
        // identifier row are not returned.
        qb.setTables("LOCAL_FAVORITE JOIN LOCAL_IDENTIFIER ON LOCAL_FAVORITE.IDENTIFIER_ID = LOCAL_IDENTIFIER._id");

        Cursor c = qb.query(oldDb, new String[]{
            "LOCAL_FAVORITE.TIMESTAMP",
            "LOCAL_IDENTIFIER._id",
            "LOCAL_IDENTIFIER.TYPE",
            "LOCAL_IDENTIFIER.VALUE",
        }, null, null, null, null, null);

        int identifiers = 0;
        int favorites = 0;
        while (c.moveToNext()) {
            // Column 1 is the old identifier id, used to collect that identifier's properties from
            // the property table.
            int identifierProperties = getIdentifierPropertiesForGreenDaoIdentifier(oldDb, c.getString(1));
            LocalIdentifier identifier = data
                    .select(LocalIdentifier.class)
                    .where(LocalIdentifier.TYPE.eq(c.getString(2)))
                    .and(LocalIdentifier.VALUE.eq(c.getString(3)))
                    .get().firstOrNull();

            LocalFavorite favorite;
            // Create new identifier
            if (identifier == null) {
                identifier = new LocalIdentifier();
                identifier.setType(c.getString(2));
                identifier.setValue(c.getString(3));
                identifier.setProperties(identifierProperties);
                identifiers++;

                favorite = new LocalFavorite();
                favorite.setCreatedAt(new Date(c.getLong(0)));
                favorites++;
            // Check if properties are set, and update if necessary
            } else {
                // A value of 0 counts as "no properties set". Only then is the mask from the old
                // database copied over, so a nonzero value already in the store is kept.
                if (identifier.getProperties() == 0) {
                    identifier.setProperties(identifierProperties);
                }

                favorite = data.select(LocalFavorite.class).where(LocalFavorite.IDENTIFIER.eq(identifier)).get().firstOrNull();
                if (favorite == null) {
                    favorite = new LocalFavorite();
                    favorite.setCreatedAt(new Date(c.getLong(0)));
                }
            }

            favorite.setIdentifier(identifier);
            // The upsert inserts the favorite or updates the existing one, with the identifier
            // attached in both cases.
            data.upsert(favorite).blockingGet();
        }

        Log.i("F100", "Migrated " + identifiers + " identifiers and " + favorites + " favorites from greendao database");

        c.close();
    }

    /**
     * Builds a bit mask by OR-ing the prop value of each stored property name. For example, props
     * 1 and 4 give a mask of 5, and an identifier with no rows gives 0.
     */
    private int getIdentifierPropertiesForGreenDaoIdentifier(SQLiteDatabase oldDb, String identifierId) {
        int propertiesMask = 0;

        Cursor c = oldDb.query("LOCAL_IDENTIFIER_PROPERTY", new String[]{"PROPERTY"}, "LOCAL_IDENTIFIER_PROPERTY.IDENTIFIER_ID = ?", new String[]{identifierId}, null, null, null);
        while (c.moveToNext()) {
            // Enum.valueOf throws IllegalArgumentException for a name that has no matching
            // constant.
            Identifier.IdentifierProperty identifierProperty = Identifier.IdentifierProperty.valueOf(c.getString(0));

            propertiesMask |= identifierProperty.getProp();
        }
        c.close();

        return propertiesMask;
    }

    /**
     * Deletes each of four known database files that exists, including two that the steps above
     * never read.
     */
    private void purgeDatabases()
    {
        if (context.getDatabasePath("f100_favs.db").exists()) {
            context.deleteDatabase(context.getDatabasePath("f100_favs.db").getAbsolutePath());
        }
        if (context.getDatabasePath("f100_widget.db").exists()) {
            context.deleteDatabase(context.getDatabasePath("f100_widget.db").getAbsolutePath());
        }
        if (context.getDatabasePath("f100_identifiers.db").exists()) {
            context.deleteDatabase(context.getDatabasePath("f100_identifiers.db").getAbsolutePath());
        }
        if (context.getDatabasePath("f100-db").exists()) {
            context.deleteDatabase(context.getDatabasePath("f100-db").getAbsolutePath());
        }
    }
}
