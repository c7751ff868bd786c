/*
 * Holds several lists that Gson reads together from one response: three lists of WikifolioModel,
 * each under its own key, plus a trade list and a comment list. The three wikifolio lists share
 * one element type, so the grouping comes only from the key an entry came under. Nothing here
 * sorts, limits or deduplicates them, and nothing prevents the same wikifolio from appearing in
 * more than one list.
 */
package de.pelreza.models.webapi.model.v1.customer.wikifolio;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class WikifolioMicrositeWrapperModel extends AbstractWebapiWrapperModel
{
    @SerializedName("TOP_WIKIFOLIOS")
    private List<WikifolioModel> topWikifolioList;

    @SerializedName("PERFORMANCE_1M")
    private List<WikifolioModel> performanceOneMonthWikifolioList;

    /**
     * At this level the key names a list, while inside WikifolioModel the same key names a String.
     * Gson resolves keys per class, so the two do not clash.
     */
    @SerializedName("SUM_INVESTMENTS")
    private List<WikifolioModel> sumInvestmentsWikifolioList;

    /**
     * Trades and comments come here as two typed lists, with each element built as its concrete
     * class. In WikifolioTradesAndCommentsWrapperModel they are mixed in one list instead.
     */
    @SerializedName("WIKIFOLIO_TRADE_LIST")
    private List<WikifolioTradeModel> wikifolioTradeList;

    @SerializedName("WIKIFOLIO_COMMENT_LIST")
    private List<WikifolioCommentModel> wikifolioCommentList;

    /**
     * @return topWikifolioList
     */
    public List<WikifolioModel> getTopWikifolioList()
    {
        return topWikifolioList;
    }

    /**
     * @param topWikifolioList
     */
    public void setTopWikifolioList(List<WikifolioModel> topWikifolioList)
    {
        this.topWikifolioList = topWikifolioList;
    }

    /**
     * @return performanceOneMonthWikifolioList
     */
    public List<WikifolioModel> getPerformanceOneMonthWikifolioList()
    {
        return performanceOneMonthWikifolioList;
    }

    /**
     * @param performanceOneMonthWikifolioList
     */
    public void setPerformanceOneMonthWikifolioList(List<WikifolioModel> performanceOneMonthWikifolioList)
    {
        this.performanceOneMonthWikifolioList = performanceOneMonthWikifolioList;
    }

    /**
     * @return sumInvestmentsWikifolioList
     */
    public List<WikifolioModel> getSumInvestmentsWikifolioList()
    {
        return sumInvestmentsWikifolioList;
    }

    /**
     * @param sumInvestmentsWikifolioList
     */
    public void setSumInvestmentsWikifolioList(List<WikifolioModel> sumInvestmentsWikifolioList)
    {
        this.sumInvestmentsWikifolioList = sumInvestmentsWikifolioList;
    }

    /**
     * @return wikifolioTradeList
     */
    public List<WikifolioTradeModel> getWikifolioTradeList()
    {
        return wikifolioTradeList;
    }

    /**
     * @param wikifolioTradeList
     */
    public void setWikifolioTradeList(List<WikifolioTradeModel> wikifolioTradeList)
    {
        this.wikifolioTradeList = wikifolioTradeList;
    }

    /**
     * @return wikifolioCommentList
     */
    public List<WikifolioCommentModel> getWikifolioCommentList()
    {
        return wikifolioCommentList;
    }

    /**
     * @param wikifolioCommentList
     */
    public void setWikifolioCommentList(List<WikifolioCommentModel> wikifolioCommentList)
    {
        this.wikifolioCommentList = wikifolioCommentList;
    }

}
