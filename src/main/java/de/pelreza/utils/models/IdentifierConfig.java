/*
 * Immutable set of resource ids for one identifier kind; only the singular name and suggestion
 * icon are read back.
 */
package de.pelreza.utils.models;

import android.content.Context;

public class IdentifierConfig {

    private final int singular;
    private final int plural;
    private final int intentUriPath;
    private final int suggestionIcon;
    private final int color;

    public IdentifierConfig(int singular, int plural, int intentUriPath, int suggestionIcon, int color) {
        this.singular = singular;
        this.plural = plural;
        this.intentUriPath = intentUriPath;
        this.suggestionIcon = suggestionIcon;
        this.color = color;
    }

    /**
     * Resolves the stored string resource through the given context.
     */
    public String getSingularName(Context context) {
        return context.getResources().getString(singular);
    }

    public int getSuggestionIcon() {
        return suggestionIcon;
    }
}
