/*
 * Room entity for the history_entry table. visitedAt is the timestamp HistoryEntryDao sorts on to
 * find the newest entries.
 */
package de.pelreza.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history_entry")
data class HistoryEntryEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long,

    @ColumnInfo(name = "identifier_type")
    val identifierType: String?,

    @ColumnInfo(name = "identifier_value")
    val identifierValue: String?,

    @ColumnInfo(name = "visited_at")
    val visitedAt: Long
)
