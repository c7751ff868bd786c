/*
 * Gson-mapped user attribute, made of a name and a free-typed value.
 */
package de.pelreza.models.webapi.model.v1.auth

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel

class UserAttributeModel: WebapiModel() {
    /**
     * Because the type is Any, Gson decodes numbers as Double, objects as maps and arrays as
     * lists.
     */
    @SerializedName("VALUE") var value: Any? = null
    @SerializedName("NAME") var name: String = ""
}
