/*
 * Resolves a news article's content format from its name; getBy returns null for null, empty or
 * unknown names instead of throwing.
 */
package de.pelreza.enums;

/**
 * Possible content types in news articles
 */
public enum NewsContentType {
    CMS_V1,
    CMS_V2,
    ESCENIC_V1,
    LINK;

    public static NewsContentType getBy(final String name) {
        if(name != null) {
            try {
                return valueOf(name);
            } catch(Exception e) {
                return null;
            }
        }

        return null;
    }
}
