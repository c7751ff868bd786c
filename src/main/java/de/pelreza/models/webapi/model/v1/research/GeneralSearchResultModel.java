/*
 * Holds the result of a general search, grouping hits by kind: one list of article teasers and six
 * lists of PriceModel for indices, stocks, funds, ETFs, bonds and exchange rates. Each list is
 * filled from its own JSON key, so an item's instrument kind is given by which list it sits in,
 * not by the PriceModel itself. A kind with no key in the response leaves its list null rather
 * than empty.
 */
package de.pelreza.models.webapi.model.v1.research;

import com.google.gson.annotations.SerializedName;

import de.pelreza.models.webapi.model.WebapiModel;
import de.pelreza.models.webapi.model.v1.PriceModel;
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel;

import java.util.List;

public class GeneralSearchResultModel extends WebapiModel {

    @SerializedName("ARTICLE_TEASER_LIST")
    private List<ArticleTeaserModel> articleTeaserList;

    /**
     * Field names differ from the JSON keys here, for example indexList for INDICES; the
     * annotation, not the field name, decides which member fills each list.
     */
    @SerializedName("INDICES")
    private List<PriceModel> indexList;

    @SerializedName("STOCKS")
    private List<PriceModel> stockList;

    @SerializedName("FUNDS")
    private List<PriceModel> fundList;

    @SerializedName("ETFS")
    private List<PriceModel> etfList;

    @SerializedName("BONDS")
    private List<PriceModel> bondList;

    @SerializedName("EXCHANGE_RATES")
    private List<PriceModel> exchangerateList;

    public List<ArticleTeaserModel> getArticleTeaserList() {
        return articleTeaserList;
    }

    public void setArticleTeaserList(List<ArticleTeaserModel> articleTeaserList) {
        this.articleTeaserList = articleTeaserList;
    }

    public List<PriceModel> getIndexList() {
        return indexList;
    }

    public void setIndexList(List<PriceModel> indexList) {
        this.indexList = indexList;
    }

    public List<PriceModel> getStockList() {
        return stockList;
    }

    public void setStockList(List<PriceModel> stockList) {
        this.stockList = stockList;
    }

    public List<PriceModel> getFundList() {
        return fundList;
    }

    public void setFundList(List<PriceModel> fundList) {
        this.fundList = fundList;
    }

    public List<PriceModel> getEtfList() {
        return etfList;
    }

    public void setEtfList(List<PriceModel> etfList) {
        this.etfList = etfList;
    }

    public List<PriceModel> getBondList() {
        return bondList;
    }

    public void setBondList(List<PriceModel> bondList) {
        this.bondList = bondList;
    }

    public List<PriceModel> getExchangerateList() {
        return exchangerateList;
    }

    public void setExchangerateList(List<PriceModel> exchangerateList) {
        this.exchangerateList = exchangerateList;
    }
}
