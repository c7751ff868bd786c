/*
 * Wraps a mixed search result with six price lists (stocks, indices, funds, ETFs, bonds, exchange
 * rates) and a list of article teasers. Each accessor builds its part from its own key of the
 * wrapped JSON on the first call and stores it in a field, so every later call returns the same
 * object. The price lists receive the whole object plus a key, leaving the lookup of that key to
 * JsonPriceList.
 */
package de.pelreza.model.impl_json.search;

import de.pelreza.model.PriceList;
import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.model.impl_json.AbstractJsonBaseData;
import de.pelreza.model.impl_json.JsonPriceList;
import de.pelreza.model.impl_json.article.JsonArticleTeaser;
import de.pelreza.model.search.SearchResult;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonSearchResult extends AbstractJsonBaseData implements SearchResult {

    private PriceList stocks = null;
    private PriceList indices = null;
    private PriceList funds = null;
    private PriceList etfs = null;
    private PriceList bonds = null;
    private PriceList exchangeRates = null;
    private List<ArticleTeaser> articles = null;

    /**
     * Unlike the other classes here, the base constructor is given a key as well as the object.
     */
    public JsonSearchResult(final JSONObject obj, final Parameter key) {
        super(obj, key);
    }

    @Override
    public PriceList getStocks() {
        // A JsonPriceList is constructed whether or not STOCKS is present, so once the method has
        // been called this field is never null again.
        if (this.stocks == null) {
            this.stocks = new JsonPriceList(this.json, Parameter.STOCKS);
        }
        return this.stocks;
    }

    @Override
    public PriceList getIndices() {
        // Same lazy pattern, keyed by INDICES.
        if (this.indices == null) {
            this.indices = new JsonPriceList(this.json, Parameter.INDICES);
        }
        return this.indices;
    }

    @Override
    public PriceList getFunds() {
        // Same lazy pattern, keyed by FUNDS.
        if (this.funds == null) {
            this.funds = new JsonPriceList(this.json, Parameter.FUNDS);
        }
        return this.funds;
    }

    @Override
    public PriceList getEtfs() {
        // Same lazy pattern, keyed by ETFS.
        if (this.etfs == null) {
            this.etfs = new JsonPriceList(this.json, Parameter.ETFS);
        }
        return this.etfs;
    }

    @Override
    public PriceList getBonds() {
        // Same lazy pattern, keyed by BONDS.
        if (this.bonds == null) {
            this.bonds = new JsonPriceList(this.json, Parameter.BONDS);
        }
        return this.bonds;
    }

    @Override
    public PriceList getExchangeRates() {
        // Same lazy pattern, keyed by EXCHANGE_RATES.
        if (this.exchangeRates == null) {
            this.exchangeRates = new JsonPriceList(this.json, Parameter.EXCHANGE_RATES);
        }
        return this.exchangeRates;
    }

    @Override
    public List<ArticleTeaser> getArticleTeasers() {
        // Every array element is wrapped, whatever getJSONElementAt returns for it, so the list
        // length always equals the array length. The list is empty when ARTICLE_TEASER_LIST is
        // missing.
        if (this.articles == null) {
            this.articles = new ArrayList<ArticleTeaser>();
            final JSONArray data = JsonUtils.getJSONArray(this.json, Parameter.ARTICLE_TEASER_LIST);
            if (data != null) {
                final int size = data.length();
                for (int i = 0; i < size; i++) {
                    final JSONObject obj = JsonUtils.getJSONElementAt(data, i);
                    this.articles.add(new JsonArticleTeaser(obj));
                }
            }
        }
        return this.articles;
    }

}
