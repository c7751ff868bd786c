/*
 * Wraps AccountManager for a single account type: it starts the add-account UI, reads the stored
 * token (the account password) and email (the account name), logs out, and resolves the user id.
 * Lookups succeed only when exactly one account of that type exists; with zero or several, token
 * and email are null and isLoggedIn is false. Logout removes the account and then, in the removal
 * callback, resets tracking, premium, identifier, widget and push-topic state; afterLoginTasks
 * refreshes the same tracking, premium and topic state after a confirmed login. getUserId falls
 * back to a blocking configuration request when no stored id is known.
 */
package de.pelreza.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import de.pelreza.F100Application;
import de.pelreza.fcm.FcmUtil;
import de.pelreza.models.webapi.model.v1.application.ConfigurationWrapperModel;
import de.pelreza.models.webapi.model.v1.auth.LoginModel;
import de.pelreza.net.service.api.v1.ApplicationService;
import de.pelreza.resources.Configuration;
import de.pelreza.resources.Constants;
import de.pelreza.sqlite.WidgetHelper;
import de.pelreza.tracking.AppboyUtils;
import de.pelreza.utils.premium.PremiumConfiguration;
import de.pelreza.utils.retrofit.ApiServiceBuilder;
import de.pelreza.utils.stockreport.StockreportUtils;
import de.pelreza.widget.WidgetDataSource;
import de.pelreza.widget.WidgetProvider;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class AuthUtils implements Constants {
  /**
   * Receives isLoggedIn() as evaluated when the add-account flow finishes, so a cancelled flow
   * reports false unless an account already existed.
   */
  public interface LoginCallback{
    void onLoginCompleted(boolean userLoggedIn);
  }

  /**
   * will call the add account proccess.
   * a ui will open
   */
  public static void startLoginProccess(Context context) {
    // addAccount needs an Activity to launch the login UI; any other context does nothing.
    if (context != null && context instanceof Activity) {
      final AccountManager mgr = AccountManager.get(context);
      mgr.addAccount("de.pelreza.account.general", "de.pelreza.token.general", null, null, (Activity) context, null, null);
     }
  }

  public static void startRequiredLoginProccess(Context context){
    if(context != null && context instanceof Activity){
      Bundle data = new Bundle();
      // The "required" flag travels to the authenticator in the add-account options bundle.
      data.putBoolean("required",true);
      final AccountManager mgr = AccountManager.get(context);
      mgr.addAccount("de.pelreza.account.general", "de.pelreza.token.general", null, data, (Activity) context, null, null);
    }
  }

  public static void startRequiredLoginProccess(Context context, final LoginCallback callback){
    // instanceof is false for null, so a null context is ignored and the callback is never called.
    if(context instanceof Activity){
      Bundle data = new Bundle();
      data.putBoolean("required",true);
      final AccountManager mgr = AccountManager.get(context);
      // The callback fires when the future completes, whatever its outcome, and checks the login
      // state through the application instance.
      mgr.addAccount("de.pelreza.account.general", "de.pelreza.token.general", null, data, (Activity) context, future1 -> callback.onLoginCompleted(isLoggedIn()), null);
    }
  }

  /**
   * does not provide any network requests
   * @param context
   * @return saved email as user identifyer
   */
  public static String getAuthEMail(Context context) {
    Account acc = getAccount(context);
    return (context != null && acc != null) ? acc.name : null;
  }

  public static String getAuthToken() {
    return getAuthToken(F100Application.getInstance());
  }

  /**
   * return the auth token
   *
   * @param context
   * @return null if no account saved
   */
  public static String getAuthToken(Context context) {
    if (context != null) {
      final AccountManager mgr = AccountManager.get(context);
      // The token is the password of the only account of this type; two or more accounts yield
      // null just like none.
      Account[] accounts = mgr.getAccountsByType("de.pelreza.account.general");
      if (accounts.length == 1) {
        return mgr.getPassword(accounts[0]);
      }
    }
    return null;
  }

  /**
   * return the account we want to use
   *
   * @param context
   * @return null if no account is saved
   */
  private static Account getAccount(Context context) {
    AccountManager am = AccountManager.get(context);
    Account[] accounts = am.getAccountsByType("de.pelreza.account.general");
    if (accounts.length == 1) {
      return accounts[0];
    }
    return null;
  }

  /**
   * will try to unregister the account
   *
   * @param context
   */
  public static void logout(Context context) {
    if (context != null) {
      Account loggedAccount = getAccount(context);
      if (loggedAccount != null) {
        final AccountManager mgr = AccountManager.get(context);
        // The cleanup runs in the removal callback without inspecting the future, so it follows
        // any completed removal attempt.
        mgr.removeAccount(loggedAccount, future -> {
          AppboyUtils.changeAppboyUserData(context, null);
          PremiumConfiguration.getInstance().prefetch();
          Configuration.generateUUId();
          clearWidgetUserdata(context);
          FcmUtil.refreshTopicSubscriptions();
        }, null);
      }
    }
  }

    /**
     * concatArray runs the three steps in order: delete stored watchlist data, delete stored
     * portfolio data, then revert and refresh the widgets.
     */
    private static void clearWidgetUserdata(Context context) {
        Completable.concatArray(
            WidgetHelper.getInstance().deleteAllByWidgetDataType(WidgetDataSource.WidgetDataType.WATCHLIST),
            WidgetHelper.getInstance().deleteAllByWidgetDataType(WidgetDataSource.WidgetDataType.PORTFOLIO),
            Completable.fromCallable(() -> {
                for (WidgetDataSource source : WidgetDataSource.getAllSources()) {
                    // Only portfolio and watchlist widgets are reverted to price lists, but every
                    // source gets a change notification.
                    if (source.getType() == WidgetDataSource.WidgetDataType.PORTFOLIO || source.getType() == WidgetDataSource.WidgetDataType.WATCHLIST) {
                        for (int appWidgetId : WidgetDataSource.getAppWidgetIdsFor(source)) {
                            WidgetHelper.getInstance().revertWidgetToPriceList(context, appWidgetId);
                        }
                    }
                    WidgetProvider.notifyChange(source);
                }
                // The update service is started once, after all sources were handled.
                WidgetProvider.startUpdateService(context);
                // Completable.fromCallable ignores the returned value; null only satisfies the
                // Callable signature.
                return null;
            })
        ).subscribe(() -> {
            Log.d("F100", "Cleared all Portfolio/Watchlist widgets");
        });
    }

  /**
   * is auth token is saved?
   *
   * @param context
   * @return true if a token is saved
   */
  public static boolean isLoggedIn(Context context) {
    String token = getAuthToken(context);
    return token != null;
  }

  public static boolean isLoggedIn(){
    return isLoggedIn(F100Application.getInstance());
  }

  /**
   * Will return the user id which was set after
   * a successful login has been made or returned -1 if the user could not be identified
   *
   * @return userId is user is logged in
   */
  public static Single<Integer> getUserId() {

    // The callable runs on the subscriber's thread at subscription time, and blockingGet blocks
    // that thread during the request.
    return Single.fromCallable(() -> {
      Context context = F100Application.getInstance();
      Integer buffer = Configuration.getIdUser();
      // A positive stored id is returned without any network call; zero, negative or null counts
      // as unknown.
      if (buffer != null && buffer > 0) {
        return buffer;
      } else if (isLoggedIn(context)) {
        Log.d("F100", "User is logged in but user id is unknown. Requesting configuration.");
        Response<ConfigurationWrapperModel> response = ApiServiceBuilder.service(ApplicationService.class).configuration(AuthUtils.getAuthToken(context), Configuration.getClientInfo()).blockingGet();
        ConfigurationWrapperModel model = response.body();
        // A failed response, an empty body or a logged-out user all fall through to -1.
        if (response.isSuccessful() && model != null) {
          Configuration.setIdUser(model.getConfiguration().getIdUser());
          // Returns the value re-read from Configuration after storing it, not the model's value
          // directly.
          return Configuration.getIdUser();
        }
      }
      return -1;
    });
  }

  /**
   * runs the follow-up tasks after a login
   * @param result
   */
  public static void afterLoginTasks(LoginModel result){
    //save user id into settings
    Configuration.setIdUser(result.getIdUser());
    // The user id is stored even for unconfirmed logins; the follow-up tasks need a confirmed
    // login with a non-empty token.
    if (result.isConfirmed() && !TextUtils.isEmpty(result.getAuthToken())) {
      // Fire-and-forget on the io scheduler, so this method returns before the purchases are
      // processed.
      StockreportUtils.INSTANCE.processUnfinishedAndUnmappedPurchases().subscribeOn(Schedulers.io()).subscribe();
      AppboyUtils.changeAppboyUserData(F100Application.getInstance(), result);
      PremiumConfiguration.getInstance().prefetch();
      FcmUtil.refreshTopicSubscriptions();
    }
  }
}
