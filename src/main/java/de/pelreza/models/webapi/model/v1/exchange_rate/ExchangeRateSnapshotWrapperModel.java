/*
 * Extends the instrument snapshot wrapper with exchange-rate data: source and target currency
 * models, a performance model and an inverse quote, each bound by Gson to its upper-case key.
 * Values are stored and returned as given, without validation, so a missing key leaves its field
 * null.
 */
package de.pelreza.models.webapi.model.v1.exchange_rate;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.v1.PerformanceModel;
import de.pelreza.models.webapi.model.v1.QuoteModel;
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel;
import de.pelreza.models.webapi.model.v1.xrate.CurrencyModel;

public class ExchangeRateSnapshotWrapperModel extends SnapshotWrapperModel
{
    @SerializedName("CURRENCY_FROM")
    private CurrencyModel currencyFrom;
    @SerializedName("CURRENCY_TO")
    private CurrencyModel currencyTo;
    @SerializedName("PERFORMANCE")
    private PerformanceModel performance;
    /**
     * Kept as its own quote object read from INVERSE_QUOTE. Nothing in this class computes it from
     * the other fields, so it is present only when the JSON supplies it.
     */
    @SerializedName("INVERSE_QUOTE")
    private QuoteModel inverseQuote;

    public CurrencyModel getCurrencyFrom()
    {
        return currencyFrom;
    }

    public void setCurrencyFrom(CurrencyModel currencyFrom)
    {
        this.currencyFrom = currencyFrom;
    }

    public CurrencyModel getCurrencyTo()
    {
        return currencyTo;
    }

    public void setCurrencyTo(CurrencyModel currencyTo)
    {
        this.currencyTo = currencyTo;
    }

    public PerformanceModel getPerformance()
    {
        return performance;
    }

    public void setPerformance(PerformanceModel performance)
    {
        this.performance = performance;
    }

    public QuoteModel getInverseQuote()
    {
        return inverseQuote;
    }

    public void setInverseQuote(QuoteModel inverseQuote)
    {
        this.inverseQuote = inverseQuote;
    }
}
