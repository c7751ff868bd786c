/*
 * Top of a three-level product tree: "PRODUCT_LIST" holds segments, each segment pairs an
 * underlying quote with its derivatives, and each derivative carries key figures and a quote.
 */
package de.pelreza.models.webapi.model.v1.customer;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class CustomerProductListWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("PRODUCT_LIST")
    private List<ProductListSegmentModel> productList;

    public List<ProductListSegmentModel> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListSegmentModel> productList) {
        this.productList = productList;
    }
}
