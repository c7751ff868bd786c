/*
 * Shows tooltips as a tap-target sequence, at most once per anchor view. Entries come from
 * TooltipsConfigHolder. Each anchor is found by its view tag, and the same tag is the
 * shared-preferences key that marks its tooltip as already shown.
 */
package de.pelreza.view.tooltips

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence

import de.pelreza.R
import de.pelreza.view.isVisibleOnScreen

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun showTooltipsIfNeeded(activity: FragmentActivity, rootView: View) {

    // A null config, or a null enabled flag, also means no tooltips are shown.
    if (TooltipsConfigHolder.tooltipsConfig?.enabled != true) {
        return
    }

    // Drops tooltips that were already shown, tooltips explicitly disabled (a null enabled still
    // passes), and tooltips whose tag matches no view under rootView.
    val tooltipsWithAnchorViews = TooltipsConfigHolder.tooltipsConfig.tooltips?.map { tooltip ->
        val anchorView = tooltip.anchorViewTag
            .takeUnless { TooltipsConfigHolder.sharedPreferences.getBoolean(it, false) }
            ?.takeIf { tooltip.enabled != false }
            ?.let { rootView.findViewWithTag<View>(it) }

        anchorView?.let {
            anchorView to TapTarget
                .forView(anchorView, tooltip.text)
                .cancelable(false)
                .drawShadow(true)
                .tintTarget(false)
                .outerCircleAlpha(0.8f)
                .dimColor(R.color.black)
        }
    }?.filterNotNull()

    if (tooltipsWithAnchorViews.isNullOrEmpty()) {
        return
    }

    // The launch runs in the activity's lifecycle scope, so the delayed work is cancelled if the
    // activity is destroyed.
    activity.lifecycleScope.launch {
        // The wait defaults to 3000 ms when showedAfterMillis is absent.
        val delayBeforeShowingTooltips = TooltipsConfigHolder.tooltipsConfig.showedAfterMillis ?: 3000
        delay(delayBeforeShowingTooltips)

        // Visibility is checked again after the delay. A tooltip is marked as shown when it is
        // queued, before the user dismisses it. Anchors that are off screen stay unmarked and can
        // be shown by a later call.
        val tapTargets = tooltipsWithAnchorViews
            .map { (anchorView, target) ->
                target.takeIf { anchorView.isVisibleOnScreen }
                    ?.also {
                        // Remember the tooltip as shown so it is not displayed again
                        TooltipsConfigHolder.sharedPreferences
                            .edit()
                            .putBoolean(anchorView.tag.toString(), true)
                            .apply()
                    }
            }
            .filterNotNull()

        if (tapTargets.isNotEmpty()) {
            TapTargetSequence(activity).targets(tapTargets).start()
        }
    }
}
