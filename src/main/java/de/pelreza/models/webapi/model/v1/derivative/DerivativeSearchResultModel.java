/*
 * Holds one entry of a derivative search: its quote, its key figures and a prospect URL string,
 * mapped by Gson from the keys QUOTE, KEY_FIGURES and PROSPECT_URL. Entries of this type make up
 * the DERIVATIVE_LIST of the search result list wrapper, and fields absent from the JSON stay
 * null.
 */
package de.pelreza.models.webapi.model.v1.derivative;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.QuoteModel;

public class DerivativeSearchResultModel extends WebapiModel
{
    @SerializedName("QUOTE")
    private QuoteModel quote;
    @SerializedName("KEY_FIGURES")
    private DerivativeKeyfiguresModel keyfigures;
    @SerializedName("PROSPECT_URL")
    private String prospectUrl;

    public QuoteModel getQuote()
    {
        return quote;
    }

    public void setQuote(QuoteModel quote)
    {
        this.quote = quote;
    }

    public DerivativeKeyfiguresModel getKeyfigures()
    {
        return keyfigures;
    }

    public void setKeyfigures(DerivativeKeyfiguresModel keyfigures)
    {
        this.keyfigures = keyfigures;
    }

    public String getProspectUrl()
    {
        return prospectUrl;
    }

    public void setProspectUrl(String prospectUrl)
    {
        this.prospectUrl = prospectUrl;
    }
}
