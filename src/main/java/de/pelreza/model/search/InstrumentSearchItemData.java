/*
 * Immutable holder for one search hit: a display name, an ISIN, an Identifier, an icon resource id
 * and the listener to notify when the hit is chosen. The constructor fixes every value and the
 * getters only read them back. Nothing is validated, so null arguments pass through unchanged.
 */
package de.pelreza.model.search;

import de.pelreza.model.Identifier;

public class InstrumentSearchItemData {
	private final String name;
	private final String isin;
	private final Identifier identifier;
	private final int iconResId;
	private final OnSearchResultSelectedListener onSearchResultSelectedListener;

	public InstrumentSearchItemData(String name, String isin,
			Identifier identifier, int iconResId,
			OnSearchResultSelectedListener onSearchResultSelectedListener) {
		this.name = name;
		this.isin = isin;
		this.identifier = identifier;
		this.iconResId = iconResId;
		this.onSearchResultSelectedListener = onSearchResultSelectedListener;
	}

	public String getName() {
		return name;
	}

	public String getIsin() {
		return isin;
	}

	public Identifier getIdentifier() {
		return identifier;
	}

	public int getIconResId() {
		return iconResId;
	}

	public OnSearchResultSelectedListener getOnSearchResultSelectedListener() {
		return onSearchResultSelectedListener;
	}
}
