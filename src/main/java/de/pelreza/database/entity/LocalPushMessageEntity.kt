/*
 * Room entity for the local_push_message table. Every field except url and type has a default, so
 * only those two must be supplied.
 */
package de.pelreza.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The id default of 0 lets Room auto-generate keys on insert, and createdAt defaults to the
 * current epoch milliseconds, which getCreatedAtAsDate turns back into a Date. Hidden rows are
 * left out of LocalPushMessageDao's listing query.
 */
@Entity(tableName = "local_push_message")
data class LocalPushMessageEntity(

    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,

    @ColumnInfo(name = "created_at")
    val createdAt: Long = Date().time,

    @ColumnInfo(name = "read")
    val read: Boolean = false,

    @ColumnInfo(name = "viewed")
    val viewed: Boolean = false,

    @ColumnInfo(name = "hidden")
    val hidden: Boolean = false,

    @ColumnInfo(name = "title")
    val title: String? = null,

    @ColumnInfo(name = "message")
    val message: String? = null,

    @ColumnInfo(name = "photo_url")
    val photoUrl: String? = null,

    @ColumnInfo(name = "identifier_type")
    val identifierType: String? = null,

    @ColumnInfo(name = "identifier_value")
    val identifierValue: String? = null,

    @ColumnInfo(name = "user_id")
    val userId: Long? = null,

    @ColumnInfo(name = "url")
    val url: String?,

    @ColumnInfo(name = "type")
    val type: String
) {

    fun getCreatedAtAsDate(): Date {
        return Date(createdAt)
    }
}
