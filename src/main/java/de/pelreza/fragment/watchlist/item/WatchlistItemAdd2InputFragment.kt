/*
 * Screen for adding a security to a watchlist. It shows a price header, lets the user pick an
 * exchange from the quote list, either by matching or through TradingPlaceActivity, and takes
 * optional lower and upper limits before handing everything to the hosting activity's
 * WatchlistItemAdd2Controller. create() fills plain fields, and onCreateView then restores or
 * applies them before running setExchanges, matchSelectedExchange and setExchangeSelection to set
 * exchangeSelection and the labels. getIdNotation reads that index when the add button is pressed.
 * listener exists only between onResume and onPause, so button clicks reach the activity only
 * while it is resumed.
 */
package de.pelreza.fragment.watchlist.item

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import de.pelreza.R
import de.pelreza.activity.dossier.TradingPlaceActivity
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.ads.dfp.DfpUtils
import de.pelreza.ads.nexus.compose.NexusAdComposable
import de.pelreza.ads.nexus.compose.rememberNexusAdState
import de.pelreza.databinding.FragmentWatchlistItemAddBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.AddPositionInfoWrapperModel
import de.pelreza.resources.Constants
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.AnimatorUtils
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.Performance
import de.pelreza.utils.PriceKeyListener
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.setupClearFieldLogic
import org.parceler.Parcels

class WatchlistItemAdd2InputFragment : AbstractFragment(), Constants, View.OnClickListener {
    private var _binding: FragmentWatchlistItemAddBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, where _binding is set and then nulled;
     * reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Without this model the screen cannot work: onCreateView shows an error toast and finishes
     * the activity when it is null.
     */
    private var wlInfo: AddPositionInfoWrapperModel? = null
    private var initPrice: String? = null
    private var initLowerLimit: String? = null
    private var initUpperLimit: String? = null
    /**
     * Extributor to preselect on first creation; it is matched against each quote's extributor in
     * setExchangeByExtributor.
     */
    private var initExtributor: String? = null
    private var watchlist: Identifier? = null
    private var listener: WatchlistItemAdd2Controller? = null
    /**
     * Index into quoteList of the chosen exchange; -1 means none chosen yet. It is saved in
     * onSaveInstanceState and restored only when it is 0 or more.
     */
    private var exchangeSelection = -1
    private var quoteList: List<QuoteModel>? = null
    /**
     * Tracks whether the limits form is expanded; the toggle click flips it after starting the
     * animation.
     */
    private var limitsVisible = false

    /**
     * Updates the limit labels, header price and selected exchange label for the quote at the
     * given index, then stores the index. An index at or past the end of the list skips all view
     * updates but is still stored.
     */
    private fun setExchangeSelection(selection: Int) {
        if (wlInfo?.quoteList != null && selection < wlInfo!!.quoteList!!.size) {
            val price: PriceModel = wlInfo!!.quoteList!![selection]
            val lower: String
            val upper: String
            val unit = price.priceUnitShort
            // With a unit the labels embed it and the header is refreshed from this quote. Without
            // one only the plain labels are set, and the header keeps its previous values.
            if (unit != null) {
                lower = getString(R.string.headline_lower_limit_unit, unit)
                upper = getString(R.string.headline_upper_limit_unit, unit)
                binding.inputCardLayout.limitsForm.lowerLabel.text = lower
                binding.inputCardLayout.limitsForm.upperLabel.text = upper
                TextViewUtils.setText(binding.headerCardLayout.price, price.price, R.string.string_nbsp)
                TextViewUtils.setText(binding.headerCardLayout.unit, price.priceUnitShort, R.string.string_nbsp)
                TextViewUtils.setText(binding.headerCardLayout.abs, price.performanceAbs, R.string.string_nbsp)
                TextViewUtils.setText(binding.headerCardLayout.pct, price.performancePct, R.string.string_nbsp)
                // abs and pct are both coloured from the same performance rating of the percentage
                // value.
                val threeStarValue = Performance(price.performancePctValue).threeStarValue
                ColorUtils.setTextColor(binding.root, R.id.abs, threeStarValue.backgroundColorResId)
                ColorUtils.setTextColor(binding.root, R.id.pct, threeStarValue.backgroundColorResId)
            } else {
                lower = getString(R.string.headline_lower_limit)
                upper = getString(R.string.headline_upper_limit)
                binding.inputCardLayout.limitsForm.lowerLabel.text = lower
                binding.inputCardLayout.limitsForm.upperLabel.text = upper
            }
            // The label is written on the first selection, when nothing is chosen yet and
            // initPrice is null, or whenever the index changes. Example: first call with index 2
            // from -1 uses the quote's own extributor; a later call moving from 2 to 0 reads
            // quoteList[0].extributor; calling 0 again leaves the label untouched.
            if (((exchangeSelection == -1) && initPrice == null) || ((exchangeSelection != -1) && (exchangeSelection != selection))) {
                binding.inputCardLayout.buysellExchangeText.text =
                    if (exchangeSelection == -1) price.extributor else quoteList?.get(selection)?.extributor
            }
        }
        exchangeSelection = selection
    }

    override fun onResume() {
        super.onResume()

        // Host activity must implement WatchlistItemAdd2Controller, or this cast throws; a null
        // activity gives a null listener.
        listener = activity as WatchlistItemAdd2Controller?

        TealiumDataLayer.buildPageView(activity?.intent)
            .pageLevel1(TealiumPL.WATCHLIST)
            .pageLevel2(TealiumPL2.ADD_POSITION)
            .track()
    }

    override fun onPause() {
        super.onPause()

        // Clearing here means clicks arriving while paused do nothing.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentWatchlistItemAddBinding.inflate(inflater, container, false)
        DisplayUtils.addPaddingInLandscapeForSingleColumn(binding.container)

        // restore feed
        if (savedInstanceState != null &&
            ParcelableCache.getInstance().containsPackage(this)
        ) {
            // Restored from the cache keyed by this fragment. If the Bundle exists but the cache
            // has no package, wlInfo keeps its field value, which is null for a freshly recreated
            // fragment.
            wlInfo = Parcels.unwrap(
                ParcelableCache.getInstance().getParcelableFromPackage(
                    "de.pelreza.watchlist.position_add_info",
                    this,
                ),
            )
            limitsVisible = savedInstanceState.getBoolean("de.pelreza.watchlist.limits_visible")
            // An identifier already set on this instance wins over the saved one.
            if (watchlist == null) watchlist = savedInstanceState.get("de.pelreza.watchlist.watchlist_identifier") as Identifier?
            binding.inputCardLayout.limitsForm.upper.setText(savedInstanceState.getString("de.pelreza.watchlist.upper_limit"))
            binding.inputCardLayout.limitsForm.lower.setText(savedInstanceState.getString("de.pelreza.watchlist.lower_limit"))
        } else {
            // Initial limits apply only on first creation; a lower limit also opens the limits
            // form, but an upper limit alone does not.
            if (!TextUtils.isEmpty(initLowerLimit)) {
                binding.inputCardLayout.limitsForm.lower.setText(initLowerLimit)
                limitsVisible = true
            }
            if (!TextUtils.isEmpty(initUpperLimit)) {
                binding.inputCardLayout.limitsForm.upper.setText(initUpperLimit)
            }
        }

        // Shows the error toast and finishes the activity, returning the inflated but unwired
        // view.
        if (wlInfo == null) {
            Toast.makeText(activity, R.string.network_loading_error, Toast.LENGTH_LONG).show()
            requireActivity().finish()
            return binding.root
        }
        // check the parceler feed
        quoteList = if (wlInfo != null) wlInfo!!.quoteList else null
        // The header shows the wrapper's main price, not a quote from the list.
        val price = if (wlInfo != null) wlInfo!!.price else null
        if (price != null) {
            TextViewUtils.setText(binding.headerCardLayout.name, price.name, R.string.string_nbsp)
            TextViewUtils.setText(binding.headerCardLayout.price, price.price, R.string.string_nbsp)
            TextViewUtils.setText(binding.headerCardLayout.unit, price.priceUnitShort, R.string.string_nbsp)
            TextViewUtils.setText(binding.headerCardLayout.abs, price.performanceAbs, R.string.string_nbsp)
            TextViewUtils.setText(binding.headerCardLayout.pct, price.performancePct, R.string.string_nbsp)
        }

        // exchange
        binding.inputCardLayout.exchangeLayout.setOnClickListener {
            // With a null or empty quote list the click does nothing.
            if (quoteList?.firstOrNull() == null) return@setOnClickListener
            val intent = Intent(
                context,
                TradingPlaceActivity::class.java,
            )
            // The picker is always opened for the first quote's identifier and market; request
            // code 21 is matched in onActivityResult.
            intent.putExtra("identifier", Identifier.create(quoteList!!.first().identifier, quoteList!!.first().codeMarket))
            intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_PICK_MARKETPLACE", true)
            startActivityForResult(intent, 21)
        }
        // Matches the wrapper price's identifier against the quotes to set the first selection and
        // exchange label.
        setExchanges(wlInfo!!.quoteList, price)
        // preselect the exchange given on creation
        if (savedInstanceState == null && !TextUtils.isEmpty(initExtributor)) {
            // Runs after setExchanges, so this label and exchangeSelection, and with it
            // getIdNotation, replace the matched ones.
            setExchangeByExtributor(initExtributor)
        } else if (savedInstanceState != null && savedInstanceState.getInt("de.pelreza.watchlist.exchange_selection", -1) >= 0) {
            // Restoring the saved index repaints labels and header; the exchange label changes
            // only if the index differs from the one already chosen by setExchanges.
            setExchangeSelection(savedInstanceState.getInt("de.pelreza.watchlist.exchange_selection"))
        }

        // limits
        binding.inputCardLayout.limitsForm.lower.keyListener = PriceKeyListener.getInstance()
        // Both limit fields share one key listener instance.
        binding.inputCardLayout.limitsForm.upper.keyListener = PriceKeyListener.getInstance()

        // add button
        binding.inputCardLayout.buttonAdd2.setOnClickListener(this)
        binding.inputCardLayout.buttonCancel.setOnClickListener(this)
        binding.inputCardLayout.limitsExpand.setOnClickListener { v: View? ->
            if (limitsVisible) {
                AnimatorUtils.collapse(binding.inputCardLayout.limitsForm.root)
                // Rotation runs from -180 back to 0 on collapse and from 0 to 180 on expand,
                // matching the initial 180 set below for an open form.
                ObjectAnimator.ofFloat(binding.inputCardLayout.limitsExpandIcon, "rotation", -180f, 0f)
                    .start()
            } else {
                AnimatorUtils.expand(binding.inputCardLayout.limitsForm.root)
                ObjectAnimator.ofFloat(binding.inputCardLayout.limitsExpandIcon, "rotation", 0f, 180f)
                    .start()
            }
            limitsVisible = !limitsVisible
        }
        // Sets the starting state without animation: an open form only needs the rotated icon, a
        // closed one is hidden outright.
        if (limitsVisible) {
            binding.inputCardLayout.limitsExpandIcon.rotation = (180f)
        } else {
            binding.inputCardLayout.limitsForm.root.visibility = View.GONE
        }

        setupClearFieldLogic(binding.inputCardLayout.limitsForm.lower, binding.inputCardLayout.limitsForm.imgClearLower)
        setupClearFieldLogic(binding.inputCardLayout.limitsForm.upper, binding.inputCardLayout.limitsForm.imgClearUpper)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ad banner is added only when this check passes.
        if (DfpUtils.checkDfpOrderedCardAd(requireContext())) {
            // Disposes the composition with the view tree lifecycle, so it does not outlive the
            // fragment's view.
            binding.bannerContainer.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            binding.bannerContainer.setContent {
                val nexusAdState = rememberNexusAdState(
                    requireActivity(),
                    config = AdFactory.getRemoteAdConfig(AdUnit.BANNER_WATCHLIST_DETAIL, AdPosition.POS_1)
                        .marginTop(R.dimen.dfp_ad_margin),
                )
                // Nothing is drawn until the ad state reports a type.
                nexusAdState.type?.let { type ->
                    NexusAdComposable(nexusAdStateType = type, modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The wrapper model goes into ParcelableCache under this fragment rather than into the
        // Bundle; onCreateView reads it back with the same key.
        ParcelableCache.getInstance().putParcelableIntoPackage(
            "de.pelreza.watchlist.position_add_info",
            Parcels.wrap(wlInfo),
            this,
        )
        outState.putInt("de.pelreza.watchlist.exchange_selection", exchangeSelection)
        outState.putBoolean("de.pelreza.watchlist.limits_visible", limitsVisible)
        outState.putParcelable("de.pelreza.watchlist.watchlist_identifier", watchlist)
        // Safe calls because this can run after onDestroyView has nulled _binding, in which case
        // null strings are stored.
        outState.putString("de.pelreza.watchlist.upper_limit", _binding?.inputCardLayout?.limitsForm?.upper?.text?.toString())
        outState.putString("de.pelreza.watchlist.lower_limit", _binding?.inputCardLayout?.limitsForm?.lower?.text?.toString())
    }

    /**
     * Shows the given extributor as exchange (if existing in the quote list)
     *
     * @param extributor the new extributor
     */
    private fun setExchangeByExtributor(extributor: String?) {
        // Linear search by extributor; the first match wins, and with no match the selection and
        // label stay unchanged.
        if (quoteList != null) {
            for (i in quoteList!!.indices) {
                val id: String? = quoteList!![i].extributor
                if (id == extributor) {
                    setExchangeSelection(i)
                    binding.inputCardLayout.buysellExchangeText.text = id
                    return
                }
            }
        }
    }

    /**
     * Sets a new list of exchanges, matching the selected exchange
     *
     * @param quoteList         the new quote list
     */
    private fun setExchanges(quoteList: List<QuoteModel>?, price: PriceModel?) {
        // A null or empty list is ignored, leaving this.quoteList and the selection as they were.
        if (quoteList != null && quoteList.isNotEmpty()) {
            this.quoteList = quoteList
            matchSelectedExchange(
                if ((price != null)) (Identifier.create(price.identifier, price.codeMarket)) else null,
                quoteList,
            )
        }
    }

    /**
     * Find the exchange selection and index for exchange identifier
     *
     * @param match             the identifier to match
     * @param quoteList         the new quote list
     */
    private fun matchSelectedExchange(match: Identifier?, quoteList: List<QuoteModel?>?) {
        // find selected exchange
        if (quoteList != null && match != null) {
            // Starts at 0, so an identifier found in no quote selects the first quote. Example:
            // with three quotes and a match at index 2 the selection is 2; with no match it is 0.
            // A null match or list sets nothing.
            var selection = 0
            for (i in quoteList.indices) {
                val item = quoteList[i]
                // Quotes are compared by identifier and market code together.
                if ((Identifier.create(item!!.identifier, item.codeMarket) == match)) {
                    selection = i
                    break
                }
            }
            setExchangeSelection(selection)
        }
    }

    /**
     * Resolves the id notation to submit. With exchangeSelection at -1 or out of range, getOrNull
     * returns null and the wrapper price's id notation is used. Otherwise the first quote with the
     * same extributor supplies it, falling back to the wrapper price when that quote has none.
     */
    private fun getIdNotation(): String? {
        val selectedExtributor = quoteList?.getOrNull(exchangeSelection)?.extributor

        // find the matching quote for the selected extributor, otherwise use the initial price
        val selectedQuote =
            if (selectedExtributor != null) quoteList?.find { quote -> quote.extributor == selectedExtributor } else null
        if (selectedQuote != null) {
            return selectedQuote.idNotation
        }
        return wlInfo?.price?.idNotation
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.button_add_2 -> {
                // The keyboard is hidden before validation so error toasts are not covered.
                ViewUtils.hideSoftInput(activity, requireView())
                if (checkInput()) {
                    // Beyond checkInput, the submit also needs the wrapper, a watchlist and an id
                    // notation; if any is missing the click does nothing.
                    if (wlInfo != null &&
                        (watchlist != null) &&
                        (getIdNotation() != null)
                    ) {
                        if (listener != null) {
                            // The limits are passed as typed, with commas intact; checkInput only
                            // tests that they parse after swapping commas for dots.
                            listener!!.onWatchlistItemAdd2IO(
                                watchlist!!,
                                getIdNotation()!!,
                                binding.inputCardLayout.limitsForm.lower.text.toString(),
                                binding.inputCardLayout.limitsForm.upper.text.toString(),
                                wlInfo!!.price.isin,
                            )
                        }
                    }
                }
            }
            R.id.button_cancel -> {
                if (listener != null) {
                    listener!!.onWatchlistItemAdd2Canceled()
                }
            }
        }
    }

    /**
     * Checks the whole user input and notifies the user on issues
     *
     * @return the validity of the given input
     */
    private fun checkInput(): Boolean {
        // somehow id notation missing
        if (!StringUtils.isFilled(getIdNotation())) {
            // Both this branch and the missing-price branch block submission; only this one shows
            // a toast.
            Toast.makeText(activity, R.string.network_loading_error, Toast.LENGTH_LONG).show()
            return false
        }
        // share price
        val wlInfo = wlInfo!!
        // A wrapper price without a numeric value stops the submit with no message.
        val shareAmount = wlInfo.price?.priceValue
        if (shareAmount == null) {
            return false
        }

        // limits
        var limitText: String
        limitText = binding.inputCardLayout.limitsForm.lower.text.toString()
        if (!TextUtils.isEmpty(limitText)) {
            try {
                // Empty fields pass. The comma swap accepts a decimal comma: "12,5" becomes 12.5,
                // while "1.234,5" becomes "1.234.5", which throws and shows the invalid-limit
                // toast.
                limitText.replace(',', '.').toDouble()
            } catch (e: NumberFormatException) {
                Toast.makeText(activity, R.string.depot_txt_invalid_limit, Toast.LENGTH_LONG).show()
                return false
            }
        }
        limitText = binding.inputCardLayout.limitsForm.upper.text.toString()
        if (!TextUtils.isEmpty(limitText)) {
            try {
                limitText.replace(',', '.').toDouble()
            } catch (e: NumberFormatException) {
                Toast.makeText(activity, R.string.depot_txt_invalid_limit, Toast.LENGTH_LONG).show()
                return false
            }
        }
        return true
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // nextAnim and transit are ignored: entering always slides in from the bottom, leaving
        // always uses the top-out animation.
        return AnimationUtils.loadAnimation(activity, if (enter) R.anim.bottom_in else R.anim.top_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the picker launched with code 21 is handled.
        if (requestCode == 21 && resultCode == Activity.RESULT_OK) {
            val identifier = data?.extras?.get("de.pelreza.key.extra.IDENTIFIER") as Identifier?
            identifier?.let {
                // The returned identifier is matched like the initial price, so an exchange
                // missing from quoteList falls back to index 0.
                matchSelectedExchange(it, quoteList)
            }
        }
    }

    companion object {
        /**
         * Builds the fragment by setting its fields directly; any argument may be null, but a null
         * wlInfo makes onCreateView close the activity.
         */
        fun create(
            watchlist: Identifier?,
            wlInfo: AddPositionInfoWrapperModel?,
            lowerLimit: String?,
            upperLimit: String?,
            extributor: String?,
        ): WatchlistItemAdd2InputFragment {
            // Values are kept in plain fields rather than fragment arguments. Only wlInfo, the
            // watchlist, the exchange selection and the limit fields are written out in
            // onSaveInstanceState.
            val dialog = WatchlistItemAdd2InputFragment()
            dialog.wlInfo = wlInfo
            dialog.initLowerLimit = lowerLimit
            dialog.initUpperLimit = upperLimit
            dialog.initExtributor = extributor
            dialog.watchlist = watchlist
            return dialog
        }

        /**
         * True for any non-null wrapper, whatever its contents.
         */
        fun isValid(wlInfo: AddPositionInfoWrapperModel?): Boolean {
            return wlInfo != null
        }
    }
}
