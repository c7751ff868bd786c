/*
 * Carries trades, comments and wikifolios as three separate typed lists, each filled by Gson from
 * its own key. Unlike WikifolioTradesAndCommentsWrapperModel, which puts its items in one list of
 * the base type, each element here is built as its concrete class.
 */
package de.pelreza.models.webapi.model.v1.customer.wikifolio;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.AbstractWebapiWrapperModel;

import java.util.List;

public class WikifolioGlobalTradesAndCommentsListWrapperModel extends AbstractWebapiWrapperModel
{
    @SerializedName("WIKIFOLIO_TRADE_LIST")
    private List<WikifolioTradeModel> tradeList;

    @SerializedName("WIKIFOLIO_COMMENT_LIST")
    private List<WikifolioCommentModel> commentList;

    /**
     * Nothing in this class links the wikifolios to the trades or comments. Any pairing has to be
     * done by the caller from the items' own fields.
     */
    @SerializedName("WIKIFOLIO_LIST")
    private List<WikifolioModel> wikifolioList;

    /**
     * @return tradeList
     */
    public List<WikifolioTradeModel> getTradeList()
    {
        return tradeList;
    }

    /**
     * @param tradeList
     */
    public void setTradeList(List<WikifolioTradeModel> tradeList)
    {
        this.tradeList = tradeList;
    }

    /**
     * @return commentList
     */
    public List<WikifolioCommentModel> getCommentList()
    {
        return commentList;
    }

    /**
     * @param commentList
     */
    public void setCommentList(List<WikifolioCommentModel> commentList)
    {
        this.commentList = commentList;
    }

    /**
     * @return wikifolioList
     */
    public List<WikifolioModel> getWikifolioList()
    {
        return wikifolioList;
    }

    /**
     * @param wikifolioList
     */
    public void setWikifolioList(List<WikifolioModel> wikifolioList)
    {
        this.wikifolioList = wikifolioList;
    }

}
