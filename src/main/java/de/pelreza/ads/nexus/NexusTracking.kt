/*
 * Reports a displayed banner to Tealium as a non-interactive advertising event. The event is
 * labelled with the ad unit's nexus value and position, joined by an underscore; a null position
 * appears as "null".
 */
package de.pelreza.ads.nexus

import de.pelreza.ads.AdConfig
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory

fun AdConfig.trackDisplayedBanner() {
    TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
        .eventCategory(TealiumEventCategory.ADVERTISING)
        .eventPageElementName(TealiumEventAction.DISPLAY_AD_BANNER)
        .eventProperty(adUnit.nexusValue + '_' + adPosition?.position)
        .track()
}
