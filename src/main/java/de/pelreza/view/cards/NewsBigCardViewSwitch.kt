/*
 * Draws a card with a switch that moves the news list between card and list layout, saves that
 * choice and reports it. The adapter binds the nested container, whose bind passes its stored
 * listener to the view's private bind, and that bind installs the switch's checked-change handler.
 * The init block inflates the themed layout and picks layout params from the orientation and
 * tablet flags. It then restores the switch from the saved preference, which defaults to card
 * mode, and hides the switch when a remote config flag is set. On each toggle the handler writes
 * the preference, sets a Firebase user property and then calls the listener with CARD_VIEW or
 * LIST_VIEW.
 */
package de.pelreza.view.cards

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewBigCardViewSwitchBinding
import de.pelreza.model.card.CardEvent
import de.pelreza.resources.Configuration
import de.pelreza.tracking.firebase.UserProperty
import de.pelreza.tracking.ga.Tracking
import de.pelreza.utils.RemoteConfig

@SuppressLint("ViewConstructor")
class NewsBigCardViewSwitch(context: Context) : ContainerView(context) {

    private var eventListener: ((event: CardEvent, payload: Any?) -> Unit)? = null

    /**
     * The layout is inflated through this wrapper, so it resolves its attributes from F100_Theme
     * whatever theme the host context carries.
     */
    private val themedContext = ContextThemeWrapper(context, R.style.F100_Theme)

    val binding: ViewBigCardViewSwitchBinding

    class NewsBigCardViewSwitchContainer(
        private val eventListener: (event: CardEvent, payload: Any?) -> Unit
    ) : Container<NewsBigCardViewSwitch>(ContainerType.NEWS_BIG_CARD_VIEW_SWITCH) {
        override fun bind() {
            view?.bind(eventListener)
        }
    }

    init {
        binding = ViewBigCardViewSwitchBinding.inflate(LayoutInflater.from(themedContext), this, true)

        // Plain FrameLayout params are used only when IS_PORTRAIT is true and isTablet is false;
        // otherwise staggered grid params with isFullSpan stretch the card across every column.
        if (resources.getBoolean(R.bool.IS_PORTRAIT) && !resources.getBoolean(R.bool.isTablet)) {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            layoutParams = StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isFullSpan = true
            }
        }

        // No listener is attached yet at this point, so restoring the saved state here triggers no
        // preference write, tracking or event.
        binding.cardSwitch.isChecked = Configuration.getBoolean(
            R.string.prefs_key_card_view_mode,
            true
        )

        if (RemoteConfig.getBoolean(R.string.remote_config_overview_override_card_style)) {
            binding.cardSwitchTitle.visibility = GONE
            binding.cardSwitch.visibility = GONE
        }

    }

    private fun bind(eventListener: ((event: CardEvent, payload: Any?) -> Unit)?) {
        this.eventListener = eventListener
        // Skips the thumb transition, so a recycled view shows its current state at once instead
        // of animating to it.
        binding.cardSwitch.jumpDrawablesToCurrentState()
        // Each bind replaces the previous handler, so a view holds one handler at a time. The
        // preference and the user property are written before the listener runs, so a listener
        // that reads the preference sees the new value.
        binding.cardSwitch.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                Configuration.setBoolean(R.string.prefs_key_card_view_mode, true)
                Tracking.setFirebaseUserProperty(UserProperty.NEWS_LIST_STYLE, "card")
                eventListener?.invoke(CardEvent.CARD_VIEW, null)
            } else {
                Configuration.setBoolean(R.string.prefs_key_card_view_mode, false)
                Tracking.setFirebaseUserProperty(UserProperty.NEWS_LIST_STYLE, "list")
                eventListener?.invoke(CardEvent.LIST_VIEW, null)
            }
        }
    }

}
