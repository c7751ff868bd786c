/*
 * Groups the data for one wikifolio as Gson reads it: the wikifolio itself, its comment list and
 * its trade list. All three are held by reference and exposed through plain getters and setters.
 * WikifolioSnapshotWrapperModel nests this object under its WIKIFOLIO_DATA key.
 */
package de.pelreza.models.webapi.model.v1.customer.wikifolio;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class WikifolioDataWrapperModel extends AbstractWebapiWrapperModel
{
    @SerializedName("WIKIFOLIO")
    private WikifolioModel wikifolio;

    /**
     * A missing key leaves this list null rather than empty, so callers that iterate it need a
     * null check. The getter hands back the stored list itself, not a copy made here.
     */
    @SerializedName("WIKIFOLIO_COMMENT_LIST")
    private List<WikifolioCommentModel> wikifolioCommentList;

    @SerializedName("WIKIFOLIO_TRADE_LIST")
    private List<WikifolioTradeModel> wikifolioTradeList;

    /**
     * @return wikifolio
     */
    public WikifolioModel getWikifolio()
    {
        return wikifolio;
    }

    /**
     * @param wikifolio
     */
    public void setWikifolio(WikifolioModel wikifolio)
    {
        this.wikifolio = wikifolio;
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

}
