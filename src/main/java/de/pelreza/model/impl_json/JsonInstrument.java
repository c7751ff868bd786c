/*
 * Reads an instrument's ISIN, WKN and name from a JSON object, either the object passed in or the
 * one nested under a given key.
 */
package de.pelreza.model.impl_json;

import de.pelreza.model.Identifier;
import de.pelreza.model.Instrument;
import de.pelreza.model.Model;
import de.pelreza.net.Parameter;
import de.pelreza.utils.JsonUtils;

import org.json.JSONObject;

public class JsonInstrument extends AbstractJsonBaseData implements Instrument
{
	public JsonInstrument(JSONObject jsonObject)
	{
		super(jsonObject);
	}
	
	public JsonInstrument(JSONObject jsonObject, Parameter parameter)
	{
		super(jsonObject, parameter);
	}
	
	@Override
	public String getIsin()
	{
		return JsonUtils.getString(json, Parameter.ISIN, null);
	}
	
	@Override
	public Model.ModelType getModelType()
	{
		return Model.ModelType.INSTRUMENT;
	}
	
	@Override
	public String getName()
	{
		return JsonUtils.getString(json, Parameter.NAME, null);
	}
	
	@Override
	public String getWkn()
	{
		return JsonUtils.getString(json, Parameter.WKN, null);
	}
	
	@Override
	public boolean isIndication()
	{
		Identifier identifier = getIdentifier();
		// Counts as an indication only if an identifier exists and its property bits include the
		// indication flag; without an identifier the result is false.
		return identifier != null && Identifier.IdentifierProperty.INDICATION.isSet(identifier.getProperties());
	}
}
