/*
 * Fetches the remote app configuration and copies its switches into local settings.
 * refreshConfiguration sends the request on the RxJava io scheduler and returns at once. The
 * response is then handled on that background thread, because there is no observeOn.
 * handleConfigurationResponse stores the ad and Appboy flags in Configuration and the partner
 * links in PartnerServicePreferences. It logs the user out when the server reports the auth token
 * as invalid, and it stores a persistent user id. Request errors, unsuccessful HTTP codes and
 * empty bodies are only logged.
 */
package de.pelreza.utils;

import android.annotation.SuppressLint;
import android.util.Log;

import de.pelreza.F100Application;
import de.pelreza.models.webapi.model.v1.application.ConfigurationModel;
import de.pelreza.models.webapi.model.v1.application.ConfigurationWrapperModel;
import de.pelreza.net.service.api.v1.ApplicationService;
import de.pelreza.resources.Configuration;
import de.pelreza.tracking.AppboyUtils;
import de.pelreza.utils.retrofit.ApiServiceBuilder;

import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ConfigurationUtil {

    /**
     * The Disposable returned by subscribe is dropped, so a request cannot be cancelled once it
     * has started.
     */
    @SuppressLint("CheckResult")
    public static void refreshConfiguration() {
        ApiServiceBuilder.service(ApplicationService.class)
                .configuration(AuthUtils.getAuthToken(F100Application.getInstance().getApplicationContext()), Configuration.getClientInfo())
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // Runs on an io thread, so everything the handler writes is written from the
                    // background.
                    handleConfigurationResponse(response);
                }, e -> {
                    handleConfigurationError(e);
                });
    }

    private static void handleConfigurationError(Throwable e) {
        Log.i("F100Net", "[ConfigurationService.handleConfiguration] request failed", e);
    }

    private static void handleConfigurationResponse(Response<ConfigurationWrapperModel> response) {
        ConfigurationWrapperModel configWrapper = response.body();
        if (!response.isSuccessful() || configWrapper == null) {
            // Passing null logs the failure with no throwable attached.
            handleConfigurationError(null);
            return;
        }
        ConfigurationModel config = configWrapper.getConfiguration();

        // Every flag is written on each successful refresh, overwriting whatever the previous
        // refresh stored.
        Configuration.setDfpEnabled(config.isDfpEnabled());
        Configuration.setDfpBannerEnabled(config.isDfpBannerEnabled());
        Configuration.setDfpInterstitialEnabled(config.isDfpInterstitialEnabled());
        Configuration.setAppboyEnabled(config.isAppboyEnabled());
        Configuration.setAppboyTrackingEnabled(config.isAppboyTrackingEnabled());
        // PartnerService
        PartnerServicePreferences.setCommerzbankLink(config.getCustCobaPartnerLink());
        PartnerServicePreferences.setComstageLink(config.getCustComstagePartnerLink());
        PartnerServicePreferences.setHvbLink(config.getCustHvbPartnerLink());

        // The logout happens only after the flags and links above have already been applied.
        if (!config.isAuthTokenValid()) {
            AuthUtils.logout(F100Application.getInstance());
        }

        // if we get an persistent userId from backend, set ID and log it to Appboy
        if (config.getIdUser() != null) {
            // Appboy receives the id only when setIdUser returns true.
            if (Configuration.setIdUser(config.getIdUser())) {
                AppboyUtils.setUserId(F100Application.getInstance(), config.getIdUser());
            }
        }
        Log.i("F100Net", "[ConfigurationService.handleConfiguration] updated config");
    }
}
