/*
 * Shows a one-button message dialog built either from resource ids or from plain strings. Both
 * factories store their values in fields and in the arguments Bundle, and onCreateDialog reloads
 * the fields from the arguments so a re-created fragment shows the same content. For the title a
 * filled string wins over a resource id. For the message a resource id wins over the string.
 */
package de.pelreza.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import de.pelreza.R;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.TextViewUtils;

public class MessageDialogFragment extends DialogFragment {
	/**
	 * -1 marks an unset id; onCreateDialog treats any value not above zero as absent.
	 */
	private int titleResId = -1;
	private int messageResId = -1;
	private int iconResId = -1;
	private String messageStr = null;
	private String titleString = null;

	public static MessageDialogFragment create(int titleResId, int messageResId, int iconResId) {
		MessageDialogFragment fragment = new MessageDialogFragment();
		fragment.titleResId = titleResId;
		fragment.messageResId = messageResId;
		fragment.iconResId = iconResId;
		Bundle args = new Bundle();
		args.putInt("titleResId", titleResId);
		args.putInt("messageResId", messageResId);
		args.putInt("iconResId", iconResId);
		fragment.setArguments(args);
		return fragment;
	}

	public static MessageDialogFragment create(String titleString, String message) {
		MessageDialogFragment fragment = new MessageDialogFragment();
		fragment.titleString = titleString;
		fragment.messageStr = message;
		Bundle args = new Bundle();
		args.putString("titleString", titleString);
		args.putString("messageStr", message);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		if (args != null) {
			// Missing keys fall back to -1 or null, so the string factory leaves every id unset
			// and the id factory leaves both strings null.
			titleResId = args.getInt("titleResId", -1);
			messageResId = args.getInt("messageResId", -1);
			iconResId = args.getInt("iconResId", -1);
			titleString = args.getString("titleString");
			messageStr = args.getString("messageStr");
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());

		// Tapping OK only closes the dialog; no result is reported to anyone.
		builder.setCancelable(true)
				.setNeutralButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});

		if (StringUtils.isFilled(titleString)) {
			builder.setTitle(titleString);
		}
		else if (titleResId > 0) {
			builder.setTitle(titleResId);
		}
		if (iconResId > 0) {
			builder.setIcon(iconResId);
		}

		LayoutInflater factory = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent because the builder attaches the view through setView.
		View view = factory.inflate(R.layout.dialog_message, null);
		// With messageResId 0 or -1 the string is used; if that is not filled either, the message
		// view is left as inflated.
		if (messageResId > 0) {
			TextViewUtils.setText(view, R.id.message, messageResId);
		}
		else if (StringUtils.isFilled(messageStr)) {
			TextViewUtils.setText(view, R.id.message, messageStr);
		}

		builder.setView(view);
		return builder.create();
	}
}
