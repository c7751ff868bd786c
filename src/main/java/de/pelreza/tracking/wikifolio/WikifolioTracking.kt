/*
 * Sends one partner-tracking event for a wikifolio action. It builds the payload from the stored
 * user and client ids and posts it through the partner tracking service on the IO scheduler.
 * Nothing is returned to the caller.
 */
package de.pelreza.tracking.wikifolio

import de.pelreza.net.service.api.json.v3.PartnerTrackingService
import de.pelreza.resources.Configuration
import de.pelreza.tracking.partner.PartnerTrackingModel
import de.pelreza.tracking.wikifolio.event.WikifolioTrackAction
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.retrofit.ApiServiceBuilder

import io.reactivex.schedulers.Schedulers

class WikifolioTracking {

    companion object {

        fun track(trackAction: WikifolioTrackAction, isin: String) {
            val userId = Auth0Utils.getUserId().toString()
            val clientId = Configuration.getUUId()

            val actionId = trackAction.value
            // getUserId reports an unknown user as -1, and that case is sent as an empty string.
            val uid = if (userId == "-1") "" else userId
            val os = "Android"
            val appVersion = "1"
            // The arguments are positional. The ISIN is sent as "wikifolioISIN=<isin>", for
            // example isin "X" gives "wikifolioISIN=X".
            val productTrackingModel = PartnerTrackingModel(actionId, clientId, uid, os, appVersion, null, null, "wikifolioISIN=$isin", null)

            val partnerTrackingService = ApiServiceBuilder.service(PartnerTrackingService::class.java)
            // The call is fire-and-forget: both subscribe callbacks are empty, so success and
            // errors are ignored and no Disposable is kept.
            partnerTrackingService
                .trackPartner("cd9528f9535a7b5da1fd03a1f2cef0051144c3a00cc6d20fc4a9db7da1417d10", productTrackingModel)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
        }
    }
}
