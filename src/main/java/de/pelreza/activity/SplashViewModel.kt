/*
 * Runs the splash's exit sequence: wait a given time, then load credentials and run the database
 * migration on the IO dispatcher, then post DONE. The activity reads state only through the
 * read-only adsTimerLiveState, which wraps the private mutable adsTimerState.
 */
package de.pelreza.activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.pelreza.F100Application
import de.pelreza.database.helper.FromRequeryToRoomMigrationHelper
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.viewmodel.ViewModelState
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel : BaseViewModel() {

    val adsTimerLiveState: LiveData<ViewModelState>
        get() = adsTimerState
    private val adsTimerState = MutableLiveData<ViewModelState>()
    val databaseMigrationHelper: FromRequeryToRoomMigrationHelper = FromRequeryToRoomMigrationHelper(F100Application.getInstance())

    fun showAdsFor(milliseconds: Long) {
        // LOADING is posted first, so the activity's null check sees a value on later recreations.
        adsTimerState.postValue(ViewModelState.LOADING)

        // Success and error both continue, so a failing timer still leads to the next screen
        // rather than stalling.
        disposables.add(Single
                .timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.io())
                .subscribe({
                    goToNextScreen()
                }) {
                    goToNextScreen()
                })
    }

    /**
     * Credentials are loaded before the migration, and DONE is posted only after both have
     * returned.
     */
    private fun goToNextScreen() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                loadAuth0Credentials()
                databaseMigrationHelper.migrate()
            }
            adsTimerState.postValue(ViewModelState.DONE)
        }
    }

    /**
     * Suspends until the credentials callback fires, ignoring both callback arguments; DONE waits
     * on this callback.
     */
    private suspend fun loadAuth0Credentials() = suspendCoroutine<Unit> { continuation ->
        Auth0Utils.loadCredentials { _, _ -> continuation.resume(Unit) }
    }
}
