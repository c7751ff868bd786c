/*
 * Base class for model objects that read their values from a wrapped JSON object, querying json
 * through JsonUtils on each call. It builds an Identifier from the nested identifier object plus
 * the market and product codes on the outer object. It looks up URLs by target type and can open
 * an Android screen for that identifier. Parcelling writes the runtime class name and the JSON
 * text; the creator reparses the text and rebuilds the same subclass by reflection, trying a
 * (JSONObject) constructor first and a (JSONObject, Parameter) one with a null Parameter second.
 */
package de.pelreza.model.impl_json;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import de.pelreza.enums.UrlType;
import de.pelreza.model.BaseData;
import de.pelreza.model.Identifier;
import de.pelreza.model.Instrument;
import de.pelreza.model.Model;
import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.net.Parameter;
import de.pelreza.resources.Constants;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.StringUtils;

import java.lang.reflect.Constructor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AbstractJsonBaseData extends AbstractJsonHash implements BaseData, Constants
{
	public static final Parcelable.Creator<AbstractJsonBaseData> CREATOR = new Parcelable.Creator<AbstractJsonBaseData>()
	{
		@Override
		public AbstractJsonBaseData createFromParcel(Parcel source)
		{
			AbstractJsonBaseData abstractJsonBaseData = null;
			String classname = source.readString();
			String dataObject = (String) source.readValue(null);
			try
			{
				JSONObject jsonObject = dataObject != null ? new JSONObject(dataObject) : null;
				Class<?> clazz = Class.forName(classname);
				abstractJsonBaseData = AbstractJsonBaseData.createByFirstCtor(jsonObject, clazz);
				if (abstractJsonBaseData == null)
				{
					// Reached only when no public single-argument constructor worked; for
					// subclasses such as JsonChart that pass both arguments on, a null Parameter
					// makes the two-argument constructor wrap jsonObject unchanged.
					abstractJsonBaseData = AbstractJsonBaseData.createBySecondCtor(jsonObject, clazz);
				}
				return abstractJsonBaseData;
			}
			catch (JSONException jsone)
			{}
			catch (ClassNotFoundException cnfe)
			{}
			// JSON parse errors and unknown class names are swallowed, so an unreadable parcel
			// yields null.
			return abstractJsonBaseData;
		}
		
		@Override
		public AbstractJsonBaseData[] newArray(int size)
		{
			return new AbstractJsonBaseData[size];
		}
	};
	
	protected JSONObject json;
	
	public AbstractJsonBaseData(JSONObject jsonObject)
	{
		json = jsonObject;
	}
	
	public AbstractJsonBaseData(JSONObject jsonObject, Parameter parameter)
	{
		// With a Parameter, json becomes the object nested under that key of jsonObject; without
		// one, jsonObject itself is wrapped.
		this.json = parameter != null ? JsonUtils.getJSONObject(jsonObject, parameter) : jsonObject;
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	public Identifier getIdentifier()
	{
		JSONObject jsonIdentifier = JsonUtils.getJSONObject(json, Parameter.IDENTIFIER);
		// Both the outer json and the nested identifier object must exist, because the market and
		// product codes are read from the outer object while type, value, description and
		// properties come from the nested one.
		if (json != null && jsonIdentifier != null)
		{
			// Properties arrive as a JSON array and are folded into a single int, which is later
			// tested flag by flag, as in JsonInstrument.isIndication.
			int properties = Identifier.IdentifierProperty.getProperties(JsonUtils.getJSONArray(jsonIdentifier, Parameter.PROPERTIES));
			return Identifier.create(JsonUtils.getString(jsonIdentifier, Parameter.TYPE, null), JsonUtils.getString(jsonIdentifier, Parameter.VALUE, null), JsonUtils.getString(jsonIdentifier, Parameter.DESCRIPTION, null), JsonUtils.getString(json, Parameter.CODE_MARKET, null), properties, JsonUtils.getString(json, Parameter.PRODUCT_CODE, null));
		}
		return null;
	}
	
	@Override
	public String getIdentifierUrl(UrlType urlType)
	{
		if (urlType != null)
		{
			JSONObject jsonIdentifier = JsonUtils.getJSONObject(json, Parameter.IDENTIFIER);
			JSONArray jsonUrlList = JsonUtils.getJSONArray(jsonIdentifier, Parameter.URL_LIST);
			if (jsonUrlList != null)
			{
				int length = jsonUrlList.length();
				for (int i = 0; i < length; i++)
				{
					JSONObject jsonUrl = JsonUtils.getJSONElementAt(jsonUrlList, i);
					String target = JsonUtils.getString(jsonUrl, Parameter.TARGET, null);
					// The first entry whose target equals the enum constant's exact name decides
					// the result, even if its url is empty, which then gives null; later entries
					// with the same target are never looked at.
					if (target != null && urlType.name().equals(target))
					{
						String url = JsonUtils.getString(jsonUrl, Parameter.URL, null);
						return StringUtils.isFilled(url) ? url : null;
					}
				}
			}
		}
		return null;
	}
	
	@Override
	public Model.ModelType getModelType()
	{
		return Model.ModelType.BASE_DATA;
	}
	
	@Override
	public void openIntent(Context context)
	{
		Identifier identifier = getIdentifier();
		if (context != null && identifier != null)
		{
			Intent intent = IntentUtils.create(context, identifier);
			String identifierDescription = null;
			// The extra description depends on the runtime type: an instrument's name, an article
			// teaser's headline, otherwise none; an empty string is not added.
			if (this instanceof Instrument)
			{
				identifierDescription = ((Instrument) this).getName();
			}
			else if (this instanceof ArticleTeaser)
			{
				identifierDescription = ((ArticleTeaser) this).getHeadline();
			}
			if (StringUtils.isFilled(identifierDescription))
			{
				intent.putExtra("de.pelreza.key.extra.IDENTIFIER_DESCRIPTION", identifierDescription);
			}
			// The activity is started only after IntentUtils.isAvailable approves the intent for
			// this context.
			if (intent != null && IntentUtils.isAvailable(context, intent))
			{
				context.startActivity(intent);
			}
		}
	}
	
	@Override
	protected Object getHashObject()
	{
		return json;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(getClass().getName());
		// A null json is written as a null value.
		dest.writeValue(json != null ? json.toString() : null);
	}
	
	private static AbstractJsonBaseData createByFirstCtor(JSONObject jsonObject, Class<?> clazz)
	{
		try
		{
			Constructor<?> constructor = clazz.getConstructor(new Class<?>[] { JSONObject.class });
			return (AbstractJsonBaseData) constructor.newInstance(new Object[] { jsonObject });
		}
		catch (Exception e)
		{
			return null;
		}
	}
	
	private static AbstractJsonBaseData createBySecondCtor(JSONObject jsonObject, Class<?> clazz)
	{
		try
		{
			Constructor<?> constructor = clazz.getConstructor(new Class<?>[] { JSONObject.class, Parameter.class });
			return (AbstractJsonBaseData) constructor.newInstance(new Object[] { jsonObject, null });
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
