/*
 * Sends a password-forgotten request for an email on the IO scheduler and exposes the result
 * either as passwordForgotten or as an error text. State is LOADING before the call and IDLE
 * afterwards, on both the success path and the failure path.
 */
package de.pelreza.fragment.auth;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import de.pelreza.F100Application;
import de.pelreza.R;
import de.pelreza.models.webapi.model.v1.auth.PasswordForgottenModel;
import de.pelreza.models.webapi.model.v1.auth.PasswordForgottenWrapperModel;
import de.pelreza.net.service.api.v1.AuthService;
import de.pelreza.utils.BaseViewModel;
import de.pelreza.utils.ViewModelState;
import de.pelreza.utils.retrofit.ApiServiceBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class NewPasswordDialogViewModel extends BaseViewModel {

    /**
     * Carries the mail-sent part of the response body; it is posted only for a 2xx response with a
     * body.
     */
    private MutableLiveData<PasswordForgottenModel> passwordForgotten = new MutableLiveData<>();

    /**
     * Null means no pending error. The dialog resets it through clearError after showing a toast.
     */
    private MutableLiveData<String> error = new MutableLiveData<>();

    public LiveData<PasswordForgottenModel> getPasswordForgotten() {
        return passwordForgotten;
    }

    public LiveData<String> getError() {
        return error;
    }

    public void newPassword(String email) {
        getState().postValue(ViewModelState.LOADING);
        //noinspection ConstantConditions
        getDisposables().add(
                ApiServiceBuilder.service(AuthService.class).forgottenPassword(email)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((response) -> handleNewPassword(response), this::handleNewPasswordError)
        );
    }

    private void handleNewPassword(Response<PasswordForgottenWrapperModel> response) {
        getState().postValue(ViewModelState.IDLE);
        PasswordForgottenWrapperModel passwordForgottenModel = response.body();

        if (response.isSuccessful() && passwordForgottenModel != null) {
            // A 2xx response whose mail-sent result reports failure still takes this branch; the
            // dialog decides from isSuccess.
            passwordForgotten.postValue(passwordForgottenModel.getMailSent());
        } else {
            // A non-2xx status or an empty body produces only the generic error text.
            error.postValue(F100Application.getInstance().getString(R.string.error));
        }
    }

    private void handleNewPasswordError(Throwable t) {
        getState().postValue(ViewModelState.IDLE);
        Log.e("F100", "Error while requesting new password", t);
        error.postValue(F100Application.getInstance().getString(R.string.error));
    }

    public void clearError() {
        // postValue delivers asynchronously, so observers see null slightly after this call.
        error.postValue(null);
    }
}
