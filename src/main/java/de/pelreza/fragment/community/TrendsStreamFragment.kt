/*
 * Shows the trends stream as a Compose screen inside a view-binding layout, with a notification
 * badge on the toolbar's notification-center item. The badge is driven by the activity-scoped view
 * model's unviewed-push counter. Each onResume reloads that counter, and the LiveData observer set
 * up in onViewCreated then updates the badge. The same onResume also sends a Tealium page view and
 * a CleverPush event. Tapping the notification item opens InboxActivity.
 */
package de.pelreza.fragment.community

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils

import dagger.hilt.android.AndroidEntryPoint

import de.pelreza.R
import de.pelreza.activity.inbox.InboxActivity
import de.pelreza.compose.components.trends.TrendsStreamScreen
import de.pelreza.compose.theme.Finanzen100Theme
import de.pelreza.databinding.FragmentTrendsBinding
import de.pelreza.fragment.main.MainOverviewViewModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.cleverpush.CleverPushTrackEvent

@AndroidEntryPoint
class TrendsStreamFragment : Hilt_TrendsStreamFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView, so the fragment does not keep the view
     * hierarchy alive while its view is gone.
     */
    private var binding: FragmentTrendsBinding? = null

    /**
     * Scoped to the host activity, so this fragment shares one instance with other fragments of
     * the same activity.
     */
    private val viewModel: MainOverviewViewModel by activityViewModels()

    companion object {
        var cardId: String? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTrendsBinding.inflate(inflater, container, false).apply {
            composeView.apply {
                // Disposes the composition when the view lifecycle is destroyed, matching the
                // point where onDestroyView clears the binding.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
                setContent {
                    Finanzen100Theme {
                        TrendsStreamScreen()
                    }
                }
            }
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts transparent so no coloured dot shows before the first counter value arrives.
        val badgeDrawable = BadgeDrawable.create(requireContext()).apply {
            backgroundColor =
                ContextCompat.getColor(requireContext(), android.R.color.transparent)
        }
        val toolbar = toolbar!!

        BadgeUtils.attachBadgeDrawable(
            badgeDrawable,
            toolbar,
            R.id.menu_notification_center_main
        )

        // For example, a count of 3 shows a red badge reading 3, while 0 hides it and resets the
        // colour to transparent. The observer is bound to viewLifecycleOwner, so it stops when the
        // view is destroyed.
        viewModel.pushUnviewedCounter.observe(viewLifecycleOwner) { number ->
            badgeDrawable.apply {
                isVisible = number > 0
                this.number = number
                backgroundColor = ContextCompat.getColor(
                    requireContext(),
                    if (number > 0) {
                        R.color.red_light
                    } else {
                        android.R.color.transparent
                    }
                )
            }
        }
    }

    override fun onToolbarMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_notification_center_main -> startActivity(
                Intent(
                    context,
                    InboxActivity::class.java
                )
            )
        }
        // The superclass result is returned whether or not the notification item matched.
        return super.onToolbarMenuItemClick(item)
    }

    override fun onResume() {
        super.onResume()
        TealiumDataLayer.buildPageView(activity?.intent, InteractionMode.NON_INTERACTIVE)
            .apply {
                pageLevel1(TealiumPL.TRENDS_STREAM)
            }
            .track()
        CleverPushManager.trackEvent(
            requireContext(),
            CleverPushTrackEvent.PI_TREND.value,
            TealiumPL.TRENDS_STREAM.value
        )
        // This runs on every resume, including the return from InboxActivity, so the badge count
        // is refreshed through the observer.
        viewModel.loadPushUnviewedCounter()
    }

    override fun toolbarMenuIdRes(): Int = R.menu.menu_fragment_main_trends_overview
}
