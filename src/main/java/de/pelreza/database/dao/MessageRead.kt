/*
 * Carries an id and a read flag for partial updates of local_push_message rows.
 */
package de.pelreza.database.dao

data class MessageRead(

    val id: Long,

    val read: Boolean
)
