/*
 * Room access to the local_push_message table: lists visible messages for a user, counts unviewed
 * ones, marks messages viewed or read, inserts with replacement on id conflict, and deletes.
 */
package de.pelreza.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import de.pelreza.database.entity.LocalPushMessageEntity

@Dao
interface LocalPushMessageDao {

    /**
     * Includes messages without a user_id as well as the given user's. A null userId matches only
     * the former, since user_id = NULL is never true in SQL. At most the 50 newest are returned.
     */
    @Query("SELECT * FROM local_push_message WHERE hidden = 0 AND (user_id IS NULL OR user_id = :userId) ORDER BY created_at DESC LIMIT 50")
    fun getAllAndFilterLimitByUserID(userId: Long?): List<LocalPushMessageEntity>

    @Query("SELECT count(*) FROM local_push_message WHERE viewed = 0")
    fun countUnreadMessages(): Int

    @Query("UPDATE local_push_message SET viewed = 1")
    fun setAllViewed()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMessage(vararg pushMessage: LocalPushMessageEntity)

    /**
     * The read <> :read condition skips rows that already hold the target value.
     */
    @Query("UPDATE local_push_message SET read = :read WHERE read <> :read AND identifier_type = :identifierType AND identifier_value = :identifierValue")
    fun setMessagesByArticleRead(identifierType: String, identifierValue: String, read: Boolean)

    // Partial update: only the read flag of the message with the given id
    @Update(entity = LocalPushMessageEntity::class)
    fun setMessagesRead(vararg message: MessageRead)

    @Query("DELETE FROM local_push_message WHERE id = :id")
    fun deleteById(id: Long)

    @Query("DELETE FROM local_push_message")
    fun deleteAll()
}
