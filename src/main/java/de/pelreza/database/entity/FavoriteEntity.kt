package de.pelreza.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets SQLite assign the key on insert.
 */
@Entity(tableName = "favorite")
data class FavoriteEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long,

    @ColumnInfo(name = "created_at")
    val createdAt: Long,

    @ColumnInfo(name = "identifier_type")
    val identifierType: String?,

    @ColumnInfo(name = "identifier_value")
    val identifierValue: String?,

    @ColumnInfo(name = "sort_position")
    val sortPosition: Long?
)
