package de.pelreza.watchlist

import com.auth0.android.Auth0
import com.auth0.android.authentication.AuthenticationAPIClient
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.authentication.storage.SharedPreferencesStorage
import com.auth0.android.result.Credentials
import de.pelreza.host.HostApplication
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** A stored sign-in of the stand-in's local account, as the Auth0 SDK keeps it after the browser login. */
fun signIn(email: String = "anna.muster@example.org") {
    val token = HostApplication.server().token(email, 86_400)
    CredentialsManager(AuthenticationAPIClient(Auth0("app", "localhost")), SharedPreferencesStorage(RuntimeEnvironment.getApplication()))
        .saveCredentials(Credentials(token, token, "Bearer", null, Date(System.currentTimeMillis() + 86_400_000), "openid profile email"))
}
