package de.pelreza.net;

import de.pelreza.utils.Cody;

/**
 *
 * Klasse für Umwandlung von String in URI Objekt.
 *
 */
public class Uri {

    private Scheme scheme;
    private String schemeSpecificPart;
    private String target;
    /**
     * Cached result of toString. Anything changing the parts must call invalidate, or toString,
     * equals and hashCode keep returning the old text.
     */
    private String string;

    /**
     * Formt Schemenamen um, Entfernt die # aus URL, speichert Zielparameter in {@link #target} und Rest in {@link #schemeSpecificPart SchemeSpecific}.
     *
     * @param uri String
     */
    public Uri(String uri) {
        if (uri != null) {
            scheme = Scheme.get(uri);

            int start = 0;
            // Both the search and the cut start at the scheme's offset when Scheme.get recognized
            // a scheme, else at 0. Only the first "#" after that point splits off the target.
            int hash = uri.indexOf("#", scheme
                    != null ? scheme.getSchemeSpecificOffset()
                    : 0);

            if (hash == -1) {
                schemeSpecificPart = uri.substring(scheme
                        != null ? scheme.getSchemeSpecificOffset()
                        : start);
            } else {
                schemeSpecificPart = uri.substring(scheme
                        != null ? scheme.getSchemeSpecificOffset()
                        : start, hash);
                if (uri.length() > hash) {
                    // Everything after that "#" becomes the target, passed through Cody.decodeUrl.
                    target = Cody.decodeUrl(uri.substring(hash + 1));
                }
            }
        }
    }

    /**
     * @return Liefert das Scheme der URL.
     */
    public Scheme getScheme() {
        return scheme;
    }

    /**
     * @return Liefert die SchemeSpecific der URL.
     */
    public String getSchemeSpecificPart() {
        return schemeSpecificPart;
    }

    /**
     * @return Liefert das Target der URL.
     */
    public String getTarget() {
        return target;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        if (string == null) {
            StringBuilder stringBuilder = new StringBuilder();

            // Part 1/3: Scheme
            Scheme scheme = getScheme();
            if (scheme != null) {
                stringBuilder.append(scheme.getProtocol());
            }

            // Part 2/3: SchemeSpecific
            String schemeSpecificPart = getSchemeSpecificPart();
            // getSchemeSpecificPart is overridable; Url rebuilds it here from host, port and
            // request.
            if (schemeSpecificPart != null) {
                stringBuilder.append(schemeSpecificPart);
            }

            // Part 3/3: Target
            String target = getTarget();
            if (target != null) {
                stringBuilder.append("#");
                stringBuilder.append(target);
            }

            // Bisherige Version zwischenspeichern
            string = stringBuilder.toString();
        }
        return string;
    }

    /**
     *
     * Verwirft den zwischengespeicherten String.
     *
     */
    protected void invalidate() {
        string = null;
    }

    @Override
    public int hashCode() {
        // Hash and equality follow the rendered text, so a Url whose parameters change while
        // stored in a hash-based collection can no longer be found there.
        return toString().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires an exact class match, so a Uri never equals a Url with the same text.
        if (o == null || getClass() != o.getClass()) return false;
        Uri uri = (Uri)o;
        return toString().equals(uri.toString());
    }
}
