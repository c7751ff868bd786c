package de.pelreza.fragment.dialog;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * Shows a date picker set to the given calendar and passes the picked date to the listener.
 */
public class DatePickerDialogFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	public interface DatePickerListener {
		void onDateChanged(Calendar currentDate);
	}

	private DatePickerListener listener;
	private Calendar calendar;

	/**
	 * The calendar is passed through the arguments Bundle so that it is still there when the fragment
	 * is re-created. The listener is not: a re-created fragment shows the picker but has no listener.
	 */
	public static DatePickerDialogFragment create(Calendar calendar, DatePickerListener listener) {
		DatePickerDialogFragment fragment = new DatePickerDialogFragment();
		fragment.listener = listener;
		Bundle args = new Bundle();
		args.putSerializable("de.pelreza.key.extra.CALENDAR", calendar);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		calendar = (Calendar) getArguments().getSerializable("de.pelreza.key.extra.CALENDAR");
		if (calendar != null) {
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			// Calendar months are zero-based, and DatePickerDialog uses the same range.
			return new DatePickerDialog(getActivity(), this, year, month, day);
		}
		return null;
	}

	public void onDateSet(DatePicker view, int year, int month, int day) {
		if (listener != null) {
			// A new calendar is built, so the time of day comes from now and the given calendar is
			// not changed.
			Calendar date = Calendar.getInstance();
			date.set(Calendar.YEAR, year);
			date.set(Calendar.MONTH, month);
			date.set(Calendar.DAY_OF_MONTH, day);
			listener.onDateChanged(date);
		}
	}
}
