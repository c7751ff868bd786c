/*
 * Creates an account through the auth service and, when asked and creation succeeded, subscribes
 * the returned email to the newsletter before publishing the outcome. register posts LOADING,
 * chains the create call into registerNewsletter, and routes the result to handleRegisterResponse
 * or handleError on the main thread. Results reach observers through userCreate plus the state and
 * message LiveData inherited from BaseViewModel. Each outcome handled here posts DONE or IDLE,
 * which the fragment uses to keep or release its locked inputs.
 */
package de.pelreza.fragment.auth;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.pelreza.models.webapi.enums.DeviceType;
import de.pelreza.models.webapi.model.v1.auth.UserCreateModel;
import de.pelreza.models.webapi.model.v1.auth.UserCreateWrapperModel;
import de.pelreza.net.service.api.v1.AuthService;
import de.pelreza.net.service.api.v1.NewsletterService;
import de.pelreza.utils.BaseViewModel;
import de.pelreza.utils.ViewModelMessage;
import de.pelreza.utils.ViewModelState;
import de.pelreza.utils.retrofit.ApiServiceBuilder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class RegisterViewModel extends BaseViewModel {
    /**
     * Holds the latest create result and stays empty until a response with a body is handled.
     */
    private MutableLiveData<UserCreateModel> userCreate = new MutableLiveData<>();

    public RegisterViewModel() {
        super();
    }

    public LiveData<UserCreateModel> getUserCreate() {
        return userCreate;
    }

    /**
     * LOADING is posted before the request starts. Both network calls run on the io scheduler, and
     * results are delivered on the main thread. The subscription is added to the disposables.
     */
    public void register(String email, String password, boolean newsletter) {
        getState().postValue(ViewModelState.LOADING);
        RegisterViewModel thiz = this;
        // flatMap starts the newsletter step only after the create response arrives, and passes
        // that same response on to the subscriber.
        getDisposables().add(ApiServiceBuilder.service(AuthService.class)
                .create(email, password, DeviceType.ANDROID.name())
                .flatMap(response -> this.registerNewsletter(response, newsletter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> thiz.handleRegisterResponse(response), throwable -> thiz.handleError(throwable)));
    }

    /**
     * A rejected create still posts the model so the fragment can show why, then returns to IDLE
     * so the form can be edited. An HTTP error or empty body shows the generic message instead.
     */
    private void handleRegisterResponse(Response<UserCreateWrapperModel> response) {
        UserCreateWrapperModel model = response.body();
        if (response.isSuccessful() && model != null) {
            userCreate.postValue(model.getCreate());
            if (model.getCreate().isSuccess()) {
                getState().postValue(ViewModelState.DONE);
            } else {
                getState().postValue(ViewModelState.IDLE);
            }
        } else {
            getMessage().postValue(new ViewModelMessage(2131822280));
            getState().postValue(ViewModelState.IDLE);
        }
    }

    /**
     * Errors from either network call that are not caught inside registerNewsletter end here and
     * return the form to IDLE.
     */
    private void handleError(Throwable throwable) {
        getState().postValue(ViewModelState.IDLE);
        getMessage().postValue(new ViewModelMessage(2131822280));
        Log.e("F100", "Error while registering", throwable);
    }

    @SuppressLint("CheckResult")
    private Single<Response<UserCreateWrapperModel>> registerNewsletter(Response<UserCreateWrapperModel> response, boolean register){
        // fromCallable defers the blocking newsletter call until subscription, so it runs on the
        // io scheduler chosen in register.
        return Single.fromCallable(() -> {
            UserCreateWrapperModel result = response.body();
            // For example, a successful create with the newsletter box checked but an empty email
            // in the result skips the subscription.
            if (response.isSuccessful() && result != null && register && result.getCreate().isSuccess() && !TextUtils.isEmpty(result.getCreate().getEmail())) {
                try {
                    ApiServiceBuilder.service(NewsletterService.class)
                            .subscribeNewsletter(result.getCreate().getEmail())
                            .blockingGet();
                } catch (Exception e) {
                    // The newsletter error is logged and not rethrown, so the create response is
                    // still returned and registration counts as successful.
                    Log.e("F100", "Error while subscribing to newsletter", e);
                }
            }
            return response;
        });
    }
}
