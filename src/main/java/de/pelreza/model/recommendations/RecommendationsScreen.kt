/*
 * Defines six recommendation screens as ScreenListItem entries, each binding a
 * RecommendationsScreenType, a tracking parameter and a badge flag, and overriding its own icon
 * and label resources. The three _SCC constants repeat the type, tracking parameter and icon of
 * their plain counterparts and differ only in the label resource, so code that matches on type or
 * trackingParam treats each pair alike and only the enum constant itself tells them apart.
 */
package de.pelreza.model.recommendations

import de.pelreza.R
import de.pelreza.model.ScreenListItem

/**
 * badge is private and is read only through showBadge.
 */
enum class RecommendationsScreen(
        val type: RecommendationsScreenType,
        val trackingParam: String,
        private val badge: Boolean
) : ScreenListItem {

    /**
     * Shares the OPEN_POSITIONS type and the "all_details" tracking value with
     * SCREEN_CURRENT_RECOMMENDATIONS_SCC.
     */
    SCREEN_CURRENT_RECOMMENDATIONS(
            type = RecommendationsScreenType.OPEN_POSITIONS,
            trackingParam = "all_details",
            badge = false
    ) {
        override val iconResId: Int get() = R.drawable.ic_depot_performance
        override val labelResId: Int get() = R.string.recommendations_screen_current_recommendations
    },
    SCREEN_CLOSED_POSITIONS(
            type = RecommendationsScreenType.CLOSED_POSITIONS,
            trackingParam = "closed",
            badge = false
    ) {
        override val iconResId: Int get() = R.drawable.ic_depot_value
        override val labelResId: Int get() = R.string.recommendations_screen_closed_positions
    },
    SCREEN_BEGINNER_POSITIONS(
            type = RecommendationsScreenType.BEGINNER_POSITIONS,
            trackingParam = "beginner",
            badge = false
    ) {
        override val iconResId: Int get() = R.drawable.ic_depot_ask_bid
        override val labelResId: Int get() = R.string.recommendations_screen_beginner_positions
    },
    /**
     * Same type, tracking parameter and icon as SCREEN_CURRENT_RECOMMENDATIONS; only the label
     * string resource differs.
     */
    SCREEN_CURRENT_RECOMMENDATIONS_SCC(
            type = RecommendationsScreenType.OPEN_POSITIONS,
            trackingParam = "all_details",
            badge = false
    ) {
        override val iconResId: Int get() = R.drawable.ic_depot_performance
        override val labelResId: Int get() = R.string.recommendations_screen_current_recommendations_scc
    },
    SCREEN_CLOSED_POSITIONS_SCC(
            type = RecommendationsScreenType.CLOSED_POSITIONS,
            trackingParam = "closed",
            badge = false
    ) {
        override val iconResId: Int get() = R.drawable.ic_depot_value
        override val labelResId: Int get() = R.string.recommendations_screen_closed_positions_scc
    },
    SCREEN_BEGINNER_POSITIONS_SCC(
            type = RecommendationsScreenType.BEGINNER_POSITIONS,
            trackingParam = "beginner",
            badge = false
    ) {
        override val iconResId: Int get() = R.drawable.ic_depot_ask_bid
        override val labelResId: Int get() = R.string.recommendations_screen_beginner_positions_scc
    };

    /**
     * Returns false for every one of the six constants, because each passes badge = false.
     */
    fun showBadge(): Boolean = badge
}
