/*
 * Requests buzz items from a URL and stores the result under the card id that asked, so each
 * card's flow changes on its own. Control passes through a connectivity check and a Loading state
 * to the repository call, which ends in Success, Empty or Error. showBottomSheet then reopens a
 * card with one item selected. Each write builds a fresh BuzzState, so omitted fields reset to
 * their defaults.
 */
package de.pelreza.compose.components.trends.tranding.buzz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.compose.util.MutableStateFlowMap
import de.pelreza.model.trends.trending.buzz.BuzzModelItem
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.repository.explore.StreamRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BuzzViewModel(
    private val context: F100Application,
    private val trendsStreamRepo: StreamRepo
) : ViewModel() {

    /**
     * There is one state per card id, and callers read it through getState.
     */
    private val _buzzState = MutableStateFlowMap<BuzzState>(BuzzState())
    fun getState(key:Int) = _buzzState.getStateFlow(key)


    fun getBuzzDetail(url: String, cardId: Int) {

        viewModelScope.launch {
            // When checkConnectivity yields a state, that state is shown and no request is made.
            checkConnectivity(context)?.let {
                _buzzState.get(cardId).value = BuzzState(dataState = it)
                return@launch
            }

            // Starts from a fresh state, which drops buzzModelSelected from any previous
            // selection.
            _buzzState.get(cardId).value = BuzzState(
                dataState = NetworkDataState.Loading
            )

            val res = trendsStreamRepo.getBuzzDetail(url)

            if (res.isSuccessful) {
                // An empty buzzModelItems list counts as Empty, not Success.
                if (res.body()!!.buzzModelItems.isEmpty()) {
                    _hideShare.value = true
                    _buzzState.get(cardId).value = BuzzState(
                        buzzModelList = listOf(),
                        dataState = NetworkDataState.Empty
                    )
                    return@launch
                }
                _buzzState.get(cardId).value = BuzzState(
                    buzzModelList = res.body()!!.buzzModelItems,
                    dataState = NetworkDataState.Success
                )
            } else {
                _hideShare.value = true
                // The Error state carries the HTTP code and the error body; with no body, the
                // message is the text "null".
                _buzzState.get(cardId).value = BuzzState(
                    buzzModelList = listOf(),
                    dataState = NetworkDataState.Error(
                        ApiError(
                            res.code(),
                            res.errorBody()?.string().toString(),
                            HttpError
                        )
                    )
                )
            }

        }
    }

    /**
     * Sets Success with the given list and selection without reading the current state, so the
     * list passed must be the one on screen.
     */
    fun showBottomSheet(
        it: BuzzModelItem,
        buzzModelList: List<BuzzModelItem>,
        cardId: Int
    ) {
        _buzzState.get(cardId).value = BuzzState(
            buzzModelList = buzzModelList,
            dataState = NetworkDataState.Success,
            buzzModelSelected = it
        )
    }

    private val _hideShare = MutableStateFlow(false)

}
