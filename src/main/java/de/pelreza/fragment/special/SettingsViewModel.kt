/*
 * Sends the account deletion request on an IO thread and reports the result through the inherited
 * state as DONE or ERROR, which SettingsFragment observes. The subscription is added to
 * disposables held by BaseViewModel.
 */
package de.pelreza.fragment.special

import android.util.Log

import de.pelreza.net.service.api.json.v2.AccountService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SettingsViewModel : BaseViewModel() {

    fun sendUserDeletionRequest() {
        // Send to api
        disposables.add(ApiServiceBuilder.service(AccountService::class.java).requestAccountDeletion()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Log.d("F100", "Account deletion request sent.")
                // observeOn has already moved the callbacks to the main thread before this posts.
                _state.postValue(ViewModelState.DONE)
            }) { e: Throwable ->
                _state.postValue(ViewModelState.ERROR)
                Log.e("F100", "Account deletion error.", e)
            })
    }
}
