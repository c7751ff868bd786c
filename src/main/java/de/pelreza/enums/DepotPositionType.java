/*
 * Maps the type strings that depot entries carry in JSON to position kinds, so rows can be told
 * apart as comments, separators, portfolio or watchlist positions, or empty entries. A lookup
 * reads the JSON object's type field, then resolves that wire string through a lazily built table.
 */
package de.pelreza.enums;

import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public enum DepotPositionType {
    COMMENT("DEPOT_COMMENT"), PORTFOLIO("PORTFOLIO_POSITION"), SEPARATOR("DEPOT_SEPARATOR"), WATCHLIST("WATCHLIST_POSITION"), EMPTY("EMPTY");
    
    public final String value;
    
    private DepotPositionType(final String value) {
        this.value = value;
    }
    
    /**
     * The table is keyed by the wire value, not the constant name: "PORTFOLIO_POSITION" gives
     * PORTFOLIO, while "PORTFOLIO" gives null. It is filled on the first lookup that has a filled
     * value.
     */
    private static Map<String, DepotPositionType> map = null;
    
    public static DepotPositionType getBy(final String value) {
        if (StringUtils.isFilled(value)) {
            if (map == null) {
                map = new HashMap<String, DepotPositionType>();
                
                for (DepotPositionType type : values()) {
                    map.put(type.value, type);
                }
            }

            return map.get(value);
        }

        return null;
    }

    private static final Parameter definition = Parameter.TYPE;

    public static DepotPositionType getBy(final JSONObject json) {
        if (json != null) {
            return getBy(JsonUtils.getString(json, definition, null));
        }
        
        return null;
    }
}
