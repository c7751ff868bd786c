/*
 * Loads remote config values for RemoteConfigFragment and publishes the list, a loading state and
 * error messages as LiveData; loading starts in init and runs again on each load call.
 */
package de.pelreza.fragment.geek

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.R
import de.pelreza.model.geek.RemoteConfigEntry
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RemoteConfigViewModel : BaseViewModel() {
    private val entries: MutableLiveData<List<RemoteConfigEntry>> = MutableLiveData()

    init {
        load()
    }

    fun liveEntries(): LiveData<List<RemoteConfigEntry>> {
        return entries
    }

    fun load() {
        // The Completable lets getAllValues run only after the refresh callback reports back. Work
        // runs on io and results arrive on the main thread, and doFinally posts IDLE after
        // success, error or disposal.
        disposables.add(
            Completable.create { emitter ->
                RemoteConfig.refreshRemoteConfig {
                    emitter.onComplete()
                }
            }.andThen(RemoteConfig.getAllValues())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
                .doFinally { _state.postValue(ViewModelState.IDLE) }
                .subscribe({
                    entries.postValue(it)
                }) {
                    Log.e("F100", "error getting remote config values", it)
                    // On failure the entries keep their previous value, and only a log line and a
                    // generic error message are emitted.
                    message.postValue(ViewModelMessage(R.string.string_generic_error))
                }
        )
    }
}
