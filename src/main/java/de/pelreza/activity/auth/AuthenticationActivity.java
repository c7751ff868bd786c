/*
 * Runs a login flow and reports its outcome, including to the AccountManager when it started the
 * activity. onCreate keeps any authenticator response from the intent and adds an AuthInfoFragment
 * whose carousel type comes from an intent extra. When the fragment starts login, the browser
 * login runs; on success the account is added, a result intent with name, type and token is set,
 * and the activity finishes. finish() then passes the saved result to the authenticator response,
 * or reports a cancel if there was none.
 */
package de.pelreza.activity.auth;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.fragment.auth.AuthInfoFragment;
import de.pelreza.fragment.auth.AuthenticationListener;
import de.pelreza.fragment.auth.LoginCarouselType;
import de.pelreza.models.webapi.model.v1.auth.LoginModel;
import de.pelreza.utils.Auth0Utils;

import io.reactivex.disposables.CompositeDisposable;

public class AuthenticationActivity extends AbstractRootActivity implements AuthenticationListener {

  private final CompositeDisposable disposables = new CompositeDisposable();
  private AccountAuthenticatorResponse authenticatorResponse = null;
  /**
   * Filled only on successful login; finish() uses it to choose between reporting a result and
   * reporting a cancel.
   */
  private Bundle responseBundle = null;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    authenticatorResponse = getIntent().getParcelableExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE);

    // If set, we were called by the AccountManager
    if (authenticatorResponse != null) {
      // Tells the AccountManager that the request is still in progress while the user logs in.
      authenticatorResponse.onRequestContinued();
    }

    openAuthInfoFragment();
  }

  private void openAuthInfoFragment() {
    // A missing key gives DEFAULT, and a name that is not a LoginCarouselType constant makes
    // valueOf throw, which also falls back to DEFAULT.
    final String fragmentTypeKey = getIntent().getExtras().getString("FROM_BUNDLE_KEY");
    LoginCarouselType fromType;

    try {
      fromType = (fragmentTypeKey != null) ? LoginCarouselType.valueOf(fragmentTypeKey) : LoginCarouselType.DEFAULT;
    } catch (IllegalArgumentException e) {
      fromType = LoginCarouselType.DEFAULT;
    }

    final AuthInfoFragment infoFragment = AuthInfoFragment.Companion.newInstance(fromType);

    // The fragment is tagged with its class name inside pane_placeholder.
    getSupportFragmentManager().
            beginTransaction().
            add(R.id.pane_placeholder, infoFragment, AuthInfoFragment.class.getName()).
            commit();
  }

  @Override
  protected int getActivityConfig() {
    // Flags are OR-ed into one value that the base activity checks with ActivityConfig.isSet.
    return (ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
            | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID
            | ActivityConfig.ACTIONBAR_UP_TO_FINISH);
  }

  @Override
  protected int getContentViewResId() {
    return R.layout.activity_nd;
  }

  @Override
  protected int getActionBarTitleResId() {
    return R.string.ab_title_login;
  }


  @Override
  public void onStartLoginFromCarousel() {
    Auth0Utils.INSTANCE.loginWithBrowser(this, loginModel -> {
      onLoginSuccessful(loginModel);
      // The callback has to return a value, so it returns null once login is handled.
      return null;
    });
  }

  public void onLoginSuccessful(LoginModel login) {
    Auth0Utils.INSTANCE.afterLoginTasks(login, this);
    AccountManager accountManager = AccountManager.get(this);
    // The account is named by the email and the auth token is stored as its password, with no user
    // data.
    accountManager.addAccountExplicitly(new Account(login.getEmail(), "de.pelreza.account.general"), login.getAuthToken(), null);

    Toast.makeText(this, getString(R.string.auth_txt_login), Toast.LENGTH_SHORT).show();
    Intent intent = new Intent();
    intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, login.getEmail());
    intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, "de.pelreza.account.general");
    intent.putExtra(AccountManager.KEY_AUTHTOKEN, login.getAuthToken());
    // Saved before finish() because finish() reads it to build the authenticator result.
    responseBundle = intent.getExtras();
    setResult(RESULT_OK, intent);
    finish();
  }

  /**
   * Tell AccountManager the authentication is completed.
   */
  @Override
  public void finish() {
    super.finish();

    // A response exists only when the AccountManager started this activity; otherwise nothing is
    // reported.
    if (authenticatorResponse != null && responseBundle != null) {
      authenticatorResponse.onResult(responseBundle);
    } else if (authenticatorResponse != null) {
      // Inform AccountManager the authentication procedure was canceled
      authenticatorResponse.onError(AccountManager.ERROR_CODE_CANCELED, "canceled");
    }
  }
}
