/*
 * Mirrors premium product data from a server-side compound query into the local requery store and
 * serves it back. persistConfiguration upserts each product configuration with its links and
 * matching Google and web purchases, then prunes every purchase and configuration row it did not
 * write. persistPurchase attaches one newly validated Google purchase to the stored configuration
 * it belongs to. Both methods run blocking data-store calls inside Single.fromCallable, so the
 * work happens only when the Single is subscribed, on the subscriber's scheduler.
 */
package de.pelreza.utils.premium

import android.text.TextUtils

import com.android.billingclient.api.Purchase

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.models.webapi.model.v1.auth.PurchasedProductModelSource
import de.pelreza.models.webapi.model.v1.purchase.GooglePurchaseWrapperModel
import de.pelreza.sqlite.model.LocalPremiumConfiguration
import de.pelreza.sqlite.model.LocalPremiumLink
import de.pelreza.sqlite.model.LocalPremiumPurchase
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.utils.premium.billing.getSku

import io.reactivex.Observable
import io.reactivex.Single
import io.requery.reactivex.ReactiveResult

import java.util.Date
import java.util.Locale

object PremiumConfigurationAdapter {

    /**
     * Rebuilds the local premium state from purchaseInfo and emits every configuration row that
     * remains afterwards. Any exception, such as a missing expiry value, fails the Single.
     */
    fun persistConfiguration(purchaseInfo: PremiumConfiguration.CompoundProductQuery): Single<List<LocalPremiumConfiguration>> {
        return Single.fromCallable {
            val dataStore = F100Application.getInstance().data
            // Collects the ids written in this run, and the final deletes keep only these ids.
            val productConfigurationIds = mutableListOf<Long?>()
            val purchaseIds = mutableListOf<Long?>()
            //Products and product-configuration
            purchaseInfo.meta.productConfigurationList.forEach { configuration ->
                val localProductConfiguration = dataStore.select(LocalPremiumConfiguration::class.java)
                        .where(LocalPremiumConfiguration.PRODUCT_ID.eq(configuration.productId))
                        .limit(1)
                        .get().firstOr(LocalPremiumConfiguration())
                localProductConfiguration.productId = configuration.productId
                // The stored code is lowercased, for example "Premium" becomes "premium", and an
                // empty code falls back to "adfree". The web-purchase match below compares against
                // this stored value.
                localProductConfiguration.productCode = if (!TextUtils.isEmpty(configuration.productCode)) {
                    configuration.productCode.lowercase(Locale.getDefault())
                } else {
                    "adfree"
                }
                localProductConfiguration.productName = configuration.productName
                localProductConfiguration.productDescription = configuration.productDescription
                localProductConfiguration.universalLink = configuration.universalLinkLandingPageName
                localProductConfiguration.isActive = configuration.isActive
                localProductConfiguration.hasProductPage(configuration.isHasProductPage)
                localProductConfiguration.isPushable = configuration.isPushable
                localProductConfiguration.appboyTrackingCode = configuration.appboyTrackingCode
                localProductConfiguration.urlNamespace = configuration.urlNamespace
                if (configuration.logoPhoto != null) {
                    localProductConfiguration.logoUrl = ApiModelUtils.getUrlForWidth(configuration.logoPhoto, F100Application.getInstance().resources.getDimensionPixelSize(R.dimen.menu_item_drawable_size))
                }
                // The id is read only after the upsert, so a newly inserted configuration also
                // adds its key to the keep list.
                dataStore.upsert(localProductConfiguration).blockingGet()
                productConfigurationIds.add(localProductConfiguration.id)

                //Links
                val existingLinks = dataStore.select(LocalPremiumLink::class.java).where(LocalPremiumLink.CONFIGURATION_ID.eq(localProductConfiguration.id)).get().toList().toMutableList()
                configuration.links?.forEach { link ->
                    val localLink = existingLinks.firstOrNull { it.title == link.title } ?: LocalPremiumLink()
                    localLink.setTitle(link.title)
                    localLink.setPhotoUrl(link.photoUrl)
                    localLink.setTargetUrl(link.targetUrl)
                    localLink.setTargetDeepLinkUrl(link.targetDeepLink)
                    localLink.setLinkType(link.linkType)
                    localLink.configuration = localProductConfiguration
                    dataStore.upsert(localLink).blockingGet()
                    // Takes the reused row out of the leftover list. For example, with stored
                    // titles A and B and incoming A and C, A is updated, C is inserted and only B
                    // is deleted.
                    existingLinks.removeAll { it.id == localLink.id }
                }
                dataStore.delete(existingLinks).blockingGet()

                //Purchase (GOOGLE)
                purchaseInfo.validatedPurchases.forEach { validatedPurchase ->
                    if (validatedPurchase.productId.contains(localProductConfiguration.productId)) {
                        // Looks for the inventory purchase with the same order id, which supplies
                        // the raw JSON and the sku. A validated purchase with no matching
                        // inventory entry is not stored.
                        for (purchase in purchaseInfo.inventory.allPurchases) {
                            if (purchase.orderId == validatedPurchase.orderId) {
                                val localPurchase = dataStore.select(LocalPremiumPurchase::class.java)
                                        .where(LocalPremiumPurchase.ORDER_ID.eq(validatedPurchase.orderId))
                                        .and(LocalPremiumPurchase.CONFIGURATION.eq(localProductConfiguration))
                                        .get()
                                        .firstOr(LocalPremiumPurchase())
                                localPurchase.orderId = validatedPurchase.orderId
                                localPurchase.setConfiguration(localProductConfiguration)
                                // The non-null assertion throws when the expiry time is absent,
                                // which fails the whole Single.
                                localPurchase.expirationDate = Date(validatedPurchase.expiryTimeMillis!!)
                                // A purchase that no longer auto-renews is recorded as canceled.
                                localPurchase.isCanceled = !validatedPurchase.isAutoRenewing
                                localPurchase.purchaseJson = purchase.originalJson
                                localPurchase.sku = purchase.getSku()
                                localPurchase.purchaseSource = PurchasedProductModelSource.GOOGLE
                                dataStore.upsert(localPurchase).blockingGet()
                                purchaseIds.add(localPurchase.id)
                                // Stops at the first inventory purchase with this order id.
                                break
                            }
                        }
                    }
                }

                //Purchase (OTHER)
                purchaseInfo.webProducts?.let { webProducts ->
                    webProducts.purchasedProductList.forEach { validatedPurchase ->
                        if (validatedPurchase.productCode.lowercase(Locale.ROOT) == localProductConfiguration.productCode) {
                            // An existing row must match on order id, source and configuration
                            // together. Otherwise a new purchase row is created.
                            val localPurchase = dataStore.select(LocalPremiumPurchase::class.java)
                                    .where(LocalPremiumPurchase.ORDER_ID.eq(validatedPurchase.orderId))
                                    .and(LocalPremiumPurchase.PURCHASE_SOURCE.eq(validatedPurchase.source))
                                    .and(LocalPremiumPurchase.CONFIGURATION.eq(localProductConfiguration))
                                    .get()
                                    .firstOr(LocalPremiumPurchase())
                            localPurchase.setConfiguration(localProductConfiguration)
                            localPurchase.orderId = validatedPurchase.orderId
                            localPurchase.sku = validatedPurchase.id
                            // currentPeriodEnd is read as seconds and scaled to milliseconds, so
                            // 1,000 becomes a Date at 1,000,000 ms. A null value throws.
                            localPurchase.expirationDate = Date(validatedPurchase.currentPeriodEnd!! * 1000)
                            localPurchase.purchaseSource = validatedPurchase.source
                            dataStore.upsert(localPurchase).blockingGet()
                            purchaseIds.add(localPurchase.id)
                        }
                    }
                }
            }

            // Removes every purchase row that this run did not upsert, including purchases of
            // products that are missing from the input.
            dataStore.delete().from(LocalPremiumPurchase::class.java).where(LocalPremiumPurchase.ID.notIn(purchaseIds)).get().call()
            // Likewise removes configurations that are absent from the input, so the table matches
            // the server list.
            dataStore.delete().from(LocalPremiumConfiguration::class.java).where(LocalPremiumConfiguration.ID.notIn(productConfigurationIds)).get().call()
            val configurations = dataStore.select(LocalPremiumConfiguration::class.java).get().toList()
            configurations.forEach {
                // Refreshes each configuration so that its related links and purchases reflect the
                // writes made above before it is emitted.
                dataStore.refreshAll(it).blockingGet()
            }
            configurations
        }
    }

    /**
     * Stores one Google purchase against the first stored configuration whose productId is
     * contained in the purchase sku. The Single emits that configuration, or null when none
     * matches, in which case nothing is written.
     */
    fun persistPurchase(purchase: Purchase, validatedPurchase: GooglePurchaseWrapperModel): Single<LocalPremiumConfiguration?> {
        return Single.fromCallable {
            val dataStore = F100Application.getInstance().data
            val configurations = dataStore.select(LocalPremiumConfiguration::class.java).get().toList()
            var matchedConfiguration: LocalPremiumConfiguration? = null
            for (configuration in configurations) {
                if (purchase.getSku().contains(configuration.productId)) {
                    // The existing row is looked up by the validated order id only, without
                    // filtering by configuration.
                    val localPurchase = dataStore.select(LocalPremiumPurchase::class.java)
                            .where(LocalPremiumPurchase.ORDER_ID.eq(validatedPurchase.orderId))
                            .get()
                            .firstOr(LocalPremiumPurchase())
                    localPurchase.orderId = purchase.orderId
                    localPurchase.setConfiguration(configuration)
                    localPurchase.sku = purchase.getSku()
                    localPurchase.purchaseSource = PurchasedProductModelSource.GOOGLE
                    localPurchase.purchaseJson = purchase.originalJson
                    localPurchase.expirationDate = Date(validatedPurchase.expiryTimeMillis!!)
                    localPurchase.isCanceled = !validatedPurchase.isAutoRenewing
                    dataStore.upsert(localPurchase).blockingGet()
                    // Reloads the row after the upsert so its fields hold the stored state.
                    dataStore.refresh(localPurchase).blockingGet()
                    matchedConfiguration = configuration
                    // Only the first matching configuration receives the purchase.
                    break
                }
            }
            // Every configuration is refreshed even when nothing was written, so callers see
            // current relations.
            configurations.forEach {
                dataStore.refreshAll(it).blockingGet()
            }
            return@fromCallable matchedConfiguration
        }
    }

    fun observeConfiguration(): Observable<ReactiveResult<LocalPremiumConfiguration>> {
        // Wraps a query over every stored configuration row as a requery ReactiveResult
        // observable.
        return F100Application.getInstance().data.select(LocalPremiumConfiguration::class.java).get().observableResult()
    }
}
