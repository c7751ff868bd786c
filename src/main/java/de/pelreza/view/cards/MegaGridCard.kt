/*
 * Shows a home-screen card holding a three-column grid of twelve tiles, which switches between a
 * display mode and an edit mode. MegaGridCardContainer keeps the mode, the listener and the data
 * for the card view. Its bind() pushes the mode and listener into the view, and its setData()
 * hands each GridItemData to the tile container at the same index. All tile and button events
 * leave through the one eventListener that bind() sets. While the card is attached to a window, an
 * interval subscription asks that listener for REFRESH_REQUIRED, but only in DISPLAY mode. Whether
 * grid feature discovery is done is recorded in Configuration.
 */
package de.pelreza.view.cards

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.getkeepsafe.taptargetview.TapTarget
import com.github.florent37.viewanimator.ViewAnimator
import de.pelreza.R
import de.pelreza.adapter.container.CarouselContainer
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardMegaGridBinding
import de.pelreza.model.megagrid.GridItemData
import de.pelreza.model.megagrid.GridItemMode
import de.pelreza.model.megagrid.MegaGridEvent
import de.pelreza.resources.Configuration
import de.pelreza.tracking.firebase.UserProperty
import de.pelreza.tracking.ga.Tracking
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.utils.FeatureDiscoveryUtils
import de.pelreza.utils.GridSpacingDecorator
import de.pelreza.utils.RemoteConfig
import de.pelreza.view.grid.GridItemMegaGridBox
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

class MegaGridCard(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {

    /**
     * Inflated with attachToRoot false; init adds the root itself.
     */
    val binding = ViewCardMegaGridBinding.inflate(LayoutInflater.from(context), this, false)
    private val adapter = ContainerAdapter(context)
    /**
     * Twelve tile containers are created once and reused. Their lambda reads the card's
     * eventListener at the moment of the event, so tile events that arrive before bind() sets a
     * listener are dropped.
     */
    private val containers = ArrayList<GridItemMegaGridBox.GridItemMegaGridBoxContainer>(12).apply {
        repeat(12) {
            add(GridItemMegaGridBox.GridItemMegaGridBoxContainer(eventListener = {
                    //Forward grid item events to the card's listener.
                    event, payload -> this@MegaGridCard.eventListener?.invoke(event, payload)
            }))
        }
    }
    /**
     * Gates the polling refreshes and is copied into every item passed to a tile in setData.
     */
    private var mode = GridItemMode.DISPLAY
    /**
     * Assigned only in bind; every invoke is null-safe, so events before binding go nowhere.
     */
    private var eventListener: ((MegaGridEvent, Any?) -> Unit)? = null
    private var attached: Boolean = false
    /**
     * A subscription that is held and not disposed means polling is already running.
     */
    private var refreshHandle: Disposable? = null

    init {
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        binding.tiles.adapter = adapter
        // Three columns, so the twelve tiles form four rows.
        binding.tiles.layoutManager = GridLayoutManager(context, 3)
        binding.tiles.addItemDecoration(GridSpacingDecorator(R.dimen.mega_grid_spacing))
        adapter.setItems(containers)

        binding.edit.setOnClickListener {
            setMode(GridItemMode.EDIT, true)
            binding.editCancel.isEnabled = true
            binding.editSave.isEnabled = true
            TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                .eventPageElementName(TealiumEventAction.EDIT)
                .eventCategory("price_grid")
                .track()
        }
        binding.settingsButton.setOnClickListener{
            eventListener?.invoke(MegaGridEvent.CLICK_SETTINGS, null)
        }

        // If discovery is still pending and a tile animation exists, that animation is cancelled
        // and discovery is recorded as done. setMode is then called with pending = true, so only
        // the card's own controls return to DISPLAY and the tiles keep their current mode.
        binding.editCancel.setOnClickListener {
            if (FeatureDiscoveryUtils.showGridFeatureDiscovery()) {
                GridItemMegaGridBox.viewAnimator?.let {
                    it.cancel()
                    Configuration.setBoolean(R.string.prefs_key_grid_fetature_dicovery, true)
                    Configuration.setGridFeatueDicoveryUserHistoryTimestamp(Date().time)
                }
            }

            binding.editCancel.isEnabled = false
            binding.editSave.isEnabled = false
            setMode(GridItemMode.DISPLAY, true, true)
            eventListener?.invoke(MegaGridEvent.CLICK_DISCARD, null)
        }

        // Unlike cancel, this pushes DISPLAY to the tiles (pending is false). It records discovery
        // as done whether or not a tile animation exists.
        binding.editSave.setOnClickListener {
            binding.editCancel.isEnabled = false
            binding.editSave.isEnabled = false
            setMode(GridItemMode.DISPLAY, true)
            eventListener?.invoke(MegaGridEvent.CLICK_SAVE, null)
            if (FeatureDiscoveryUtils.showGridFeatureDiscovery()) {
                Configuration.setBoolean(R.string.prefs_key_grid_fetature_dicovery, true)
                Configuration.setGridFeatueDicoveryUserHistoryTimestamp(Date().time)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        startPolling()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        stopPolling()
    }

    /**
     * Each call fires one immediate refresh in DISPLAY mode, even when a subscription already
     * exists. The interval is created only if none is active. The period comes from remote config
     * in milliseconds and the first tick comes after one full period: with 60000, there is a
     * refresh on attach and then every 60 s.
     */
    private fun startPolling() {
        if (!attached) return
        if (mode == GridItemMode.DISPLAY) {
            eventListener?.invoke(MegaGridEvent.REFRESH_REQUIRED, null)
        }
        // True only when a handle exists and is not disposed; a null or disposed handle falls
        // through to a new subscription.
        if (refreshHandle?.isDisposed == false) return
        refreshHandle = Observable.interval(RemoteConfig.getLong(R.string.remote_config_grid_refresh_interval), TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Ticks are observed on the main thread, where mode is read and the listener is
                // called.
                if (mode == GridItemMode.DISPLAY) eventListener?.invoke(MegaGridEvent.REFRESH_REQUIRED, null)
            }
    }

    private fun stopPolling() {
        // The reference is kept, so the next startPolling sees isDisposed and subscribes again.
        refreshHandle?.dispose()
    }

    /**
     * The view can be null or recycled, so every call through view is skipped when nothing is
     * attached.
     */
    class MegaGridCardContainer(
        val activity: FragmentActivity?,
        mode: GridItemMode,
        private val eventListener: (MegaGridEvent, Any?) -> Unit
    ) : CarouselContainer<MegaGridCard>(ContainerType.MEGA_GRID_CARD) {
        var mode: GridItemMode = mode
        private var data: List<GridItemData>? = null

        /**
         * After the data is pushed, feature discovery is re-evaluated for the view's current mode.
         */
        fun setData(data: List<GridItemData>?) {
            this.data = data
            view?.setData(this.data)
            view?.setTargetView()
        }

        fun editMode() {
            view?.setMode(GridItemMode.EDIT, true)
        }

        override fun bind() {
            // Without an activity the view is not bound at all. bind passes only the mode and
            // listener; the stored data reaches the view only through setData.
            activity?.let { view?.bind(mode, eventListener, it) }
        }

        override fun label() = "grid"
    }

    /**
     * setMode runs before the listener is assigned, so the STOP_EDIT or START_EDIT it emits goes
     * to the previous listener (null on the first bind). It is applied without animation.
     */
    private fun bind(mode: GridItemMode, eventListener: ((MegaGridEvent, Any?) -> Unit)?, activity: Activity) {
        binding.headerText.text = context?.getString(R.string.home_grid_headline)
        binding.editReset.setOnClickListener {
            AlertDialog.Builder(activity)
                .setTitle(R.string.common_reset)
                .setMessage(context?.getString(R.string.home_grid_reset_dialog_text))
                .setPositiveButton(R.string.common_yes) { di, _ ->
                    Configuration.setBoolean(R.string.prefs_key_grid_reset, true)
                    binding.editCancel.isEnabled = false
                    binding.editSave.isEnabled = false
                    setMode(GridItemMode.DISPLAY, true, true)
                    this@MegaGridCard.eventListener?.invoke(MegaGridEvent.CLICK_RESET, null)
                    di.dismiss()

                }
                .setNegativeButton(R.string.common_cancel) { di, _ ->
                    di.dismiss()
                }
                .show()
        }
        setMode(mode, false)
        this.eventListener = eventListener
    }

    /**
     * When discovery should show: in DISPLAY mode it builds a TapTarget on the edit button and
     * hands it to the listener to present; in EDIT mode it highlights and pulses the save button.
     * Otherwise the listener is asked to show other feature discovery instead.
     */
    private fun setTargetView(){
        if (FeatureDiscoveryUtils.showGridFeatureDiscovery()) {
            when (mode) {
                GridItemMode.DISPLAY -> {
                    val target = TapTarget.forView(
                        binding.edit,
                        context.resources.getString(R.string.feature_discovery_headline),
                        context.resources.getString(R.string.feature_discovery_sub_headline)
                    )
                        .tintTarget(false)
                        .descriptionTextColor(R.color.white)
                        .cancelable(true)
                        .targetRadius(40)
                        .id(2)

                    eventListener?.invoke(MegaGridEvent.SHOW_FEATURE_DISCOVERY_EDIT, target)
                }

                GridItemMode.EDIT -> {
                    context?.let {
                        binding.editSave.setBackgroundColor(ContextCompat.getColor(it, R.color.blue_regular_15))
                    }

                    // Alpha goes 1→0.4→1→0.4→1, with repeatCount 1; the highlight returns to
                    // transparent when the animation stops.
                    val myAnimation = ViewAnimator.animate(binding.editSave)
                        .alpha(1f, 0.4f, 1f, 0.4f, 1f)
                        .repeatCount(1)
                        .start()
                        .onStop {
                            context?.let {
                                binding.editSave.setBackgroundColor(ContextCompat.getColor(it, android.R.color.transparent))
                            }
                        }

                    // Runs for each touch event. Returning false leaves the event unconsumed, so
                    // the button's own click handling still receives it.
                    binding.editSave.setOnTouchListener { view, _ ->
                        view?.performClick()
                        myAnimation.cancel()
                        Configuration.setBoolean(R.string.prefs_key_grid_fetature_dicovery, true)
                        Configuration.setGridFeatueDicoveryUserHistoryTimestamp(Date().time)
                        context?.let {
                            binding.editSave.setBackgroundColor(ContextCompat.getColor(it, android.R.color.transparent))
                        }
                        false
                    }

                    // Touching cancel also marks discovery done, without consuming the event.
                    binding.editCancel.setOnTouchListener { _, _ ->
                        Configuration.setBoolean(R.string.prefs_key_grid_fetature_dicovery, true)
                        Configuration.setGridFeatueDicoveryUserHistoryTimestamp(Date().time)
                        false
                    }
                }
            }
        } else {
            eventListener?.invoke(MegaGridEvent.SHOW_OTHER_FEATURES_DISCOVERY, null)
        }
    }

    private fun setData(data: List<GridItemData>?) {
        if (data == null) return
        // An item counts as customized only when both its identifier type and its identifier value
        // differ from their defaults. An item whose type changed but whose value equals the
        // default does not count.
        val customized = data.find { it.localGridItem.identifierType != it.localGridItem.defaultIdentifierType && it.localGridItem.identifierValue != it.localGridItem.defaultIdentifierValue } != null
        // The stored flag and the Firebase user property are written only when the flag is absent
        // or its value changed.
        if (!Configuration.contains(R.string.prefs_key_grid_customized) || Configuration.getBoolean(R.string.prefs_key_grid_customized) != customized) {
            Configuration.setBoolean(R.string.prefs_key_grid_customized, customized)
            Tracking.setFirebaseUserProperty(UserProperty.CUSTOM_GRID, customized.toString())
        }
        // Items past index 11 are ignored; tiles without a matching item keep their previous data.
        containers.forEachIndexed { index, container ->
            data.getOrNull(index)?.let {
                it.mode = mode
                container.setData(it)
            }
        }
    }

    /**
     * The mode is stored first, because the delayed and animated callbacks below work from it. For
     * DISPLAY with interactive set, the header and edit controls reappear after 400 ms, following
     * the 200 ms collapse of the edit buttons. pending = true skips pushing the mode to the tiles.
     */
    fun setMode(mode: GridItemMode, interactive: Boolean, pending: Boolean = false) {
        this.mode = mode
        when (this.mode) {
            GridItemMode.DISPLAY -> {
                if (interactive) {
                    postDelayed({
                        binding.headerText.visibility = View.VISIBLE
                        setEditVisibility(true)
                    }, 400L)
                } else {
                    binding.headerText.visibility = View.VISIBLE
                    setEditVisibility(true)
                }
                eventListener?.invoke(MegaGridEvent.STOP_EDIT, null)
                if (interactive) {
                    ViewAnimator.animate(binding.editButtons)
                        .height(binding.editButtons.height.toFloat(), 0f)
                        .duration(200)
                        .onStop {
                            binding.editButtons.visibility = View.GONE
                        }
                        .start()
                } else {
                    binding.editButtons.visibility = View.GONE
                }
            }
            GridItemMode.EDIT -> {
                setEditVisibility(false)
                eventListener?.invoke(MegaGridEvent.START_EDIT, null)
                if (interactive) {
                    // waitForHeight defers the 0 → footer-height expansion until the view has been
                    // measured; it becomes visible when the animation starts.
                    ViewAnimator.animate(binding.editButtons)
                        .waitForHeight()
                        .height(0f, resources.getDimensionPixelSize(R.dimen.mega_grid_footer_height).toFloat())
                        .duration(200)
                        .onStart {
                            binding.editButtons.visibility = View.VISIBLE
                        }
                        .start()
                } else {
                    binding.editButtons.visibility = View.VISIBLE
                }
            }
        }
        if (!pending) {
            containers.forEach { it.setMode(this.mode) }
        }

    }

    private fun setEditVisibility(visible: Boolean) {
        // With the personalized grid disabled, only the edit button is hidden; the settings button
        // and header keep whatever visibility they had.
        if (!RemoteConfig.getBoolean(R.string.remote_config_personalized_grid_enabled)) {
            binding.edit.visibility = View.GONE
        } else {
            binding.edit.visibility = if (visible) View.VISIBLE else View.GONE
            binding.settingsButton.visibility = if (visible) View.VISIBLE else View.GONE
            binding.headerText.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
