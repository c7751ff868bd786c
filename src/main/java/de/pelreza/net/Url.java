package de.pelreza.net;

import java.util.Collection;

/**
 *
 * Erbt von {@link Uri}.
 * Zerlegt die Scheme Specific Part String als Hostname, Port, Path, Query und setzt diese ein.
 *
 */
public class Url extends Uri {

    private String host;
    /**
     * -1 means no port. It also stays -1 when the port text does not parse, and that text is then
     * lost from the rebuilt address.
     */
    private int port = -1;

    private Request request;

    /**
     * Zerlegt, dekodiert und setzt den Hostname ein.
     *
     * @param string für Konstruktor in der Basisklasse
     * @param suppressAppParameters für {@link #request} bei der Entscheidung, ob die m-Parameter angefügt werden sollen
     */
    public Url(String string, boolean suppressAppParameters) {
        super(string);

        // Schemespecific-Part
        String s = super.getSchemeSpecificPart();

        // Reads the base class value on purpose, because this class's override rebuilds from host,
        // which is not set yet. Example: "h:8080/v1/price?x=1" gives host "h", port 8080, and a
        // request built from "/v1/price?x=1".
        if (s != null) {
            // Split By Path
            int hash = s.indexOf("/");
            // Without a "/", request stays null and query parameters can never be set on this Url.
            if (hash != -1) {
                String spart = s.substring(0, hash);
                String hpart = s.substring(hash);
                request = new Request(hpart, suppressAppParameters);
                s = spart;
            }

            // Hostname
            int colon = s.indexOf(":");
            if (colon == -1) { // kein Port
                host = s;
            } else {
                host = s.substring(0, colon);
                try {
                    port = Integer.parseInt(s.substring(colon + 1));
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * {@link #Url(String, boolean)}
     *
     * @param string für Konstruktor
     */
    public Url(String string) {
        this(string, false);
    }

    /**
     * @return Liefert host.
     */
    public String getHost() {
        return host;
    }

    /**
     * @return Liefert Port.
     */
    public int getPort() {
        return port;
    }

    /**
     * @return Liefert request.
     */
    public Request getRequest() {
        return request;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSchemeSpecificPart() {
        StringBuilder b = new StringBuilder();

        // Part 1/3: Host
        String host = getHost();
        if (host != null) {
            b.append(host);
        }

        // Part 2/3: Port
        int port = getPort();
        if (port != -1) {
            b.append(":");
            b.append(port);
        }

        // Part 3/3: Request-Part
        Request request = getRequest();
        if (request != null) {
            b.append(request.toString());
        }

        return b.toString();
    }

    /**
     * Setzt Parameter und verwirft den für {@link #toString()} zwischengespeicherten String.
     *
     * @param p {@link QueryParameter}
     */
    public final void setQueryParameter(QueryParameter p) {
        // Without a request part the parameter is ignored and the cached text stays valid.
        if (request != null) {
            request.setQueryParameter(p);
            invalidate();
        }
    }

    /**
     * Setzt mehrere Parameter und verwirft den für {@link #toString()} zwischengespeicherten String.
     *
     * @param p {@link Collection<QueryParameter>}
     */
    public final void setQueryParameters(Collection<QueryParameter> p) {
        if (p != null) {
            for (QueryParameter parameter : p) {
                setQueryParameter(parameter);
            }
            // Also runs for an empty collection; for non-empty ones each setQueryParameter call
            // has already invalidated.
            invalidate();
        }
    }
}
