/*
 * Shows confirmation, request and date-picker dialogs from a Context. confirmMessage builds a
 * cancelable OK/Cancel AlertDialog and routes its buttons to the caller's listeners. The
 * fragment-based helpers act only when the context is a FragmentActivity, and they hand a newly
 * created dialog fragment to its fragment manager. Nothing is returned, so results reach the
 * caller only through the listeners.
 */
package de.pelreza.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import de.pelreza.R;
import de.pelreza.fragment.dialog.DatePickerDialogFragment;
import de.pelreza.fragment.dialog.OnNegativeButtonClickListener;
import de.pelreza.fragment.dialog.OnPositiveButtonClickListener;
import de.pelreza.fragment.dialog.RequestDialogCallback;
import de.pelreza.fragment.dialog.RequestDialogFragment;
import de.pelreza.net.Url;

import java.util.Calendar;

/** helps to handle dialogs */
public class DialogUtils {
  public static void confirmMessage(
      final Context context,
      String message,
      final OnPositiveButtonClickListener positiveButtonListener,
      final OnNegativeButtonClickListener negativeButtonListener) {
    confirmMessage(context, null, message, positiveButtonListener, negativeButtonListener);
  }

  public static void confirmMessage(
      final Context context,
      String title,
      String message,
      final OnPositiveButtonClickListener positiveButtonListener,
      final OnNegativeButtonClickListener negativeButtonListener) {
    // The OK button calls the positive listener with no null check, so the caller must supply one;
    // the negative listener may be null.
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder
        .setMessage(message)
        .setCancelable(true)
        .setPositiveButton(
            R.string.btn_ok, (dialog, which) -> positiveButtonListener.onPositiveButtonClick())
        .setNegativeButton(
            R.string.btn_cancel,
            (dialog, which) ->
                handleNegativeButton(negativeButtonListener, dialog, which));
    // A null or empty title leaves the dialog untitled.
    if (!TextUtils.isEmpty(title)) builder.setTitle(title);
    AlertDialog alert = builder.create();
    alert.show();
  }

  /**
   * Notifies the listener first and then dismisses; either argument may be null.
   */
  private static void handleNegativeButton(
      OnNegativeButtonClickListener negativeButtonListener,
      DialogInterface dialog,
      int which) {
    if (negativeButtonListener != null) negativeButtonListener.onNegativeButtonClick();
    if (dialog != null) dialog.dismiss();
  }

  public static void confirmRequest(
      Context context,
      Url url,
      int title,
      int message,
      RequestDialogCallback listener) {
    // If the context is not a FragmentActivity or url is null, nothing is shown and the caller
    // gets no signal. The fragment is added without a tag.
    if (context != null && url != null && context instanceof FragmentActivity)
      RequestDialogFragment.create(url, title, message, listener)
          .show(((FragmentActivity) context).getFragmentManager(), null);
  }

  public static void selectDate(
      Context context, Calendar date, DatePickerDialogFragment.DatePickerListener listener) {
    // Uses the same guard as confirmRequest; the date is passed through unchecked.
    if (context != null && context instanceof FragmentActivity)
      DatePickerDialogFragment.create(date, listener)
          .show(((FragmentActivity) context).getFragmentManager(), null);
  }
}
