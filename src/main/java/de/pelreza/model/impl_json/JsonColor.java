/*
 * Reads colours from a JSON array of colour strings, parsed with Android's Color.parseColor.
 */
package de.pelreza.model.impl_json;

import android.graphics.Color;

import de.pelreza.model.Colors;
import de.pelreza.utils.JsonUtils;

import org.json.JSONArray;

public class JsonColor extends AbstractJsonArrayData implements Colors
{
	public JsonColor(JSONArray jsonArray)
	{
		super(jsonArray);
	}
	
	@Override
	public int getColor(int index)
	{
		if (array != null)
		{
			String colorHex = JsonUtils.getStringAt(array, index);
			try
			{
				// Any exception from parsing gives 0, the same value returned when no array is
				// held.
				return Color.parseColor(colorHex);
			}
			catch (Exception e)
			{
				return 0;
			}
		}
		return 0;
	}
}
