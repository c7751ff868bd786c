/*
 * Gives null-tolerant typed access to org.json objects and arrays, keyed by a Parameter's value().
 * The getters return the caller's fallback, or null, instead of throwing when the object, key or
 * conversion is missing or fails. put writes only non-null values and drops what org.json rejects.
 */
package de.pelreza.utils;

import de.pelreza.net.Parameter;
import de.pelreza.resources.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils implements Constants {
  /**
   * Returns false for a null object or parameter as well as for a missing key.
   */
  public static boolean hasProperty(JSONObject obj, Parameter parameter) {
    if (obj != null && parameter != null) return obj.has(parameter.value());
    return false;
  }

  /**
   * optString supplies the fallback for a missing key; non-string values come back in their string
   * form.
   */
  public static String getString(JSONObject obj, Parameter parameter, String fallback) {
    if (obj != null && parameter != null) {
      return obj.optString(parameter.value(), fallback);
    }
    return fallback;
  }

  /**
   * The has() check avoids a throw for missing keys. A value that org.json cannot coerce to long,
   * such as "abc", yields the fallback, which may itself be null.
   */
  public static Long getLong(JSONObject obj, Parameter parameter, Long fallback) {
    if (obj != null && parameter != null && obj.has(parameter.value()))
      try {
        return obj.getLong(parameter.value());
      } catch (JSONException ex) {
        return fallback;
      }

    return fallback;
  }

  /**
   * Boxed counterpart of getInt, so a null fallback can signal absence; org.json truncates
   * doubles, so 3.9 becomes 3.
   */
  public static Integer getInteger(JSONObject obj, Parameter parameter, Integer fallback) {
    if (obj != null && parameter != null && obj.has(parameter.value()))
      try {
        return obj.getInt(parameter.value());
      } catch (JSONException ex) {
        return fallback;
      }

    return fallback;
  }

  public static Double getDouble(JSONObject obj, Parameter parameter, Double fallback) {
    if (obj != null && parameter != null && obj.has(parameter.value()))
      try {
        return obj.getDouble(parameter.value());
      } catch (JSONException ex) {
        return fallback;
      }

    return fallback;
  }

  /**
   * Accepts JSON booleans and the strings "true" and "false" in any letter case; anything else
   * gives the fallback.
   */
  public static boolean getBool(JSONObject obj, Parameter parameter, boolean fallback) {
    if (obj != null && parameter != null && obj.has(parameter.value()))
      try {
        return obj.getBoolean(parameter.value());
      } catch (JSONException ex) {
        return fallback;
      }

    return fallback;
  }

  /**
   * Primitive variant: optInt already returns the fallback for values it cannot coerce.
   */
  public static int getInt(JSONObject obj, Parameter parameter, int fallback) {
    if (obj != null && parameter != null && obj.has(parameter.value()))
      try {
        return obj.optInt(parameter.value(), fallback);
      } catch (Exception ex) {
        return fallback;
      }

    return fallback;
  }

  /**
   * Returns null when the key is missing or its value is not an object.
   */
  public static JSONObject getJSONObject(JSONObject obj, Parameter parameter) {
    if (obj != null && parameter != null && obj.has(parameter.value()))
      try {
        return obj.getJSONObject(parameter.value());
      } catch (JSONException ex) {
        return null;
      }

    return null;
  }

  /**
   * No has() check is needed: optJSONArray returns null for a missing key or a non-array value.
   */
  public static JSONArray getJSONArray(JSONObject obj, Parameter parameter) {
    if (obj != null && parameter != null)
      try {
        return obj.optJSONArray(parameter.value());
      } catch (Exception ex) {
        return null;
      }

    return null;
  }

  /**
   * An index at or past the end returns null before the array is read, as does an element that is
   * not an object.
   */
  public static JSONObject getJSONElementAt(JSONArray arr, int index) {
    if (arr != null && index < arr.length())
      try {
        return arr.optJSONObject(index);
      } catch (Exception ex) {
        return null;
      }

    return null;
  }

  /**
   * Non-string elements such as numbers come back in string form; a failed lookup gives null.
   */
  public static String getStringAt(JSONArray arr, int index) {
    if (arr != null && index < arr.length())
      try {
        return arr.getString(index);
      } catch (JSONException ex) {
        return null;
      }

    return null;
  }

  /**
   * Stores the constant's name(), so a constant BUY is written as "BUY"; a null enum writes
   * nothing.
   */
  public static void put(JSONObject obj, Parameter parameter, Enum<?> value) {
    if (value != null) put(obj, parameter, value.name());
  }

  /**
   * Null arguments skip the write. A JSONException, such as org.json raises for NaN or infinite
   * doubles, is swallowed and leaves the object unchanged.
   */
  public static void put(JSONObject obj, Parameter parameter, Object value) {
    if (obj != null && parameter != null && value != null)
      try {
        obj.put(parameter.value(), value);
      } catch (JSONException e) {
      }
  }
}
