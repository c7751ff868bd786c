/*
 * Holds one trade read by Gson. It covers the wikifolio and underlying instruments, the execution
 * and creation times each as a String and a Double, the execution price, share count and units as
 * strings, the order type both as an integer id and as a WikifolioTypeOrder constant, and the
 * trader name. It extends TradeOrComment, the same base as WikifolioCommentModel, so trades and
 * comments can sit in one list typed by that base. All fields are boxed types or objects, so any
 * key missing from the response simply leaves null.
 */
package de.pelreza.models.webapi.model.v1.customer.wikifolio;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.enums.WikifolioTypeOrder;
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;

public class WikifolioTradeModel extends TradeOrComment
{
    @SerializedName("INSTRUMENT_WIKIFOLIO")
    private InstrumentModel instrumentWikifolio;

    @SerializedName("INSTRUMENT_UNDERLYING")
    private InstrumentModel instrumentUnderlying;

    /**
     * The field and accessor names say transaction while the key says EXECUTION. Gson uses the
     * key, so the JSON must carry DATETIME_EXECUTION for getDatetimeTransaction to return
     * anything.
     */
    @SerializedName("DATETIME_EXECUTION")
    private String datetimeTransaction;

    @SerializedName("DATETIME_EXECUTION_R")
    private Double datetimeTransactionValue;

    /**
     * Creation and execution times are separate pairs read from separate keys. The code does not
     * order or compare them, so neither can stand in for the other.
     */
    @SerializedName("DATETIME_CREATION")
    private String datetimeCreation;

    @SerializedName("DATETIME_CREATION_R")
    private Double datetimeCreationValue;

    /**
     * Price and share count come only as strings, with no _R Double key mapped for them in this
     * class. Any arithmetic on them needs the caller to parse the text.
     */
    @SerializedName("PRICE_EXECUTION")
    private String priceTransaction;

    @SerializedName("NUMBER_SHARES")
    private String numberShares;

    @SerializedName("UNIT")
    private String unit;

    @SerializedName("UNIT_SHORT")
    private String unitShort;

    /**
     * The order type arrives twice: as an Integer id and as an enum code from another key. Gson
     * fills each separately, so they are not checked against each other.
     */
    @SerializedName("ID_TYPE_ORDER")
    private Integer idTypeOrder;

    @SerializedName("CODE_TYPE_ORDER")
    private WikifolioTypeOrder codeTypeOrder;

    /**
     * WikifolioCommentModel reads the same NAME_TRADER key, so code handling either kind of
     * TradeOrComment can show a trader name. The base class itself declares no accessor for it.
     */
    @SerializedName("NAME_TRADER")
    private String nameTrader;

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
     * @return datetimeTransaction
     */
    public String getDatetimeTransaction()
    {
        return datetimeTransaction;
    }

    /**
     * @param datetimeTransaction
     */
    public void setDatetimeTransaction(String datetimeTransaction)
    {
        this.datetimeTransaction = datetimeTransaction;
    }

    /**
     * @return datetimeTransactionValue
     */
    public Double getDatetimeTransactionValue()
    {
        return datetimeTransactionValue;
    }

    /**
     * @param datetimeTransactionValue
     */
    public void setDatetimeTransactionValue(Double datetimeTransactionValue)
    {
        this.datetimeTransactionValue = datetimeTransactionValue;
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
     * @return priceTransaction
     */
    public String getPriceTransaction()
    {
        return priceTransaction;
    }

    /**
     * @param priceTransaction
     */
    public void setPriceTransaction(String priceTransaction)
    {
        this.priceTransaction = priceTransaction;
    }

    /**
     * @return numberShares
     */
    public String getNumberShares()
    {
        return numberShares;
    }

    /**
     * @param numberShares
     */
    public void setNumberShares(String numberShares)
    {
        this.numberShares = numberShares;
    }

    /**
     * @return unit
     */
    public String getUnit()
    {
        return unit;
    }

    /**
     * @param unit
     */
    public void setUnit(String unit)
    {
        this.unit = unit;
    }

    /**
     * @return unitShort
     */
    public String getUnitShort()
    {
        return unitShort;
    }

    /**
     * @param unitShort
     */
    public void setUnitShort(String unitShort)
    {
        this.unitShort = unitShort;
    }

    /**
     * @return idTypeOrder
     */
    public Integer getIdTypeOrder()
    {
        return idTypeOrder;
    }

    /**
     * @param idTypeOrder
     */
    public void setIdTypeOrder(Integer idTypeOrder)
    {
        this.idTypeOrder = idTypeOrder;
    }

    /**
     * @return codeTypeOrder
     */
    public WikifolioTypeOrder getCodeTypeOrder()
    {
        return codeTypeOrder;
    }

    /**
     * @param codeTypeOrder
     */
    public void setCodeTypeOrder(WikifolioTypeOrder codeTypeOrder)
    {
        this.codeTypeOrder = codeTypeOrder;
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
}
