/*
 * A grid tile view that shows one of four states, picked from GridItemData by bind: a loading
 * shimmer, a three-line quote or portfolio summary, an info message, or an edit label. Each
 * content setter first ends loading and compares the new values with what the views already show.
 * Only when something differs does it run a pulsate animation, whose callback swaps in the content
 * and sets which of the three containers is visible. Loading runs a background-colour animation
 * that restarts itself until the loading flag is cleared. The nested container keeps the data and
 * position and calls bind whenever the data, the mode or the attached view changes.
 */
package de.pelreza.view.grid

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import com.github.florent37.viewanimator.ViewAnimator

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewContainerGridItemBinding
import de.pelreza.model.megagrid.GridItemData
import de.pelreza.model.megagrid.GridItemMode
import de.pelreza.model.megagrid.MegaGridEvent
import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.FeatureDiscoveryUtils
import de.pelreza.utils.MegaGridUtils
import de.pelreza.utils.Performance
import de.pelreza.utils.getBackgroundColor

class GridItemMegaGridBox(context: Context) : ContainerView(context) {
    companion object {
        /**
         * Lives in the companion, so every tile shares it; only the tile at position 0 assigns it,
         * and any tile's click listener at position 0 cancels whatever blink it holds.
         */
        var viewAnimator: ViewAnimator? = null
            private set
    }

    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this view.
     */
    private val binding = ViewContainerGridItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var loadingAnimator: ViewAnimator? = null
    /**
     * Starts false so that the init call to setLoading(true) passes the change check and starts
     * the shimmer.
     */
    private var isLoading = false

    init {
        setLoading(true)
    }

    private fun bind(
        data: GridItemData?,
        eventListener: (MegaGridEvent, GridItemData?) -> Unit,
        position: Int
    ) {
        // Null data, e.g. before setData has run, puts the tile back into loading.
        if (data == null) {
            setLoading(true)
            return
        }

        when (data.mode) {
            GridItemMode.DISPLAY -> {
                when {
                    // When both quote and portfolio are present, both setters run, and each may
                    // schedule its own pulsate.
                    data.quote != null || data.portfolio != null -> {
                        data.quote?.let { setQuoteContent(it) }
                        data.portfolio?.let { setPortfolioContent(it) }
                        setOnClickListener {
                            TealiumDataLayer
                                .buildEvent(InteractionMode.INTERACTIVE)
                                .eventPageElementName(TealiumEventAction.CLICK)
                                .eventCategory("price_grid")
                                .eventLabel(if (data.localGridItem.identifierType != data.localGridItem.defaultIdentifierType) "custom" else "default")
                                .track()
                            eventListener(MegaGridEvent.CLICK_ITEM, data)
                        }
                    }
                    // A non-portfolio item without quote data shows the error text; the empty
                    // listener replaces any earlier one, so clicks do nothing.
                    data.identifier.entityType != "PORTFOLIO" -> {
                        setInfoContent(context.getString(R.string.mega_grid_error_with_data))
                        setOnClickListener { }
                    }
                    // A portfolio item without data and no login shows a login hint, and clicking
                    // it forwards LOGIN_REQUIRED with null data.
                    data.identifier.entityType == "PORTFOLIO" && !Auth0Utils.isLoggedIn() -> {
                        setInfoContent(context.getString(R.string.mega_grid_depot_login_required))
                        setOnClickListener {
                            eventListener(MegaGridEvent.LOGIN_REQUIRED, null)
                        }
                    }
                    else -> {
                        // A logged-in portfolio item without data yet stays in the loading
                        // shimmer.
                        setLoading(true)
                    }
                }
            }
            GridItemMode.EDIT -> {
                // "-" is shown when no item is being edited.
                setEditMode(data.currentEditItem ?: "-")

                // Once this preference is true, the user has already clicked the hinted tile, and
                // the blink is not started again.
                val isGridFeatureDiscoveryClickedItem = Configuration.getBoolean(R.string.prefs_key_grid_fetature_dicovery_click_item)
                // Blinks the first tile to hint that grid items can be clicked while editing
                if (position == 0 && FeatureDiscoveryUtils.showGridFeatureDiscovery() && !isGridFeatureDiscoveryClickedItem) {
                    // Alpha goes 1 → 0.4 → 1 → 0.4 → 1, and repeatCount 1 plays it a second time;
                    // the stop callback animates a constant alpha of 1 so the tile ends fully
                    // opaque.
                    viewAnimator = ViewAnimator.animate(binding.container)
                            .alpha(1f, 0.4f, 1f, 0.4f, 1f)
                            .repeatCount(1)
                            .start()
                            .onStop {
                                ViewAnimator.animate(binding.container)
                                        .alpha(1f, 1f, 1f, 1f, 1f)
                                        .start()
                            }
                }
                setOnClickListener {
                    // The position is the one captured at bind time, so only the first tile stops
                    // the hint.
                    if (position == 0 && FeatureDiscoveryUtils.showGridFeatureDiscovery()) {
                        viewAnimator?.cancel()
                        ViewAnimator.animate(binding.container)
                            .alpha(1f, 1f, 1f, 1f, 1f)
                            .start()
                        // Storing true makes the check above skip the blink on later binds.
                        Configuration.setBoolean(R.string.prefs_key_grid_fetature_dicovery_click_item, true)
                    }
                    eventListener(MegaGridEvent.CLICK_ITEM, data)
                }
            }
        }
    }

    private fun setQuoteContent(data: QuoteModel) {
        setLoading(false)
        val line1 = MegaGridUtils.formatInstrumentName(data)
        val line2 = data.price
        val line3 = data.performancePct
        // Content counts as changed if any line differs or the data container is hidden, so coming
        // back from info or edit mode pulses even with identical text.
        if (
            isStructuredContentDifferent(line1, line2, line3, binding.dataContainer)
        ) {
            val color = ContextCompat.getColor(
                context,
                ColorUtils.getGradedPerformanceColorResId(Performance(data.performancePctValue))
            )
            pulsateNewContent(color) {
                fillStructuredContent(
                    MegaGridUtils.formatInstrumentName(data),
                    data.price,
                    data.performancePct
                )
            }
        }
    }

    private fun setPortfolioContent(wrapper: PortfolioWrapperModel) {
        setLoading(false)
        val line1 = wrapper.name
        val line2 = wrapper.meta.valuePortfolio
        // The portfolio tile shows name, portfolio value and today's profit/loss percentage in the
        // same three lines a quote uses.
        val line3 = wrapper.meta.profitLossTodayPct
        if (
            isStructuredContentDifferent(line1, line2, line3, binding.dataContainer)
        ) {
            val color = ContextCompat.getColor(
                context,
                ColorUtils.getGradedPerformanceColorResId(
                    Performance(wrapper.meta.profitLossTodayPctValue)
                )
            )
            pulsateNewContent(color) {
                fillStructuredContent(
                    wrapper.name,
                    wrapper.meta.valuePortfolio,
                    wrapper.meta.profitLossTodayPct
                )
            }
        }
    }

    private fun setInfoContent(info: String) {
        setLoading(false)
        if (
                binding.info.text != info || binding.infoContainer.visibility != VISIBLE
        ) {
            val color = ContextCompat.getColor(context, R.color.grey_80)
            pulsateNewContent(color) { fillInfoContent(info) }
        }
    }

    private fun setEditMode(currentItemName: String) {
        setLoading(false)
        // Same rule as the info state: pulse only if the label text or the edit container's
        // visibility would change.
        if (
            currentItemName != binding.editLine1.text || binding.editContainer.visibility != VISIBLE
        ) {
            val color = ContextCompat.getColor(context, R.color.blue_regular)
            pulsateNewContent(color) { fillEditInfo(currentItemName) }
        }
    }

    private fun fillStructuredContent(
        line1: String,
        line2: String,
        line3: String
    ) {
        binding.line1.text = line1
        binding.line2.text = line2
        binding.line3.text = line3

        // Each fill method shows exactly one of the three containers and hides the other two.
        binding.dataContainer.visibility = VISIBLE
        binding.infoContainer.visibility = GONE
        binding.editContainer.visibility = GONE
    }

    private fun fillInfoContent(info: String) {
        binding.info.text = info

        binding.dataContainer.visibility = GONE
        binding.infoContainer.visibility = VISIBLE
        binding.editContainer.visibility = GONE
    }

    private fun fillEditInfo(info: String) {
        binding.dataContainer.visibility = GONE
        binding.infoContainer.visibility = GONE
        binding.editContainer.visibility = VISIBLE

        binding.editLine1.text = info
    }

    private fun setLoading(loading: Boolean) {
        // Repeated calls with the same value do nothing, so binding a loading tile again does not
        // restart the shimmer.
        if (loading != isLoading) {
            isLoading = loading
            // If this cancel runs the animator's stop callback, the isLoading check in
            // transformLoadingTransition keeps the chain from restarting once loading is false.
            loadingAnimator?.cancel()
            if (isLoading) {
                binding.dataContainer.visibility = GONE
                binding.infoContainer.visibility = GONE
                binding.editContainer.visibility = GONE
                // A loading tile has no click handling until a later bind sets a listener again.
                setOnClickListener(null)
                transformLoadingTransition()
            }
        }
    }

    // Fades the tile to a random light grey and restarts itself as long as it is loading
    private fun transformLoadingTransition() {
        if (!isLoading) return
        // One value is used for all three channels, so the end colour is always a grey.
        val endValue = getLoadingTransformationColor()
        loadingAnimator = ViewAnimator.animate(binding.container)
            .startDelay(getLoadingTransformationStartDelay())
            .backgroundColor(
                binding.container.getBackgroundColor(),
                Color.rgb(
                    endValue,
                    endValue,
                    endValue
                )
            )
            .duration(getLoadingTransformationDuration())
            .onStop {
                transformLoadingTransition()
            }
            .start()
    }

    /**
     * Math.random() is in [0, 1), so the grey level is 205–224, the duration 200–249 ms and the
     * start delay 0–49 ms.
     */
    private fun getLoadingTransformationColor() = (205 + Math.random() * 20).toInt()
    private fun getLoadingTransformationDuration() = (200 + Math.random() * 50).toLong()
    private fun getLoadingTransformationStartDelay() = (Math.random() * 50).toLong()

    // Shrinks and regrows the tile while fading to the target color; the new content is inserted on start
    private fun pulsateNewContent(expandColor: Int, insertListener: () -> Unit) {
        // The same resource duration is used for the shrink phase and for the combined regrow and
        // colour fade.
        val duration = context.resources
            .getInteger(R.integer.mega_grid_tile_transition_duration).toLong()
        // A random delay of up to this resource value staggers tiles so they do not all pulse
        // together.
        val random = context.resources
            .getInteger(R.integer.mega_grid_tile_transition_random_base)

        ViewAnimator.animate(this)
            .scale(0.9f)
            .duration(duration)
            .startDelay((Math.random() * random).toLong())
            .thenAnimate(this)
            .scale(1f)
            .duration(duration)
            .andAnimate(binding.container)
            .backgroundColor(binding.container.getBackgroundColor(), expandColor)
            .duration(duration)
            .onStart {
                // The content swap runs from the animation's start callback rather than right
                // away, so the views change during the animation.
                insertListener()
            }
            .start()
    }

    /**
     * Compares against the TextViews' current text, so the views themselves hold the last shown
     * state.
     */
    private fun isStructuredContentDifferent(
        line1: String,
        line2: String,
        line3: String,
        relevantView: View
    ) = line1 != binding.line1.text ||
            line2 != binding.line2.text ||
            line3 != binding.line3.text ||
            relevantView.visibility == GONE

    /**
     * Holds the data and position for one tile, and rebinds the attached view whenever either
     * changes.
     */
    class GridItemMegaGridBoxContainer(
        private val eventListener: (MegaGridEvent, GridItemData?) -> Unit
    ) : Container<GridItemMegaGridBox>(ContainerType.MEGA_GRID_BOX) {
        private var data: GridItemData? = null

        fun setData(value: GridItemData?) {
            // The view is bound with the new value before it is stored, so the later bind() and
            // setMode calls rebind this same value.
            view?.bind(value, eventListener, this.position)
            data = value
        }

        fun setMode(mode: GridItemMode) {
            // Changes the mode on the stored data object itself; with null data the mode is
            // dropped and bind shows loading.
            data?.mode = mode
            view?.bind(data, eventListener, position)
        }

        override fun bind() {
            view?.bind(data, eventListener, position)
        }

        override fun isItemTheSame(other: Container<out ContainerView>): Boolean =
                data?.localGridItem?.id == (other as GridItemMegaGridBoxContainer).data?.localGridItem?.id

        override fun areContentsTheSame(other: Container<out ContainerView>): Boolean =
                isItemTheSame(other)
    }
}
