/*
 * Static helpers that URL-encode and URL-decode strings, defaulting to UTF-8. They also turn an
 * Identifier into JSON or a "TYPE:VALUE" string, parse that JSON back, and convert a string to
 * UTF-8 bytes. The one-argument encoder turns null into an empty string. The decoder, the
 * identifier helpers and the byte conversion return null for null input.
 */
package de.pelreza.utils;

import de.pelreza.model.Identifier;
import de.pelreza.net.Parameter;
import de.pelreza.resources.Constants;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class Cody implements Constants {

    // <editor-fold desc="Public Methods">
    public static String encodeUrl(final String str) {
        String string = "";
        if (str != null) {
            string = encodeUrl(str, "UTF-8");
        }
        return string;
    }

    /**
     * Falls back to the deprecated platform-default URLEncoder.encode when the named charset is
     * unsupported. A null str is not handled here.
     */
    public static String encodeUrl(final String str, final String encoding) {
        String result;
        try {
            result = URLEncoder.encode(str, encoding);
        } catch (UnsupportedEncodingException e) {
            result = URLEncoder.encode(str);
        }
        return result;
    }

    public static String decodeUrl(final String str) {
        return decodeUrl(str, "UTF-8");
    }

    /**
     * Returns null for null input and for malformed escapes such as a trailing "%" or "%zz", which
     * make URLDecoder throw.
     */
    public static String decodeUrl(final String str, final String encoding) {
        String result = null;
        if (str != null) {
            try {
                result = URLDecoder.decode(str, encoding);
            } catch (UnsupportedEncodingException e1) {
                result = URLDecoder.decode(str);
            } catch (IllegalArgumentException e2) {
                // Sometime an illegal argument exception occurs....
                result = null;
            }
        }
        return result;
    }

    /**
     * Writes only type, value, description and market code into a JSON object. PRODUCT_CODE, which
     * the decoder reads, is not written.
     */
    public static String encodeIdentifierWithoutProperties(Identifier identifier) {
        String identifierString = null;
        if (identifier != null) {
            JSONObject data = new JSONObject();
            JsonUtils.put(data, Parameter.IDENTIFIER_TYPE, identifier.getType());
            JsonUtils.put(data, Parameter.IDENTIFIER_VALUE, identifier.getValue());
            JsonUtils.put(data, Parameter.IDENTIFIER_DESCRIPTION, identifier.getDescription());
            JsonUtils.put(data, Parameter.CODE_MARKET, identifier.getCodeMarket());
            identifierString = data.toString();
        }
        return identifierString;
    }

    /**
     * "TYPE:VALUE" of the identifier (e.g. "STOCK:DE0007164600"); null for a null identifier.
     */
    public static String encodeIdentifierWithColon(Identifier identifier) {
        return identifier != null ? identifier.getType() + ":" + identifier.getValue() : null;
    }

    /**
     * Invalid JSON leaves the result null. Each field is read with null as its default before
     * Identifier.create is called.
     */
    public static Identifier decodeIdentifierWithoutProperties(String identifierString) {
        Identifier identifier = null;
        if (identifierString != null) {
            try {
                JSONObject data = new JSONObject(identifierString);
                String type = JsonUtils.getString(data, Parameter.IDENTIFIER_TYPE, null);
                String value = JsonUtils.getString(data, Parameter.IDENTIFIER_VALUE, null);
                String description = JsonUtils.getString(data, Parameter.IDENTIFIER_DESCRIPTION, null);
                String codeMarket = JsonUtils.getString(data, Parameter.CODE_MARKET, null);
                String productCode = JsonUtils.getString(data, Parameter.PRODUCT_CODE, null);
                identifier = Identifier.create(type, value, description, codeMarket, 0, productCode);
            } catch (JSONException e1) {
                // no proper JSON, no identifier
            }
        }
        return identifier;
    }

    /**
     * UTF-8 bytes of the string, or null when the string is null.
     */
    public static byte[] toBytes(final String str) {
        byte[] bytes = null;
        if (str != null) {
            bytes = str.getBytes(StandardCharsets.UTF_8);
        }
        return bytes;
    }
    // </editor-fold>
}
