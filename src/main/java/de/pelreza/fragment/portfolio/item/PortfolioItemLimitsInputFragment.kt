/*
 * Lets the user enter upper and lower price alert limits for one portfolio position and passes
 * them to the hosting activity. create() sets the position and price on fields. onViewCreated then
 * fills the quote header and both inputs, either from those fields or from earlier saved state,
 * and sends clicks to onClick. Position and price survive recreation through ParcelableCache,
 * keyed on this fragment, while the typed limit texts go into the Bundle. Submitting hides the
 * keyboard, checks that each non-empty limit parses as a number, and only then calls
 * PortfolioItemLimitsController. A Compose banner ad is added when DfpUtils allows it.
 */
package de.pelreza.fragment.portfolio.item

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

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
import de.pelreza.ads.nexus.compose.NexusAdState
import de.pelreza.ads.nexus.compose.rememberNexusAdState
import de.pelreza.fragment.AbstractFragment
import de.pelreza.models.webapi.model.v1.PriceWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.resources.Constants
import de.pelreza.utils.AnimatorUtils
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.Performance
import de.pelreza.utils.PriceKeyListener
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.makeFullyFocusable
import de.pelreza.utils.setupClearFieldLogic

import org.parceler.Parcels

class PortfolioItemLimitsInputFragment : AbstractFragment(R.layout.fragment_portfolio_item_limits),
    Constants, View.OnClickListener {
    /**
     * Host activity callback, bound in onAttach; the click handlers call it with a safe call, so a
     * null listener just drops the event.
     */
    private var listener: PortfolioItemLimitsController? = null
    /**
     * Set only by create() or restored from ParcelableCache. It is not kept in fragment arguments,
     * so after recreation it exists only if onSaveInstanceState stored it.
     */
    private var position: PortfolioPositionModel? = null
    /**
     * Quote shown in the header; checkInput fails whenever this or its priceValue is null.
     */
    private var price: PriceWrapperModel? = null
    /**
     * Limit texts applied to the inputs in onViewCreated, taken from the saved Bundle or from the
     * position's current alert limits; null leaves the field empty.
     */
    private var upper: String? = null
    private var lower: String? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the interface fails here, at attach time, with a message
        // naming the activity class, instead of later on a click.
        listener = try {
            activity as PortfolioItemLimitsController
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "activity: " + (if (activity != null) requireActivity().javaClass.canonicalName else "null") + " must implement fragments interface PortfolioItemLimitsController"
            )
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the landscape single-column padding to the existing view for the new
        // configuration.
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.container)
        // Restore path, taken only when the cache still holds this fragment's package; the cache
        // keys and Bundle keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            position = Parcels.unwrap(
                ParcelableCache.getInstance().getParcelableFromPackage(
                    "de.pelreza.portfolio.position",
                    this
                )
            )
            price = Parcels.unwrap(
                ParcelableCache.getInstance().getParcelableFromPackage(
                    "de.pelreza.portfolio.limit.price",
                    this
                )
            )
            upper = savedInstanceState.getString("de.pelreza.portfolio.limit.upper", null)
            lower = savedInstanceState.getString("de.pelreza.portfolio.limit.lower", null)
        } else if (position != null) {
            upper = position!!.upperPriceAlerting
            lower = position!!.lowerPriceAlerting
        }
        // Local copy lets Kotlin smart-cast the mutable field; without a price the header views
        // are left untouched.
        val price = this.price
        if (price != null) {
            // Each header field passes R.string.string_nbsp as the fallback text for a missing
            // value.
            TextViewUtils.setText(
                view,
                R.id.name,
                price.getPrice().getName(),
                R.string.string_nbsp
            )
            TextViewUtils.setText(
                view,
                R.id.price,
                price.getPrice().getPrice(),
                R.string.string_nbsp
            )
            TextViewUtils.setText(
                view,
                R.id.unit,
                price.getPrice().getPriceUnitShort(),
                R.string.string_nbsp
            )
            TextViewUtils.setText(
                view,
                R.id.abs,
                price.getPrice().getPerformanceAbs(),
                R.string.string_nbsp
            )
            TextViewUtils.setText(
                view,
                R.id.pct,
                price.getPrice().getPerformancePct(),
                R.string.string_nbsp
            )
            TextViewUtils.setText(
                view,
                R.id.wkn,
                price.getPrice().getWkn(),
                R.string.string_nbsp
            )
            TextViewUtils.setText(
                view,
                R.id.time,
                price.getPrice().datetimePrice,
                R.string.string_nbsp
            )
            TextViewUtils.setText(
                view,
                R.id.marketplace,
                price.getPrice().getExtributor(),
                R.string.string_nbsp
            )
            // Absolute and percentage change are both coloured with the background colour resource
            // of the nineStarValue derived from the percent performance.
            val performance = Performance(price.getPrice().performancePctValue)
            val nineStarValue = performance.nineStarValue
            ColorUtils.setTextColor(
                view,
                R.id.abs,
                nineStarValue.getBackgroundColorResId()
            )
            ColorUtils.setTextColor(
                view,
                R.id.pct,
                nineStarValue.getBackgroundColorResId()
            )
        }
        val edtUpper =
            ViewUtils.findViewById(view, R.id.upper) as EditText
        edtUpper.keyListener = PriceKeyListener.getInstance()
        val edtLower =
            ViewUtils.findViewById(view, R.id.lower) as EditText
        edtLower.keyListener = PriceKeyListener.getInstance()
        makeFullyFocusable(
            ViewUtils.findViewById(view, R.id.upper) as EditText,
            inputMethodManager
        )
        setupClearFieldLogic(
            ViewUtils.findViewById(view, R.id.upper) as EditText,
            ViewUtils.findViewById(view, R.id.img_clear_upper) as ImageView
        )
        makeFullyFocusable(
            ViewUtils.findViewById(view, R.id.lower) as EditText,
            inputMethodManager
        )
        setupClearFieldLogic(
            ViewUtils.findViewById(view, R.id.lower) as EditText,
            ViewUtils.findViewById(view, R.id.img_clear_lower) as ImageView
        )
        // Applies the restored or prefilled limits; a null value shows R.string.string_empty.
        setUpper(view, upper)
        setLower(view, lower)
        // All four clickable views route to onClick, which dispatches on the view id.
        ViewUtils.findViewById(view, R.id.button_limits).setOnClickListener(this)
        ViewUtils.findViewById(view, R.id.button_cancel).setOnClickListener(this)
        ViewUtils.findViewById(view, R.id.img_clear_upper).setOnClickListener(this)
        ViewUtils.findViewById(view, R.id.img_clear_lower).setOnClickListener(this)
        val position = this.position
        // Labels insert the position's short unit into the headline strings; without a position
        // the layout labels stay as they are.
        if (position != null) {
            (ViewUtils.findViewById(view, R.id.upper_label) as TextView).text =
                getString(R.string.headline_upper_limit_unit, position.unitShort)
            (ViewUtils.findViewById(view, R.id.lower_label) as TextView).text =
                getString(R.string.headline_lower_limit_unit, position.unitShort)
        }
        // The banner container is populated only when DfpUtils allows this card ad; the !!
        // requires the layout to contain R.id.banner_container.
        if (DfpUtils.checkDfpOrderedCardAd(requireContext())) {
            // Composable Ad
            val composeView = view.findViewById<ComposeView>(R.id.banner_container)!!
            // Disposes the composition when the view tree lifecycle is destroyed, so the ad does
            // not outlive this view.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                val activity = requireActivity()
                val adState: NexusAdState = rememberNexusAdState(
                    activity,
                    AdFactory.getRemoteAdConfig(AdUnit.BANNER_PORTFOLIO_DETAIL, AdPosition.POS_1).marginTop(R.dimen.dfp_ad_margin)
                )
                // Nothing is drawn until the ad state reports a type.
                adState.type?.let {
                    NexusAdComposable(
                        it,
                        Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }

    /**
     * Position and price go to ParcelableCache under this fragment, not into the Bundle. The limit
     * texts are read from the current view, so the user's edits are kept rather than the initial
     * values.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ParcelableCache.getInstance().putParcelableIntoPackage(
            "de.pelreza.portfolio.position",
            Parcels.wrap(position),
            this
        )
        ParcelableCache.getInstance().putParcelableIntoPackage(
            "de.pelreza.portfolio.limit.price",
            Parcels.wrap(price),
            this
        )
        outState.putString("de.pelreza.portfolio.limit.upper", getUpper(view))
        outState.putString("de.pelreza.portfolio.limit.lower", getLower(view))
    }

    /**
     * Used for saving state, for validation and for the submitted value, so all three see the same
     * text.
     */
    private fun getUpper(root: View?): String {
        return TextViewUtils.getTextReserved(root, R.id.upper)
    }

    private fun setUpper(root: View?, upper: String?) {
        TextViewUtils.setText(root, R.id.upper, upper, R.string.string_empty)
    }

    private fun getLower(root: View?): String {
        return TextViewUtils.getTextReserved(root, R.id.lower)
    }

    private fun setLower(root: View?, lower: String?) {
        TextViewUtils.setText(root, R.id.lower, lower, R.string.string_empty)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_cancel -> {
                // Cancel goes straight to the host, with no validation and no keyboard hiding.
                listener?.onPortfolioItemLimitsCanceled()
            }
            R.id.button_limits -> {
                // The keyboard is hidden first, even when validation then fails.
                ViewUtils.hideSoftInput(activity, requireView())
                if (checkInput(requireView())) {
                    // Passes the raw input texts, not parsed numbers; either may be empty because
                    // checkInput accepts blank fields.
                    listener?.onPortfolioItemLimitsIO(
                        position,
                        getUpper(requireView()),
                        getLower(requireView())
                    )
                }
            }
            R.id.img_clear_upper -> {
                // Plays the icon animation, then clears the field by setting null, which shows
                // R.string.string_empty.
                AnimatorUtils.squeezeIcon(activity, requireView(), R.id.img_clear_upper)
                setUpper(requireView(), null)
            }
            R.id.img_clear_lower -> {
                AnimatorUtils.squeezeIcon(activity, requireView(), R.id.img_clear_lower)
                setLower(requireView(), null)
            }
        }
    }

    /**
     * Only checks that each non-empty limit parses as a decimal after a comma is turned into a
     * dot: "12,5" becomes "12.5" and passes, while "1.234,5" becomes "1.234.5" and fails with a
     * toast. Lower is tested first, so with both invalid only one toast appears. Parsed values are
     * discarded and not compared with the current price.
     */
    private fun checkInput(root: View?): Boolean {
        val currentPriceValue: Double? = if (price != null) price!!.getPrice().priceValue else null
        // Without a known current price value the method returns false with no message, so the
        // limits button does nothing.
        if (currentPriceValue != null) {
            val lowerString = getLower(root)
            if (!TextUtils.isEmpty(lowerString)) {
                try {
                    lowerString.replace(',', '.').toDouble()
                } catch (nfe: NumberFormatException) {
                    Toast.makeText(
                        activity,
                        R.string.depot_txt_invalid_limit,
                        Toast.LENGTH_LONG
                    ).show()
                    return false
                }
            }
            val upperString = getUpper(root)
            if (!TextUtils.isEmpty(upperString)) {
                try {
                    upperString.replace(',', '.').toDouble()
                } catch (nfe: NumberFormatException) {
                    Toast.makeText(
                        activity,
                        R.string.depot_txt_invalid_limit,
                        Toast.LENGTH_LONG
                    ).show()
                    return false
                }
            }
            // Reached when each field is either empty or parses.
            return true
        }
        return false
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // Enter always uses R.anim.bottom_in and exit R.anim.top_out, whatever transit or nextAnim
        // say.
        return AnimationUtils.loadAnimation(
            activity,
            if (enter) R.anim.bottom_in else R.anim.top_out
        )
    }

    companion object {
        /**
         * Sets position and price directly on fields. Both may be null, in which case the unit
         * labels keep their layout text and checkInput always fails.
         */
        fun create(
            position: PortfolioPositionModel?,
            price: PriceWrapperModel?
        ): PortfolioItemLimitsInputFragment {
            val f = PortfolioItemLimitsInputFragment()
            f.position = position
            f.price = price
            return f
        }
    }
}
