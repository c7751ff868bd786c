/*
 * Wraps the QUOTE_LIST array. Gson builds the list of QuoteModel elements, and the list is null,
 * not empty, when the key is absent.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class QuoteListWrapperModel extends AbstractWebapiWrapperModel
{
    @SerializedName("QUOTE_LIST")
    private List<QuoteModel> quoteList;

    public List<QuoteModel> getQuoteList() {
        return quoteList;
    }

    public void setQuoteList(List<QuoteModel> quoteList) {
        this.quoteList = quoteList;
    }
}
