/*
 * Collects a portfolio name, a currency picked from a spinner and an optional cash amount, then
 * hands them to the hosting activity. onAttach casts the activity to PortfolioCreateController.
 * onViewCreated sets up the spinner, the clear buttons and the button listeners, and restores the
 * fields from the bundle that onSaveInstanceState writes. On Create, checkInput validates the name
 * and cash properties, which read the views anew on each access, and only valid input reaches
 * onPortfolioCreateIO. Cancel calls onPortfolioCreateCanceled without any checks.
 */
package de.pelreza.fragment.portfolio

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import de.pelreza.R
import de.pelreza.databinding.FragmentPortfolioCreateBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.resources.Constants
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.PatternUtils
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.makeFullyFocusable
import de.pelreza.utils.setupClearFieldLogic

class PortfolioCreateInputFragment :
        AbstractFragment(R.layout.fragment_portfolio_create), Constants, View.OnClickListener {

    private var listener: PortfolioCreateController? = null

    private val binding by viewBinding(FragmentPortfolioCreateBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // An activity that does not implement the interface makes this cast fail, and the
            // catch rethrows with the activity's class name so the failing host can be identified.
            this.listener = activity as PortfolioCreateController
        } catch (e: ClassCastException) {
            throw ClassCastException(
                    "activity: " + (if (activity != null) requireActivity().javaClass.canonicalName else "null") + " must implement fragments interface PortfolioCreateController")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The input method manager is fetched once and shared by both makeFullyFocusable calls
        // below.
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.container)

        val spinnerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.outline_keyboard_arrow_down_black_24)
        // The arrow is tinted blue with SRC_ATOP; if getDrawable returns null, the ?. call skips
        // tinting and the spinner background becomes null.
        spinnerDrawable?.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(requireContext(), R.color.blue_regular), BlendModeCompat.SRC_ATOP))
        binding.currency.background = spinnerDrawable

        // The spinner entries come from the currencies array in resource order, which matters
        // because saved state stores the selected position, not the currency text.
        val adapter = ArrayAdapter.createFromResource(requireActivity(), R.array.currencies, R.layout.view_simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.currency.adapter = adapter

        val nameEditText = binding.name
        val nameEditTextClearImageView = binding.clearNameImageView
        nameEditText.setupClearFieldLogic(nameEditTextClearImageView)

        val cashEditText = binding.cash
        val cashEditTextClearImageView = binding.clearCashImageView
        cashEditText.setupClearFieldLogic(cashEditTextClearImageView)

        binding.name.makeFullyFocusable(imm)
        binding.cash.makeFullyFocusable(imm)

        binding.buttonCreate.setOnClickListener(this)
        binding.buttonCancel.setOnClickListener(this)

        // Fields are restored only when the fragment is recreated, using the same keys as
        // onSaveInstanceState; a missing currency entry falls back to position 0, the first array
        // entry.
        if (savedInstanceState != null) {
            setName(view, savedInstanceState.getString("de.pelreza.portfolio.name", null))
            setIsoCurrency(view, savedInstanceState.getInt("de.pelreza.portfolio.currency", 0))
            setCash(view, savedInstanceState.getString("de.pelreza.portfolio.cash", null))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putString("de.pelreza.portfolio.name", name)
        // The currency is saved as its spinner index, so a changed currencies array would restore
        // a different currency.
        outState.putInt("de.pelreza.portfolio.currency", isoCurrency)
        outState.putString("de.pelreza.portfolio.cash", cash)
    }

    override fun onClick(view: View) {
        if (view == binding.buttonCreate) {
            // The keyboard is hidden on every Create click, before validation and whether or not
            // the input passes.
            ViewUtils.hideSoftInput(activity, view)

            if (checkInput()) {
                if (listener != null) {
                    // isoCurrencyValue sends the selected item's text, unlike the saved state,
                    // which keeps its position.
                    listener!!.onPortfolioCreateIO(name, isoCurrencyValue, cash)
                }
            }
        } else if (view == binding.buttonCancel) {
            if (listener != null) {
                listener!!.onPortfolioCreateCanceled()
            }
        }
    }

    /**
     * The name must be non-empty and match DEPOT_NAME, while cash may be empty but must match
     * DEPOT_CASH if filled. Validation stops at the first failure with one toast, so an empty name
     * together with bad cash shows only the name message.
     */
    private fun checkInput(): Boolean {
        if (StringUtils.isNullOrEmpty(name) || !PatternUtils.DEPOT_NAME.matcher(name).matches()) {
            Toast.makeText(activity, R.string.depot_txt_invalid_portfolio_name, Toast.LENGTH_LONG).show()

            return false
        }

        if (StringUtils.isFilled(cash) && !PatternUtils.DEPOT_CASH.matcher(cash).matches()) {
            Toast.makeText(activity, R.string.depot_txt_invalid_portfolio_cash, Toast.LENGTH_LONG).show()

            return false
        }

        return true
    }

    private val name: String
        get() = TextViewUtils.getTextReserved(requireView(), R.id.name)

    private fun setName(root: View, name: String) {
        // Empty or missing saved names leave the field as the layout created it.
        if (StringUtils.isFilled(name)) {
            val editText = root.findViewById<View>(R.id.name) as EditText
            editText.setText(name)
        }
    }

    private val isoCurrency: Int
        get() = binding.currency.selectedItemPosition

    private val isoCurrencyValue: String
        get() = binding.currency.selectedItem.toString()

    private fun setIsoCurrency(root: View?, isoCurrency: Int) {
        binding.currency.setSelection(isoCurrency)
    }

    private val cash: String
        get() = TextViewUtils.getTextReserved(requireView(), R.id.cash)

    private fun setCash(root: View?, cash: String) {
        // As with the name, cash is only written back when the saved value is filled.
        if (StringUtils.isFilled(cash)) {
            binding.cash.setText(cash)
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Enter plays bottom_in and exit plays top_out, whatever transit or nextAnim the framework
        // passes.
        return AnimationUtils.loadAnimation(activity, if (enter) R.anim.bottom_in else R.anim.top_out)
    }

    companion object
}
