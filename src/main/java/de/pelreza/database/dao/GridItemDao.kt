/*
 * Room access to the grid_item table: inserts, upserts, whole-table reads and deletes, and an
 * in-place rewrite of a row's identifier pair.
 */
package de.pelreza.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Upsert
import de.pelreza.database.entity.GridItemEntity

@Dao
interface GridItemDao {

    @Insert
    fun add(entity: GridItemEntity): Long

    @Query("SELECT * FROM grid_item")
    fun getAll(): List<GridItemEntity>

    @Query("SELECT * FROM grid_item WHERE position = :position")
    fun getByPosition(position: Int): GridItemEntity

    @Query("DELETE FROM grid_item")
    fun deleteAll()

    @Upsert
    fun upsert(entity: GridItemEntity): Long

    /**
     * Changes only identifier_type and identifier_value, leaving position and the default
     * identifier columns as they are.
     */
    @Query("UPDATE grid_item SET identifier_type = :identifierType, identifier_value = :identifierValue WHERE id = :id")
    fun updateIdentifier(
        id: Long,
        identifierType: String,
        identifierValue: String
    )
}
