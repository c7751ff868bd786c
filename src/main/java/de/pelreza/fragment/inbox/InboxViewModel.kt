/*
 * Keeps the inbox's locally stored push messages and a list of ids the user has marked, and shows
 * only the unmarked ones to the UI. Loading starts at construction: the DAO query runs on the IO
 * dispatcher for the logged-in user's id, or null, and the result is then filtered into
 * visibleMessages. Mark and unmark calls only refilter in memory, while delete calls remove rows
 * and then reload.
 */
package de.pelreza.fragment.inbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.pelreza.F100Application
import de.pelreza.database.F100Database
import de.pelreza.database.dao.LocalPushMessageDao
import de.pelreza.database.entity.LocalPushMessageEntity
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InboxViewModel : BaseViewModel() {

    private val database: F100Database by lazy { F100Database.getInstance(F100Application.getInstance()) }
    private val localPushMessageDao: LocalPushMessageDao by lazy { database.localPushMessageDao() }

    private val _messages = MutableLiveData<List<LocalPushMessageEntity>>()
    val visibleMessages = MutableLiveData<List<LocalPushMessageEntity>>()

    /**
     * Ids hidden from visibleMessages; this list is not cleared by a reload, so marks persist
     * across deleteId and deleteAllIds.
     */
    private val markedForDeletion: MutableList<Long> = ArrayList()


    init {
        loadAllMessages()
    }

    private fun loadAllMessages() {
        viewModelScope.launch {
            val userId: Long? =
                if (Auth0Utils.isLoggedIn()) Auth0Utils.getUserId()
                else null

            // _messages is assigned back on the main dispatcher after the query returns, so the
            // filter on the next line reads the fresh list.
            _messages.value = withContext(Dispatchers.IO) { localPushMessageDao.getAllAndFilterLimitByUserID(userId) }
            visibleMessages.postValue(filterByMarkedForDeletion())
        }
    }

    /**
     * Yields an empty list until the first load has set _messages.
     */
    private fun filterByMarkedForDeletion() = _messages.value?.filter { !markedForDeletion.contains(it.id) }
        ?: emptyList()

    fun markId(id: Long) {
        markedForDeletion.add(id)
        visibleMessages.value = filterByMarkedForDeletion()
    }

    fun unmarkId(id: Long) {
        markedForDeletion.remove(id)
        visibleMessages.value = filterByMarkedForDeletion()
    }

    fun markAllIds() {
        // Marks nothing if called before the first load completes, because _messages is still
        // null.
        _messages.value?.forEach {
            markedForDeletion.add(it.id)
        }
        visibleMessages.value = filterByMarkedForDeletion()
    }

    fun unmarkAllIds() {
        markedForDeletion.clear()
        visibleMessages.value = filterByMarkedForDeletion()
    }

    fun deleteId(id: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { localPushMessageDao.deleteById(id) }
            // The reload waits for the IO delete to finish, so the query no longer returns the
            // removed row.
            loadAllMessages()
        }
    }

    fun deleteAllIds() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) { localPushMessageDao.deleteAll() }
            loadAllMessages()
        }
    }
}
