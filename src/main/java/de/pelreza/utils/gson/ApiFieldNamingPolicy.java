/*
 * Gson naming strategy that maps Java field names to upper-case, underscore-separated JSON keys
 * after two rewrites: every "Numeric" becomes "R", and a List field ending in "s" trades that "s"
 * for "List".
 */
package de.pelreza.utils.gson;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;

public enum ApiFieldNamingPolicy implements FieldNamingStrategy {

    UPPER_CASE_WITH_UNDERSCORES {
        @Override
        public String translateName(final Field field) {
            String name = field.getName();
            // For example, "lastNumericValue" becomes "lastRValue", then "LAST_R_VALUE".
            name = name.replace("Numeric", "R");
            // Matches only fields declared exactly as java.util.List, not a subclass; for example,
            // "tags" becomes "tagList", then "TAG_LIST".
            if (field.getType() == List.class && name.endsWith("s")) {
                name = name.substring(0, name.length() - 1) + "List";
            }
            return separateCamelCase(name, "_").toUpperCase(Locale.ENGLISH);
        }
    };

    private static String separateCamelCase(final String name, final String separator) {
        final StringBuilder translation = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            final char character = name.charAt(i);
            if (Character.isUpperCase(character) && translation.length() != 0) {
                translation.append(separator);
            }
            translation.append(character);
        }
        return translation.toString();
    }
}
