package de.pelreza.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast

import androidx.preference.PreferenceManager

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.AuthenticationException
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.CredentialsManagerException
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.callback.Callback
import com.auth0.android.provider.WebAuthProvider
import com.auth0.android.result.Credentials
import com.auth0.android.result.UserProfile

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.activity.auth.AuthenticationActivity
import de.pelreza.fcm.FcmUtil
import de.pelreza.fragment.auth.LoginCarouselType
import de.pelreza.models.webapi.model.v1.auth.LoginModel
import de.pelreza.net.service.api.json.v2.AccountService
import de.pelreza.resources.Configuration
import de.pelreza.tracking.AppboyUtils
import de.pelreza.utils.auth0.Auth0DefaultClientWrapper
import de.pelreza.utils.firebase.CrashlyticsLogs
import de.pelreza.utils.premium.PremiumConfiguration
import de.pelreza.utils.retrofit.ApiServiceBuilder

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Logs out only after the user confirms; the toast is shown from the lambda passed to logout.
 */
fun Auth0Utils.askConfirmationAndLogout(context: Context) {
    DialogUtils.confirmMessage(context, context.getString(R.string.dialog_message_confirm_logout), {
        logout {
            Toast.makeText(context, context.getString(R.string.auth_txt_logout), Toast.LENGTH_SHORT).show()
        }
    }, null)
}

/**
 * The login core on the Auth0 SDK. The tenant's domain is the setting R.string.prefs_key_auth0_domain
 * (default R.string.com_auth0_domain): the SDK accepts only https domains, so a run points it at an
 * https stand-in on this machine. The browser step of the login is the host's part: it delivers
 * the redirect back to the app. The app's user id and profile page come from the backend's
 * authenticate call for the signed-in token.
 */
object Auth0Utils {

    private val context: F100Application get() = F100Application.getInstance()

    private var pendingCallback: Auth0Callback? = null

    var user: UserProfile? = null
        private set

    private val auth0: Auth0
        get() = Auth0(
            context.getString(R.string.com_auth0_client_id),
            PreferenceManager.getDefaultSharedPreferences(context)
                .getString(context.getString(R.string.prefs_key_auth0_domain), null) ?: context.getString(R.string.com_auth0_domain)
        ).apply { networkingClient = Auth0DefaultClientWrapper() }

    private val credentialsManager: CredentialsManager by lazy {
        CredentialsManager(AuthenticationAPIClient(auth0), SharedPreferencesStorage(context))
    }

    fun isLoggedIn(): Boolean = credentialsManager.hasValidCredentials()

    @get:JvmName("isLoggedInValue")
    val isLoggedIn: Boolean
        get() = isLoggedIn()

    /**
     * The app's user id, -1 when unknown.
     */
    fun getUserId(): Long = Configuration.getIdUser()?.toLong() ?: -1L

    @get:JvmName("userIdValue")
    val userId: Long
        get() = getUserId()

    fun getIdToken(): Single<String> = Single.create { emitter ->
        credentialsManager.getCredentials(object : Callback<Credentials, CredentialsManagerException> {
            override fun onSuccess(result: Credentials) = emitter.onSuccess(result.idToken)
            override fun onFailure(error: CredentialsManagerException) = emitter.onError(error)
        })
    }

    /**
     * Loads the stored credentials (renewing them if they expired) and the user profile they hold.
     */
    fun loadCredentials(callback: (Credentials?, CredentialsManagerException?) -> Unit) {
        credentialsManager.getCredentials(object : Callback<Credentials, CredentialsManagerException> {
            override fun onSuccess(result: Credentials) {
                user = result.user
                callback(result, null)
            }

            override fun onFailure(error: CredentialsManagerException) {
                user = null
                callback(null, error)
            }
        })
    }

    /**
     * Starts the login: with the carousel the login screen explains it first, else the browser
     * login starts at once. The callback learns whether the user is logged in afterwards.
     */
    @JvmOverloads
    fun startLoginProcess(
        context: Context?,
        showCarousel: Boolean = true,
        initialLoginType: LoginCarouselType? = null,
        callback: Auth0Callback? = null
    ) {
        context ?: return
        pendingCallback = callback
        if (!showCarousel && context is Activity) {
            loginWithBrowser(context) { afterLoginTasks(it, context) }
        } else {
            context.startActivity(Intent(context, AuthenticationActivity::class.java)
                .putExtra("FROM_BUNDLE_KEY", (initialLoginType ?: LoginCarouselType.DEFAULT).name))
        }
    }

    /**
     * The browser login of Auth0; on success the credentials are stored, the backend names the
     * app's user id and profile page for the token, and the login data are handed on.
     */
    fun loginWithBrowser(activity: Activity, onLogin: (LoginModel) -> Unit) {
        WebAuthProvider.login(auth0)
            .withScheme(activity.getString(R.string.com_auth0_scheme))
            .withScope("openid profile email offline_access")
            .start(activity, object : Callback<Credentials, AuthenticationException> {
                override fun onSuccess(result: Credentials) {
                    credentialsManager.saveCredentials(result)
                    user = result.user
                    ApiServiceBuilder.service(AccountService::class.java)
                        .authenticate()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            if (!response.isSuccessful) {
                                finishLogin(false, IllegalStateException("Authenticate returned HTTP ${response.code()}"))
                                return@subscribe
                            }
                            Configuration.setProfileUrl(response.body()?.profileUrl)
                            onLogin(LoginModel().apply {
                                idUser = response.body()?.idUser
                                isConfirmed = result.user.isEmailVerified ?: true
                                authToken = result.idToken
                                email = result.user.email.orEmpty()
                                firstName = result.user.givenName.orEmpty()
                                lastName = result.user.familyName.orEmpty()
                            })
                        }, { error -> finishLogin(false, error) })
                }

                override fun onFailure(error: AuthenticationException) = finishLogin(false, error)
            })
    }

    private fun finishLogin(success: Boolean, error: Throwable?) {
        error?.let { Log.e("F100", "Login failed", it) }
        pendingCallback?.onCompleted(success)
        pendingCallback = null
    }

    /**
     * Stores the user id and runs the tasks that follow a login, then tells the waiting caller.
     */
    fun afterLoginTasks(login: LoginModel, activity: Activity) {
        AuthUtils.afterLoginTasks(login)
        CrashlyticsLogs.setLoginUserData()
        finishLogin(true, null)
    }

    /**
     * Forgets the credentials on this device, then runs the logout tasks.
     */
    fun logout(onLoggedOut: () -> Unit) {
        credentialsManager.clearCredentials()
        user = null
        logoutActivities(context, onLoggedOut)
    }

    /**
     * The tasks after a logout: user data of the SDKs, premium products, push topics and user id.
     */
    fun logoutActivities(context: Context, onDone: (() -> Unit)?) {
        credentialsManager.clearCredentials()
        user = null
        Configuration.setIdUser(null)
        Configuration.generateUUId()
        AppboyUtils.changeAppboyUserData(context, null)
        PremiumConfiguration.getInstance().prefetch()
        FcmUtil.refreshTopicSubscriptions()
        onDone?.invoke()
    }
}
