/*
 * Declares the app's Room database at schema version 1 with four entity classes and four abstract
 * DAO accessors that Room implements. Callers obtain one lazily built, process-wide instance
 * through getInstance.
 */
package de.pelreza.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import de.pelreza.database.dao.FavoriteDao
import de.pelreza.database.dao.GridItemDao
import de.pelreza.database.dao.HistoryEntryDao
import de.pelreza.database.dao.LocalPushMessageDao
import de.pelreza.database.entity.FavoriteEntity
import de.pelreza.database.entity.GridItemEntity
import de.pelreza.database.entity.HistoryEntryEntity
import de.pelreza.database.entity.LocalPushMessageEntity

/**
 * Room database of Pelreza application.
 */
@Database(
    version = 1,
    entities = [
        FavoriteEntity::class,
        LocalPushMessageEntity::class,
        HistoryEntryEntity::class,
        GridItemEntity::class,
    ],
)
abstract class F100Database : RoomDatabase() {

    abstract fun favoriteDao(): FavoriteDao
    abstract fun localPushMessageDao(): LocalPushMessageDao
    abstract fun historyEntryDao(): HistoryEntryDao
    abstract fun gridItemDao(): GridItemDao

    companion object {
        /**
         * Volatile, so a database published by one thread is seen by threads that read it outside
         * the lock.
         */
        @Volatile
        private var INSTANCE: F100Database? = null
        private fun buildDatabase(context: Context): F100Database =
            Room.databaseBuilder(
                context = context,
                klass = F100Database::class.java,
                name = "f100-room-db",
            )
                .build()

        /**
         * Once built, the fast path skips the lock; the second check inside synchronized stops two
         * racing first callers from each building a database.
         */
        fun getInstance(context: Context): F100Database = INSTANCE ?: synchronized(this) {
            return@synchronized INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
        }
    }
}
