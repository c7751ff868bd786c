/*
 * Account authenticator served through a Service: onCreate builds one Authenticator and onBind
 * hands its binder to the system's AccountManager, which calls the overridden methods. Adding an
 * account returns an intent to AuthenticationActivity that carries the AccountManager response, so
 * that activity can report the result to the caller. Token requests are answered from the
 * account's stored password, with no network call. Feature queries always answer false,
 * editProperties throws, and the credential and label methods return null.
 */
package de.pelreza.activity.auth;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * The account authenticator of the account type "de.pelreza.account.general" (res/xml/authenticator).
 * Adding an account opens the login, AuthenticationActivity, which stores the account with its
 * token as password; the token of an account is that password.
 */
public class AuthenticatorService extends Service {

  private Authenticator authenticator;

  @Override
  public void onCreate() {
    super.onCreate();
    // Built once per service instance; onBind runs after onCreate, so it always finds the
    // authenticator set.
    authenticator = new Authenticator(this);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return authenticator.getIBinder();
  }

  static class Authenticator extends AbstractAccountAuthenticator {
    private final Context context;

    Authenticator(Context context) {
      super(context);
      this.context = context;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
      Intent intent = new Intent(context, AuthenticationActivity.class);
      // The response travels inside the intent so the login activity can deliver its result to the
      // AccountManager caller; addAccount itself only returns the intent for the caller to start.
      intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
      Bundle result = new Bundle();
      result.putParcelable(AccountManager.KEY_INTENT, intent);
      return result;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
      Bundle result = new Bundle();
      result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
      result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
      // The token is read directly from the stored password, so it is null when the account has no
      // password; authTokenType and options are not used.
      result.putString(AccountManager.KEY_AUTHTOKEN, AccountManager.get(context).getPassword(account));
      return result;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
      Bundle result = new Bundle();
      // Every query answers false, whatever features were asked for.
      result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
      return result;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
      throw new UnsupportedOperationException();
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
      return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
      return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
      return null;
    }
  }
}
