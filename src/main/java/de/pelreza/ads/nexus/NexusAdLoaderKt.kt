/*
 * Formats an AdConfig for logs, e.g. "home_2 (Sizes: 320x50, 300x250)"; a null position prints
 * "null".
 */
@file:JvmName("NexusAdLoaderKt")

package de.pelreza.ads.nexus

import de.pelreza.ads.AdConfig

fun AdConfig.toStringForLogs(): String {
    return "${this.adUnit.nexusValue}_${this.adPosition?.position} (Sizes: ${
        this.adSizes.joinToString(
            ", "
        ) { "${it.width}x${it.height}" }
    })"
}
