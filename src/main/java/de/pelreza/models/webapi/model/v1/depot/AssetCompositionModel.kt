/*
 * Holds one asset's name, color and nullable weight as Gson reads them, and reports the
 * ASSET_COMPOSITION type.
 */
package de.pelreza.models.webapi.model.v1.depot

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.ModelType
import de.pelreza.models.webapi.model.WebapiModel

open class AssetCompositionModel : WebapiModel() {

    @SerializedName("NAME")
    var assetName: String? = null

    @SerializedName("COLOR")
    var color: String? = null

    @SerializedName("WEIGHT")
    var weight: Float? = null

    /**
     * Final, so subclasses of this open class keep this type.
     */
    final override fun getType(): ModelType {
        return ModelType.ASSET_COMPOSITION
    }
}
