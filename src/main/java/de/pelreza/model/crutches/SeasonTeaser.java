/*
 * Immutable value object for a teaser. All six values are set once in the constructor and can only
 * be read back through getters.
 */
package de.pelreza.model.crutches;

public class SeasonTeaser {

    private final String headline;
    private final String text;
    private final int mainColor;
    private final String ctaText;
    private final String ctaLink;

    /**
     * Stored as an int resource id rather than a URL or an image object.
     */
    private final int backgroundPhotoResId;

    /**
     * Arguments are stored exactly as given, with no null or range checks. Callers must therefore
     * supply every value they later expect to read back.
     */
    public SeasonTeaser(final String headline, final String text, final int mainColor, final String ctaText,
                        final String ctaLink, final int backgroundPhotoResId) {
        this.headline = headline;
        this.text = text;
        this.mainColor = mainColor;
        this.ctaText = ctaText;
        this.ctaLink = ctaLink;
        this.backgroundPhotoResId = backgroundPhotoResId;
    }

    public String getHeadline() {
        return headline;
    }

    public String getText() {
        return text;
    }

    public int getMainColor() {
        return mainColor;
    }

    public String getCtaText() {
        return ctaText;
    }

    public String getCtaLink() {
        return ctaLink;
    }

    public int getBackgroundPhotoResId() {
        return backgroundPhotoResId;
    }
}
