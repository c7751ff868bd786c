/*
 * Wraps a response whose HISTORY_LIST key holds the history data and defaults to an empty
 * HistoryListModel.
 */
package de.pelreza.models.webapi.model.v1.chart

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class HistoryListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("HISTORY_LIST")
    var historyListModel: HistoryListModel = HistoryListModel()

}
