/*
 * A snapshot whose WIKIFOLIO_DATA object holds the wikifolio itself, its trade list and its
 * comment list. Each of the three is built on first request and cached; both lists are empty
 * rather than null when nothing is found.
 */
package de.pelreza.model.impl_json.customer.wikifolio;

import de.pelreza.model.Model;
import de.pelreza.model.customer.wikifolio.Wikifolio;
import de.pelreza.model.customer.wikifolio.WikifolioComment;
import de.pelreza.model.customer.wikifolio.WikifolioSnapshot;
import de.pelreza.model.customer.wikifolio.WikifolioTrade;
import de.pelreza.model.impl_json.derivative.JsonSnapshot;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonWikifolioSnapshot extends JsonSnapshot implements WikifolioSnapshot {
    private List<WikifolioTrade> trades = null;
    private List<WikifolioComment> comments = null;

    /**
     * Stays null when WIKIFOLIO_DATA is missing, so getWikifolio keeps retrying.
     */
    private Wikifolio wikifolio = null;

    public JsonWikifolioSnapshot(JSONObject json) {
        super(json);
    }

    @Override
    public Wikifolio getWikifolio() {
        if(wikifolio == null) {
            JSONObject jsonWikifolio = JsonUtils.getJSONObject(json, Parameter.WIKIFOLIO_DATA);
            if(jsonWikifolio != null) {
                // The extracted WIKIFOLIO_DATA object is passed together with the WIKIFOLIO key,
                // so the wikifolio's fields are resolved relative to that data object.
                wikifolio = new JsonWikifolio(jsonWikifolio, Parameter.WIKIFOLIO);
            }
        }
        return wikifolio;
    }

    @Override
    public List<WikifolioTrade> getWikifolioTrades() {
        if(trades == null) {
            trades = new ArrayList<>();
            // The trade array is looked up inside WIKIFOLIO_DATA, not at the snapshot's top level,
            // and WIKIFOLIO_DATA is fetched again here instead of being shared with getWikifolio.
            JSONArray jsonArray = JsonUtils.getJSONArray(JsonUtils.getJSONObject(json, Parameter.WIKIFOLIO_DATA), Parameter.WIKIFOLIO_TRADE_LIST);
            if(jsonArray != null) {
                int length = jsonArray.length();
                for(int i = 0; i < length; i++) {
                    JSONObject jsonTrade = JsonUtils.getJSONElementAt(jsonArray, i);
                    if(jsonTrade != null) {
                        trades.add(new JsonWikifolioTrade(jsonTrade));
                    }
                }
            }
        }
        return trades;
    }

    @Override
    public List<WikifolioComment> getWikifolioComments() {
        if(comments == null) {
            comments = new ArrayList<>();
            // Same lookup as the trades, but for WIKIFOLIO_COMMENT_LIST; each non-null element
            // becomes a JsonWikifolioComment.
            JSONArray jsonArray = JsonUtils.getJSONArray(JsonUtils.getJSONObject(json, Parameter.WIKIFOLIO_DATA), Parameter.WIKIFOLIO_COMMENT_LIST);
            if(jsonArray != null) {
                int length = jsonArray.length();
                for(int i = 0; i < length; i++) {
                    JSONObject jsonComment = JsonUtils.getJSONElementAt(jsonArray, i);
                    if(jsonComment != null) {
                        comments.add(new JsonWikifolioComment(jsonComment));
                    }
                }
            }
        }
        return comments;
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.WIKIFOLIO_SNAPSHOT;
    }
}
