/*
 * Exposes a currency's ISO code, read from the object nested under the given key, or from the
 * whole object when no key is passed.
 */
package de.pelreza.model.impl_json;

import de.pelreza.model.Currency;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonCurrency extends AbstractJsonBaseData implements Currency
{
	public JsonCurrency(JSONObject jsonObject, Parameter parameter)
	{
		super(jsonObject, parameter);
	}
	
	@Override
	public String getIsoCode()
	{
		return JsonUtils.getString(json, Parameter.ISO_CODE, null);
	}
}
