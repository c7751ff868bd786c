/*
 * Pairs one fund's quote with its fund key figures, forming a single entry of the FUND_LIST that
 * FundResearchWrapperModel carries.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.QuoteModel;

public class FundResearchListItemModel extends WebapiModel {
    @SerializedName("QUOTE")
    private QuoteModel quote;

    /**
     * Nested JSON object read as a FundResearchKeyfiguresModel; null when the entry carries no
     * KEY_FIGURES object.
     */
    @SerializedName("KEY_FIGURES")
    private FundResearchKeyfiguresModel keyFigures;


    public QuoteModel getQuote() {
        return quote;
    }

    public void setQuote(QuoteModel quote) {
        this.quote = quote;
    }

    public FundResearchKeyfiguresModel getKeyFigures() {
        return keyFigures;
    }

    public void setKeyFigures(FundResearchKeyfiguresModel keyFigures) {
        this.keyFigures = keyFigures;
    }
}
