/*
 * Wraps a JSON array of KGV entries and lists each usable element as a JsonKgv, in array order.
 */
package de.pelreza.model.impl_json.stock;

import de.pelreza.model.stock.Kgv;
import de.pelreza.model.stock.KgvList;
import de.pelreza.model.impl_json.AbstractJsonArrayData;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonKgvList extends AbstractJsonArrayData implements KgvList {
    /**
     * Holds the list after the first call; null means it has not been built yet.
     */
    private List<Kgv> kgvList;

    public JsonKgvList(JSONArray array) {
        super(array);
    }

    @Override
    public List<Kgv> getKgvList() {
        // Built once on the first call; a missing array gives an empty list. Elements that are
        // not objects are skipped.
        if (kgvList == null) {
            kgvList = new ArrayList<>();
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    JSONObject json = JsonUtils.getJSONElementAt(array, i);
                    if (json != null) {
                        // Positions shift when elements are left out: for an array of four where
                        // index 2 gives null, the list has three entries, from indexes 0, 1 and 3.
                        // The returned list is the cached instance itself.
                        kgvList.add(new JsonKgv(json));
                    }
                }
            }
        }
        return kgvList;
    }
}
