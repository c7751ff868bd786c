/*
 * Keeps the device's Firebase Cloud Messaging topic subscriptions in line with the app's switches,
 * environment and login state, performs a one-time unregistration from an older push server, and
 * checks Google Play services. refreshTopicSubscriptions handles three kinds of topic: one per
 * pushable premium product, a shared news topic and a personal user topic. For each it first drops
 * both the live_ and stage_ variant and then subscribes only to the variant for the current
 * environment, provided the relevant switches allow it. After the old server confirms
 * unregistration, migrateToFcm starts a refresh.
 */
package de.pelreza.fcm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import de.pelreza.F100Application;
import de.pelreza.net.Environment;
import de.pelreza.net.service.api.v1.PushService;
import de.pelreza.resources.Configuration;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.utils.AuthUtils;
import de.pelreza.utils.premium.PremiumConfiguration;
import de.pelreza.utils.retrofit.ApiServiceBuilder;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FcmUtil {

    /**
     * Fire-and-forget on the io scheduler. An exception inside the callable is logged.
     */
    public static void refreshTopicSubscriptions() {
        Completable.fromCallable(() -> {
            // blockingGet waits for the user id, which is why the work runs inside fromCallable on
            // the io scheduler and not on the caller's thread. The id only decides whether the
            // personal-topic block runs, because that topic's name comes from
            // Configuration.getIdUser().
            int userId = AuthUtils.getUserId().blockingGet();
            List<String> subscribedTopics = new ArrayList<>();
            for(LocalPremiumConfiguration premiumConfig : PremiumConfiguration.getInstance().getConfigurations()) {
                if(premiumConfig.isPushable()) {
                    // Topic names use the lowercased code, so a product code "ABC" gives live_abc
                    // and stage_abc.
                    String productCode = premiumConfig.getProductCode().toLowerCase();
                    // Dropping both prefixes first means that a change of environment or a
                    // disabled switch leaves no stale subscription behind; the matching topic is
                    // added back below.
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("live_" + productCode);
                    FirebaseMessaging.getInstance().unsubscribeFromTopic("stage_" + productCode);

                    // Both the global FCM switch and this product's push switch must be on; only
                    // Environment.LIVE selects the live_ prefix, and any other environment selects
                    // stage_.
                    if (Configuration.isFcmEnabled() && Configuration.isPushEnabled(premiumConfig.getProductCode())) {
                        if (Configuration.getEnvironment().equals(Environment.LIVE)) {
                            FirebaseMessaging.getInstance().subscribeToTopic("live_" + productCode);
                            subscribedTopics.add("live_" + productCode);
                        } else {
                            FirebaseMessaging.getInstance().subscribeToTopic("stage_" + productCode);
                            subscribedTopics.add("stage_" + productCode);
                        }
                    }
                }
            }

            // The news topic belongs to no product, so it is reset once, outside the loop, under
            // its own ressort switch.
            FirebaseMessaging.getInstance().unsubscribeFromTopic("live_news");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("stage_news");
            if (Configuration.isFcmEnabled() && Configuration.isFcmRessortNewsEnabled()) {
                if (Configuration.getEnvironment().equals(Environment.LIVE)) {
                    FirebaseMessaging.getInstance().subscribeToTopic("live_news");
                    subscribedTopics.add("live_news");
                } else {
                    FirebaseMessaging.getInstance().subscribeToTopic("stage_news");
                    subscribedTopics.add("stage_news");
                }
            }

            // Personal topic of the logged-in user
            if (userId > 0) {
                // The unsubscribe does not depend on login, so a user who has logged out loses the
                // personal topic while their id is still positive.
                FirebaseMessaging.getInstance().unsubscribeFromTopic("live_" + Configuration.getIdUser());
                FirebaseMessaging.getInstance().unsubscribeFromTopic("stage_" + Configuration.getIdUser());

                // Re-subscribing needs an active login and the global FCM switch; there is no
                // per-ressort switch for the personal topic.
                if (AuthUtils.isLoggedIn(F100Application.getInstance()) && Configuration.isFcmEnabled()) {
                    if (Configuration.getEnvironment().equals(Environment.LIVE)) {
                        FirebaseMessaging.getInstance().subscribeToTopic("live_" + Configuration.getIdUser());
                        subscribedTopics.add("live_" + Configuration.getIdUser());
                    } else {
                        FirebaseMessaging.getInstance().subscribeToTopic("stage_" + Configuration.getIdUser());
                        subscribedTopics.add("stage_" + Configuration.getIdUser());
                    }
                }
            }

            Log.d("F100Fcm", "Active subscriptions: " + TextUtils.join(", ", subscribedTopics));
            // Completable ignores the returned value; the empty completion consumer below does
            // nothing, and any exception thrown in the callable is only logged.
            return null;
        }).subscribeOn(Schedulers.io()).subscribe(() -> { }, throwable -> Log.w("F100Fcm", "Refreshing topic subscriptions failed", throwable));

    }

    /**
     * One-time unregistration from the old push server. The flag is stored only on a successful
     * response, so a missing token or a failed response leaves it unset and a later call retries.
     * A transport error is logged and also leaves the flag unset.
     */
    @SuppressLint("CheckResult")
    public static void migrateToFcm() {
        // The stored flag makes this a one-time step; once it is set, every later call only logs.
        if (!Configuration.hasUnregisteredFromPushserver()) {
            // getToken can return null before Firebase has created a token, and TextUtils.isEmpty
            // treats null and "" alike.
            if(!TextUtils.isEmpty(FirebaseInstanceId.getInstance().getToken())) {
                PushService pushService = ApiServiceBuilder.service(PushService.class);
                // The returned Disposable is not kept, so the request cannot be cancelled and runs
                // to completion even if the caller goes away.
                pushService
                    .unregister(Configuration.getClientInfo(), FirebaseInstanceId.getInstance().getToken(), AuthUtils.getAuthToken(F100Application.getInstance()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // Handled on the main thread because of observeOn; the refresh it starts
                        // moves its own work back onto the io scheduler.
                        if (response.isSuccessful()) {
                            Log.d("F100Fcm", "Unregistered from Pushserver, refreshing topic subscriptions");
                            Configuration.setUnregisteredFromPushserver();
                            FcmUtil.refreshTopicSubscriptions();
                        }
                    }, throwable -> Log.w("F100Fcm", "Unregistering from Pushserver failed", throwable));
            } else {
                Log.d("F100Fcm", "FCM token not available yet");
            }
        } else {
            Log.d("F100Fcm", "Already migrated to FCM");
        }
    }

    public static boolean areGooglePlayServicesAvailable(Context context) {
        // Any result other than SUCCESS means Firebase messaging may not work on this device.
        int resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        if (resultCode != ConnectionResult.SUCCESS) {
            // Only errors that the user can resolve get a dialog; other errors just return false.
            if (GoogleApiAvailability.getInstance().isUserResolvableError(resultCode)) {
                // The error dialog needs an Activity
                if (context instanceof Activity) {
                    // 9000 is passed as the request code for the dialog's resolution flow, which
                    // reports back to this Activity.
                    GoogleApiAvailability.getInstance().getErrorDialog((Activity) context, resultCode, 9000).show();
                }
            }
            // False is returned at once even when a dialog is shown, because showing the dialog
            // does not wait for the user to resolve the error.
            return false;
        }
        return true;
    }

}
