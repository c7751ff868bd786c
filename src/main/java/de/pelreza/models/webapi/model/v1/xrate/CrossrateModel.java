/*
 * Gson-mapped cross rate between two currencies: source and target ISO codes, a price, a timestamp
 * and a nested identifier, each bound to an upper-case JSON key and exposed through plain getters
 * and setters.
 */
package de.pelreza.models.webapi.model.v1.xrate;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel;

public class CrossrateModel extends WebapiModel {

    @SerializedName("ISO_CURRENCY_FROM")
    private String isoCurrencyFrom;
    @SerializedName("ISO_CURRENCY_TO")
    private String isoCurrencyTo;
    /**
     * A boxed Double, so a missing PRICE_R key reads back as null rather than 0.0; callers must
     * null-check before unboxing.
     */
    @SerializedName("PRICE_R")
    private Double priceValue;
    @SerializedName("IDENTIFIER")
    private IdentifierModel identifier;
    /**
     * A boxed Long for the same reason: an absent DATETIME_R key stays null.
     */
    @SerializedName("DATETIME_R")
    private Long datetimeValue;

    public String getIsoCurrencyFrom() {
        return isoCurrencyFrom;
    }

    public void setIsoCurrencyFrom(String isoCurrencyFrom) {
        this.isoCurrencyFrom = isoCurrencyFrom;
    }

    public String getIsoCurrencyTo() {
        return isoCurrencyTo;
    }

    public void setIsoCurrencyTo(String isoCurrencyTo) {
        this.isoCurrencyTo = isoCurrencyTo;
    }

    public Double getPriceValue() {
        return priceValue;
    }

    public void setPriceValue(Double priceValue) {
        this.priceValue = priceValue;
    }


    public Long getDatetimeValue() {
        return datetimeValue;
    }

    public void setDatetimeValue(Long datetimeValue) {
        this.datetimeValue = datetimeValue;
    }


    public IdentifierModel getIdentifier() {
        return identifier;
    }

    public void setIdentifier(IdentifierModel identifier) {
        this.identifier = identifier;
    }
}
