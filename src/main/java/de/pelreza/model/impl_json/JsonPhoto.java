/*
 * Chooses one photo URL from a JSON list of variants of different widths.
 */
package de.pelreza.model.impl_json;

import android.content.Context;

import de.pelreza.model.Model;
import de.pelreza.model.Photo;
import de.pelreza.net.Parameter;
import de.pelreza.net.Url;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonPhoto extends AbstractJsonBaseData implements Photo
{
	public JsonPhoto(JSONObject jsonObject)
	{
		super(jsonObject);
	}

	@Override
	public Model.ModelType getModelType()
	{
		return Model.ModelType.PHOTO;
	}

	@Override
	public Url getUrl(Context context, int maxTargetWidth)
	{
		JSONArray array = JsonUtils.getJSONArray(json, Parameter.PHOTO_URL_LIST);
		if (array != null)
		{
			int length = array.length();
			for (int i = 0; i < length; i++)
			{
				JSONObject jsonObject = JsonUtils.getJSONElementAt(array, i);
				if (jsonObject != null)
				{
					int width = JsonUtils.getInt(jsonObject, Parameter.WIDTH, -2);
					String url = JsonUtils.getString(jsonObject, Parameter.URL, null);
					// The first entry with a filled url wins if its width is -1 or at least
					// maxTargetWidth, and the last entry wins regardless of width; a missing width
					// defaults to -2, which passes the size test only for a target of -2 or less.
					// With widths 200, 400 and 800 and a target of 300, the 400 entry is returned.
					if (StringUtils.isFilled(url)
							&& (i == length - 1 || width == -1 || width >= maxTargetWidth))
					{
						return new Url(JsonUtils.getString(jsonObject, Parameter.URL, null));
					}
				}
			}
		}
		return null;
	}
}
