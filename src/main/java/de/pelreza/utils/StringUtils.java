/*
 * Null-safe emptiness checks for strings, and a joiner that puts a fallback in place of empty
 * values.
 */
package de.pelreza.utils;

public class StringUtils {

    public static boolean isNullOrEmpty(final String s) {
        return s == null || s.length() == 0;
    }

    /**
     * True when any value is null or empty (the opposite of isFilled(String...)).
     */
    public static boolean isNullOrEmpty(String... values) {
        return !isFilled(values);
    }

    public static boolean isFilled(final String s) {
        return s != null && s.length() > 0;
    }

    /**
     * A null or empty array counts as filled, so isNullOrEmpty(String...) returns false for it.
     */
    public static boolean isFilled(String... values) {
        if (values != null) {
            for (String s : values) {
                if (!isFilled(s)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String concat(String separator, String ifNullOrEmpty, String... values) {
        StringBuilder buffer = new StringBuilder();
        if (values != null) {
            String _separator = "";
            if (separator == null) {
                separator = "";
            }
            // Empty values take the fallback and are skipped if that is also empty; the separator
            // goes only between appended values. So (", ", "-", "a", null, "b") gives "a, -, b",
            // and a null fallback gives "a, b".
            for (String value : values) {
                if(!isFilled(value)){
                    value = ifNullOrEmpty;
                }
                if(isFilled(value)) {
                    buffer.append(_separator).append(value);
                    _separator = separator;
                }
            }
        }
        return buffer.toString();
    }

}
