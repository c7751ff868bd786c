/*
 * Describes one wikifolio as an instrument: it extends InstrumentModel, so Gson fills the
 * inherited instrument fields and these extra ones from the same JSON object. Most figures arrive
 * twice, as a String under a key and as a Double under the same key with an _R suffix, and each
 * pair is read independently. The underlying positions are held as a list of
 * WikifolioUnderlyingModel. The class only stores values: getters return the stored objects,
 * including the list, and setters replace them without checks.
 */
package de.pelreza.models.webapi.model.v1.customer.wikifolio;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel;

import java.util.List;

public class WikifolioModel extends InstrumentModel
{

    /**
     * Every key in this class must differ from the keys declared in InstrumentModel. Gson refuses
     * a class hierarchy that declares the same JSON name twice and fails when it builds the
     * adapter.
     */
    @SerializedName("NAME_WIKIFOLIO")
    private String nameWikifolio;

    @SerializedName("NAME_TRADER")
    private String nameTrader;

    @SerializedName("DESCRIPTION")
    private String description;

    /**
     * The String and Double forms of the same figure come from two keys, CASH and CASH_R. One can
     * be null while the other is set, so code that needs a number should read cashValue and handle
     * null itself.
     */
    @SerializedName("CASH")
    private String cash;

    @SerializedName("CASH_R")
    private Double cashValue;

    /**
     * UNIT_WIKIFOLIO and UNIT_SHORT_WIKIFOLIO are read as two independent strings, with no _R
     * counterpart.
     */
    @SerializedName("UNIT_WIKIFOLIO")
    private String unitWikifolio;

    @SerializedName("UNIT_SHORT_WIKIFOLIO")
    private String unitShortWikifolio;

    /**
     * The field name performance differs from its key PERFORMANCE_TOTAL. The key decides what Gson
     * fills, so renaming the field is harmless, but the getter names follow the field, not the
     * key.
     */
    @SerializedName("PERFORMANCE_TOTAL")
    private String performance;

    @SerializedName("PERFORMANCE_TOTAL_R")
    private Double performanceValue;

    /**
     * Each period has its own String and Double pair: PERFORMANCE_1Y with PERFORMANCE_1Y_R, and
     * PERFORMANCE_4W with PERFORMANCE_4W_R. A response may carry some periods and not others,
     * which leaves the missing ones null.
     */
    @SerializedName("PERFORMANCE_1Y")
    private String performanceOneYear;

    @SerializedName("PERFORMANCE_1Y_R")
    private Double performanceOneYearValue;

    @SerializedName("PERFORMANCE_4W")
    private String performanceFourWeeks;

    @SerializedName("PERFORMANCE_4W_R")
    private Double performanceFourWeeksValue;

    /**
     * WikifolioMicrositeWrapperModel uses this same key name for a list. Keys are resolved per
     * class, so the String here and the list there do not affect each other.
     */
    @SerializedName("SUM_INVESTMENTS")
    private String sumInvestments;

    @SerializedName("SUM_INVESTMENTS_R")
    private Double sumInvestmentsValue;

    /**
     * This pair differs from the PERFORMANCE_TOTAL pair only by key. The code gives no rule
     * relating the two, so neither should be derived from the other.
     */
    @SerializedName("PERFORMANCE_WIKIFOLIO")
    private String performanceWikifolio;

    /**
     * This is a boxed Double, so an absent or JSON null value stays null. Unboxing it into a
     * double without a check throws NullPointerException.
     */
    @SerializedName("PERFORMANCE_WIKIFOLIO_R")
    private Double perfomanceWikifolioValue;

    /**
     * A missing key leaves this list null rather than empty. The getter returns the stored list
     * itself, so changes made through it show up in this model.
     */
    @SerializedName("WIKIFOLIO_UNDERLYING_LIST")
    private List<WikifolioUnderlyingModel> wikifolioUnderlyingList;

    /**
     * Another String and Double pair, read from SUM_PORTFOLIO and SUM_PORTFOLIO_R. Field order has
     * no effect on how Gson parses, so new fields can go anywhere in the class.
     */
    @SerializedName("SUM_PORTFOLIO")
    private String sumPortfolio;

    @SerializedName("SUM_PORTFOLIO_R")
    private Double sumPortfolioValue;

    /**
     * @return nameWikifolio
     */
    public String getNameWikifolio()
    {
        return nameWikifolio;
    }

    /**
     * @param nameWikifolio
     */
    public void setNameWikifolio(String nameWikifolio)
    {
        this.nameWikifolio = nameWikifolio;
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
     * @return description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * @param description
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * @return cash
     */
    public String getCash()
    {
        return cash;
    }

    /**
     * @param cash
     */
    public void setCash(String cash)
    {
        this.cash = cash;
    }

    /**
     * @return cashValue
     */
    public Double getCashValue()
    {
        return cashValue;
    }

    /**
     * @param cashValue
     */
    public void setCashValue(Double cashValue)
    {
        this.cashValue = cashValue;
    }

    /**
     * @return unitWikifolio
     */
    public String getUnitWikifolio()
    {
        return unitWikifolio;
    }

    /**
     * @param unitWikifolio
     */
    public void setUnitWikifolio(String unitWikifolio)
    {
        this.unitWikifolio = unitWikifolio;
    }

    /**
     * @return unitShortWikifolio
     */
    public String getUnitShortWikifolio()
    {
        return unitShortWikifolio;
    }

    /**
     * @param unitShortWikifolio
     */
    public void setUnitShortWikifolio(String unitShortWikifolio)
    {
        this.unitShortWikifolio = unitShortWikifolio;
    }

    /**
     * @return performance
     */
    public String getPerformance()
    {
        return performance;
    }

    /**
     * @param performance
     */
    public void setPerformance(String performance)
    {
        this.performance = performance;
    }

    /**
     * @return performanceValue
     */
    public Double getPerformanceValue()
    {
        return performanceValue;
    }

    /**
     * @param performanceValue
     */
    public void setPerformanceValue(Double performanceValue)
    {
        this.performanceValue = performanceValue;
    }

    /**
     * @return performanceOneYear
     */
    public String getPerformanceOneYear()
    {
        return performanceOneYear;
    }

    /**
     * @param performanceOneYear
     */
    public void setPerformanceOneYear(String performanceOneYear)
    {
        this.performanceOneYear = performanceOneYear;
    }

    /**
     * @return performanceOneYearValue
     */
    public Double getPerformanceOneYearValue()
    {
        return performanceOneYearValue;
    }

    /**
     * @param performanceOneYearValue
     */
    public void setPerformanceOneYearValue(Double performanceOneYearValue)
    {
        this.performanceOneYearValue = performanceOneYearValue;
    }

    /**
     * @return performanceFourWeeks
     */
    public String getPerformanceFourWeeks()
    {
        return performanceFourWeeks;
    }

    /**
     * @param performanceFourWeeks
     */
    public void setPerformanceFourWeeks(String performanceFourWeeks)
    {
        this.performanceFourWeeks = performanceFourWeeks;
    }

    /**
     * @return performanceFourWeeksValue
     */
    public Double getPerformanceFourWeeksValue()
    {
        return performanceFourWeeksValue;
    }

    /**
     * @param performanceFourWeeksValue
     */
    public void setPerformanceFourWeeksValue(Double performanceFourWeeksValue)
    {
        this.performanceFourWeeksValue = performanceFourWeeksValue;
    }

    /**
     * @return sumInvestments
     */
    public String getSumInvestments()
    {
        return sumInvestments;
    }

    /**
     * @param sumInvestments
     */
    public void setSumInvestments(String sumInvestments)
    {
        this.sumInvestments = sumInvestments;
    }

    /**
     * @return sumInvestmentsValue
     */
    public Double getSumInvestmentsValue()
    {
        return sumInvestmentsValue;
    }

    /**
     * @param sumInvestmentsValue
     */
    public void setSumInvestmentsValue(Double sumInvestmentsValue)
    {
        this.sumInvestmentsValue = sumInvestmentsValue;
    }

    /**
     * @return performanceWikifolio
     */
    public String getPerformanceWikifolio()
    {
        return performanceWikifolio;
    }

    /**
     * @param performanceWikifolio
     */
    public void setPerformanceWikifolio(String performanceWikifolio)
    {
        this.performanceWikifolio = performanceWikifolio;
    }

    /**
     * @return perfomanceWikifolioValue
     */
    public Double getPerfomanceWikifolioValue()
    {
        return perfomanceWikifolioValue;
    }

    /**
     * @param perfomanceWikifolioValue
     */
    public void setPerfomanceWikifolioValue(Double perfomanceWikifolioValue)
    {
        this.perfomanceWikifolioValue = perfomanceWikifolioValue;
    }

    /**
     * @return sumPortfolio
     */
    public String getSumPortfolio()
    {
        return sumPortfolio;
    }

    /**
     * @param sumPortfolio
     */
    public void setSumPortfolio(String sumPortfolio)
    {
        this.sumPortfolio = sumPortfolio;
    }

    /**
     * @return sumPortfolioValue
     */
    public Double getSumPortfolioValue()
    {
        return sumPortfolioValue;
    }

    /**
     * @param sumPortfolioValue
     */
    public void setSumPortfolioValue(Double sumPortfolioValue)
    {
        this.sumPortfolioValue = sumPortfolioValue;
    }

    /**
     * @return wikifolioUnderlyingList
     */
    public List<WikifolioUnderlyingModel> getWikifolioUnderlyingList()
    {
        return wikifolioUnderlyingList;
    }

    /**
     * @param wikifolioUnderlyingList
     */
    public void setWikifolioUnderlyingList(List<WikifolioUnderlyingModel> wikifolioUnderlyingList)
    {
        this.wikifolioUnderlyingList = wikifolioUnderlyingList;
    }

}
