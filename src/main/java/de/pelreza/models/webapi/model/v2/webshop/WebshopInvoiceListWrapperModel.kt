/*
 * Gson model holding a response's INVOICE_LIST array; the list stays null if the key is absent.
 */
package de.pelreza.models.webapi.model.v2.webshop

import com.google.gson.annotations.SerializedName
import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel

class WebshopInvoiceListWrapperModel : AbstractWebapiWrapperModel() {

    @SerializedName("INVOICE_LIST")
    var invoiceList: List<WebshopInvoiceModel>? = null

}
