/*
 * Carries one list of products from a web API response, which Gson fills from the PRODUCT_LIST
 * key.
 */
package de.pelreza.models.webapi.model.v1.instrument;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.WebapiModel;

import java.util.List;

/**
 * Container wrapper class for a webapi list of matching products.
 */
public class InstrumentMatchingProductsWrapperModel extends AbstractWebapiWrapperModel {

    /**
     * The element type is the base class WebapiModel, so each entry is read through that type's
     * fields. The list is null when PRODUCT_LIST is missing.
     */
    @SerializedName("PRODUCT_LIST")
    private List<WebapiModel> productList;

    public InstrumentMatchingProductsWrapperModel(){
        super();
    }

    public List<WebapiModel> getProductList() {
        return productList;
    }

    public void setProductList(List<WebapiModel> productList) {
        this.productList = productList;
    }

}
