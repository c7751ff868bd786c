/*
 * Callback with no arguments, invoked when the grid data source changes.
 */
package de.pelreza.model.tool;

public interface OnGridDatasourceChangedListener {
	void onGridDatasourceChanged();
}
