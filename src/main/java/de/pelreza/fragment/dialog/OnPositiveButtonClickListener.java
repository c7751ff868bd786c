/*
 * A single no-argument callback, called when a dialog's positive button is clicked.
 */
package de.pelreza.fragment.dialog;

public interface OnPositiveButtonClickListener {
	void onPositiveButtonClick();
}
