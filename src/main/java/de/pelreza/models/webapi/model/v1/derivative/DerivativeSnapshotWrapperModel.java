/*
 * Extends the instrument snapshot wrapper with derivative data: key figures, ask, bid and last
 * quotes, a reference benchmark quote and a list of underlying prices. Gson binds each field to
 * its upper-case key, and handles anything the superclass declares alongside. Getters and setters
 * store and return references as given, with no validation, so any of these may be null when its
 * key is missing.
 */
package de.pelreza.models.webapi.model.v1.derivative;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.v1.PriceModel;
import de.pelreza.models.webapi.model.v1.QuoteModel;
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel;

import java.util.List;

public class DerivativeSnapshotWrapperModel extends SnapshotWrapperModel
{
    @SerializedName("KEY_FIGURES")
    private DerivativeKeyfiguresModel keyfigures;
    /**
     * Ask, bid and last are three separate quote objects, each read from its own key.
     */
    @SerializedName("ASK")
    private QuoteModel ask;
    @SerializedName("BID")
    private QuoteModel bid;
    @SerializedName("LAST")
    private QuoteModel last;
    /**
     * Read with the QuoteModel shape, so the JSON object under this key must match that model's
     * fields.
     */
    @SerializedName("REFERENCE_BENCHMARK_MAPPING")
    private QuoteModel referenceBenchmarkMapping;
    @SerializedName("UNDERLYINGS")
    private List<PriceModel> underlyingList;

    public List<PriceModel> getUnderlyingList()
    {
        return underlyingList;
    }

    public void setUnderlyingList(List<PriceModel> underlyingList)
    {
        this.underlyingList = underlyingList;
    }

    public DerivativeKeyfiguresModel getKeyfigures()
    {
        return keyfigures;
    }

    public void setKeyfigures(DerivativeKeyfiguresModel keyfigures)
    {
        this.keyfigures = keyfigures;
    }

    public QuoteModel getAsk()
    {
        return ask;
    }

    public void setAsk(QuoteModel ask)
    {
        this.ask = ask;
    }

    public QuoteModel getBid()
    {
        return bid;
    }

    public void setBid(QuoteModel bid)
    {
        this.bid = bid;
    }

    public QuoteModel getLast()
    {
        return last;
    }

    public void setLast(QuoteModel last)
    {
        this.last = last;
    }

    public QuoteModel getReferenceBenchmarkMapping()
    {
        return referenceBenchmarkMapping;
    }

    public void setReferenceBenchmarkMapping(QuoteModel referenceBenchmarkMapping)
    {
        this.referenceBenchmarkMapping = referenceBenchmarkMapping;
    }
}
