package de.pelreza.tracking.ga

import de.pelreza.model.Identifier
import de.pelreza.net.service.api.json.v1.IdentifierService
import de.pelreza.resources.Configuration
import de.pelreza.utils.retrofit.ApiServiceBuilder

import io.reactivex.schedulers.Schedulers

/**
 * Counter of particular brands
 */
class Counter {
    companion object {
        /**
         * Method counts a identifier
         *
         * @param identifier The identifier passed to the method
         */
        @JvmStatic
        fun count(identifier: Identifier?) {
            // Counting is skipped without a request when no ad ID is configured or the identifier
            // is null.
            if (Configuration.getAdId() != null && identifier != null) {
                // The request runs on the io scheduler. The result and any error are
                // discarded.
                ApiServiceBuilder.service(IdentifierService::class.java).count(
                    identifier.type.name,
                    identifier.value,
                    Configuration.getClientInfo(),
                    Configuration.getUUId()
                ).subscribeOn(Schedulers.io()).subscribe({ }, { })
            }
        }
    }

}
