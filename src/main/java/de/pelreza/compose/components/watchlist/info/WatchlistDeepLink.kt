/*
 * Parses an optional deep-link URI into a depot id, a visibility and a limit-tab flag, all fixed
 * at construction.
 */
package de.pelreza.compose.components.watchlist.info

import android.net.Uri

class WatchlistDeepLink(
    private val uri: String?
) {
    enum class VISIBILITY {
        PUBLIC, PRIVATE
    }

    val depotId: String?
    val visibility: VISIBILITY
    val navigateToLimitTab: Boolean
    /**
     * True only when a URI was given and it has a third path segment.
     */
    val navigateToDeepLink
        get() = uri != null && depotId != null

    /**
     * Applying on a possibly null Uri still assigns every val, so a null uri yields a null
     * depotId, PUBLIC visibility and false.
     */
    init {
        // Path layout: /<any>/<visibility>/<depotId>/<tab>
        uri?.let { Uri.parse(it) }.apply {
            // For /w/private/42/limit, segment 2 is "42".
            depotId = this?.pathSegments?.getOrNull(2)
            // A missing or unknown segment falls back to PUBLIC.
            visibility = when (this?.pathSegments?.getOrNull(1)) {
                "public" -> VISIBILITY.PUBLIC
                "private" -> VISIBILITY.PRIVATE
                else -> VISIBILITY.PUBLIC
            }
            // Only an exact "limit" fourth segment opens the limit tab.
            navigateToLimitTab = this?.pathSegments?.getOrNull(3) == "limit"
        }
    }
}
