/*
 * Copies favorites and grid items from the requery entity store into the Room database, once per
 * table. migrate runs the favorite step and then the grid-item step. Each step checks a
 * shared-preferences string set for its table's key and reads every old row synchronously. It then
 * inserts one Room entity per row through the matching DAO, and only after that adds the key to
 * the set.
 */
package de.pelreza.database.helper

import android.content.Context

import de.pelreza.F100Application
import de.pelreza.database.F100Database
import de.pelreza.database.entity.FavoriteEntity
import de.pelreza.database.entity.GridItemEntity
import de.pelreza.sqlite.model.LocalFavorite
import de.pelreza.sqlite.model.LocalGridItem
import de.pelreza.utils.SharedPreferenceStringSet

import io.requery.reactivex.ReactiveEntityStore

class FromRequeryToRoomMigrationHelper(context: Context) {

    private val database = F100Database.getInstance(context)
    private val favoriteDao = database.favoriteDao()
    private val gridItemDao = database.gridItemDao()
    private val reactiveEntityStore: ReactiveEntityStore<Any> = F100Application.getInstance().data
    /**
     * Holds the simple class names of tables already copied, stored under one key in the
     * alreadyMigratedTables preferences file so the marks outlast this object.
     */
    private val alreadyMigratedTables = SharedPreferenceStringSet(
        F100Application.getInstance(), "ALREADY_MIGRATED_TABLES_KEY",
        F100Application.getInstance().getSharedPreferences("alreadyMigratedTables", Context.MODE_PRIVATE)
    )

    fun migrate() {
        favoriteMigration()
        gridItemMigration()
    }

    private fun favoriteMigration() {
        // The key is the requery class's simple name, here LocalFavorite, so renaming that class
        // makes this step run again.
        val tableName = LocalFavorite::class.java.simpleName
        if (alreadyMigratedTables.contains(tableName)) {
            return
        }

        // Loads the whole table into memory at once; an empty table yields no inserts but is still
        // marked as migrated below.
        val oldFavorites = reactiveEntityStore
            .select(LocalFavorite::class.java)
            .get()
            .toList()

        oldFavorites.forEach {
            // Every new row gets id 0 rather than the old row's id; sortPosition is widened to
            // Long.
            favoriteDao.addFavorite(
                FavoriteEntity(
                    id = 0,
                    createdAt = it.createdAt.time,
                    identifierType = it.identifier.type,
                    identifierValue = it.identifier.value,
                    sortPosition = it.sortPosition.toLong()
                )
            )
        }

        // Marked only after every insert has returned, so an exception inside the loop leaves the
        // table unmarked and the next migrate call reads it again from the start.
        alreadyMigratedTables.add(tableName)
    }

    private fun gridItemMigration() {
        val tableName = LocalGridItem::class.java.simpleName
        if (alreadyMigratedTables.contains(tableName)) {
            return
        }

        val gridItems = reactiveEntityStore
            .select(LocalGridItem::class.java)
            .get()
            .toList()

        gridItems.forEach {
            // Both identifier pairs and the position are copied field by field from the old grid
            // item.
            gridItemDao.add(
                GridItemEntity(
                    id = 0,
                    identifierType = it.identifier.type,
                    identifierValue = it.identifier.value,
                    position = it.position,
                    defaultIdentifierType = it.defaultIdentifier.type,
                    defaultIdentifierValue = it.defaultIdentifier.value
                )
            )
        }

        alreadyMigratedTables.add(tableName)
    }

    companion object

}
