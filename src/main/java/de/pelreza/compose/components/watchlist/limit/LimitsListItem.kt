/*
 * Closed set of row kinds for a limits list, so a when over them can be exhaustive: an ad banner
 * or one of three card kinds wrapping a model.
 */
package de.pelreza.compose.components.watchlist.limit

import de.pelreza.ads.nexus.compose.NexusAdState
import de.pelreza.models.webapi.model.WebapiModel

sealed class LimitsListItem {
    class Banner(val nexusAdState: NexusAdState) : LimitsListItem()
    class LimitCard(val item: WebapiModel) : LimitsListItem()
    class NoLimitCard(val item: WebapiModel) : LimitsListItem()
    class NoLimitCardWithHeader(val item: WebapiModel) : LimitsListItem()
}
