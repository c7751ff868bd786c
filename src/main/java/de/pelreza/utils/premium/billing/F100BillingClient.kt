/*
 * Wraps the Play Billing client for a premium-purchase flow: it connects, launches a subscription
 * purchase, reads owned purchases and product details, and reacts to purchase updates. The client
 * is built with this object as its purchase-update listener, so the outcome of a flow started by
 * launchSubscriptionPurchaseFlow arrives in onPurchasesUpdated rather than at the launch call. The
 * listener passed at launch is kept in shared state and later called on the main thread once per
 * reported purchase. Inventory queries turn callback-based lookups into RxJava Singles and block
 * on them in sequence before handing the combined Inventory to a listener. startSetup must finish
 * connecting before the other calls can succeed.
 */
package de.pelreza.utils.premium.billing

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.Fragment
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver

class F100BillingClient(ctx: Context) : PurchasesUpdatedListener {

    private val LOG_TAG: String = "F100BillingClient"
    /**
     * Registers this object as the purchase-update listener; enablePendingPurchases lets the
     * billing library accept purchases that complete later, which onPurchasesUpdated does not
     * report while they are pending.
     */
    private val billingClient: BillingClient = BillingClient.newBuilder(ctx)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    /**
     * Holds the listener from the most recent launch call; every later purchase update uses it,
     * and a new flow overwrites it rather than queueing another.
     */
    private var mPurchaseListener: OnPurchaseFinishedListener? = null

    interface OnSetupFinishedListener {
        fun onSetupFinished(result: F100BillingClientResult)
        fun onSetupDisconnected()
    }

    interface OnPurchaseFinishedListener {
        fun onPurchaseFinished(result: F100BillingClientResult, purchase: Purchase?)
    }

    interface QueryInventoryFinishedListener {
        fun onQueryInventoryFinished(
            result: F100BillingClientResult,
            inv: Inventory
        )
    }

    /**
     * Passes on the wrapped connection result; a disconnect is only logged and forwarded, and
     * nothing here reconnects.
     */
    fun startSetup(listener: OnSetupFinishedListener) {
        val stateListener = object : BillingClientStateListener {

            override fun onBillingServiceDisconnected() {
                Log.d(LOG_TAG, "Billing service disconnected.")
                listener.onSetupDisconnected()
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                listener.onSetupFinished(F100BillingClientResult(billingResult))
            }
        }
        billingClient.startConnection(stateListener)
    }

    fun launchSubscriptionPurchaseFlow(
        fragment: Fragment,
        sku: String,
        listener: OnPurchaseFinishedListener?
    ) {
        launchPurchaseFlow(fragment, sku, BillingClient.SkuType.SUBS, listener)
    }

    /**
     * Looks up the product first and launches the billing UI only from inside that callback; a
     * failed or empty lookup is only logged, so the purchase listener is never called in that
     * case.
     */
    private fun launchPurchaseFlow(
        fragment: Fragment,
        sku: String,
        billingType: String,
        listener: OnPurchaseFinishedListener?
    ) {

        // Set before the async lookup so that any update from this flow finds the listener.
        mPurchaseListener = listener

        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
                .setProductList(
                    listOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(sku)
                            .setProductType(billingType)
                            .build()
                    )
                )
                .build()

        billingClient.queryProductDetailsAsync(queryProductDetailsParams) { billingResult,
                                                                            productDetailsList ->

            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
                Log.d(LOG_TAG, billingResult.debugMessage)
                return@queryProductDetailsAsync
            }
            if (productDetailsList.isEmpty()) {
                Log.d(
                    LOG_TAG,
                    "ProductDetailsList obtained from F100BillingClient#launchPurchaseFlow is empty [" + billingResult.debugMessage + "]"
                )
                return@queryProductDetailsAsync
            }

            // Only one product ID was requested, so the first entry is the requested product.
            val productDetails = productDetailsList[0]

            // Uses the first offer of the product; subscriptionOfferDetails is null for
            // non-subscription products.
            val offerToken =
                productDetails.subscriptionOfferDetails?.get(0)?.offerToken

            val productDetailsParamsList = listOf(
                offerToken?.let {
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .setOfferToken(it)
                        .build()
                }
            )

            val billingFlowParams = BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            // The flow's outcome is not returned here; it reaches onPurchasesUpdated.
            billingClient.launchBillingFlow(
                fragment.requireActivity(),
                billingFlowParams
            )
        }
    }

    /**
     * Turns the callback query into a Single: a non-OK code becomes an F100BillingClientException,
     * and otherwise the wrapped result and the owned purchases of that type are emitted.
     */
    private fun queryPurchasesAsync(type: String): Single<Pair<F100BillingClientResult, MutableList<Purchase>>> {
        return Single.create { emitter ->
            val queryPurchasesParams =
                QueryPurchasesParams.newBuilder()
                    .setProductType(type)
                    .build()
            billingClient.queryPurchasesAsync(queryPurchasesParams) { result, purchases ->
                val r = F100BillingClientResult(result)
                if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                    emitter.onError(
                        F100BillingClientException(
                            r,
                            "Error refreshing inventory (querying owned items)."
                        )
                    )
                } else {
                    emitter.onSuccess(Pair(r, purchases))
                }
            }
        }
    }

    /**
     * Follows the same pattern for product details; the request is made only for a non-null,
     * non-empty list, and a null details list on success is emitted as an empty list.
     */
    private fun querySkuDetailsAsync(
        type: String,
        skuList: List<String>?
    ): Single<Pair<F100BillingClientResult, List<SkuDetails?>>> {
        return Single.create { emitter ->
            if (skuList?.isNotEmpty() == true) {
                val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skuList)
                billingClient.querySkuDetailsAsync(params.build()) { result, skuDetailsList ->
                    val r = F100BillingClientResult(result)
                    if (result.responseCode != BillingClient.BillingResponseCode.OK) {
                        emitter.onError(
                            F100BillingClientException(
                                r,
                                "Error refreshing inventory (querying prices of items)."
                            )
                        )
                    } else {
                        if (skuDetailsList != null) emitter.onSuccess(Pair(r, skuDetailsList)) else emitter.onSuccess(
                            Pair(r, listOf())
                        )
                    }
                }
            }
        }
    }

    /**
     * Gathers purchases and product details in four sequential blocking queries: in-app purchases,
     * subscription purchases, then details for the same ID list as in-app and as subscriptions.
     * The work runs in the create block on the calling thread, since no subscribeOn is set. If any
     * query fails, blockingGet rethrows its exception, the listener is skipped, and the observer's
     * onError only disposes.
     */
    fun queryInventory(skuList: List<String>?, listener: QueryInventoryFinishedListener?) {
        Single.create { emitter: SingleEmitter<Inventory> ->

            val inventory = Inventory()
            val result = queryPurchasesAsync(BillingClient.SkuType.INAPP).blockingGet()
            inventory.addAllPurchases(result.second)

            val subsResult = queryPurchasesAsync(BillingClient.SkuType.SUBS).blockingGet()
            inventory.addAllPurchases(subsResult.second)

            if (skuList?.isNotEmpty() == true) {
                inventory.addAllSkuDetails(
                    querySkuDetailsAsync(
                        BillingClient.SkuType.INAPP,
                        skuList
                    ).blockingGet()
                        .second
                )
                inventory.addAllSkuDetails(
                    querySkuDetailsAsync(
                        BillingClient.SkuType.SUBS,
                        skuList
                    ).blockingGet()
                        .second
                )
            }

            // The status passed on comes from the in-app purchase query; every query that reaches
            // this line has returned OK.
            listener?.onQueryInventoryFinished(result.first, inventory)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : DisposableSingleObserver<Inventory>() {
                override fun onSuccess(inventory: Inventory) {
                    dispose()
                }

                override fun onError(throwable: Throwable) {
                    dispose()
                }
            })
    }

    /**
     * A failed update, including a user cancellation, is reported once with a null purchase.
     * Otherwise each PURCHASED entry is reported separately, so the listener can fire several
     * times; pending entries are not reported.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        val f100BillingResult = F100BillingClientResult(billingResult)
        if (f100BillingResult.isFailure) {
            callOnPurchaseFinishedListener(f100BillingResult, null)
            return
        }

        if (purchases != null) {
            for (purchase in purchases) {
                // An unacknowledged purchase is acknowledged first and reported with the
                // acknowledgement's result, not the update's; for example, a failed
                // acknowledgement reports failure alongside the purchase.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    val acknowledgePurchaseParams: AcknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams) { billingResult1: BillingResult ->
                        callOnPurchaseFinishedListener(
                            F100BillingClientResult(billingResult1),
                            purchase
                        )
                    }
                } else if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.isAcknowledged) {
                    callOnPurchaseFinishedListener(f100BillingResult, purchase)
                }
            }
        }
    }

    /**
     * Posts to the main looper and reads mPurchaseListener only when the post runs, so a listener
     * replaced by a newer launch receives the results of the earlier flow.
     */
    private fun callOnPurchaseFinishedListener(
        result: F100BillingClientResult,
        purchase: Purchase?
    ) {
        val mainHandler = Handler(Looper.getMainLooper())
        mainHandler.post {
            if (mPurchaseListener != null) {
                mPurchaseListener!!.onPurchaseFinished(result, purchase)
            }
        }
    }
}
