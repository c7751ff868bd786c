/*
 * Stores incoming push messages in a local database table and later marks them read or viewed.
 * addMessage inserts on the caller's thread and stores the user id only when the user is logged
 * in. The other three methods return Completables that do nothing until subscribed, then block the
 * subscribing thread while the DAO call runs on the IO dispatcher. The database and DAO are looked
 * up lazily on first use.
 */
package de.pelreza.utils

import de.pelreza.F100Application
import de.pelreza.database.F100Database
import de.pelreza.database.dao.MessageRead
import de.pelreza.database.entity.LocalPushMessageEntity
import de.pelreza.model.Identifier
import de.pelreza.model.fcm.FcmPushMessage
import de.pelreza.resources.Constants
import io.reactivex.Completable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class InboxUtils: Constants {

    private val database by lazy { F100Database.getInstance(F100Application.getInstance()) }

    private val localPushMessageDao by lazy { database.localPushMessageDao() }

    fun addMessage(url: String, title: String, message: String, messageByCustomData: FcmPushMessage) {
        // A message with a blank url, title or message is dropped without error.
        if (url.isNotBlank() && title.isNotBlank() && message.isNotBlank()) {
            localPushMessageDao.insertMessage(
                LocalPushMessageEntity(
                    type = messageByCustomData.pushType,
                    identifierType = messageByCustomData.identifierType,
                    identifierValue = messageByCustomData.identifierValue,
                    photoUrl = messageByCustomData.imageFilename,
                    userId = if (Auth0Utils.isLoggedIn()) Auth0Utils.getUserId() else null,
                    title = title,
                    message = message,
                    url = url
                )
            )
        }
    }

    fun messageOpened(messageId: Long) = Completable.fromAction {
        // runBlocking holds the subscriber's thread until the IO write returns, so onComplete
        // fires only after the update.
        runBlocking {
            withContext(Dispatchers.IO) {
                localPushMessageDao.setMessagesRead(MessageRead(messageId, true))
            }
        }
    }

    fun setLocalPushViewed() = Completable.fromAction {
        runBlocking {
            withContext(Dispatchers.IO) {
                localPushMessageDao.setAllViewed()
            }
        }
    }

    fun articleOpened(articleIdentifier: Identifier) = Completable.fromAction {
        runBlocking {
            withContext(Dispatchers.IO) {
                // Matches stored messages by the identifier's enum name and value, and marks every
                // match read.
                localPushMessageDao.setMessagesByArticleRead(articleIdentifier.type.name, articleIdentifier.value, true)
            }
        }
    }

    companion object {
        private var instance: InboxUtils? = null
        /**
         * Creates the instance on the first call and returns that same object afterwards.
         */
        fun getInstance(): InboxUtils {
            if (instance == null) {
                instance = InboxUtils()
            }
            return instance!!
        }
    }
}
