/*
 * Returns a Completable that refreshes the stored advertising id at most once an hour. Nothing
 * runs until the Completable is subscribed, and it runs on the caller's scheduler.
 */
package de.pelreza.ads

import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException

import de.pelreza.resources.Configuration
import de.pelreza.storemanager.StoreServiceManager

import io.reactivex.Completable

import java.io.IOException

class AdIdUtils {
    companion object {
        fun refreshAdId(): Completable =
            Completable.fromCallable {
                // Requires at least 3,600,000 ms since the stored timestamp; e.g. with a timestamp
                // of 0, any current clock qualifies.
                if (System.currentTimeMillis() - Configuration.getAdIdTimestamp() >= 60L * 60 * 1000) {
                    // The three caught exceptions are swallowed, so the Completable still
                    // completes; any other exception surfaces as an error.
                    try {
                        val adId = StoreServiceManager.getAdvertismentId()
                        // The timestamp is written only after a successful fetch, so a failure
                        // leaves it unchanged and the next subscription tries again.
                        Configuration.setAdIdTimestamp(System.currentTimeMillis())
                        Configuration.setAdId(adId)
                    } catch (ignore: IOException) {
                    } catch (ignore: GooglePlayServicesRepairableException) {
                    } catch (ignore: GooglePlayServicesNotAvailableException) {
                    }
                }
            }
    }

}
