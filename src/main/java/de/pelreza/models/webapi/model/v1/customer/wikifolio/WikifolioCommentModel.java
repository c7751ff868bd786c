/*
 * Holds one comment read by Gson from a web API response: the wikifolio and underlying instruments
 * it refers to, its creation time as both a String and a Double, the trader name and the comment
 * text. It extends TradeOrComment, so it can share a collection type with WikifolioTradeModel.
 */
package de.pelreza.models.webapi.model.v1.customer.wikifolio;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;

public class WikifolioCommentModel extends TradeOrComment
{
    @SerializedName("INSTRUMENT_WIKIFOLIO")
    private InstrumentModel instrumentWikifolio;

    @SerializedName("INSTRUMENT_UNDERLYING")
    private InstrumentModel instrumentUnderlying;

    @SerializedName("DATETIME_CREATION")
    private String datetimeCreation;

    /**
     * Read from a separate key with the _R suffix. Gson fills it independently of
     * datetimeCreation, so either may be null while the other is set, and nothing here keeps the
     * two in step.
     */
    @SerializedName("DATETIME_CREATION_R")
    private Double datetimeCreationValue;

    @SerializedName("NAME_TRADER")
    private String nameTrader;

    @SerializedName("COMMENT")
    private String comment;

    /**
     * @return instrumentWikifolio
     */
    public InstrumentModel getInstrumentWikifolio()
    {
        return instrumentWikifolio;
    }

    /**
     * @param instrumentWikifolio
     */
    public void setInstrumentWikifolio(InstrumentModel instrumentWikifolio)
    {
        this.instrumentWikifolio = instrumentWikifolio;
    }

    /**
     * @return instrumentUnderlying
     */
    public InstrumentModel getInstrumentUnderlying()
    {
        return instrumentUnderlying;
    }

    /**
     * @param instrumentUnderlying
     */
    public void setInstrumentUnderlying(InstrumentModel instrumentUnderlying)
    {
        this.instrumentUnderlying = instrumentUnderlying;
    }

    /**
     * @return datetimeCreation
     */
    public String getDatetimeCreation()
    {
        return datetimeCreation;
    }

    /**
     * @param datetimeCreation
     */
    public void setDatetimeCreation(String datetimeCreation)
    {
        this.datetimeCreation = datetimeCreation;
    }

    /**
     * @return datetimeCreationValue
     */
    public Double getDatetimeCreationValue()
    {
        return datetimeCreationValue;
    }

    /**
     * @param datetimeCreationValue
     */
    public void setDatetimeCreationValue(Double datetimeCreationValue)
    {
        this.datetimeCreationValue = datetimeCreationValue;
    }

    /**
     * @return nameTrader
     */
    public String getNameTrader()
    {
        return nameTrader;
    }

    /**
     * @param nameTrader
     */
    public void setNameTrader(String nameTrader)
    {
        this.nameTrader = nameTrader;
    }

    /**
     * @return comment
     */
    public String getComment()
    {
        return comment;
    }

    /**
     * @param comment
     */
    public void setComment(String comment)
    {
        this.comment = comment;
    }

}
