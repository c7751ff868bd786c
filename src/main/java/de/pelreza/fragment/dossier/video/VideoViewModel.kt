/*
 * Loads one video record through the identifier API and publishes it to the fragment. load builds
 * a request on the io scheduler that posts LOADING on subscribe and IDLE when it ends. A
 * successful HTTP response posts its body to liveVideo, while an unsuccessful response or a thrown
 * error posts message code 1. Every update uses postValue because results arrive off the main
 * thread.
 */
package de.pelreza.fragment.dossier.video

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.video.VideoWrapperModel
import de.pelreza.net.service.api.json.v1.IdentifierService
import de.pelreza.utils.BaseViewModel
import de.pelreza.utils.retrofit.ApiServiceBuilder
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState

import io.reactivex.schedulers.Schedulers

import retrofit2.Response

class VideoViewModel : BaseViewModel() {
    private val video = MutableLiveData<VideoWrapperModel>()

    val liveVideo: LiveData<VideoWrapperModel>
        get() = video

    fun load(identifier: Identifier) {
        // Clears earlier subscriptions before starting the new request, e.g. on a retry.
        disposables.clear()

        val videoSingle = ApiServiceBuilder
            .service(IdentifierService::class.java)
            .video(identifier.type.name, identifier.value)
            .doOnSubscribe { _state.postValue(ViewModelState.LOADING) }
            .doFinally { _state.postValue(ViewModelState.IDLE) }
            .subscribeOn(Schedulers.io())

        disposables.add(videoSingle
            .subscribe(this::onVideoSuccess, this::onVideoError))
    }

    private fun onVideoSuccess(response: Response<VideoWrapperModel>) {
        if (response.isSuccessful) {
            // A successful response can still carry a null body, which the fragment's handleVideo
            // ignores.
            video.postValue(response.body())
        } else {
            message.postValue(ViewModelMessage(1))
        }
    }

    private fun onVideoError(error: Throwable) {
        Log.e("F100", "Error loading video", error)
        message.postValue(ViewModelMessage(1))
    }

    companion object
}
