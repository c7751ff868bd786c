/*
 * One segment of a customer product list: the "UNDERLYING" key gives the quote of the segment's
 * underlying and "DERIVATIVE_LIST" the derivatives listed with it. It reuses the same wrapper base
 * class as the responses that contain it.
 */
package de.pelreza.models.webapi.model.v1.customer;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.QuoteModel;

import java.util.List;

public class ProductListSegmentModel extends AbstractWebapiWrapperModel {

    @SerializedName("UNDERLYING")
    private QuoteModel underlying;

    /**
     * Each element is a full derivative wrapper with its own key figures and quote; Gson keeps the
     * array order, and the getter returns this same list.
     */
    @SerializedName("DERIVATIVE_LIST")
    private List<DerivativeWrapperModel> derivativeList;

    public QuoteModel getUnderlying() {
        return underlying;
    }

    public void setUnderlying(QuoteModel underlying) {
        this.underlying = underlying;
    }

    public List<DerivativeWrapperModel> getDerivativeList() {
        return derivativeList;
    }

    public void setDerivativeList(List<DerivativeWrapperModel> derivativeList) {
        this.derivativeList = derivativeList;
    }
}
