/*
 * Asks the user to confirm deleting a portfolio transaction and reports the choice to the hosting
 * activity. The portfolio and the Parceler-wrapped transaction travel in the arguments Bundle and
 * are read back in onCreateDialog. The activity is bound as listener in onResume and released in
 * onPause. onClick, onCancel and onDismiss share resultReported, so a dismiss that follows a click
 * or cancel reports nothing more, while a plain dismiss counts as cancellation.
 */
package de.pelreza.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import de.pelreza.R;
import de.pelreza.model.Identifier;
import de.pelreza.model.portfolio.PortfolioTransactionType;
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel;

import org.parceler.Parcels;

public class DeleteTransactionDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
	private Identifier portfolio;
	private PortfolioTransactionModel portfolioTransaction;
	private DeleteTransactionListener deleteTransactionListener;
	/**
	 * Set by a button click or by cancel; stops onDismiss from sending a second cancellation.
	 */
	private boolean resultReported;

	public interface DeleteTransactionListener {
		void deleteTransactionConfirmed(Identifier portfolio, PortfolioTransactionModel portfolioTransaction);
		void deleteTransactionCancelled();
	}

	/**
	 * Both are passed through the arguments Bundle so that they are still there when the fragment is
	 * re-created.
	 */
	public static DeleteTransactionDialogFragment create(Identifier portfolio, PortfolioTransactionModel portfolioTransaction) {
		final DeleteTransactionDialogFragment fragment = new DeleteTransactionDialogFragment();
		Bundle args = new Bundle();
		args.putParcelable("de.pelreza.key.extra.PORTFOLIO", portfolio);
		args.putParcelable("de.pelreza.key.extra.PORTFOLIO_TRANSACTION", Parcels.wrap(portfolioTransaction));
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public void onResume() {
		super.onResume();

		try {
			// Bound here and cleared in onPause, so callbacks reach the activity only while the
			// fragment is resumed.
			deleteTransactionListener = (DeleteTransactionListener) getActivity();
		}
		catch (ClassCastException e) {
				throw new ClassCastException(getActivity().getClass().getName() + " has to implement " + DeleteTransactionListener.class.getName());
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		deleteTransactionListener = null;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		portfolio = getArguments().getParcelable("de.pelreza.key.extra.PORTFOLIO");
		portfolioTransaction = Parcels.unwrap(getArguments().getParcelable("de.pelreza.key.extra.PORTFOLIO_TRANSACTION"));
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setCancelable(true)
						.setPositiveButton(R.string.btn_ok, this)
						.setNegativeButton(R.string.btn_cancel, this);

		builder.setTitle(getString(R.string.depot_txt_transaction_delete_dialog_title));

		String transactionType;
		// Buy and sell get their own label; any other type value gets the default label.
		switch (PortfolioTransactionType.TransactionType.getByValue(portfolioTransaction.getIdTypeTransaction())) {
			case TRANSACTION_TYPE_BUY:
				transactionType = getString(R.string.depot_txt_transaction_buy);
				break;
			case TRANSACTION_TYPE_SELL:
				transactionType = getString(R.string.depot_txt_transaction_sell);
				break;
			default:
				transactionType = getString(R.string.depot_txt_transaction_default);
		}

		// The format string receives three arguments in this order: type label, instrument name,
		// transaction date.
		builder.setMessage(getString(R.string.depot_txt_transaction_delete_dialog_text, transactionType, portfolioTransaction.getNameInstrument(), portfolioTransaction.getDateTransaction()));

		// Create the AlertDialog object and return it
		return builder.create();
	}

	/**
	 * Confirms the deletion on the positive button, cancels it otherwise
	 *
	 * @param dialog
	 *         the dialog instance
	 * @param which
	 *         which button was clicked
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		resultReported = true;
		// Any button other than positive, the negative one included, counts as cancellation.
		if (which != DialogInterface.BUTTON_POSITIVE) {
			deleteTransactionListener.deleteTransactionCancelled();
		}
		else {
			deleteTransactionListener.deleteTransactionConfirmed(portfolio, portfolioTransaction);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// A button click or cancel also dismisses the dialog; the result is then already reported.
		super.onDismiss(dialog);
		// the listener is already cleared when the dialog is dismissed after onPause
		if (deleteTransactionListener != null && !resultReported) {
			// Reached when the dialog closes without a click or cancel while resumed, for example
			// when dismiss() is called on the fragment.
			deleteTransactionListener.deleteTransactionCancelled();
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		super.onCancel(dialog);
		// Set before notifying, so the dismiss that follows the cancel does not report a second
		// cancellation.
		resultReported = true;
		deleteTransactionListener.deleteTransactionCancelled();
	}
}
