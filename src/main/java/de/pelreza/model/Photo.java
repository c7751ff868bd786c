package de.pelreza.model;

import android.content.Context;

import de.pelreza.net.Url;

/**
 * A model whose image URL depends on the requested size.
 */
public interface Photo extends Model {

	/**
	 * @param context
	 * @param size
	 * @return
	 */
	public Url getUrl(final Context context, final int size);
}
