/*
 * Turns the JSON array held by AbstractJsonArrayData into Broker objects, which are built on the
 * first request and then cached.
 */
package de.pelreza.model.impl_json.broker;

import de.pelreza.model.broker.Broker;
import de.pelreza.model.broker.BrokerList;
import de.pelreza.model.impl_json.AbstractJsonArrayData;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonBrokerList extends AbstractJsonArrayData implements BrokerList {
    /**
     * Cache, null until the first getBrokerList call; afterwards the same list instance is
     * returned, so later edits to the array are not reflected.
     */
    private List<Broker> brokers;

    public JsonBrokerList(JSONObject json, Parameter parameter) {
        super(json, parameter);
    }

    @Override
    public List<Broker> getBrokerList() {
        if(brokers == null) {
            brokers = new ArrayList<>();
            JSONArray array = this.array;
            // A missing array yields an empty list, not null. Elements that getJSONElementAt
            // returns as null are skipped, so a five-element array with one such entry gives four
            // brokers.
            if(array != null) {
                int length = array.length();
                for(int i = 0; i < length; i++) {
                    JSONObject json = JsonUtils.getJSONElementAt(array, i);
                    if(json != null) {
                        brokers.add(new JsonBroker(json));
                    }
                }
            }
        }

        return brokers;
    }

}
