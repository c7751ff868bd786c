/*
 * Room access to the favorite table; getAll returns rows in sort_position order, and
 * changeSortPositions rewrites those positions from an id order the caller gives.
 */
package de.pelreza.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import de.pelreza.database.entity.FavoriteEntity

@Dao
interface FavoriteDao {
    @Query("SELECT * FROM favorite WHERE identifier_type = :identifierType AND identifier_value = :identifierValue")
    fun getByIdentifier(identifierType: String, identifierValue: String): List<FavoriteEntity>

    @Query("SELECT count(*) FROM favorite")
    fun count(): Int

    @Query("SELECT * FROM favorite WHERE id = :id")
    fun getById(id: Long): FavoriteEntity

    @Query("SELECT * FROM favorite ORDER BY sort_position")
    fun getAll(): List<FavoriteEntity>

    /**
     * Returns null when the table is empty, since no row matches.
     */
    @Query("SELECT sort_position FROM favorite ORDER BY sort_position DESC LIMIT 1")
    fun getLastKnownSortPosition(): Long?

    @Insert
    fun addFavorite(favorite: FavoriteEntity): Long

    @Query("DELETE FROM favorite WHERE id IN (:ids)")
    fun deleteByIds(ids: List<Long>)

    @Query("DELETE FROM favorite")
    fun deleteAll()

    @Query("UPDATE favorite SET sort_position = :sortPosition WHERE id = :id")
    fun updateSortPosition(id: Long, sortPosition: Long)

    fun changeSortPositions(ids: List<Long>) {
        // Rows whose id is not in ids get index -1 and sort first. For example, ids [7,3] with
        // rows 3,5,7 yields 5,7,3, which is then stored as positions 0,1,2.
        val entries = getAll().sortedWith(compareBy { ids.indexOf(it.id) })

        for ((index, favorite) in entries.withIndex()) {
            updateSortPosition(favorite.id, index.toLong())
        }
    }
}
