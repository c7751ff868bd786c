/*
 * Shows a form for entering a payout on a portfolio position (type, amount, date) beside a price
 * summary, and passes the entered values to the hosting activity through
 * PortfolioItemAddPayoutController. The companion create() seeds identifier, position, transaction
 * and price; onCreateView then fills the form from saved state, from an existing transaction, or
 * with the current time, and onViewCreated wires clear and focus behaviour, click handlers and the
 * type spinner. The controller is taken in onResume and dropped in onPause, so a create click
 * reaches the activity only while resumed. On recreation, the models come back from
 * ParcelableCache keyed by this fragment, while type position, amount text and datetime come back
 * from the Bundle.
 */
package de.pelreza.fragment.portfolio.item

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import de.pelreza.databinding.FragmentPortfolioItemAddPayoutBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.fragment.dialog.DatePickerDialogFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.PriceWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.resources.Constants
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.DialogUtils
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.PatternUtils
import de.pelreza.utils.Performance
import de.pelreza.utils.PriceKeyListener
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.makeFullyFocusable
import de.pelreza.utils.setupClearFieldLogic

import java.util.Calendar
import java.util.Date

import org.parceler.Parcels

class PortfolioItemAddPayoutInputFragment : AbstractFragment(), Constants, View.OnClickListener,
    DatePickerDialogFragment.DatePickerListener {

    private val binding by viewBinding(FragmentPortfolioItemAddPayoutBinding::bind)

    /**
     * Host activity callback; null before the first onResume and again after each onPause, which
     * is why onClick checks it before submitting.
     */
    private var listener: PortfolioItemAddPayoutController? = null
    /**
     * Epoch milliseconds of the payout. It defaults to creation time and is replaced through
     * setDateTime, which also refreshes the visible date label.
     */
    private var datetime = System.currentTimeMillis()

    /**
     * These four models are assigned only by create() or by the restore branch of onCreateView,
     * and are forwarded unchanged to the controller on submit.
     */
    private var portfolioIdentifier: Identifier? = null
    private var portfolioPosition: PortfolioPositionModel? = null
    private var portfolioTransaction: PortfolioTransactionModel? = null
    private var price: PriceWrapperModel? = null

    override fun onResume() {
        super.onResume()
        try {
            // A null activity casts to a null listener through the nullable type; an activity that
            // does not implement the interface raises ClassCastException, rethrown with the
            // activity's class name.
            listener = activity as PortfolioItemAddPayoutController?
        } catch (e: ClassCastException) {
            throw ClassCastException("activity: ${activity?.javaClass?.canonicalName ?: "null"} must implement fragments interface PortfolioItemAddPayoutController")
        }
    }

    override fun onPause() {
        super.onPause()
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        val view: View = inflater.inflate(
            R.layout.fragment_portfolio_item_add_payout, container, false
        )

        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.container)

        // Restoring needs both a saved Bundle and a cache package stored for this fragment;
        // without the package, the transaction or current-time branches below run instead.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {

            // The identifier is read back without Parcels.unwrap because onSaveInstanceState
            // stores it unwrapped, while the other three models are stored wrapped.
            portfolioIdentifier = ParcelableCache.getInstance().getParcelableFromPackage(
                "de.pelreza.portfolio.identifier", this
            ) as Identifier?
            portfolioPosition = Parcels.unwrap(
                ParcelableCache.getInstance().getParcelableFromPackage(
                    "de.pelreza.portfolio.position", this
                )
            ) as PortfolioPositionModel?
            portfolioTransaction = Parcels.unwrap(
                ParcelableCache.getInstance().getParcelableFromPackage(
                    "de.pelreza.portfolio.transaction", this
                )
            ) as PortfolioTransactionModel?
            price = Parcels.unwrap(
                ParcelableCache.getInstance().getParcelableFromPackage(
                    "de.pelreza.portfolio.payout.price", this
                )
            ) as PriceWrapperModel?

            setPayoutType(
                view,
                savedInstanceState.getInt("de.pelreza.portfolio.payout.type")
            )
            setPayoutAmount(
                view,
                savedInstanceState.getString("de.pelreza.portfolio.payout.amount")
            )
            setDateTime(
                view,
                savedInstanceState.getLong(
                    "de.pelreza.portfolio.payout.datetime", System.currentTimeMillis()
                )
            )
        } else if (portfolioTransaction != null) {

            // idTypePayoutAsValue -> arrayIndex
            val values = resources.getStringArray(R.array.portfolio_item_payout_type_values).toList()
            // Maps the stored type id to a spinner position by finding its string in the values
            // array; for example, with values "1","2","3" and idTypePayout 2, the position is 1.
            setPayoutType(view, values.indexOf(portfolioTransaction!!.idTypePayout.toString()))
            setPayoutAmount(view, portfolioTransaction!!.value)
            setDateTime(view, portfolioTransaction!!.datetimeTransactionValue)
        } else {

            // Fresh entry: only the date is set, so the amount stays empty and the spinner keeps
            // its default position.
            setDateTime(view, System.currentTimeMillis())
        }

        if (price != null) {

            TextViewUtils.setText(view, R.id.name, price!!.price.name, R.string.string_hyphen)
            TextViewUtils.setText(view, R.id.price, price!!.price.price, R.string.string_hyphen)
            TextViewUtils.setText(
                view, R.id.unit, price!!.price.priceUnitShort, R.string.string_hyphen
            )
            TextViewUtils.setText(
                view, R.id.abs, price!!.price.performanceAbs, R.string.string_hyphen
            )
            TextViewUtils.setText(
                view, R.id.pct, price!!.price.performancePct, R.string.string_hyphen
            )
            TextViewUtils.setText(
                view,
                R.id.wkn,
                price!!.price.wkn,
                R.string.string_hyphen
            )
            TextViewUtils.setText(
                view, R.id.marketplace, price!!.price.extributor, R.string.string_hyphen
            )
            TextViewUtils.setText(
                view, R.id.time, price!!.price.datetimePrice, R.string.string_hyphen
            )

            // The text colour of the absolute and percentage change is derived from the percentage
            // performance value, through the background colour of its three-star rating.
            val performance = Performance(price!!.price.performancePctValue)

            val backgroundColor: Int = performance.threeStarValue.backgroundColorResId

            // TINT
            ColorUtils.setTextColor(view, R.id.abs, backgroundColor)
            ColorUtils.setTextColor(view, R.id.pct, backgroundColor)
        }

        // PRICE KEY LISTENER
        val editTextAmount: EditText =
            ViewUtils.findViewById(view, R.id.payout_amount) as EditText
        // The amount field takes keystrokes only through the shared PriceKeyListener instance.
        editTextAmount.keyListener = PriceKeyListener.getInstance()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // KEY/TEXT LISTENER
        binding.inputCardLayout.payoutAmount.setupClearFieldLogic(binding.inputCardLayout.imgClearTotal)

        // Focus / Show Keyboard
        binding.inputCardLayout.payoutAmount.makeFullyFocusable(inputMethodManager)

        binding.inputCardLayout.buttonCreate.setOnClickListener(this)

        binding.inputCardLayout.buttonCancel.setOnClickListener(this)

        binding.inputCardLayout.dateLayout.setOnClickListener(this)

        // DROP DOWN CHEVRON
        val drawable: Drawable? =
            ContextCompat.getDrawable(requireContext(), R.drawable.outline_keyboard_arrow_down_black_24)
        drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            ContextCompat.getColor(requireContext(), R.color.blue_regular), BlendModeCompat.SRC_ATOP
        )
        this.binding.inputCardLayout.payoutType.background = drawable

        // INITIALIZE SPINNER
        val adapter = ArrayAdapter(
            requireContext(), R.layout.view_simple_spinner_item,
            requireContext().resources.getStringArray(R.array.portfolio_item_payout_type)
        )
        adapter.setDropDownViewResource(R.layout.custom_select_dialog_singlechoice)
        // The position set by setPayoutType in onCreateView is read before the adapter is attached
        // and applied again afterwards; position 0 is not reapplied.
        val selectedType = this.binding.inputCardLayout.payoutType.selectedItemPosition
        this.binding.inputCardLayout.payoutType.adapter = adapter
        if (selectedType > 0) this.binding.inputCardLayout.payoutType.setSelection(selectedType)
    }

    /**
     * Models go to ParcelableCache, keyed by this fragment, and simple values go to the Bundle;
     * onCreateView reads both back only when both are present.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val view: View? = this.view

        // The identifier is cached only when non-null, while position, transaction and price are
        // always wrapped and cached, even when null.
        portfolioIdentifier?.let { ParcelableCache.getInstance().putParcelableIntoPackage(
            "de.pelreza.portfolio.identifier", it, this
        ) }
        ParcelableCache.getInstance().putParcelableIntoPackage(
            "de.pelreza.portfolio.position", Parcels.wrap(portfolioPosition), this
        )
        ParcelableCache.getInstance().putParcelableIntoPackage(
            "de.pelreza.portfolio.transaction", Parcels.wrap(portfolioTransaction), this
        )
        ParcelableCache.getInstance()
            .putParcelableIntoPackage("de.pelreza.portfolio.payout.price", Parcels.wrap(price), this)

        // Saves the spinner position, not the type value, because setPayoutType restores by
        // position.
        outState.putInt("de.pelreza.portfolio.payout.type", getPayoutType(view))
        outState.putString("de.pelreza.portfolio.payout.amount", getPayoutAmount(view))
        outState.putLong("de.pelreza.portfolio.payout.datetime", datetime)
    }

    private fun getPayoutAmount(root: View?): String {
        return TextViewUtils.getTextReserved(root, R.id.payout_amount)
    }

    private fun setPayoutAmount(root: View, payoutAmount: String?) {
        TextViewUtils.setText(root, R.id.payout_amount, payoutAmount)
    }

    /**
     * Converts the selected spinner position into the payout type id: for example, position 1 with
     * values "1","2","3" yields 2. This value, not the position, is sent to the controller.
     */
    private fun getPayoutTypeValue(root: View): Int {
        val payoutType: Int
        val spinner: Spinner =
            ViewUtils.findViewById(root, R.id.payout_type) as Spinner
        payoutType = resources.getStringArray(R.array.portfolio_item_payout_type_values)[spinner.selectedItemPosition].toInt()
        return payoutType
    }

    private fun getPayoutType(root: View?): Int {
        val payoutType: Int
        val spinner: Spinner =
            ViewUtils.findViewById(root, R.id.payout_type) as Spinner
        payoutType = spinner.selectedItemPosition
        return payoutType
    }

    private fun setPayoutType(root: View, payoutType: Int) {
        val spinner: Spinner =
            ViewUtils.findViewById(root, R.id.payout_type) as Spinner
        spinner.setSelection(payoutType)
    }

    private fun setDateTime(root: View?, datetime: Long) {
        // Non-positive times, such as zero from an unset transaction time, fall back to the
        // current time before formatting with the date_formate pattern.
        this.datetime = if (datetime <= 0) System.currentTimeMillis() else datetime
        TextViewUtils.setText(
            root,
            R.id.payout_datetime,
            DateFormat.format(
                getString(R.string.date_formate), Date(
                    this.datetime
                )
            ).toString()
        )
    }

    /**
     * Called back by the date picker opened from dateLayout; it stores the picked moment and
     * updates the label.
     */
    override fun onDateChanged(calendar: Calendar) {
        setDateTime(view, calendar.timeInMillis)
    }

    override fun onClick(view: View) {

        when (view.id) {

            R.id.button_create -> {

                // The keyboard is hidden before validation, so the error toast and the next screen
                // are not covered by it.
                ViewUtils.hideSoftInput(activity, requireView())

                if (!checkInput(requireView())) {

                    Toast.makeText(
                        activity, R.string.depot_txt_add_portfolio_item_payout_amount_error,
                        Toast.LENGTH_LONG
                    ).show()
                    Log.e("F100Por", "Payout amount validation failed")
                    return
                }

                // While paused the listener is null, and a create click then does nothing.
                if (listener != null) {

                    // Passes the type id (not the spinner position), the raw amount text and the
                    // datetime in milliseconds, together with the models received from create().
                    listener!!.onPortfolioItemAddPayoutIO(
                        portfolioIdentifier, portfolioPosition, portfolioTransaction,
                        getPayoutTypeValue(requireView()),
                        getPayoutAmount(requireView()),
                        datetime
                    )
                }
            }

            R.id.dateLayout -> {

                // The picker opens on the currently stored datetime, and this fragment receives
                // the result through onDateChanged.
                val calendar: Calendar = Calendar.getInstance()
                calendar.time = Date(datetime)
                DialogUtils.selectDate(activity, calendar, this)
            }

            R.id.button_cancel -> {

                listener!!.onPortfolioItemAddPayoutCanceled()
            }

            else -> {

                // NOP
            }
        }
    }

    /**
     * The amount passes when StringUtils.isFilled reports it filled or when it matches
     * PatternUtils.DEPOT_CASH; otherwise onClick shows a toast and stops.
     */
    private fun checkInput(root: View): Boolean {

        return StringUtils.isFilled(getPayoutAmount(root)) || PatternUtils.DEPOT_CASH.matcher(
            getPayoutAmount(root)
        ).matches()
    }

    /**
     * Ignores transit and nextAnim: entering always slides in from the bottom, and leaving uses
     * top_out.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // enter / backstack
        return AnimationUtils.loadAnimation(
            activity, if (enter) R.anim.bottom_in else R.anim.top_out
        )
    }

    companion object {

        /**
         * Values are set as fields on the new instance, not through an arguments Bundle; after
         * recreation they return only through the ParcelableCache path in onCreateView.
         */
        fun create(
            portfolio: Identifier?, portfolioPosition: PortfolioPositionModel?,
            portfolioTransaction: PortfolioTransactionModel?, price: PriceWrapperModel?,
        ): PortfolioItemAddPayoutInputFragment {

            val portfolioItemAddPayoutInputFragment = PortfolioItemAddPayoutInputFragment()
            portfolioItemAddPayoutInputFragment.portfolioIdentifier = portfolio
            portfolioItemAddPayoutInputFragment.portfolioPosition = portfolioPosition
            portfolioItemAddPayoutInputFragment.portfolioTransaction = portfolioTransaction
            portfolioItemAddPayoutInputFragment.price = price

            return portfolioItemAddPayoutInputFragment
        }
    }
}
