/*
 * Header control that opens and closes the screen list and shows the current screen's label. Each
 * click flips isExpanded, turns the arrow and reports the new state to click listeners;
 * ScreenListView.setScreenSelector uses that report to show or hide. setScreenList subscribes to
 * the list's selections, so picking a screen collapses the selector, updates the label and passes
 * the item on to selected listeners. setConfig sets the label and badge from a
 * RecommendationsConfig.
 */
package de.pelreza.view.overlay

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.github.florent37.viewanimator.ViewAnimator

import de.pelreza.R
import de.pelreza.model.ScreenListItem
import de.pelreza.model.recommendations.RecommendationsConfig

class ScreenSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Shared by expand and collapse; each cancels the running rotation before starting its own.
     */
    private var arrowAnimator: ViewAnimator? = null
    var isExpanded: Boolean = false
        private set

    val label: TextView
    val arrow: ImageView
    private val badge: TextView

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_screen_selector, this, true)

        label = findViewById(R.id.label)!!
        arrow = findViewById(R.id.arrow)!!
        badge = findViewById(R.id.badge)!!

        // The whole view is the click target, not only the arrow.
        setOnClickListener { click() }
    }

    fun setScreenList(screenList: ScreenListView) {
        screenList.addOnScreenSelectedListener(::onScreenSelected)
    }

    fun setConfig(config: RecommendationsConfig) {
        label.setText(config.screen.labelResId)
        badge.isVisible = config.screen.showBadge()
    }

    fun click() {
        // The state is flipped before the listeners run, so they get the new value: the first
        // click passes true.
        isExpanded = !isExpanded
        if (isExpanded) {
            expand()
        } else {
            collapse()
        }
        listeners.forEach { it(isExpanded) }
    }

    private fun expand() {
        arrowAnimator?.cancel()
        arrowAnimator = ViewAnimator.animate(arrow)
            .rotation(0f)
            .interpolator(AccelerateDecelerateInterpolator())
            .duration(200)
            .start()
    }

    private fun collapse() {
        arrowAnimator?.cancel()
        arrowAnimator = ViewAnimator.animate(arrow)
            .rotation(180f)
            .interpolator(AccelerateDecelerateInterpolator())
            .duration(200)
            .start()
    }

    private val listeners = arrayListOf<(Boolean) -> Unit>()

    fun addOnScreenSelectorClickedListener(listener: (Boolean) -> Unit) {
        if (listener !in listeners) {
            listeners.add(listener)
        }
    }

    private val selectedListeners = arrayListOf<(ScreenListItem) -> Unit>()

    fun addOnScreenSelectedListener(listener: (ScreenListItem) -> Unit) {
        if (listener !in selectedListeners) {
            selectedListeners.add(listener)
        }
    }

    /**
     * Click listeners are not told here, because the list already hides itself in onScreenSelect;
     * a null screen collapses the arrow and leaves the label as it is.
     */
    private fun onScreenSelected(screen: ScreenListItem?) {
        collapse()
        isExpanded = false
        screen?.let {
            label.setText(it.labelResId)
            selectedListeners.forEach { listener -> listener(it) }
        }
    }
}
