/*
 * A single no-argument callback, called when a dialog's negative button is clicked.
 */
package de.pelreza.fragment.dialog;

public interface OnNegativeButtonClickListener {
	void onNegativeButtonClick();
}
