/*
 * Represents one watchlist entry as a quote, with watchlist data added from the same JSON object:
 * the owning watchlist identifier, a position id, the notation id, and upper and lower price alert
 * settings. Each alert setting is offered both as a string and as a Double read from a separate
 * key. The accessors that read keys return null when their key is missing. Only the watchlist
 * identifier is cached; the position and depot types are fixed to the watchlist values.
 */
package de.pelreza.model.impl_json.watchlist;

import de.pelreza.enums.DepotPositionType;
import de.pelreza.enums.DepotType;
import de.pelreza.model.Identifier;
import de.pelreza.model.Model;
import de.pelreza.model.impl_json.JsonQuote;
import de.pelreza.model.watchlist.WatchlistPosition;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonWatchlistPosition extends JsonQuote implements WatchlistPosition {
    /**
     * Built lazily by getDepot from the identifier type and value keys; it stays null until first
     * asked for.
     */
    private Identifier watchlist;

    public JsonWatchlistPosition(JSONObject json) {
        super(json);
    }

    @Override
    public Identifier getDepot() {
        // The identifier is built once from the two strings, even if they are null. If
        // Identifier.create returns null, the lookup is repeated on the next call.
        if (watchlist == null) {
            String identType = JsonUtils.getString(json, Parameter.DEPOT_IDENTIFIER_TYPE, null);
            String id = JsonUtils.getString(json, Parameter.DEPOT_IDENTIFIER_VALUE, null);
            watchlist = Identifier.create(identType, id);
        }
        return watchlist;
    }

    @Override
    public DepotPositionType getPositionType() {
        return DepotPositionType.WATCHLIST;
    }

    @Override
    public Integer getIdPosition() {
        return JsonUtils.getInteger(json, Parameter.ID_POSITION, null);
    }

    @Override
    public String getUpperPriceAlerting() {
        return JsonUtils.getString(json, Parameter.UPPER_PRICE_ALERTING, null);
    }

    /**
     * The string and numeric forms come from different keys, so they can disagree, or one can be
     * missing while the other is present.
     */
    @Override
    public Double getUpperPriceAlertingValue() {
        return JsonUtils.getDouble(json, Parameter.UPPER_PRICE_ALERTING_R, null);
    }

    @Override
    public String getUpperPriceAlertingDifference() {
        return JsonUtils.getString(json, Parameter.DIFFERENCE_UPPER_LIMIT_PCT, null);
    }

    @Override
    public Double getUpperPriceAlertingDifferenceValue() {
        return JsonUtils.getDouble(json, Parameter.DIFFERENCE_UPPER_LIMIT_PCT_R, null);
    }

    @Override
    public String getLowerPriceAlerting() {
        return JsonUtils.getString(json, Parameter.LOWER_PRICE_ALERTING, null);
    }

    @Override
    public Double getLowerPriceAlertingValue() {
        return JsonUtils.getDouble(json, Parameter.LOWER_PRICE_ALERTING_R, null);
    }

    @Override
    public String getLowerPriceAlertingDifference() {
        return JsonUtils.getString(json, Parameter.DIFFERENCE_LOWER_LIMIT_PCT, null);
    }

    @Override
    public Double getLowerPriceAlertingDifferenceValue() {
        return JsonUtils.getDouble(json, Parameter.DIFFERENCE_LOWER_LIMIT_PCT_R, null);
    }

    @Override
    public String getIdNotation() {
        return JsonUtils.getString(json, Parameter.ID_NOTATION, null);
    }

    @Override
    public DepotType getDepotType() {
        return DepotType.WATCHLIST;
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.WATCHLIST_POSITION;
    }
}
