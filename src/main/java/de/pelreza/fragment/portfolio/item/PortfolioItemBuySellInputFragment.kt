/*
 * Shows a form for entering a buy or sell transaction for a portfolio position (pieces, price,
 * charges, date, exchange and, for buys, optional lower and upper limits) and hands the checked
 * values to the hosting activity. The companion create() sets the fragment's fields directly, and
 * onViewCreated then fills the inputs from saved state, from a transaction being edited, or from
 * the position data, and wires up the clicks. The chosen exchange is kept as an index into the
 * quote list: setExchanges, matchSelectedExchange and setExchangeSelection turn a market
 * identifier into that index, the labels and a prefilled price. onClick checks the input with
 * checkInput and then calls the PortfolioItemBuySellController taken from the activity in
 * onResume. The two models survive recreation through ParcelableCache, and the plain values
 * through the Bundle.
 */
package de.pelreza.fragment.portfolio.item

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.github.florent37.viewanimator.ViewAnimator

import de.pelreza.R
import de.pelreza.activity.dossier.TradingPlaceActivity
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.ads.dfp.DfpUtils
import de.pelreza.ads.nexus.compose.NexusAdComposable
import de.pelreza.ads.nexus.compose.rememberNexusAdState
import de.pelreza.databinding.FragmentPortfolioItemBuysellBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.dialog.DatePickerDialogFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionInfoWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.resources.Constants
import de.pelreza.utils.AnimatorUtils.collapse
import de.pelreza.utils.AnimatorUtils.expand
import de.pelreza.utils.ColorUtils.setTextColor
import de.pelreza.utils.DialogUtils.selectDate
import de.pelreza.utils.DisplayUtils.addPaddingInLandscapeForSingleColumn
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.Performance
import de.pelreza.utils.PriceKeyListener
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils.getTextReserved
import de.pelreza.utils.TextViewUtils.setText
import de.pelreza.utils.ViewUtils.hideSoftInput
import de.pelreza.utils.makeFullyFocusable
import de.pelreza.utils.setupClearFieldLogic

import java.util.Calendar
import java.util.Date

import org.parceler.Parcels

class PortfolioItemBuySellInputFragment : AbstractFragment(), Constants, View.OnClickListener,
    DatePickerDialogFragment.DatePickerListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! below therefore has to run
     * while the view exists.
     */
    private var _binding: FragmentPortfolioItemBuysellBinding? = null
    private val binding get() = _binding

    /**
     * The hosting activity, cast in onResume; it receives either the entered values or the cancel
     * event.
     */
    private var listener: PortfolioItemBuySellController? = null

    /**
     * Wrapper with portfolio, position, price and quote list; without it onViewCreated wires no
     * clicks and a buy/sell click returns early.
     */
    private var ptInfo: PortfolioTransactionInfoWrapperModel? = null
    /**
     * Non-null when an existing transaction is being edited; its values then prefill the form and
     * the exchange price is not overwritten by quotes.
     */
    private var portfolioTransaction: PortfolioTransactionModel? = null
    /**
     * Copy of the quote list kept by setExchanges; stays null when the list was null or empty, so
     * exchange lookups by extributor then do nothing.
     */
    private var quotes: List<QuoteModel>? = null

    // 1 = buy, 2 = sell
    private var action = 0
    /**
     * Index into the quote list of the chosen exchange; -1 means nothing chosen yet, which
     * setExchangeSelection treats as the first selection.
     */
    private var exchangeSelection = -1
    private var lower: EditText?= null
    private var upper: EditText? = null

    /**
     * Limits and extributor passed to create(); they override the position's own price alerts and
     * extributor on a fresh start.
     */
    private var initLimitLower: String? = null
    private var initLimitUpper: String? = null
    private var initExtributor: String? = null

    /**
     * Price restored or taken from the edited transaction; when set, the first exchange selection
     * keeps it instead of taking the quote price.
     */
    private var initPrice: String? = null
    /**
     * Whether the limits form is expanded; toggled by the expand row and saved across recreation.
     */
    private var limitsVisible = false
    /**
     * Transaction time in epoch milliseconds, shown as a formatted date and passed on unchanged.
     */
    private var datetime: Long = System.currentTimeMillis()
    private var pieces: String?
        get() {
            // Pieces, price and charges read and write the text of their input fields, so the
            // views hold the only copy of these values.
            return getTextReserved(binding!!.inputCardLayout.buysellPieces)
        }
        set(pieces) {
            setText(
                binding!!.inputCardLayout.buysellPieces,
                pieces,
                R.string.string_empty
            )
        }

    private var price: String?
        get() {
            return getTextReserved(binding!!.inputCardLayout.buysellPrice)
        }
        set(price) {
            setText(
                binding!!.inputCardLayout.buysellPrice,
                price,
                R.string.string_empty
            )
        }

    private var charges: String?
        get() {
            return getTextReserved(binding!!.inputCardLayout.buysellCharges)
        }
        set(charges) {
            setText(
                binding!!.inputCardLayout.buysellCharges,
                charges,
                R.string.string_empty
            )
        }

    /**
     * Applies the quote at the given index: sets the headline and limit labels, fills the quote
     * detail views, and on the first selection or a change also prefills the price and shows the
     * exchange name. The index is stored even when it is out of range or ptInfo is null.
     */
    private fun setExchangeSelection(selection: Int) {
        if (ptInfo != null) {
            val quotes = ptInfo!!.quoteList
            if (quotes != null && selection < quotes.size) {
                val quote = quotes[selection]
                val priceUnitShort = quote.priceUnitShort
                val lowerLabel = binding!!.inputCardLayout.limitsForm.lowerLabel
                val upperLabel = binding!!.inputCardLayout.limitsForm.upperLabel
                // With a price unit the labels carry it and the detail views are filled; without
                // one only the plain headlines are set and the detail views keep their previous
                // text.
                if (priceUnitShort != null) {
                    binding!!.inputCardLayout.buysellPriceHeadline.setText(
                        getString(
                            R.string.depot_headline_quote_unit,
                            priceUnitShort
                        )
                    )
                    lowerLabel.text = getString(R.string.headline_lower_limit_unit, priceUnitShort)
                    upperLabel.text = getString(R.string.headline_upper_limit_unit, priceUnitShort)
                    setText(binding!!.root, R.id.price, quote.price, R.string.string_hyphen)
                    setText(binding!!.root, R.id.unit, quote.priceUnitShort, R.string.string_hyphen)
                    setText(binding!!.root, R.id.abs, quote.performanceAbs, R.string.string_hyphen)
                    setText(binding!!.root, R.id.pct, quote.performancePct, R.string.string_hyphen)
                    setText(binding!!.root, R.id.wkn, quote.wkn, R.string.string_hyphen)
                    setText(
                        binding!!.root,
                        R.id.marketplace,
                        quote.extributor,
                        R.string.string_hyphen
                    )
                    setText(binding!!.root, R.id.time, quote.datetimePrice, R.string.string_hyphen)
                    // Colours the absolute and percent change by the performance class of the
                    // percent value.
                    val threeStarValue =
                        Performance(quote.performancePctValue).threeStarValue
                    setTextColor(
                        binding!!.root,
                        R.id.abs,
                        threeStarValue.backgroundColorResId
                    )
                    setTextColor(
                        binding!!.root,
                        R.id.pct,
                        threeStarValue.backgroundColorResId
                    )
                } else {
                    binding!!.inputCardLayout.buysellPriceHeadline.setText(R.string.depot_headline_quote)
                    lowerLabel.text = getString(R.string.headline_lower_limit)
                    upperLabel.text = getString(R.string.headline_upper_limit)
                }
                // Example: on a fresh start exchangeSelection is -1 and initPrice null, so initial
                // is true and the quote price fills the field; after restore with a saved price,
                // initPrice is set, both flags are false and the typed price stays.
                val initial = (exchangeSelection == -1 && initPrice == null)
                val selectionChanged = (exchangeSelection != -1 && exchangeSelection != selection)
                val isRefresh = (portfolioTransaction != null)
                if (initial || selectionChanged) {
                    // When a transaction is being edited its own price is kept even if the
                    // exchange changes.
                    if (StringUtils.isFilled(quote.price) && !isRefresh) {
                        price = quote.price
                    }
                }
                if (initial || selectionChanged) {
                    binding!!.inputCardLayout.buysellExchangeText.text =
                        if (exchangeSelection == -1) quote.extributor else quotes[selection].extributor
                }
            }
        }
        exchangeSelection = selection
    }

    override fun onResume() {
        super.onResume()
        try {
            // The cast is to a nullable type, so a detached fragment gets a null listener, while a
            // host of another type raises the rethrown, more descriptive ClassCastException.
            this.listener = this.activity as PortfolioItemBuySellController?
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "activity: " + (if (activity != null) requireActivity().javaClass.canonicalName else "null")
                        + " must implement fragments interface PortfolioItemBuySellController"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in fields so the later setup, validation and click handling need not go through the
        // nested binding.
        lower = binding!!.inputCardLayout.limitsForm.lower;
        upper = binding!!.inputCardLayout.limitsForm.upper;

        val inputMethodManager = requireContext().getSystemService(
            Context.INPUT_METHOD_SERVICE
        ) as InputMethodManager

        //Buttons zum löschen der Textfelder unsichtbar machen bzw. im verlauf anzeigen.
        binding!!.inputCardLayout.buysellPieces.setupClearFieldLogic(
            binding!!.inputCardLayout.imgClearPieces
        )
        binding!!.inputCardLayout.buysellPrice.setupClearFieldLogic(
            binding!!.inputCardLayout.imgClearPrice
        )
        binding!!.inputCardLayout.buysellCharges.setupClearFieldLogic(
            binding!!.inputCardLayout.imgClearCharges
        )
        // The three main inputs and both limit fields get the same focus handling and, through
        // setupClearFieldLogic, a clear button each.
        binding!!.inputCardLayout.buysellPieces.makeFullyFocusable(inputMethodManager)
        binding!!.inputCardLayout.buysellPrice.makeFullyFocusable(inputMethodManager)
        binding!!.inputCardLayout.buysellCharges.makeFullyFocusable(inputMethodManager)
        lower!!.makeFullyFocusable(inputMethodManager)
        upper!!.makeFullyFocusable(inputMethodManager)
        lower!!.setupClearFieldLogic(binding!!.inputCardLayout.limitsForm.imgClearLower)
        upper!!.setupClearFieldLogic(binding!!.inputCardLayout.limitsForm.imgClearUpper)

        addPaddingInLandscapeForSingleColumn(
            binding!!.container
        )
        // State is only restored when the cache still holds this fragment's package; with a Bundle
        // but no cached package the fresh-start branch runs instead.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(
                this
            )
        ) {
            ptInfo = Parcels.unwrap<PortfolioTransactionInfoWrapperModel>(
                ParcelableCache.getInstance()
                    .getParcelableFromPackage("de.pelreza.portfolio.transaction_info", this)
            )
            portfolioTransaction =
                Parcels.unwrap<PortfolioTransactionModel>(
                    ParcelableCache.getInstance()
                        .getParcelableFromPackage("de.pelreza.portfolio.transaction", this)
                )
            // Defaults to 1, the buy action, if the key is missing.
            action = savedInstanceState.getInt("de.pelreza.portfolio.action", 1)
            limitsVisible = savedInstanceState.getBoolean("de.pelreza.portfolio.limits_visible", false)
            val priceFromInstance = savedInstanceState.getString("de.pelreza.portfolio.price")
            // An empty saved price is not written back, so initPrice stays null and the exchange
            // quote may supply the price.
            if (StringUtils.isFilled(priceFromInstance)) {
                price = priceFromInstance
                initPrice = priceFromInstance
            }
            pieces = savedInstanceState.getString("de.pelreza.portfolio.pieces")
            // The default of -1 falls into setDateTime's non-positive case and becomes the current
            // time.
            setDateTime(savedInstanceState.getLong("de.pelreza.portfolio.datetime", -1))
            charges = savedInstanceState.getString("de.pelreza.portfolio.charges")
            lower!!.setText(savedInstanceState.getString("de.pelreza.portfolio.lower_limit"))
            upper!!.setText(savedInstanceState.getString("de.pelreza.portfolio.upper_limit"))
        } else {
            // Editing an existing transaction: all its values prefill the form, and initPrice
            // stops the exchange quote from replacing the price.
            if (portfolioTransaction != null) {
                price = portfolioTransaction!!.price
                initPrice = portfolioTransaction!!.price
                pieces = portfolioTransaction!!.numberShares
                setDateTime(portfolioTransaction!!.datetimeTransactionValue)
                charges = portfolioTransaction!!.charges
            } else {
                setDateTime(System.currentTimeMillis())
                // For a sell (action 2) of a new transaction the pieces default to the full share
                // count of the position.
                if (action == 2 && ptInfo != null && ptInfo!!.position != null) {
                    pieces = ptInfo!!.position.numberShares
                }
            }
            // Limits given to create() win; only when both are empty are the position's upper and
            // lower price alerts used, and only for a buy. Any limit filled in opens the limits
            // form.
            if (TextUtils.isEmpty(initLimitUpper) && TextUtils.isEmpty(
                    initLimitLower
                )
            ) {
                if (ptInfo != null) {
                    if (ptInfo!!.position != null) {
                        if (action == 1) {
                            // initial portfolio values for upper and lower limit
                            if (!TextUtils.isEmpty(ptInfo!!.position.upperPriceAlerting)) {
                                upper!!.setText(ptInfo!!.position.upperPriceAlerting)
                                limitsVisible = true
                            }
                            if (!TextUtils.isEmpty(ptInfo!!.position.lowerPriceAlerting)) {
                                lower!!.setText(ptInfo!!.position.lowerPriceAlerting)
                                limitsVisible = true
                            }
                        }
                    }
                }
            } else {
                if (!TextUtils.isEmpty(initLimitLower)) {
                    lower!!.setText(initLimitLower)
                    limitsVisible = true
                }
                if (!TextUtils.isEmpty(initLimitUpper)) {
                    upper!!.setText(initLimitUpper)
                    limitsVisible = true
                }
            }
        }
        // Everything below, including all click handlers, is set up only when ptInfo exists.
        if (ptInfo != null) {
            val price = ptInfo!!.price
            if (price != null) {
                setText(binding!!.root, R.id.name, price.name, R.string.string_hyphen)
            }

            // With nominal info the pieces headline shows value and unit instead of the plain
            // pieces headline.
            val nominalInfo = ptInfo!!.nominalInfo
            if (nominalInfo != null) {
                binding!!.inputCardLayout.buysellPiecesHeadline.text = getString(
                    R.string.depot_headline_nominal,
                    nominalInfo.value,
                    nominalInfo.unit
                )
            } else {
                binding!!.inputCardLayout.buysellPiecesHeadline.setText(R.string.depot_headline_pieces)
            }
            binding!!.buysellHeadline.setText(
                if (action == 1) R.string.depot_headline_buy else R.string.depot_headline_sell
            )

            binding!!.inputCardLayout.exchangeLayout.setOnClickListener { v: View? ->
                val quotes = ptInfo!!.quoteList
                // The picker is always started with the identifier of the first quote; with no
                // quotes the click does nothing.
                val quote = quotes?.firstOrNull() ?: return@setOnClickListener

                val i = Intent(context, TradingPlaceActivity::class.java).apply {
                    putExtra(
                        "identifier",
                        Identifier.create(quote.identifier, quote.codeMarket)
                    )
                    putExtra("de.pelreza.key.extra.KEY_EXTRA_PICK_MARKETPLACE", true)
                }
                // request code of the marketplace picker, handled in onActivityResult
                startActivityForResult(i, 21)
            }
            // Picks the exchange that matches ptInfo's price, falling back to the first quote, so
            // a selection exists before the extributor-based overrides below.
            setExchanges(ptInfo!!.quoteList, price)
            if (savedInstanceState == null) {
                // On a fresh start the extributor from create() wins over the position's one; both
                // only change the shown exchange name, not exchangeSelection.
                if (!TextUtils.isEmpty(initExtributor)) {
                    setExchangeByExtributor(initExtributor)
                } else if (ptInfo!!.position != null) {
                    setExchangeByExtributor(ptInfo!!.position.extributor)
                }
            } else {
                val restoredSelection =
                    savedInstanceState.getInt("de.pelreza.portfolio.exchange_selection", -1)
                // exchangeSelection is reset so the restored index counts as a first selection
                // rather than a change, which would overwrite a restored price with the quote
                // price.
                if (restoredSelection != -1) {
                    exchangeSelection = -1
                    setExchangeSelection(restoredSelection)
                }
            }
            // All five numeric inputs share the same price key listener.
            binding!!.inputCardLayout.buysellPrice.keyListener = PriceKeyListener.getInstance()
            binding!!.inputCardLayout.buysellPieces.keyListener = PriceKeyListener.getInstance()
            binding!!.inputCardLayout.buysellCharges.keyListener = PriceKeyListener.getInstance()
            lower!!.keyListener = PriceKeyListener.getInstance()
            upper!!.keyListener = PriceKeyListener.getInstance()
            binding!!.inputCardLayout.buttonBuySell.setOnClickListener(this)
            binding!!.inputCardLayout.buttonCancel.setOnClickListener(this)
            binding!!.inputCardLayout.dateLayout.setOnClickListener(this)
            // The limits section exists only for buys; for sells it and its divider are hidden.
            if (action == 1) {
                binding!!.inputCardLayout.limitsExpand.visibility = View.VISIBLE
                // Collapsing rotates the arrow back to 0 degrees; expanding rotates it to 180 and,
                // once the form has its height, scrolls to the bottom of the input card so the
                // limit fields are visible.
                binding!!.inputCardLayout.limitsExpand.setOnClickListener { v: View? ->
                    if (limitsVisible) {
                        collapse(
                            binding!!.inputCardLayout.limitsForm.root
                        )
                        val a: ObjectAnimator = ObjectAnimator.ofFloat(
                            binding!!.inputCardLayout.limitsExpandIcon,
                            "rotation",
                            -180f,
                            0f
                        )
                        a.start()
                    } else {
                        expand(
                            binding!!.inputCardLayout.limitsForm.root
                        )
                        ViewAnimator.animate(
                            binding!!.inputCardLayout.limitsExpandIcon
                        )
                            .rotation(0f, 180f)
                            .duration(100)
                            .andAnimate(binding!!.inputCardLayout.limitsForm.root)
                            .newsPaper()
                            .duration(200)
                            .onStop {
                                binding!!.contentScroll.scrollTo(
                                    0,
                                    binding!!.inputCardLayout.root.bottom
                                )
                            }
                            .waitForHeight()
                            .start()
                    }
                    // The flag is flipped after the animation starts, so the next click runs the
                    // opposite branch.
                    limitsVisible = !limitsVisible
                }
                // Sets the starting state without animation: arrow turned for an open form,
                // otherwise form and divider gone.
                if (limitsVisible) {
                    binding!!.inputCardLayout.limitsExpandIcon.rotation = 180f
                } else {
                    binding!!.inputCardLayout.limitsForm.root.visibility = View.GONE
                    binding!!.inputCardLayout.divider5.visibility = View.GONE
                }
            } else {
                binding!!.inputCardLayout.limitsExpand.visibility = View.GONE
                binding!!.inputCardLayout.limitsForm.root.visibility = View.GONE
                binding!!.inputCardLayout.divider5.visibility = View.GONE
            }

            // The banner is composed only when DfpUtils allows this card ad; the composition is
            // disposed together with the view tree's lifecycle.
            if (DfpUtils.checkDfpOrderedCardAd(requireContext())) {
                val bannerContainer = binding!!.bannerContainer
                bannerContainer.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                    setContent {
                        val activity = requireActivity()
                        val state = rememberNexusAdState(
                            activity,
                            AdFactory.getRemoteAdConfig(
                                AdUnit.BANNER_PORTFOLIO_DETAIL,
                                AdPosition.POS_1
                            ).marginTop(R.dimen.dfp_ad_margin)
                        )

                        // Nothing is drawn until the ad state has a type.
                        state.type?.let {
                            NexusAdComposable(nexusAdStateType = it, modifier = Modifier.fillMaxWidth())
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding =
            FragmentPortfolioItemBuysellBinding.inflate(inflater, container, false)
        // onViewCreated relies on this binding being in place.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold a destroyed view.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The two models go into ParcelableCache keyed by this fragment rather than into the
        // Bundle; onViewCreated checks containsPackage before reading them back.
        ParcelableCache.getInstance().putParcelableIntoPackage(
            "de.pelreza.portfolio.transaction_info", Parcels.wrap(
                ptInfo
            ), this
        )
        ParcelableCache.getInstance().putParcelableIntoPackage(
            "de.pelreza.portfolio.transaction", Parcels.wrap(
                portfolioTransaction
            ), this
        )
        outState.putInt("de.pelreza.portfolio.action", action)
        outState.putInt("de.pelreza.portfolio.exchange_selection", exchangeSelection)
        // Pieces, price and charges are read from the input views at save time.
        outState.putString("de.pelreza.portfolio.pieces", pieces)
        outState.putString("de.pelreza.portfolio.price", price)
        outState.putLong("de.pelreza.portfolio.datetime", datetime)
        outState.putString("de.pelreza.portfolio.charges", charges)
        outState.putBoolean("de.pelreza.portfolio.limits_visible", limitsVisible)
    }

    /**
     * Non-positive values mean no date and become the current time; the text uses the pattern from
     * R.string.date_formate.
     */
    private fun setDateTime(datetime: Long) {
        this.datetime = if (datetime <= 0) System.currentTimeMillis() else datetime
        val date = DateFormat.format(
            getString(R.string.date_formate),
            Date(this.datetime)
        ).toString()
        binding!!.inputCardLayout.buysellDatetime.text = date
    }

    /**
     * Shows the name of the first stored quote whose extributor equals the given one; no match or
     * no stored quotes leaves the text unchanged, and exchangeSelection is never touched.
     */
    private fun setExchangeByExtributor(extributor: String?) {
        if (quotes != null) {
            for (quote in quotes!!) {
                val current = quote.extributor
                if (current == extributor) {
                    binding!!.inputCardLayout.buysellExchangeText.text = current
                    break
                }
            }
        }
    }

    private fun setExchanges(quotes: List<QuoteModel>?, identifier: PriceModel?) {
        // Null or empty lists leave quotes and the selection untouched.
        if (quotes == null || quotes.isEmpty()) return
        this.quotes = quotes
        if (portfolioTransaction != null) {
            // If this is a refresh, we use the
            // exchange from the portfolio transaction
            setExchangeByExtributor(portfolioTransaction!!.extributor)
        }
        // The shown exchange name set just above for a refresh stays only if setExchangeSelection
        // then treats the call as neither first nor changed, i.e. when initPrice is set.
        matchSelectedExchange(
            if (identifier != null) Identifier.create(
                identifier.identifier,
                identifier.codeMarket
            ) else null, quotes
        )
    }

    /**
     * Finds the quote whose identifier and market code equal the given identifier, compared with
     * ==, and selects it. Example: three quotes with the match at index 2 select 2; no match
     * selects index 0. A null identifier or list does nothing.
     */
    private fun matchSelectedExchange(selectedExchange: Identifier?, quotes: List<QuoteModel>?) {
        if (quotes == null || selectedExchange == null) return
        var selectedIndex = 0
        for (i in quotes.indices) {
            val q = quotes[i]
            val identifier = Identifier.create(q.identifier, q.codeMarket)
            if (selectedExchange == identifier) {
                selectedIndex = i
                break
            }
        }
        setExchangeSelection(selectedIndex)
    }

    /**
     * Notation id sent with the transaction. The selected quote is looked up by index, then the
     * first quote with the same extributor supplies the id; with no selection (-1) or no quotes
     * the id of ptInfo's price is used.
     */
    private val idNotation: String?
        private get() {
            // In case quote is missing, the PriceModel comes in which has allready identifier_notation
            val selected = quotes?.getOrNull(exchangeSelection)
            val quote = if (selected != null) quotes?.firstOrNull { it.extributor == selected.extributor } else null
            if (quote != null) {
                return quote.idNotation
            }
            if (ptInfo != null && ptInfo!!.price != null) {
                return ptInfo!!.price.idNotation
            }
            return null
        }

    override fun onDateChanged(calendar: Calendar) {
        setDateTime(calendar.timeInMillis)
    }

    /**
     * Handles the buy/sell, cancel and date buttons registered in onViewCreated.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_buy_sell -> {

                // Hides the keyboard first, so the toasts from checkInput are not covered.
                hideSoftInput(
                    activity, binding!!.root
                )

                if (checkInput()) {
                    if (ptInfo == null) {
                        return
                    }

                    // Limits are passed as the raw field text, commas included; action is 1 for
                    // buy, 2 for sell.
                    listener?.onPortfolioItemBuySellIO(
                        ptInfo?.portfolio,
                        idNotation,
                        portfolioTransaction,
                        price,
                        pieces,
                        datetime,
                        charges,
                        action,
                        lower!!.text.toString(),
                        upper!!.text.toString(),
                        ptInfo?.price?.isin
                    )
                }


            }

            R.id.button_cancel -> listener!!.onPortfolioItemBuySellCanceled()
            R.id.dateLayout -> {
                // The picker opens on the current transaction date and reports back through
                // onDateChanged.
                val calendar = Calendar.getInstance()
                calendar.time = Date(datetime)
                selectDate(getActivity(), calendar, this)
            }
        }
    }

    /**
     * Checks in order pieces, price, notation id and then both limits, stopping at the first
     * failure with a toast.
     */
    private fun checkInput(): Boolean {
        if (!StringUtils.isFilled(pieces)) {
            Toast.makeText(
                getActivity(),
                de.pelreza.R.string.depot_txt_invalid_pieces,
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        if (!StringUtils.isFilled(price)) {
            Toast.makeText(
                getActivity(),
                de.pelreza.R.string.depot_txt_invalid_price,
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        if (!StringUtils.isFilled(idNotation)) {
            Toast.makeText(
                getActivity(),
                de.pelreza.R.string.network_loading_error,
                Toast.LENGTH_LONG
            ).show()
            return false
        }
        // Without a price value on ptInfo the method returns false with no toast.
        if (ptInfo != null && ptInfo!!.price != null) {
            val priceValue = ptInfo!!.price.priceValue
            if (priceValue != null) {
                // limits are optional, but must be numbers if given
                var limitText = lower!!.text.toString()
                if (!TextUtils.isEmpty(limitText)) {
                    try {
                        limitText.replace(',', '.').toDouble()
                    } catch (nfe: NumberFormatException) {
                        Toast.makeText(
                            getActivity(),
                            de.pelreza.R.string.depot_txt_invalid_limit,
                            Toast.LENGTH_LONG
                        ).show()
                        return false
                    }
                }
                limitText = upper!!.text.toString()
                if (!TextUtils.isEmpty(limitText)) {
                    try {
                        limitText.replace(',', '.').toDouble()
                    } catch (nfe: NumberFormatException) {
                        Toast.makeText(
                            getActivity(),
                            de.pelreza.R.string.depot_txt_invalid_limit,
                            Toast.LENGTH_LONG
                        ).show()
                        return false
                    }
                }
                return true
            }
        }
        return false
    }

    /**
     * Slides in from the bottom on enter and out at the top on exit, whatever nextAnim is.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return (if (enter) AnimationUtils.loadAnimation(
            getActivity(),
            R.anim.bottom_in
        ) else AnimationUtils.loadAnimation(getActivity(), R.anim.top_out))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the marketplace picker: the returned identifier is matched against the stored
        // quotes, falling back to index 0 when none matches.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            val identifier =
                data?.extras?.get("de.pelreza.key.extra.IDENTIFIER") as Identifier?
            if (identifier != null) {
                matchSelectedExchange(identifier, quotes)
            }
        }
    }

    companion object {
        /**
         * Sets the fields directly on a new instance; of these only ptInfo, portfolioTransaction
         * and action are written out in onSaveInstanceState.
         */
        fun create(
            ptInfo: PortfolioTransactionInfoWrapperModel?,
            portfolioTransaction: PortfolioTransactionModel?,
            action: Int, limitLower: String?, limitUpper: String?,
            extributor: String?
        ): PortfolioItemBuySellInputFragment {
            val out = PortfolioItemBuySellInputFragment()
            out.ptInfo = ptInfo
            out.portfolioTransaction = portfolioTransaction
            out.action = action
            out.initLimitLower = limitLower
            out.initLimitUpper = limitUpper
            out.initExtributor = extributor
            return out
        }

        fun isValid(
            ptInfo: PortfolioTransactionInfoWrapperModel?,
            action: Int
        ): Boolean {
            // True only for a non-null wrapper and action 1 (buy) or 2 (sell).
            return ((ptInfo != null) && ((action == 1) || (action == 2)))
        }
    }
}
