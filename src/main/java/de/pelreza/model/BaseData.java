/*
 * Parcelable model keyed by an Identifier; it builds URLs per UrlType and opens an intent from a
 * Context.
 */
package de.pelreza.model;

import android.content.Context;
import android.os.Parcelable;

import de.pelreza.enums.UrlType;

public interface BaseData extends Parcelable, Model {

	public Identifier getIdentifier();

	public String getIdentifierUrl(UrlType type);

	public void openIntent(Context context);
}
