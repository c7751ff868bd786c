package de.pelreza.watchlist

import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.result.Credentials
import de.pelreza.host.HostApplication
import de.pelreza.utils.Auth0Utils
import java.util.Date

/**
 * A stored sign-in of the stand-in's local account, as the Auth0 SDK keeps it after the browser login: through the
 * app's own credentials manager, which the process keeps from its first application on (a later test's app too).
 */
fun signIn(email: String = "anna.muster@example.org") {
    val token = HostApplication.server().token(email, 86_400)
    val manager = Auth0Utils::class.java.getDeclaredField("credentialsManager\$delegate").apply { isAccessible = true }
    ((manager.get(Auth0Utils) as Lazy<*>).value as CredentialsManager)
        .saveCredentials(Credentials(token, token, "Bearer", null, Date(System.currentTimeMillis() + 86_400_000), "openid profile email"))
}
