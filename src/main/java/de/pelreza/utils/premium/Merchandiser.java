/*
 * Lazily sets up one billing client and one in-app helper, keeps them, and hands each out through
 * RxJava Singles. getF100BillingClient starts the client's setup and stores the client only after
 * a successful result. getInventory waits for that client, then queries the inventory, optionally
 * filtered by SKUs. getIabHelper does the same setup-then-keep step for the helper. Both cached
 * fields are checked when the getter is called, not when the Single is subscribed.
 */
package de.pelreza.utils.premium;

import android.util.Log;

import de.pelreza.F100Application;
import de.pelreza.utils.premium.billing.F100BillingClient;
import de.pelreza.utils.premium.billing.F100BillingClientResult;
import de.pelreza.utils.premium.billing.IabException;
import de.pelreza.utils.premium.billing.IabHelper;
import de.pelreza.utils.premium.billing.Inventory;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public class Merchandiser {

    private static Merchandiser instance;

    F100BillingClient f100BillingClient;

    /**
     * Like f100BillingClient, kept only once its setup has succeeded.
     */
    IabHelper iabHelper;

    public static Merchandiser getInstance(){
        if (instance == null) {
            instance = new Merchandiser();
        }
        return instance;
    }

    private Merchandiser() {

    }

    /**
     * initializes the @{@link F100BillingClient} if necessary and queries the @{@link Inventory}
     * @return the @{@link Inventory}
     */
    public Single<Inventory> getInventory() {
        return getInventory(null);
    }



    /**
     * initializes the @{@link F100BillingClient} if necessary and queries the @{@link Inventory}
     * but filters the result by the given skus
     * @return the @{@link Inventory}
     */
    public Single<Inventory> getInventory(List<String> skuFilter) {
        final Merchandiser self = this;
        // Runs on the subscribing thread, which blockingGet holds until client setup finishes. A
        // setup error thrown here becomes the Single's error, so no query starts.
        return Single.<Inventory>create(emitter -> {
            F100BillingClient f100BillingClient = self.getF100BillingClient().blockingGet();

            // Taken after setup, so the logged duration covers only the query.
            long startMillis = System.currentTimeMillis();

            f100BillingClient.queryInventory(skuFilter, (result, inventory) -> {
                // A successful result with a null inventory also counts as failure and ends the
                // Single with the result's message.
                if (inventory != null && result.isSuccess()) {
                    emitter.onSuccess(inventory);
                    Log.d("F100Pre", "Querying inventory took " + (System.currentTimeMillis() - startMillis) + "ms");
                } else {
                    emitter.onError(new Throwable(result.getMessage()));
                }
            });
        });
    }

    public Single<F100BillingClient> getF100BillingClient() {
        if (f100BillingClient != null) {
            return Single.just(f100BillingClient);
        }
        final Merchandiser merchandiser = this;
        // Setup reports through a listener, so a Flowable bridges it into Rx. singleOrError turns
        // the single onNext into the Single's value, and fails if setup ends without one. Each
        // subscription made before the field is set starts a new client.
        return Flowable.<F100BillingClient>create(flowabelling -> {
            final F100BillingClient client = new F100BillingClient(F100Application.getInstance());

            client.startSetup(new F100BillingClient.OnSetupFinishedListener() {
                @Override
                public void onSetupFinished(F100BillingClientResult result) {
                    if (result.isSuccess()) {
                        merchandiser.f100BillingClient = client;
                        flowabelling.onNext(merchandiser.f100BillingClient);
                        flowabelling.onComplete();
                    } else {
                        flowabelling.onError(new Throwable(result.getMessage()));
                    }
                }

                @Override
                public void onSetupDisconnected() {
                    // A disconnect reported through the listener fails the Single.
                    flowabelling.onError(new Throwable("Billing service disconnected."));
                }
            });
        }, BackpressureStrategy.BUFFER)
        .singleOrError();
    }

    /**
     * Sets up the @{@link IabHelper} for in-app products once; a failed setup ends the Single with
     * an @{@link IabException}.
     */
    public Single<IabHelper> getIabHelper() {
        if (iabHelper != null) {
            return Single.just(iabHelper);
        }
        final Merchandiser merchandiser = this;
        return Single.<IabHelper>create(emitter -> {
            final IabHelper helper = new IabHelper(F100Application.getInstance());
            helper.startSetup(result -> {
                if (result.isSuccess()) {
                    merchandiser.iabHelper = helper;
                    emitter.onSuccess(helper);
                } else {
                    // tryOnError drops the error instead of delivering it if the subscriber has
                    // already disposed or the Single has already ended.
                    emitter.tryOnError(new IabException(result));
                }
            });
        });
    }
}
