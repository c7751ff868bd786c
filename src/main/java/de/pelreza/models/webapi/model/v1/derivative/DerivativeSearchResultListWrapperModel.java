/*
 * Groups a derivative search result for JSON exchange through Gson: a list of result entries, two
 * advertisement models, a description, an identifier type string and one underlying price, each
 * bound to an upper-case key by its annotation. The fields are plain references with paired
 * getters and setters and no checks. A key absent from the input leaves its field null, and the
 * list getter returns the stored list itself rather than a copy.
 */
package de.pelreza.models.webapi.model.v1.derivative;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.AdvertisementModel;
import de.pelreza.models.webapi.model.v1.PriceModel;
import de.pelreza.models.webapi.model.v1.SearchAdvertisementModel;

import java.util.List;

public class DerivativeSearchResultListWrapperModel extends AbstractWebapiWrapperModel
{
    /**
     * Renaming the Java field is harmless, but the annotation string must match the JSON key
     * exactly, or the field stays null after deserialization.
     */
    @SerializedName("DERIVATIVE_LIST")
    private List<DerivativeSearchResultModel> derivativeList;
    @SerializedName("SEARCH_ADVERTISEMENT")
    private SearchAdvertisementModel searchAdvertisementModel;
    @SerializedName("AD_MODEL")
    private AdvertisementModel advertisementModel;
    @SerializedName("DESCRIPTION")
    private String description;
    @SerializedName("IDENTIFIER_TYPE")
    private String identifierType;
    /**
     * A single price model here, unlike the UNDERLYINGS list in the derivative snapshot wrapper.
     */
    @SerializedName("UNDERLYING")
    private PriceModel underlying;

    public List<DerivativeSearchResultModel> getDerivativeList()
    {
        return derivativeList;
    }

    public void setDerivativeList(List<DerivativeSearchResultModel> derivativeList)
    {
        this.derivativeList = derivativeList;
    }

    public SearchAdvertisementModel getSearchAdvertisementModel()
    {
        return searchAdvertisementModel;
    }

    public void setSearchAdvertisementModel(SearchAdvertisementModel searchAdvertisementModel)
    {
        this.searchAdvertisementModel = searchAdvertisementModel;
    }

    public AdvertisementModel getAdvertisementModel()
    {
        return advertisementModel;
    }

    public void setAdvertisementModel(AdvertisementModel advertisementModel)
    {
        this.advertisementModel = advertisementModel;
    }

    public String getDescription()
    {
        return description;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public String getIdentifierType()
    {
        return identifierType;
    }

    public void setIdentifierType(String identifierType)
    {
        this.identifierType = identifierType;
    }

    public PriceModel getUnderlying()
    {
        return underlying;
    }

    public void setUnderlying(PriceModel underlying)
    {
        this.underlying = underlying;
    }
}
