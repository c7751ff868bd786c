/*
 * Callback that receives search results as an Android database Cursor.
 */
package de.pelreza.model.search;

import android.database.Cursor;

public interface OnSearchResultListener {
	void onSearchResult(Cursor cursor);
}
