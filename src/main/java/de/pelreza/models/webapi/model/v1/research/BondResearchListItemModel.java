/*
 * Pairs one bond's quote with its bond key figures, forming a single entry of the BOND_LIST that
 * BondResearchWrapperModel carries.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.QuoteModel;

public class BondResearchListItemModel extends WebapiModel {

    @SerializedName("QUOTE")
    private QuoteModel quote;

    /**
     * Nested JSON object read as a BondResearchKeyfiguresModel; null when the entry has no
     * KEY_FIGURES member.
     */
    @SerializedName("KEY_FIGURES")
    private BondResearchKeyfiguresModel keyFigures;


    public BondResearchKeyfiguresModel getKeyFigures() {
        return keyFigures;
    }

    public void setKeyFigures(BondResearchKeyfiguresModel keyFigures) {
        this.keyFigures = keyFigures;
    }

    public QuoteModel getQuote() {
        return quote;
    }

    public void setQuote(QuoteModel quote) {
        this.quote = quote;
    }
}
