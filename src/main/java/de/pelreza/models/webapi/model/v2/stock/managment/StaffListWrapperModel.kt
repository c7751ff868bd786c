/*
 * Wraps the STAFF_PERSON_LIST array of a web API response; when the key is absent the list stays
 * null rather than empty.
 */
package de.pelreza.models.webapi.model.v2.stock.managment

import com.google.gson.annotations.SerializedName

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class StaffListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("STAFF_PERSON_LIST")
    var staffPersonList: List<PersonModel>? = null
}
