/*
 * Base for instrument responses in the mobile format, kept open so FolIndexWrapperModel can add
 * its lists. All values, price and performance included, are kept as display strings with no
 * parsed numeric twin.
 */
package de.pelreza.models.webapi.model.legacy.mobile

import com.google.gson.annotations.SerializedName

open class FolInstrumentWrapperModel : FolModel() {

    /**
     * Uses the same FolAppLinks shape as FolOverviewWrapperModel, so both responses carry the
     * platform links alike.
     */
    @SerializedName("appLinks")
    var appLinks: FolAppLinks? = null

    @SerializedName("price")
    var price: String? = null

    @SerializedName("chartUrl")
    var chartUrl: String? = null

    @SerializedName("performance")
    var performance: String? = null

    @SerializedName("performancePct")
    var performancePct: String? = null

    @SerializedName("datePrice")
    var datePrice: String? = null

    @SerializedName("timePrice")
    var timePrice: String? = null

    @SerializedName("quality")
    var quality: String? = null

    @SerializedName("name")
    var name: String? = null
    
    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("f100Link")
    var f100Link: String? = null
    
}
