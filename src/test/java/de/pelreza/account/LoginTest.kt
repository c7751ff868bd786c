/*
 * Exercises the account flows on a Robolectric host with a paused looper. A login step gives user
 * and password, and the results are read from Auth0Utils.isLoggedIn, the host application's
 * request log, the drawer's texts, the latest toast and the Braze user. JUnit creates a new test
 * object for each method, so every test gets its own host field.
 */
package de.pelreza.account

import com.appboy.Appboy
import de.pelreza.R
import de.pelreza.activity.auth.AuthenticationActivity
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import de.pelreza.utils.Auth0Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/** Sign-in through Auth0's browser login against the stand-in's local accounts, sign-out from the drawer, an expired session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class LoginTest {

    private val host = Host(screens = null, print = false)
    /**
     * A getter, so each use asks Robolectric for the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun signInShowsTheAccountAndSignOutForgetsIt() {
        host.launch()
        host.step("login:anna.muster@example.org:stub-passwort")
        assertTrue(Auth0Utils.isLoggedIn())
        // Shows that the sign-in reached the backend's authenticate endpoint, not only local
        // state.
        assertTrue(HostApplication.server().requests("/user/bf/auth0/authenticate").isNotEmpty())
        host.step("drawer")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("anna.muster@example.org", "Log out")))

        host.step("drawer:Log out")
        // Confirms the sign-out dialog; the logged-in check follows only after this tap.
        host.step("tap:OK")
        assertFalse(Auth0Utils.isLoggedIn())
        assertEquals(app.getString(R.string.auth_txt_logout), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun brazeGetsNoUserDataWhileItsTrackingIsOff() {
        host.launch() // the stand-in's configuration switches Braze tracking off
        host.step("login:anna.muster@example.org:stub-passwort")
        assertTrue(Auth0Utils.isLoggedIn())
        val user = Appboy.getInstance(app).currentUser
        // Both are null: after sign-in, neither the user id nor the e-mail attribute was passed to
        // Braze.
        assertNull(user.userId)
        assertNull(user.attributes["email"])
    }

    @Test
    fun anExpiredSessionLogsOut() {
        host.launch()
        host.step("login:anna.muster@example.org:stub-passwort")
        // The session is ended on the server's side, and the app learns of it only with its next
        // call.
        HostApplication.server().expireSession("anna.muster@example.org")
        host.step("tap:Watchlists")
        assertFalse(Auth0Utils.isLoggedIn()) // the watchlists' call was answered 410; the tab then asks for a sign-in
        host.step("back")
        host.step("drawer")
        // Passes only if the drawer offers Login and no Log out entry.
        assertTrue(host.texts().toString(), "Login" in host.texts() && "Log out" !in host.texts())
    }

    @Test
    fun wrongPasswordLeavesTheLoginScreen() {
        host.launch()
        host.step("login:anna.muster@example.org:falsch")
        assertFalse(Auth0Utils.isLoggedIn())
        // After a wrong password the authentication screen is still the current activity.
        assertEquals(AuthenticationActivity::class.java, host.current?.javaClass)
    }
}
