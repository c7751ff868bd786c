/*
 * Wraps a JSON array as Parcelable data for subclasses that read from that array. Writing stores
 * the concrete class name followed by the array's text. Reading loads that class by name, reparses
 * the text, and builds the object by reflection: first through a public (JSONArray) constructor,
 * otherwise through a (JSONArray, Parameter) one given a null Parameter. The hash code is taken
 * from the array's text through the hash base class.
 */
package de.pelreza.model.impl_json;

import android.os.Parcel;
import android.os.Parcelable;

import de.pelreza.net.Parameter;
import de.pelreza.resources.Constants;

import java.lang.reflect.Constructor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractJsonArrayData extends AbstractJsonHash implements Constants, Parcelable
{
	public static final Parcelable.Creator<AbstractJsonArrayData> CREATOR = new Parcelable.Creator<AbstractJsonArrayData>()
	{
		@Override
		public AbstractJsonArrayData createFromParcel(Parcel source)
		{
			AbstractJsonArrayData abstractJsonArrayData = null;
			String classname = source.readString();
			// readValue pairs with writeValue, so an array that was null when written comes back
			// as null and is handed to the constructor as null.
			String dataObject = (String) source.readValue(null);
			try
			{
				JSONArray jsonArray = dataObject != null ? new JSONArray(dataObject) : null;
				Class<?> clazz = Class.forName(classname);
				abstractJsonArrayData = AbstractJsonArrayData.createByFirstCtor(jsonArray, clazz);
				if (abstractJsonArrayData == null)
				{
					abstractJsonArrayData = AbstractJsonArrayData.createBySecondCtor(jsonArray, clazz);
				}
				return abstractJsonArrayData;
			}
			catch (JSONException jsone)
			{}
			catch (ClassNotFoundException cnfe)
			{}
			// Parse errors and unknown class names are swallowed, so an unreadable parcel makes
			// the creator return null instead of throwing.
			return abstractJsonArrayData;
		}
		
		@Override
		public AbstractJsonArrayData[] newArray(int size)
		{
			return new AbstractJsonArrayData[size];
		}
	};
	
	protected JSONArray array;
	
	public AbstractJsonArrayData(JSONObject json, Parameter parameter)
	{
		if (json != null && parameter != null)
		{
			try
			{
				// The array is read from the key named after the Parameter constant; if the key is
				// missing or is not an array, the exception is swallowed and array stays null.
				array = json.getJSONArray(parameter.name());
			}
			catch (JSONException jsone)
			{}
		}
	}
	
	public AbstractJsonArrayData(JSONArray jsonArray)
	{
		array = jsonArray;
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	@Override
	protected Object getHashObject()
	{
		return array;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(getClass().getName());
		dest.writeValue(array != null ? array.toString() : null);
	}
	
	private static AbstractJsonArrayData createByFirstCtor(JSONArray jsonArray, Class<?> clazz)
	{
		try
		{
			Constructor<?> constructor = clazz.getConstructor(new Class<?>[] { JSONArray.class });
			return (AbstractJsonArrayData) constructor.newInstance(new Object[] { jsonArray });
		}
		catch (Exception e)
		{
			return null;
		}
	}
	
	private static AbstractJsonArrayData createBySecondCtor(JSONArray jsonArray, Class<?> clazz)
	{
		try
		{
			Constructor<?> constructor = clazz.getConstructor(new Class<?>[] { JSONArray.class, Parameter.class });
			return (AbstractJsonArrayData) constructor.newInstance(new Object[] { jsonArray, null });
		}
		catch (Exception e)
		{
			return null;
		}
	}
}
