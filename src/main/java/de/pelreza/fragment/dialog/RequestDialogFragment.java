/*
 * Confirms an action in a dialog and, on OK, runs an HTTP GET and reports its outcome. The url,
 * texts and callback live only in fields, and setRetainInstance keeps this same instance across
 * activity re-creation. onResume takes over the OK click so the dialog stays open, swaps the
 * message for a progress indicator and starts the request. RequestDialogReceiver then closes the
 * dialog and calls onSuccess or onError, while Cancel and cancellation report onDismiss.
 */
package de.pelreza.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import de.pelreza.R;
import de.pelreza.net.Http;
import de.pelreza.net.HttpJsonReceiver;
import de.pelreza.net.Url;

import org.json.JSONObject;

public class RequestDialogFragment extends DialogFragment {

	private Url url;
	private int title = -1;
	private int message = -1;
	private RequestDialogCallback callback;

	public static RequestDialogFragment create(Url url, int title, int message, RequestDialogCallback callback) {
		RequestDialogFragment fragment = new RequestDialogFragment();
		fragment.url = url;
		fragment.title = title;
		fragment.message = message;
		fragment.callback = callback;
		// Retaining keeps url and callback, which are not in arguments, alive when the activity is
		// re-created.
		fragment.setRetainInstance(true);
		return fragment;
	}

	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// the positive button's click handler is set in onResume so a click doesn't close the dialog
		builder.setCancelable(true)
				.setPositiveButton(R.string.btn_ok, null)
				.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// Only reports; the negative button closes the dialog by itself.
						callback.onDismiss();
					}
				});

		if (title > 0) {
			builder.setTitle(title);
		}
		LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = factory.inflate(R.layout.dialog_request, null);
		TextView messageView = view.findViewById(R.id.message);
		// The message resource is parsed as HTML, so markup in it is rendered rather than shown
		// literally.
		messageView.setText(Html.fromHtml(getResources().getString(message)));

		builder.setView(view);
		return builder.create();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// The back key and a tap outside cancel the dialog and report onDismiss, as Cancel does.
		callback.onDismiss();
	}

	@Override
	public void onResume() {
		super.onResume();

		// onStart() is where dialog.show() is actually called on the underlying dialog, so we have to do it there or later in the lifecycle.
		final AlertDialog dialog = (AlertDialog) getDialog();
		// The button exists only once the dialog is shown; if it is null, OK keeps the builder's
		// default behaviour and starts no request.
		View positiveActionButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
		if (positiveActionButton != null) {
			positiveActionButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The text is hidden behind the progress view, and the button is made
					// unclickable so a second tap cannot start a second request.
					showMessage(false);
					v.setClickable(false);
					v.setActivated(false);
					// The receiver keeps the dialog captured here, not a later getDialog() result,
					// and closes it on either outcome.
					Http.get(url, new RequestDialogReceiver(dialog, callback));
				}
			});
		}
	}

	/**
	 * true shows the message and hides the progress view, false does the reverse; INVISIBLE keeps
	 * the layout's size unchanged.
	 */
	private void showMessage(boolean showMessage) {
		Dialog dialog = getDialog();
		if (dialog != null) {
			View message = dialog.findViewById(R.id.message);
			message.setVisibility(showMessage ? View.VISIBLE : View.INVISIBLE);
			View progress = dialog.findViewById(R.id.loading_indicator);
			progress.setVisibility(showMessage ? View.INVISIBLE : View.VISIBLE);
		}
	}

	/**
	 * Static and holding only the dialog and callback it is given, so it keeps no reference to the
	 * fragment.
	 */
	static class RequestDialogReceiver extends HttpJsonReceiver {

		private final DialogInterface dialog;
		private final RequestDialogCallback callback;

		RequestDialogReceiver(DialogInterface dialog, RequestDialogCallback callback) {
			this.dialog = dialog;
			this.callback = callback;
		}

		@Override
		public void onSuccess(JSONObject result) {
			// Both paths first close the dialog, then report; neither the JSON body nor the error
			// status is passed on.
			dialog.dismiss();
			callback.onSuccess();
		}

		@Override
		public void onError(int errorStatus, byte[] result) {
			dialog.dismiss();
			callback.onError();
		}
	}
}
