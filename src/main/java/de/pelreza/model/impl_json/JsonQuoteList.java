/*
 * Converts a JSON array of quote objects into JsonQuote views, building a fresh list on every
 * call.
 */
package de.pelreza.model.impl_json;

import de.pelreza.model.Model;
import de.pelreza.model.Quote;
import de.pelreza.model.QuoteList;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class JsonQuoteList extends AbstractJsonArrayData implements QuoteList {

    public JsonQuoteList(final JSONObject json,
                         final Parameter parameter) {
        super(json, parameter);
    }

    @Override
    public ArrayList<Quote> getQuoteList() {

        // Unlike JsonPriceList, nothing is cached. Each call allocates a new list and new
        // JsonQuote wrappers, and returns an empty list when the array is null.
        final ArrayList<Quote> quotes = new ArrayList<>();

        if (array != null) {

            final int length = array.length();
            JSONObject json;
            for (int i = 0; i < length; i++) {

                // Null elements are dropped rather than added as null entries.
                json = JsonUtils.getJSONElementAt(array, i);
                if (json != null) {
                    quotes.add(new JsonQuote(json));
                }
            }
        }

        return quotes;
    }

    @Override
    public Model.ModelType getModelType() {
        return Model.ModelType.QUOTE_LIST;
    }
}
