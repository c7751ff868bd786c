/*
 * Room entity for the grid_item table, pairing a current identifier with a default identifier.
 * position, stored under its own name, is the column GridItemDao.getByPosition looks rows up by.
 */
package de.pelreza.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "grid_item")
data class GridItemEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long,

    @ColumnInfo(name = "identifier_type")
    val identifierType: String?,

    @ColumnInfo(name = "identifier_value")
    val identifierValue: String?,

    val position: Int,

    @ColumnInfo(name = "default_identifier_type")
    val defaultIdentifierType: String?,

    @ColumnInfo(name = "default_identifier_value")
    val defaultIdentifierValue: String?
)
