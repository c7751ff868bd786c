package de.pelreza.tracking.partner

import de.pelreza.net.service.api.json.v3.PartnerTrackingService
import de.pelreza.resources.Configuration
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.retrofit.ApiServiceBuilder

import io.reactivex.schedulers.Schedulers

/**
 * Sends a click on a partner's product (e.g. a certificate in the search results) to the partner
 * tracking service, as WikifolioTracking does for wikifolio actions.
 */
class PartnerTracking {

    companion object {

        fun track(activityCode: String?, customerTrackingId: String?, wkn: String?, isin: String?) {
            val userId = Auth0Utils.getUserId()
            val model = PartnerTrackingModel(
                activityCode, Configuration.getUUId(), if (userId == -1L) "" else userId.toString(),
                "Android", "1", customerTrackingId, wkn, "isin=$isin", null
            )
            ApiServiceBuilder.service(PartnerTrackingService::class.java)
                .trackPartner("cd9528f9535a7b5da1fd03a1f2cef0051144c3a00cc6d20fc4a9db7da1417d10", model)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        }
    }
}
