/*
 * Lets the user enter or edit a cash deposit or withdrawal on a portfolio, with an amount, a date
 * and a type picked from a spinner, and reports the result to the hosting activity. create sets
 * the portfolio and the optional existing transaction as fields. onViewCreated then fills the form
 * from saved state, from that transaction, or with the current date. The date row opens a date
 * picker whose callback updates datetime, and save converts the amount text into a signed
 * comma-decimal string for PortfolioCashReserveEditController. The activity is held as the
 * listener between onAttach and onDetach.
 */
package de.pelreza.fragment.portfolio

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat

import de.pelreza.R
import de.pelreza.databinding.FragmentPortfolioCashReserveEditBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.fragment.dialog.DatePickerDialogFragment
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.resources.Constants
import de.pelreza.utils.DialogUtils
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.PriceKeyListener
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.makeFullyFocusable
import de.pelreza.utils.setupClearFieldLogic

import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

import org.parceler.Parcels

class PortfolioCashReserveEditInputFragment : AbstractFragment(R.layout.fragment_portfolio_cash_reserve_edit), Constants, View.OnClickListener, DatePickerDialogFragment.DatePickerListener {

    /**
     * Save forwards nothing while this is null; after recreation it is restored from
     * ParcelableCache.
     */
    private var portfolio: PortfolioWrapperModel? = null
    /**
     * Null for a new transaction; otherwise its value, sign and date prefill the form.
     */
    private var portfolioTransaction: PortfolioTransactionModel? = null
    private var listener: PortfolioCashReserveEditController? = null
    /**
     * Milliseconds since the epoch of the selected date, changed only through setDateTime.
     */
    private var datetime: Long = System.currentTimeMillis()
    /**
     * Looked up in onViewCreated; getTransactionType and setTransactionType dereference it with
     * !!, so they must run after that lookup.
     */
    private var transactionTypeSpinner: Spinner? = null

    private val binding by viewBinding(FragmentPortfolioCashReserveEditBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A failed cast is rethrown naming the activity class, so a host without the interface
            // fails at attach time.
            listener = activity as PortfolioCashReserveEditController?
        } catch (e: ClassCastException) {
            throw ClassCastException("activity: " + (if (activity != null) requireActivity().javaClass.canonicalName else "null") + " must implement fragments interface PortfolioCashReserveEditController")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that save no longer forwards anything after detach.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        binding.inputCardLayout!!.cash.setupClearFieldLogic(binding.inputCardLayout!!.imgClearAmount)
        binding.inputCardLayout!!.cash.makeFullyFocusable(imm)

        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.container)

        transactionTypeSpinner = view.findViewById<View>(R.id.transaction_type) as Spinner?

        val spinnerArrayAdapter =
            ArrayAdapter(requireContext(), R.layout.view_simple_spinner_item,
                requireContext().resources.getStringArray(R.array.transactionTypes))
        // Items come from R.array.transactionTypes; their order must match the positions used
        // below, 0 for deposit and 1 for withdrawal.
        spinnerArrayAdapter.setDropDownViewResource(R.layout.custom_select_dialog_singlechoice)
        binding.inputCardLayout!!.transactionType.adapter = spinnerArrayAdapter

        // Restores portfolio, transaction, amount text, date and spinner position; this needs both
        // the bundle and a cache entry for this fragment.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            portfolio = Parcels.unwrap<PortfolioWrapperModel>(ParcelableCache.getInstance().getParcelableFromPackage(
                    "de.pelreza.portfolio.portfolio", this)) as PortfolioWrapperModel
            portfolioTransaction = Parcels.unwrap<PortfolioTransactionModel>(
                ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.portfolio.portfolio.transaction", this)) as PortfolioTransactionModel?
            setDateTime(view, savedInstanceState.getLong("de.pelreza.portfolio.datetime", -1))
            setCashAmount(view, savedInstanceState.getString("de.pelreza.portfolio.cash.amount"))
            // A missing type defaults to position 0, a deposit.
            setTransactionType(savedInstanceState.getInt("de.pelreza.portfolio.transaction.type"))
        } else if (portfolioTransaction != null) {
            // spinner position 0 = deposit, 1 = withdrawal
            var transactionType = 0
            // A negative stored value such as "-250" is shown as "250" with withdrawal selected,
            // so the sign is carried by the spinner and not by the text.
            if (portfolioTransaction!!.valueValue >= 0.0) setCashAmount(view, portfolioTransaction!!.value)
            else {
                setCashAmount(view, portfolioTransaction!!.value.replace("-", ""))
                transactionType = 1
            }
            setTransactionType(transactionType)
            setDateTime(view, portfolioTransaction!!.datetimeTransactionValue)
        } else setDateTime(view, System.currentTimeMillis())

        binding.inputCardLayout!!.buttonSave.setOnClickListener(this)
        binding.inputCardLayout!!.buttonCancel.setOnClickListener(this)
        binding.inputCardLayout!!.dateLayout.setOnClickListener(this)
        val arrowDownIcon = ContextCompat.getDrawable(requireContext(), R.drawable.outline_keyboard_arrow_down_black_24)
        // Tints the arrow with blue_regular using SRC_ATOP, so the drawable keeps its shape; the
        // tinted drawable then replaces the spinner background.
        arrowDownIcon?.colorFilter =  BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(requireContext(), R.color.blue_regular), BlendModeCompat.SRC_ATOP)
        binding.inputCardLayout!!.transactionType.background = arrowDownIcon

        val cash = ViewUtils.findViewById(view, R.id.cash) as EditText
        // Installs the shared PriceKeyListener instance as the key listener of the amount field.
        cash.keyListener = PriceKeyListener.getInstance()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Objects go to ParcelableCache keyed by this fragment and plain values go to the bundle,
        // under the same keys that onViewCreated reads.
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio.portfolio", Parcels.wrap(portfolio), this)
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio.portfolio.transaction", Parcels.wrap(portfolioTransaction), this)
        val cashAmount = getCashAmount(view)
        outState.putString("de.pelreza.portfolio.cash.amount", cashAmount)
        outState.putLong("de.pelreza.portfolio.datetime", datetime)
        outState.putInt("de.pelreza.portfolio.transaction.type", getTransactionType())
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dateLayout -> {
                val calendar = Calendar.getInstance()
                // Seeds the picker with the currently selected date; the chosen date comes back
                // through onDateChanged.
                calendar.time = Date(datetime)
                DialogUtils.selectDate(activity, calendar, this)
            }
            R.id.button_save -> {
                // Hides the keyboard before validating and converting the amount.
                ViewUtils.hideSoftInput(activity, v)
                if (checkInput()) {
                    try {
                        // Commas become dots before parsing, so "12,5" becomes 12.5, a withdrawal
                        // turns it into -12.5, and it is sent as "-12,5". Text like "1.234,5"
                        // becomes "1.234.5", fails to parse and ends in the catch below with a
                        // data error toast.
                        var cash = getCashAmount(requireView()).replace(",", ".").toDouble()
                        val transactionTypeSpinner = transactionTypeSpinner!!
                        // a withdrawal is passed on as a negative amount
                        if (transactionTypeSpinner.selectedItemPosition == 1) {
                            cash *= -1
                        }

                        // Nothing is sent if no portfolio was set or the fragment is detached.
                        if (portfolio != null && listener != null) {
                            // The amount is formatted as plain decimal text and converted back to a
                            // comma, so -250.0 becomes "-250,0" and 12000000.0 becomes "12000000".
                            listener!!.onPortfolioCashReserveEditIO(portfolio!!, portfolioTransaction, BigDecimal.valueOf(cash).toPlainString().replace(".", ","), datetime)
                        }
                    } catch (e: Exception) {
                        Log.e("F100Por", "Could not convert cash amount text to long", e)
                        Toast.makeText(context, R.string.data_error, Toast.LENGTH_LONG).show()
                    }

                }
            }
            R.id.button_cancel -> listener!!.onPortfolioCashReserveEditCanceled()
        }
    }

    private fun checkInput(): Boolean {
        // Only checks that the field is filled; parsing the number is left to the save branch.
        if (!StringUtils.isFilled(getCashAmount(view))) {
            Toast.makeText(activity, R.string.depot_txt_invalid_portfolio_cash, Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Always slides in from the bottom on enter and out at the top on exit, whatever the
        // transition.
        return AnimationUtils.loadAnimation(activity, if (enter) R.anim.bottom_in else R.anim.top_out)
    }

    override fun onDateChanged(calendar: Calendar) {
        setDateTime(view, calendar.timeInMillis)
    }

    private fun setDateTime(root: View?, datetime: Long) {
        // Zero or negative input, such as the -1 default when no date was saved, falls back to
        // now; the label is formatted with the date_formate pattern.
        this.datetime = if (datetime > 0) datetime else System.currentTimeMillis()
        TextViewUtils.setText(root, R.id.transaction_datetime, DateFormat.format(getString(R.string.date_formate), Date(this.datetime)).toString())
    }

    private fun getCashAmount(root: View?): String {
        return TextViewUtils.getTextReserved(root, R.id.cash)
    }

    private fun setCashAmount(root: View?, cashAmount: String?) {
        TextViewUtils.setText(root, R.id.cash, cashAmount)
    }

    private fun getTransactionType(): Int {
        return transactionTypeSpinner!!.selectedItemPosition
    }

    private fun setTransactionType(transactionType: Int) {
        transactionTypeSpinner!!.setSelection(transactionType)
    }

    companion object {
        /**
         * Fields are set directly on the new instance, so they survive recreation only through the
         * ParcelableCache entries written in onSaveInstanceState.
         */
        fun create(portfolio: PortfolioWrapperModel, portfolioTransaction: PortfolioTransactionModel?): PortfolioCashReserveEditInputFragment {
            val fragment = PortfolioCashReserveEditInputFragment()
            fragment.portfolio = portfolio
            fragment.portfolioTransaction = portfolioTransaction
            return fragment
        }
    }

}
