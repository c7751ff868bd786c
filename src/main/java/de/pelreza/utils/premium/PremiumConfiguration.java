/*
 * Keeps the premium configurations in memory and in a LiveData, starting from the locally stored
 * rows and following the adapter's change stream. refreshConfiguration fetches the server
 * configuration and the signed-in user's bought products in parallel, then adds the store
 * inventory from Merchandiser. It then has the server validate each purchase, and the adapter
 * persists the combined result as the new list. processPurchase sends one purchase through the
 * same validation and persists it. These chains block inside fromCallable, so callers subscribe
 * them on a background scheduler, as prefetch does.
 */
package de.pelreza.utils.premium;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;

import de.pelreza.F100Application;
import de.pelreza.models.webapi.enums.DeviceType;
import de.pelreza.models.webapi.model.v1.auth.PurchasedProductListWrapperModel;
import de.pelreza.models.webapi.model.v1.premium.PremiumProductConfigurationListWrapperModel;
import de.pelreza.models.webapi.model.v1.purchase.GooglePurchaseWrapperModel;
import de.pelreza.net.service.api.json.v1.AuthService;
import de.pelreza.net.service.api.json.v1.PremiumService;
import de.pelreza.net.service.api.json.v1.PurchaseService;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.Auth0Utils;
import de.pelreza.utils.LogUtils;
import de.pelreza.utils.premium.billing.Inventory;
import de.pelreza.utils.retrofit.ApiServiceBuilder;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * caches the available @{@link LocalPremiumConfiguration}s
 */
public class PremiumConfiguration {

    private final MutableLiveData<List<LocalPremiumConfiguration>> liveConfigurations;
    /**
     * Holds the running prefetch subscription, which prefetch disposes before starting another.
     */
    private Disposable disposable;
    /**
     * Replaced as a whole by the constructor, the change stream and refreshConfiguration, never
     * changed in place here. getConfigurations hands out this same list.
     */
    private List<LocalPremiumConfiguration> configurations = new ArrayList<>();

    private static PremiumConfiguration instance;

    public static PremiumConfiguration getInstance(){
        if (instance == null) {
            instance = new PremiumConfiguration();
        }
        return instance;
    }

    private final Merchandiser merchandiser = Merchandiser.getInstance();

    /**
     * Reads the stored rows synchronously on the thread that first calls getInstance, so
     * getConfigurations has data before the first stream emission. The LiveData stays empty until
     * then.
     */
    private PremiumConfiguration() {
        liveConfigurations = new MutableLiveData<>();

        // initial value
        configurations = F100Application
                .getInstance().getData()
                .select(LocalPremiumConfiguration.class)
                .get()
                .toList();

        // This subscription is never disposed and lives as long as the singleton. Each emission
        // replaces the list and posts it to observers.
        PremiumConfigurationAdapter.INSTANCE.observeConfiguration()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe(result -> {
                configurations = result.toList();
                liveConfigurations.postValue(configurations);
            });
    }

    public List<LocalPremiumConfiguration> getConfigurations() {
        return configurations;
    }

    public LiveData<List<LocalPremiumConfiguration>> getLiveConfigurations() {
        return liveConfigurations;
    }

    /**
     * Starts a fire-and-forget refresh on io. Disposing the previous one keeps at most one refresh
     * started here running.
     */
    public void prefetch(){
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = refreshConfiguration()
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public Single<LocalPremiumConfiguration> processPurchase(Purchase purchase) {
        return Single.fromCallable(() -> {
            // Validates just this purchase and persists it with the first validated model. If the
            // server rejects it or reports it expired, the list is empty and the callable returns
            // null, which RxJava 2 delivers to subscribers as a NullPointerException error instead
            // of a value.
            List<GooglePurchaseWrapperModel> validatedPurchases = validatePurchases(Collections.singletonList(purchase)).blockingGet();

            if (!validatedPurchases.isEmpty()) {
                return PremiumConfigurationAdapter.INSTANCE.persistPurchase(purchase, validatedPurchases.get(0))
                        .blockingGet();
            } else {
                return null;
            }
        });
    }

    /**
     * downloads the google products and set them internally
     *
     * @return the new premium products
     */
    public Single<List<LocalPremiumConfiguration>> refreshConfiguration() {
        return Single.fromCallable(() -> {
            // Both requests run in parallel on io and are zipped into one query object, whose
            // constructor fails the chain when the configuration request was unsuccessful. The
            // inventory and validated purchases are then filled into that same object, and
            // blockingGet rethrows any error out of the callable.
            CompoundProductQuery productQuery = Single.zip(
                    ApiServiceBuilder.service(PremiumService.class)
                            .configuration(DeviceType.ANDROID.name())
                            .subscribeOn(Schedulers.io()),
                    getProductsBoughtFromUser()
                            .subscribeOn(Schedulers.io()),
                    CompoundProductQuery::new
            )
                    // fetch valid Purchases from google
                    .flatMap(this::getInventory)
                    // validate them
                    .flatMap(this::validatePurchases)
                    .blockingGet();

            List<Long> owned = new ArrayList<>();
            List<LocalPremiumConfiguration> activeConfig = new ArrayList<>();
            for (LocalPremiumConfiguration configuration : getConfigurations()) {
                if (PremiumHelper.isOwned(configuration)) {
                    owned.add(configuration.getId());
                }
            }

            // The adapter's persisted list becomes the new in-memory list. postValue lets LiveData
            // observers receive it even though this runs off the main thread.
            configurations = PremiumConfigurationAdapter.INSTANCE.persistConfiguration(productQuery).blockingGet();
            liveConfigurations.postValue(configurations);

            for (LocalPremiumConfiguration configuration : configurations) {
                if (PremiumHelper.isOwned(configuration) && !owned.contains(configuration.getId())) {
                    //! found new purchase
                    activeConfig.add(configuration);
                } else if (!PremiumHelper.isOwned(configuration) && owned.contains(configuration.getId())) {
                    //! looks like the user did refund
                    activeConfig.add(configuration);
                }
            }

            return getConfigurations();
        });
    }

    /**
     * Signed-out users get a successful Response with an empty body, so the zip still proceeds and
     * the query's webProducts ends up null.
     */
    private Single<Response<PurchasedProductListWrapperModel>> getProductsBoughtFromUser() {
        return Single.fromCallable(() -> {
            if (Auth0Utils.INSTANCE.isLoggedIn()) {
                return ApiServiceBuilder.service(AuthService.class)
                        .purchasedProducts()
                        .blockingGet();
            } else {
                return Response.<PurchasedProductListWrapperModel>success(null);
            }
        });
    }

    private Single<CompoundProductQuery> getInventory(CompoundProductQuery productQuery) {
        return Single.fromCallable(() -> {
            // Blocks until Merchandiser's billing client is set up and the unfiltered inventory
            // has been queried. A failure there fails the whole refresh.
            productQuery.inventory = merchandiser.getInventory().blockingGet();
            return productQuery;
        });
    }

    private Single<CompoundProductQuery> validatePurchases(CompoundProductQuery productQuery) {
        return Single.fromCallable(() -> {
            productQuery.validatedPurchases = validatePurchases(productQuery.inventory.getAllPurchases())
                    .blockingGet();
            return productQuery;
        });
    }

    /**
     * Each purchase's original JSON is URI-encoded and sent to the validation endpoint
     * concurrently on io, so responses may arrive in a different order than the input. An error
     * from any request fails the whole list, while an unsuccessful HTTP response only drops that
     * purchase, and an empty input gives an empty result.
     */
    private Single<List<GooglePurchaseWrapperModel>> validatePurchases(List<Purchase> purchases) {
        return Single.fromCallable(() -> {
            List<GooglePurchaseWrapperModel> validPurchaseModels = new ArrayList<>();
            List<Response<GooglePurchaseWrapperModel>> googlePurchaseWrapperResponses =
                    Observable.fromArray(purchases.toArray(new Purchase[purchases.size()]))
                            .flatMap(purchase -> ApiServiceBuilder.service(PurchaseService.class)
                                .validate(Uri.encode(purchase.getOriginalJson()), true)
                                .subscribeOn(Schedulers.io())
                                .toObservable()
                            )
                            .toList()
                            .blockingGet();

            for (Response<GooglePurchaseWrapperModel> response : googlePurchaseWrapperResponses) {
                GooglePurchaseWrapperModel model = response.body();

                // Keeps a purchase only when the call succeeded, returned a body and the model is
                // not expired. Any other purchase is logged and left out.
                if (response.isSuccessful() && model != null) {
                    if (!model.isExpired()) {
                        validPurchaseModels.add(model);
                    } else {
                        LogUtils.logD("F100Pre", "purchase is expired");
                    }
                } else {
                    LogUtils.logD("F100Pre", "purchase could not be verified");
                }
            }

            return validPurchaseModels;
        });
    }


    /**
     * collects the premium configuration, the web products, the inventory
     * and the validated purchases needed to persist the configurations
     */
    public static class CompoundProductQuery {
        /**
         * The constructor sets meta and webProducts. getInventory and validatePurchases later set
         * inventory and this list on the same instance.
         */
        List<GooglePurchaseWrapperModel> validatedPurchases = new ArrayList<>();
        Inventory inventory;
        PremiumProductConfigurationListWrapperModel meta;
        PurchasedProductListWrapperModel webProducts;

        CompoundProductQuery(Response<PremiumProductConfigurationListWrapperModel> configurationResponse,
                             Response<PurchasedProductListWrapperModel> webProducts) throws Exception {
            // Only the configuration response decides success. The bought-products body is taken
            // as it is and may be null.
            if (configurationResponse.isSuccessful()) {
                this.meta = configurationResponse.body();
                this.webProducts = webProducts.body();
            } else {
                throw new Exception("Could not getCard premium configurations");
            }
        }
    }
}
