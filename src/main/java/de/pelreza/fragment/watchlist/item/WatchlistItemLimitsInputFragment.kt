/*
 * Shows a form for entering upper and lower price alert limits for one watchlist position, with
 * the instrument's current price and performance above the inputs. The factory `create` sets the
 * position and price directly on the instance. On recreation the models come back from
 * `ParcelableCache`, keyed to this fragment, and the typed limit texts come from the saved Bundle.
 * Confirming hides the keyboard and hands the position and both limit strings to the host
 * activity; cancelling only notifies it. An ad banner is composed into the layout when `DfpUtils`
 * allows it.
 */
package de.pelreza.fragment.watchlist.item

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import de.pelreza.R
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.ads.dfp.DfpUtils
import de.pelreza.ads.nexus.compose.NexusAdComposable
import de.pelreza.ads.nexus.compose.rememberNexusAdState
import de.pelreza.fragment.AbstractFragment
import de.pelreza.models.webapi.model.v1.PriceWrapperModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.resources.Constants
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.ImageViewUtils
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.Performance
import de.pelreza.utils.PriceKeyListener
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.makeFullyFocusable
import de.pelreza.utils.setupClearFieldLogic

import org.parceler.Parcels

class WatchlistItemLimitsInputFragment : AbstractFragment(R.layout.fragment_watchlist_item_limits), Constants, View.OnClickListener {

    /**
     * Not kept in fragment arguments, so after recreation these hold values only if
     * `onSaveInstanceState` put them into the cache.
     */
    private var position: WatchlistPositionModel? = null
    private var price: PriceWrapperModel? = null
    private var listener: WatchlistItemLimitsController? = null

    /**
     * Starting texts for the two inputs; they are only read in `onViewCreated`, and the visible
     * fields hold the live values afterwards.
     */
    private var upper: String? = null
    private var lower: String? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Makes a host that lacks the interface fail at attach time, with its class name in
            // the message, instead of at the first click.
            listener = activity as WatchlistItemLimitsController
        } catch (e: ClassCastException) {
            throw ClassCastException("activity: " + (if (activity != null) requireActivity().javaClass.canonicalName else "null") +
                    " must implement fragments interface WatchlistItemLimitsController")
        }
    }

    /**
     * Re-applies the landscape padding when the orientation changes without the view being
     * recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.container)

        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val upperInput = ViewUtils.findViewById(view, R.id.upper) as EditText
        upperInput.makeFullyFocusable(imm)
        upperInput.setupClearFieldLogic(ViewUtils.findViewById(view, R.id.img_clear_upper) as ImageView)

        val lowerInput = ViewUtils.findViewById(view, R.id.lower) as EditText
        lowerInput.makeFullyFocusable(imm)
        lowerInput.setupClearFieldLogic(ViewUtils.findViewById(view, R.id.img_clear_lower) as ImageView)

        // Restoring needs both a saved state and a cache package for this fragment; if the package
        // is missing, the else branch runs instead.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            position = Parcels.unwrap(ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.watchlist.position", this)) as WatchlistPositionModel?
            price = Parcels.unwrap(ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.watchlist.limit.price", this)) as PriceWrapperModel?

            upper = savedInstanceState.getString("de.pelreza.watchlist.limit.upper", null)
            lower = savedInstanceState.getString("de.pelreza.watchlist.limit.lower", null)
        } else if (position != null) {
            // ---------------------- new selection
            upper = position!!.upperPriceAlerting
            // On the first display after `create`, the fields are seeded with the position's
            // existing alert values; if position is null, upper and lower keep their previous
            // values.
            lower = position!!.lowerPriceAlerting
        }

        // Without a price the header keeps its layout defaults.
        if (price != null) {
            TextViewUtils.setText(view, R.id.name, price!!.price.name, R.string.string_nbsp)

            TextViewUtils.setText(view, R.id.price, price!!.price.price, R.string.string_nbsp)
            TextViewUtils.setText(view, R.id.unit, price!!.price.priceUnitShort, R.string.string_nbsp)
            TextViewUtils.setText(view, R.id.abs, price!!.price.performanceAbs, R.string.string_nbsp)
            TextViewUtils.setText(view, R.id.pct, price!!.price.performancePct, R.string.string_nbsp)

            // The colour and arrow come from the numeric percentage, not from the formatted text,
            // and the absolute and percent fields share one colour.
            val nineStarValue = Performance(price!!.price.performancePctValue).nineStarValue
            ColorUtils.setTextColor(view, R.id.abs, nineStarValue.backgroundColorResId)
            ColorUtils.setTextColor(view, R.id.pct, nineStarValue.backgroundColorResId)
            ImageViewUtils.setImageResource(view, R.id.arrow, nineStarValue.arrowDrawableResId)
        }

        (ViewUtils.findViewById(view, R.id.upper) as EditText).keyListener = PriceKeyListener.getInstance()
        (ViewUtils.findViewById(view, R.id.lower) as EditText).keyListener = PriceKeyListener.getInstance()

        // Null limits are shown as `string_empty`, so the fields start blank when no alert is set.
        setUpper(view, upper)
        setLower(view, lower)

        // Both buttons route to `onClick`; only cancel gets the selector drawable.
        ViewUtils.findViewById(view, R.id.button_limits).setOnClickListener(this)
        ViewUtils.makeClickable(view, R.id.button_cancel, R.drawable.selector_click_default, this)

        // The banner's ComposeView is filled only when this check passes; otherwise it stays
        // empty.
        if (DfpUtils.checkDfpOrderedCardAd(requireContext())) {
            val composeView = view.findViewById<ComposeView>(R.id.banner_container)
            // Ties disposal of the composition to the view tree's lifecycle, so the ad state is
            // released when the fragment view is destroyed.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                val config = AdFactory
                    .getRemoteAdConfig(AdUnit.BANNER_WATCHLIST_DETAIL, AdPosition.POS_1)
                    .marginTop(R.dimen.dfp_ad_margin)
                val state = rememberNexusAdState(requireActivity(), config)
                // Nothing is rendered until the ad state exposes a type.
                state.type?.let {
                    NexusAdComposable(it, Modifier.fillMaxWidth())
                }
            }
        }
    }

    /**
     * Mirrors the restore path: the models go into the cache, which `onViewCreated` checks for,
     * and the current field texts go into the Bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.watchlist.position", Parcels.wrap<WatchlistPositionModel>(position), this)
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.watchlist.limit.price", Parcels.wrap<PriceWrapperModel>(price), this)

        outState.putString("de.pelreza.watchlist.limit.upper", getUpper(view))
        outState.putString("de.pelreza.watchlist.limit.lower", getLower(view))
    }

    /**
     * Reads the live field text, so unsaved edits are what gets saved or submitted.
     */
    private fun getUpper(root: View?): String {
        return TextViewUtils.getTextReserved(root, R.id.upper)
    }

    private fun setUpper(root: View, upper: String?) {
        TextViewUtils.setText(root, R.id.upper, upper, R.string.string_empty)
    }

    private fun getLower(root: View?): String {
        return TextViewUtils.getTextReserved(root, R.id.lower)
    }

    private fun setLower(root: View, lower: String?) {
        TextViewUtils.setText(root, R.id.lower, lower, R.string.string_empty)
    }

    /**
     * `requireView` throws if a click arrives after the view is gone.
     */
    override fun onClick(view: View) {
        val root = requireView()
        when (view.id) {
            R.id.button_limits -> {
                ViewUtils.hideSoftInput(activity, root)
                // The keyboard is hidden before the host takes over; position is passed as is and
                // may be null.
                listener!!.onWatchlistItemLimitsIO(position, getUpper(root), getLower(root))
            }

            R.id.button_cancel -> listener!!.onWatchlistItemLimitsCanceled()
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Ignores `nextAnim`: entering always slides in from the bottom, and leaving always uses
        // `top_out`.
        return AnimationUtils.loadAnimation(activity, if (enter) R.anim.bottom_in else R.anim.top_out)
    }

    companion object {

        /**
         * The arguments are stored only on this instance, so they reach a recreated fragment only
         * through the cache writes in `onSaveInstanceState`.
         */
        fun create(
            position: WatchlistPositionModel?,
            price: PriceWrapperModel?
        ): WatchlistItemLimitsInputFragment {
            val fragment = WatchlistItemLimitsInputFragment()
            fragment.position = position

            fragment.price = price

            return fragment
        }
    }
}
