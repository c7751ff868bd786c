/*
 * RequestDialogFragment calls onSuccess or onError after its request, and onDismiss on cancel.
 */
package de.pelreza.fragment.dialog;

public interface RequestDialogCallback {
	void onSuccess();
	void onError();
	void onDismiss();
}
