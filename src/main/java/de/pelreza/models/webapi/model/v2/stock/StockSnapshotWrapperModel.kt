/*
 * Extends the shared instrument snapshot wrapper with stock-specific sections. Gson fills each
 * section from its own key and leaves it null when that key is absent.
 */
package de.pelreza.models.webapi.model.v2.stock

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel
import de.pelreza.models.webapi.model.v1.stock.StockBaseDataModel
import de.pelreza.models.webapi.model.v1.stock.StockFundamentalModel
import de.pelreza.models.webapi.model.v1.stock.StockOwnerModel

class StockSnapshotWrapperModel : SnapshotWrapperModel() {

    @SerializedName("BASE_DATA")
    var baseData: StockBaseDataModel? = null

    @SerializedName("FUNDAMENTAL_DATA")
    var fundamentalData: StockFundamentalModel? = null

    @SerializedName("COMPANY_PROFILE")
    var companyProfile: CompanyProfileModel? = null

    @SerializedName("OWNERS")
    var ownerList: List<StockOwnerModel>? = null

    /**
     * Elements are read as the base WebapiModel type, so Gson keeps only fields declared there and
     * drops any others in the JSON items.
     */
    @SerializedName("WIKIFOLIO_ITEM_LIST")
    var wikifolioItemList: List<WebapiModel>? = null

    /**
     * Unlike the upper-case keys above, this key is camelCase and must match exactly; the date
     * stays an unparsed string.
     */
    @SerializedName("aktienReportDate")
    var aktienReportDate: String? = null

}
