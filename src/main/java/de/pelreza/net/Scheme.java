/*
 * URL scheme prefixes with lookup by prefix. getSchemeSpecificOffset is the prefix length, so
 * substring from that offset gives the part after the prefix.
 */
package de.pelreza.net;

public enum Scheme {

	AndroidApp ("android-app://"),
	File ("file:///"),
	Pelreza ("pelreza://"),
	Http("http://"),
	Https("https://"),
	Mailto("mailto:"),
	Market("market://");

	private final String protocol;
	private final int schemeSpecificOffset;

	private Scheme(final String protocol) {
		this.protocol = protocol;
		this.schemeSpecificOffset = protocol != null ? protocol.length() : 0;
	}

	public int getSchemeSpecificOffset() { return schemeSpecificOffset; } 
	public String getProtocol() { return protocol; } 

	public static Scheme get(final String url) {
		if (url != null) {
			for (final Scheme scheme: Scheme.values()) {
				if (scheme.protocol != null && url.startsWith(scheme.protocol)) {
					return scheme;
				}
			}
		}
		return null;
	}
}
