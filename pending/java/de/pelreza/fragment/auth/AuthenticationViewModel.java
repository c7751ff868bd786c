/*
 * Runs login, impersonation and activation-mail requests on the IO scheduler and handles their
 * results on the main thread. Outcomes are published through the inherited state and message
 * LiveData and through its own loginData. Every request first posts LOADING, and every handler
 * posts IDLE or DONE, so an observer can lock its form for the duration of a call. Each
 * subscription is added to the inherited disposables.
 */
package de.pelreza.fragment.auth;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.pelreza.F100Application;
import de.pelreza.R;
import de.pelreza.models.webapi.model.v1.auth.LoginModel;
import de.pelreza.models.webapi.model.v1.auth.LoginWrapperModel;
import de.pelreza.models.webapi.model.v1.auth.ResendWrapperModel;
import de.pelreza.net.service.api.v1.AuthService;
import de.pelreza.net.service.api.v2.AccountService;
import de.pelreza.resources.Configuration;
import de.pelreza.utils.BaseViewModel;
import de.pelreza.utils.ViewModelMessage;
import de.pelreza.utils.ViewModelState;
import de.pelreza.utils.retrofit.ApiServiceBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class AuthenticationViewModel extends BaseViewModel {

    /**
     * Holds the last LoginModel from a successful response, or null after clearLoginData.
     */
    private MutableLiveData<LoginModel> loginData = new MutableLiveData<>();

    public LiveData<LoginModel> getLoginData() {
        return loginData;
    }

    public void login(String email, String password) {
        // postValue hands the state to the main thread asynchronously, so observers see LOADING
        // shortly after this call rather than during it.
        getState().postValue(ViewModelState.LOADING);
        //noinspection ConstantConditions
        getDisposables().add(
                ApiServiceBuilder.service(AccountService.class)
                        .login(email, password, Configuration.getClientInfo())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((response) -> handleLogin(response), (this::handleError))
        );
    }

    /**
     * Uses the same scheduling and the same handleLogin as login, so an impersonated session
     * reaches the fragment through loginData exactly like a normal one. No password is sent.
     */
    public void impersonate(String email, String emailImpersonated) {
        getState().postValue(ViewModelState.LOADING);
        //noinspection ConstantConditions
        getDisposables().add(
                ApiServiceBuilder.service(AccountService.class)
                        .impersonate(email, emailImpersonated, Configuration.getClientInfo())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((response) -> handleLogin(response), (this::handleError))
        );
    }

    public void resend(String email) {
        getState().postValue(ViewModelState.LOADING);
        //noinspection ConstantConditions
        getDisposables().add(
                ApiServiceBuilder.service(AuthService.class)
                        .resend(email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((this::handleResend), (this::handleError))
        );
    }

    /**
     * There are three outcomes. A 2xx response with a body whose mail-sent flag is true gives a
     * confirmation text. A body whose flag is false gives the generic error text. A non-2xx status
     * or an empty body gives the resend error text. All of them are plain text messages without a
     * code.
     */
    private void handleResend(Response<ResendWrapperModel> response) {
        getState().postValue(ViewModelState.IDLE);
        ResendWrapperModel resend = response.body();

        if (response.isSuccessful() && resend != null) {
            if (resend.getMailSent().isSuccess()) {
                getMessage().postValue(new ViewModelMessage("Die Aktivierungsmail wurde erneut verschickt"));
            } else {
                getMessage().postValue(new ViewModelMessage(F100Application.getInstance().getString(R.string.generic_error)));
            }
        } else {
            getMessage().postValue(new ViewModelMessage(F100Application.getInstance().getString(R.string.resend_error)));
        }
    }

    private void handleLogin(Response<LoginWrapperModel> response) {
        LoginWrapperModel login = response.body();
        if (response.isSuccessful() && login != null) {
            // A confirmed account gets DONE so the form stays disabled while the fragment moves
            // on. An unconfirmed one gets IDLE so the user can act after the activation dialog.
            // The state is posted before the login data.
            getState().postValue(login.getLogin().isConfirmed() ? ViewModelState.DONE : ViewModelState.IDLE);
            loginData.postValue(login.getLogin());
        } else {
            getState().postValue(ViewModelState.IDLE);
            // Only the HTTP status is passed on. For example, a 401 response becomes a
            // password-field error in the fragment.
            getMessage().postValue(new ViewModelMessage(response.code()));
        }
    }

    /**
     * Posts null only when a value is present. The fragment's handleLoginData ignores null, so
     * clearing stops the last login from being redelivered.
     */
    public void clearLoginData() {
        if (loginData.getValue() != null) {
            loginData.postValue(null);
        }
    }

    /**
     * Handles any error emitted by a login, impersonation or resend stream. The form is unlocked,
     * the error is logged, and the generic error text is posted.
     */
    private void handleError(Throwable t) {
        getState().postValue(ViewModelState.IDLE);
        Log.e("F100", "Error while authenticating", t);
        getMessage().postValue(new ViewModelMessage(F100Application.getInstance().getString(R.string.error)));
    }
}
