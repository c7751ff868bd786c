package de.pelreza.fragment.portfolio

import android.net.Uri

/**
 * A null URI, or one with too few path segments, gives a null depotId and false for
 * navigateToLimitTab.
 */
class PortfolioDeepLink(private val uri: Uri?) {
    // Third path segment carries the depot id with a "PD_" prefix
    val depotId: String? = uri?.pathSegments?.getOrNull(2)?.removePrefix("PD_")

    // Fourth path segment selects the tab to open
    val navigateToLimitTab: Boolean = uri?.pathSegments?.getOrNull(3) == "limit"

    constructor(uriAsString: String) : this(Uri.parse(uriAsString))
}
