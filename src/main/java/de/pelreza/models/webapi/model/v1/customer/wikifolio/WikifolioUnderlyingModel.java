/*
 * Describes one position inside a wikifolio: it extends QuoteModel, so Gson fills the inherited
 * quote fields and these holding figures from the same JSON object. Each figure is read twice, as
 * a String from one key and as a Double from the same key with an _R suffix, and the two are
 * stored independently. WikifolioModel holds a list of these.
 */
package de.pelreza.models.webapi.model.v1.customer.wikifolio;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.v1.QuoteModel;

public class WikifolioUnderlyingModel extends QuoteModel
{
    
    /**
     * Here the share count has a Double counterpart, unlike the single String numberShares in
     * WikifolioTradeModel, although both read the key NUMBER_SHARES.
     */
    @SerializedName("NUMBER_SHARES")
    private String numberShares;

    @SerializedName("NUMBER_SHARES_R")
    private Double numberSharesValue;

    /**
     * No key here may repeat one declared in QuoteModel, because Gson rejects a class hierarchy
     * that declares the same JSON name twice.
     */
    @SerializedName("VALUE_ABS")
    private String valueAbs;

    /**
     * This is a boxed Double, so an absent or JSON null value stays null. Unboxing it for
     * arithmetic without a check throws NullPointerException.
     */
    @SerializedName("VALUE_ABS_R")
    private Double valueAbsValue;

    @SerializedName("VALUE_PCT")
    private String valuePct;

    @SerializedName("VALUE_PCT_R")
    private Double valuePctValue;

    @SerializedName("GAIN_ABS")
    private String gainAbs;

    @SerializedName("GAIN_ABS_R")
    private Double gainAbsValue;

    /**
     * The fields are named gainPct while the keys say GAIN_REL. Gson goes by the key, so the JSON
     * must carry GAIN_REL and GAIN_REL_R for these fields to be set.
     */
    @SerializedName("GAIN_REL")
    private String gainPct;

    @SerializedName("GAIN_REL_R")
    private Double gainPctValue;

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
     * @return numberSharesValue
     */
    public Double getNumberSharesValue()
    {
        return numberSharesValue;
    }

    /**
     * @param numberSharesValue
     */
    public void setNumberSharesValue(Double numberSharesValue)
    {
        this.numberSharesValue = numberSharesValue;
    }

    /**
     * @return valueAbs
     */
    public String getValueAbs()
    {
        return valueAbs;
    }

    /**
     * @param valueAbs
     */
    public void setValueAbs(String valueAbs)
    {
        this.valueAbs = valueAbs;
    }

    /**
     * @return valueAbsValue
     */
    public Double getValueAbsValue()
    {
        return valueAbsValue;
    }

    /**
     * @param valueAbsValue
     */
    public void setValueAbsValue(Double valueAbsValue)
    {
        this.valueAbsValue = valueAbsValue;
    }

    /**
     * @return valuePct
     */
    public String getValuePct()
    {
        return valuePct;
    }

    /**
     * @param valuePct
     */
    public void setValuePct(String valuePct)
    {
        this.valuePct = valuePct;
    }

    /**
     * @return valuePctValue
     */
    public Double getValuePctValue()
    {
        return valuePctValue;
    }

    /**
     * @param valuePctValue
     */
    public void setValuePctValue(Double valuePctValue)
    {
        this.valuePctValue = valuePctValue;
    }

    /**
     * @return gainAbs
     */
    public String getGainAbs()
    {
        return gainAbs;
    }

    /**
     * @param gainAbs
     */
    public void setGainAbs(String gainAbs)
    {
        this.gainAbs = gainAbs;
    }

    /**
     * @return gainAbsValue
     */
    public Double getGainAbsValue()
    {
        return gainAbsValue;
    }

    /**
     * @param gainAbsValue
     */
    public void setGainAbsValue(Double gainAbsValue)
    {
        this.gainAbsValue = gainAbsValue;
    }

    /**
     * @return gainPct
     */
    public String getGainPct()
    {
        return gainPct;
    }

    /**
     * @param gainPct
     */
    public void setGainPct(String gainPct)
    {
        this.gainPct = gainPct;
    }

    /**
     * @return gainPctValue
     */
    public Double getGainPctValue()
    {
        return gainPctValue;
    }

    /**
     * @param gainPctValue
     */
    public void setGainPctValue(Double gainPctValue)
    {
        this.gainPctValue = gainPctValue;
    }

}
