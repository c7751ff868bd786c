/*
 * Room access to the history_entry table: reads entries by identifier pair or by identifier type,
 * newest visited_at first, and saves them by upsert.
 */
package de.pelreza.database.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import de.pelreza.database.entity.HistoryEntryEntity

@Dao
interface HistoryEntryDao {

    /**
     * LIMIT 1 returns a single row even if several rows share the identifier pair.
     */
    @Query("SELECT * FROM history_entry WHERE identifier_type = :identifierType AND identifier_value = :identifierValue LIMIT 1")
    fun getByIdentifier(identifierType: String, identifierValue: String): HistoryEntryEntity

    @Query("SELECT * FROM history_entry WHERE identifier_type = :identifierType ORDER BY visited_at DESC LIMIT 1")
    fun getLatestByIdentifierType(identifierType: String): HistoryEntryEntity

    /**
     * Returns all matching entries across the given types, newest first, with no limit per type.
     */
    @Query("SELECT * FROM history_entry WHERE identifier_type IN (:identifierTypeSet) ORDER BY visited_at DESC")
    fun getLatestByIdentifierTypes(identifierTypeSet: List<String>): List<HistoryEntryEntity>

    @Query("SELECT * FROM history_entry")
    fun getAll(): List<HistoryEntryEntity>

    @Upsert
    fun upsert(entity: HistoryEntryEntity): Long
}
