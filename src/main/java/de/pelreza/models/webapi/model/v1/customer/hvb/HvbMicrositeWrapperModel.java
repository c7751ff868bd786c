/*
 * Holds an HVB microsite response as two Gson-mapped lists, product segments and mixed teasers,
 * with pass-through accessors; absent keys leave the lists null.
 */
package de.pelreza.models.webapi.model.v1.customer.hvb;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.customer.ProductListSegmentModel;

import java.util.List;

/**
 *
 * HVB microsite model
 */
public class HvbMicrositeWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("PRODUCT_LIST")
    private List<ProductListSegmentModel> productList;

    /**
     * The element type is the base WebapiModel, so one list can hold teasers of different model
     * classes; without a registered adapter, Gson reads elements as the declared type.
     */
    @SerializedName("MIXED_TEASER_LIST")
    private List<WebapiModel> mixedTeaserList;

    public List<ProductListSegmentModel> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListSegmentModel> productList) {
        this.productList = productList;
    }

    public List<WebapiModel> getMixedTeaserList() {
        return mixedTeaserList;
    }

    public void setMixedTeaserList(List<WebapiModel> mixedTeaserList) {
        this.mixedTeaserList = mixedTeaserList;
    }
}
