/*
 * Fetches buzz alarms from a URL and keeps a separate state for each card id, so several cards can
 * share this view model. A fetch runs a connectivity check, then sets Loading, then ends in
 * Success, Empty or Error. showBottomSheet later marks one alarm as selected. Each update replaces
 * the whole BuzzAlarmsState, so any field not passed reverts to its default.
 */
package de.pelreza.compose.components.trends.tranding.buzz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.pelreza.F100Application
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.checkConnectivity
import de.pelreza.compose.util.MutableStateFlowMap
import de.pelreza.models.webapi.model.v1.buzz.alarms.Alarm
import de.pelreza.net.api.error.model.ApiError
import de.pelreza.net.api.error.model.HttpError
import de.pelreza.repository.explore.StreamRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BuzzAlarmsViewModel(
    private val context: F100Application,
    private val trendsStreamRepo: StreamRepo
) : ViewModel() {

    /**
     * getState exposes the flow the UI collects for one card.
     */
    private val _buzzAlarmsState = MutableStateFlowMap<BuzzAlarmsState>(BuzzAlarmsState())
    fun getState(key:Int) = _buzzAlarmsState.getStateFlow(key)


    fun getBuzzAlarmsDetail(url: String, cardId: Int) {

        viewModelScope.launch {
            // A non-null result describes the connectivity problem and becomes the card's state,
            // and the request is skipped.
            checkConnectivity(context)?.let {
                _buzzAlarmsState.get(cardId).value = BuzzAlarmsState(dataState = it)
                return@launch
            }

            // This also clears any alarmSelected left from an earlier bottom sheet.
            _buzzAlarmsState.get(cardId).value = BuzzAlarmsState(
                dataState = NetworkDataState.Loading
            )

            val res = trendsStreamRepo.getBuzzAlarmsDetail(url)

            if (res.isSuccessful) {
                // A successful response with zero alarms is published as Empty rather than
                // Success.
                if (res.body()!!.alarms.isEmpty()) {
                    _hideShare.value = true
                    _buzzAlarmsState.get(cardId).value = BuzzAlarmsState(
                        alarmsModelList = listOf(),
                        dataState = NetworkDataState.Empty
                    )
                    return@launch
                }
                _buzzAlarmsState.get(cardId).value = BuzzAlarmsState(
                    alarmsModelList = res.body()!!.alarms,
                    dataState = NetworkDataState.Success
                )
            } else {
                _hideShare.value = true
                // On HTTP failure, the status code and the error body text go into ApiError; if
                // there is no body, the message becomes the text "null".
                _buzzAlarmsState.get(cardId).value = BuzzAlarmsState(
                    alarmsModelList = listOf(),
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
     * Ignores the current state, so pass the list the card already shows or it gets replaced.
     */
    fun showBottomSheet(
        it: Alarm,
        buzzModelList: List<Alarm>,
        cardId: Int
    ) {
        _buzzAlarmsState.get(cardId).value = BuzzAlarmsState(
            alarmsModelList = buzzModelList,
            dataState = NetworkDataState.Success,
            alarmSelected = it
        )
    }

    private val _hideShare = MutableStateFlow(false)

}
