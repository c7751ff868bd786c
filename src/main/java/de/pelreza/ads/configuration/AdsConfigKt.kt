/*
 * Turns a remote banner configuration into an AdConfig for one position by resolving its ad unit,
 * ad type and sizes, and returns null when no ad unit matches.
 */
package de.pelreza.ads.configuration

import de.pelreza.ads.AdConfig
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdSize
import de.pelreza.ads.AdType
import de.pelreza.ads.AdUnit

/**
 * The id is matched as a substring, so it can match several units, and the first unit in entries
 * order wins.
 */
fun AdsConfig.BannerConfiguration.toAdConfig(position: AdPosition): AdConfig? {
    // First ad unit whose "<nexusValue>_<position>" contains the configured id
    val adUnit = AdUnit.entries.firstOrNull { "${it.nexusValue}_${position.position}".contains(id) }
        ?: return null

    // The native check must come first, because a single 1x1 size also passes containsNative. For
    // example, [1x1] gives NATIVE, [1x1, 300x250] gives BOTH and [] gives BANNER.
    val adType: AdType = when {
        isNative() -> AdType.NATIVE
        containsNative() -> AdType.BOTH
        else -> AdType.BANNER
    }

    val adSizes = sizes.map { AdSize(it.width, it.height) }

    return AdConfig(
        adUnit = adUnit,
        adType = adType,
        adPosition = position,
        enabled = enabled
    ).apply {
        this.adSizes.addAll(adSizes)
    }
}
