/*
 * Loads the experts list and the set of followed expert ids from ExpertsApi, merges them into one
 * ExpertsListState, and publishes each stage through a StateFlow for the UI to collect.
 * getExpertsList moves the state through a connectivity result or Loading, then Empty, Success or
 * Error. followExpert sends a follow or unfollow request and, on success, patches the current
 * state rather than reloading, then reports the outcome to the caller's callback. Both run in
 * viewModelScope.
 */
package de.pelreza.compose.components.experts.find

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.model.experts.ExpertsListItem
import de.pelreza.net.api.ExpertsApi
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.io.IOException

class ExpertsListViewModel(
    private val context: F100Application,
    private val expertsApi: ExpertsApi
) : ViewModel() {

    /**
     * Only this class writes the state; the public view below is read-only.
     */
    private val _expertsState = MutableStateFlow(ExpertsListState())
    val expertsState: StateFlow<ExpertsListState> = _expertsState.asStateFlow()

    fun getExpertsList() {
        viewModelScope.launch {
            // A non-null result from checkConnectivity is published as the whole state and ends
            // the load; null lets the request go ahead.
            checkConnectivity(context)?.let {
                _expertsState.value = ExpertsListState(dataState = it)
                return@launch
            }

            _expertsState.value = ExpertsListState(dataState = NetworkDataState.Loading)

            // Both calls run one after the other, and an IOException from either one ends the load
            // with an error whose code is 0.
            val (response, followedResponse) = try {
                expertsApi.getExpertsList() to expertsApi.getFollowedExperts()
            } catch (e: IOException) {
                _expertsState.value = ExpertsListState(dataState = NetworkDataState.Error(ApiError(0, e.message.orEmpty(), HttpError)))
                return@launch
            }
            // A missing body, as on a failed followed request, gives an empty list, so every
            // expert is then shown as not followed.
            val followedExperts = followedResponse.body() ?: emptyList()

            if (response.isSuccessful) {
                val experts = response.body() ?: emptyList()
                // Each expert object is changed in place and returned. The string form of its id
                // is looked up among the followed ids, so id 42 matches "42".
                val newModifiedExpertsList = experts.map { expert ->
                    expert.isFollowed = followedExperts.contains(expert.f100IdUser.toString())
                    expert
                }

                // Emptiness is judged on the raw body, so a successful response with no body also
                // ends as Empty.
                if (experts.isEmpty()) _expertsState.value =
                    ExpertsListState(dataState = NetworkDataState.Empty)
                else {
                    _expertsState.value = ExpertsListState(
                        experts = newModifiedExpertsList,
                        followedExperts = newModifiedExpertsList.filter { it.isFollowed },
                        dataState = NetworkDataState.Success,
                    )
                }
            } else _expertsState.value = ExpertsListState(
                dataState = NetworkDataState.Error(
                    ApiError(
                        response.code(),
                        response.errorBody()?.string().orEmpty(),
                        HttpError
                    )
                )
            )
        }
    }

    fun followExpert(
        isFollowed: Boolean,
        expertsListItem: ExpertsListItem,
        onSuccess: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            // An IOException reports false to the caller and leaves the state untouched.
            val success = try {
                expertsApi.followExpert(isFollowed, expertsListItem.role, expertsListItem.f100IdUser.toString())
            } catch (e: IOException) {
                onSuccess(false)
                return@launch
            }
            // The state changes only when the server accepted the request. The experts list is
            // updated by id, not by object equality.
            if (success.isSuccessful) {
                _expertsState.value = with(_expertsState.value) {
                    // Unfollowing removes the first followed entry equal to the passed item marked as followed.
                    copy(
                        experts = experts.map {
                            if (it.f100IdUser == expertsListItem.f100IdUser) it.copy(isFollowed = isFollowed)
                            else it
                        },
                        followedExperts = if (isFollowed) followedExperts + expertsListItem.copy(isFollowed = true) else followedExperts - expertsListItem.copy(isFollowed = true)
                    )
                }
            }
            // The callback also gets false on an HTTP error response.
            onSuccess(success.isSuccessful)
        }
    }

}
