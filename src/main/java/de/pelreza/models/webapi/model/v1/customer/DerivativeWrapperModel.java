/*
 * One derivative entry as used in a product list segment, read from a JSON object with a
 * "KEY_FIGURES" object and a "QUOTE" object. Either part may be null on its own when its key is
 * absent, so callers check each before use.
 */
package de.pelreza.models.webapi.model.v1.customer;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;
import de.pelreza.models.webapi.model.v1.QuoteModel;
import de.pelreza.models.webapi.model.v1.derivative.DerivativeKeyfiguresModel;

public class DerivativeWrapperModel extends AbstractWebapiWrapperModel {

    @SerializedName("KEY_FIGURES")
    private DerivativeKeyfiguresModel keyFigures;
    @SerializedName("QUOTE")
    private QuoteModel quote;

    public QuoteModel getQuote() {
        return quote;
    }

    public void setQuote(QuoteModel quote) {
        this.quote = quote;
    }

    public DerivativeKeyfiguresModel getKeyFigures() {
        return keyFigures;
    }

    public void setKeyFigures(DerivativeKeyfiguresModel derivativeKeyfiguresModel) {
        this.keyFigures = derivativeKeyfiguresModel;
    }
}
