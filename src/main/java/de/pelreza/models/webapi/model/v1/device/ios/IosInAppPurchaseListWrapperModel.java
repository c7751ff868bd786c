/*
 * Holds iOS in-app purchase receipts as a list bound to the key receiptList. Unlike the upper-case
 * keys elsewhere, this key is camel case, and the JSON must match it exactly.
 */
package de.pelreza.models.webapi.model.v1.device.ios;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class IosInAppPurchaseListWrapperModel extends AbstractWebapiWrapperModel
{
    @SerializedName("receiptList")
    private List<IosInAppPurchaseModel> receiptList;

    public List<IosInAppPurchaseModel> getReceiptList()
    {
        return receiptList;
    }

    public void setReceiptList(List<IosInAppPurchaseModel> receiptList)
    {
        this.receiptList = receiptList;
    }
}
