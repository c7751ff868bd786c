/*
 * Gson binding for a JSON response whose "QUOTE" key holds a single quote object; a missing key
 * leaves the field null.
 */
package de.pelreza.models.webapi.model.v1;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

public class QuoteWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("QUOTE")
    private QuoteModel quote;

    public QuoteModel getQuote() {
        return quote;
    }

    public void setQuote(QuoteModel quote) {
        this.quote = quote;
    }
}
