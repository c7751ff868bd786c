/*
 * Gson maps the DIRECTORS_DEALINGS_LIST array onto directorsDealingsList, which stays null when
 * that key is missing.
 */
package de.pelreza.models.webapi.model.v2.stock

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class DirectorsDealingsListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("DIRECTORS_DEALINGS_LIST")
    var directorsDealingsList: List<DirectorsDealingsModel>? = null

}
