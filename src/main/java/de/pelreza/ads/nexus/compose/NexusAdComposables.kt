package de.pelreza.ads.nexus.compose

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.appnexus.opensdk.NativeAdSDK
import de.pelreza.ads.AdConfig
import de.pelreza.ads.dfp.DfpUtils
import de.pelreza.ads.nexus.NexusAdLoader
import de.pelreza.view.cards.advertising.NexusCard

/**
 * Remember NexusAdState for current composable
 *
 * From Nexus docs:
 * An application using the Banner SDK should forward the event to the ad view,
 * by calling the following methods in the application Activity:
 * .activityOnDestroy()
 * .activityOnResume()
 * .activityOnPause()
 * Failure to do so may result in broken state transitions / leaks.
 *
 * From Nexus docs:
 * Each time an ad is consumed (displayed + reported as viewable), this object must be un-registered for further ad tracking.
 * ⚠️ Important:
 * Native ads are intended to be used once: Once you unregister your ad view for tracking, the Native ad is considered consumed.
 * If you wish to show the same adContent at a later point, you will need to reset your NativeAdResponse with resetNativeAdResponse().
 */
@Composable
fun rememberNexusAdState(
    activity: Activity,
    config: AdConfig,
    forceReload: Boolean = true,
    isClickable: Boolean = true,
    isDark: Boolean = false,
): NexusAdState {
    // Created once per call site and kept across recompositions, so the loader callbacks and the
    // lifecycle observer write to the same object.
    val state = remember { NexusAdState() }

    // A new loader is built only when forceReload changes. The callbacks capture activity, config,
    // isClickable and isDark from that moment.
    val loader = remember(forceReload) {

        // Each load builds a fresh NexusCard. Assigning state.type recomposes readers.
        NexusAdLoader(config,
            onLoadBanner = { banner ->
                val nexusCard = NexusCard(activity)
                nexusCard.handle(banner, config, isClickable, isDark)
                state.type = NexusAdState.Type.Banner(config, banner, nexusCard)
            },
            onLoadNative = { nativeAdResponse ->
                val nexusCard = NexusCard(activity)
                nexusCard.handle(nativeAdResponse, config, isClickable, isDark)
                state.type = NexusAdState.Type.Native(config, nativeAdResponse, nexusCard)
            })
    }



    // Keyed on the loader, so loading starts when this call enters composition and again when
    // forceReload builds a new loader. It does not restart when config changes.
    LaunchedEffect(loader) {
        // If this check fails, state.type stays null and nothing is shown.
        if (config.enabled && DfpUtils.checkDfpOrderedCardAd(activity)) {
            loader.loadAd(activity)
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // A native ad that arrives while the owner is already resumed gets no ON_RESUME, so register it here.
    LaunchedEffect(state.type) {
        val type = state.type
        if (type is NexusAdState.Type.Native &&
            lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        ) {
            NativeAdSDK.registerTracking(type.nativeAdResponse, type.nexusCard, loader)
        }
    }
    DisposableEffect(lifecycleOwner) {
        // Events arriving before an ad loads are ignored because state.type is still null.
        val observer = LifecycleEventObserver { _, event ->
            state.type?.let { type ->
                when (event) {
                    // Unregistering a native ad marks it consumed. The matching register happens
                    // on ON_RESUME.
                    Lifecycle.Event.ON_PAUSE -> when (type) {
                        is NexusAdState.Type.Banner -> {
                            type.adView.activityOnPause()
                        }

                        is NexusAdState.Type.Native -> NativeAdSDK.unRegisterTracking(type.nexusCard)
                    }

                    // The loader is passed as the listener for native tracking.
                    Lifecycle.Event.ON_RESUME -> when (type) {
                        is NexusAdState.Type.Banner -> {
                            type.adView.activityOnResume()
                        }

                        is NexusAdState.Type.Native -> NativeAdSDK.registerTracking(
                            type.nativeAdResponse, type.nexusCard, loader
                        )
                    }

                    // Only banners need the destroy call. Native ads get nothing here.
                    Lifecycle.Event.ON_DESTROY -> when (state.type) {
                        is NexusAdState.Type.Banner -> {
                            (state.type as NexusAdState.Type.Banner).adView.activityOnDestroy()
                        }

                        else -> {}
                    }

                    else -> {}
                }
            }
        }
        // A new observer first receives the events up to the owner's current state, so an already
        // resumed owner sends ON_RESUME at once.
        lifecycleOwner.lifecycle.addObserver(observer)

        // Runs on leaving composition or when the owner changes, so the observer never outlives
        // this call.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    return state
}

/**
 * The factory only hands over an existing card and runs once per node. A later type with another
 * card does not replace the view.
 */
@Composable
fun NexusAdComposable(
    nexusAdStateType: NexusAdState.Type,
    modifier: Modifier
) {
    // TODO: adjust for all the different cases see nexusAdStateType
    AndroidView(
        // A new node takes the card from a node it was shown in before, which may not be gone yet.
        factory = { nexusAdStateType.nexusCard.also { (it.parent as? ViewGroup)?.removeView(it) } },
        modifier = modifier,
        onReset = null
    )
}
