/*
 * Loads one expert's profile, follow status and comment feed from ExpertsApi and publishes them as
 * a single ExpertDetailState through a StateFlow. getExpertProfile replaces the whole state on
 * every outcome, so a failed reload drops previously shown data. followExpert only patches the
 * follow flag with copy and keeps the rest. Both run in viewModelScope, so their work is cancelled
 * when the ViewModel is cleared.
 */
package de.pelreza.compose.components.experts.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.model.experts.ExpertCommentFeed
import de.pelreza.models.webapi.enums.TrendingExpertIdentifierType
import de.pelreza.models.webapi.enums.TrendingExpertTrackAction
import de.pelreza.net.api.ExpertsApi
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.repository.trending.TrendingTrackRepository
import de.pelreza.resources.Configuration
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ExpertsDetailViewModel(
    private val context: F100Application,
    private val expertsApi: ExpertsApi,
) : ViewModel() {
    /**
     * Private mutable backing flow; only this class writes it, while callers read the read-only
     * expertsState view.
     */
    private val _expertDetailState: MutableStateFlow<ExpertDetailState> =
        MutableStateFlow(ExpertDetailState())
    val expertsState: StateFlow<ExpertDetailState> = _expertDetailState.asStateFlow()

    fun getExpertProfile(idProfile: String) {
        viewModelScope.launch {
            // A non-null result is the error state to show, and no request is made.
            val networkErrorState = checkConnectivity(context)
            if (networkErrorState != null) {
                _expertDetailState.value = ExpertDetailState(dataState = networkErrorState)
                return@launch
            }
            // Resets to a fresh Loading state, dropping any earlier profile before the requests
            // start.
            _expertDetailState.value = ExpertDetailState(dataState = NetworkDataState.Loading)
            try {
            val profileResponse = expertsApi.getExpertProfile(idProfile)
            // A non-2xx code and an empty body both become an HttpError with the HTTP code and
            // error body text, e.g. a 404 with its error message.
            if (!profileResponse.isSuccessful || profileResponse.body() == null) {
                _expertDetailState.value = ExpertDetailState(
                    dataState =
                        NetworkDataState.Error(
                            ApiError(
                                errorCode = profileResponse.code(),
                                errorMessage = profileResponse.errorBody()?.string().orEmpty(),
                                HttpError,
                            ),
                        ),
                )
                return@launch
            }
            // body() was checked non-null above, so the assertion holds here.
            val expertProfile = profileResponse.body()!!
            // Disabled experts are rejected with code 0 unless the configuration flag allows them.
            if (expertProfile.profileInfo.disabled && !Configuration.isIncludeDisabledExpertsEnabled()) {
                _expertDetailState.value = ExpertDetailState(
                    dataState = NetworkDataState.Error(
                        ApiError(
                            errorMessage = "Expert is disabled",
                            errorCode = 0,
                            errorType = HttpError,
                        ),
                    ),
                )
                return@launch
            }
            // Only the body is used; a failed call gives a null body, which later counts as not
            // followed.
            val isFollowed = expertsApi.getFollowedExperts().body()
            val commentsResponse =
                expertsApi.getExpertCommentFeed(expertProfile.profileInfo.f100IdUser)
            // A missing comment body falls back to a default ExpertCommentFeed instead of failing
            // the screen.
            val expertCommentFeed = commentsResponse.body() ?: ExpertCommentFeed()
            // Track profile view
            TrendingTrackRepository.trackExpert(
                identifierValue = expertProfile.profileInfo.f100IdUser,
                identifierType = TrendingExpertIdentifierType.PROFILE,
                action = TrendingExpertTrackAction.VIEW,
            )
            // The expert counts as followed when the toString() form of its user ID is in the
            // followed list, e.g. ID 42 matches "42".
            _expertDetailState.value = ExpertDetailState(
                expertProfile = expertProfile,
                isExpertFollowed = isFollowed?.contains(expertProfile.profileInfo.f100IdUser.toString()) ?: false,
                expertCommentFeed = expertCommentFeed,
                dataState = NetworkDataState.Success,
            )
            } catch (e: IOException) {
                // An IOException from the API calls becomes an Error with code 0 and the exception
                // message.
                _expertDetailState.value = ExpertDetailState(
                    dataState = NetworkDataState.Error(
                        ApiError(
                            errorMessage = e.message.orEmpty(),
                            errorCode = 0,
                            errorType = HttpError,
                        ),
                    ),
                )
            }
        }
    }

    fun followExpert(
        isFollowed: Boolean,
        role: String,
        userId: String,
        onSuccess: (Boolean) -> Unit,
    ) {
        viewModelScope.launch {
            // An I/O failure reports false to the caller and leaves the state untouched.
            val followResponse = try {
                expertsApi.followExpert(isFollowed, role, userId)
            } catch (e: IOException) {
                onSuccess(false)
                return@launch
            }
            // The local flag changes only on a successful response, and the caller learns the
            // outcome either way.
            if (followResponse.isSuccessful) {
                _expertDetailState.value =
                    _expertDetailState.value.copy(isExpertFollowed = isFollowed)
            }
            onSuccess(followResponse.isSuccessful)
        }
    }
}
