/*
 * Pairs one search hit's instrument with its key figures; Gson fills both from INSTRUMENT and
 * KEY_FIGURES, leaving null when absent.
 */
package de.pelreza.models.webapi.model.v2.fund

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel

class FundSearchResultModel : WebapiModel() {

    @SerializedName("INSTRUMENT")
    var instrument: InstrumentModel? = null
    @SerializedName("KEY_FIGURES")
    var keyFigures: FundSearchKeyfiguresModel? = null

}
