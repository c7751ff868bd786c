/*
 * Holds the ad for one slot. The type starts as null and is set when the loader delivers a banner
 * or a native response; since it is Compose state, readers recompose on that change.
 */
package de.pelreza.ads.nexus.compose

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.NativeAdResponse
import de.pelreza.ads.AdConfig
import de.pelreza.view.cards.advertising.NexusCard

/**
 * @see rememberNexusAdState
 */
@Stable
class NexusAdState {
    sealed class Type(
        private val adConfig: AdConfig,
        val nexusCard: NexusCard,
    ) {

        class Banner(
            adConfig: AdConfig,
            val adView: AdView, nexusCard: NexusCard
        ) : Type(adConfig, nexusCard)

        class Native(
            adConfig: AdConfig,
            val nativeAdResponse: NativeAdResponse, nexusCard: NexusCard
        ) : Type(adConfig, nexusCard)

    }

    /**
     * Written only by the loader callbacks in rememberNexusAdState.
     */
    var type: Type? by mutableStateOf(null)
}
