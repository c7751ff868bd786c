/*
 * Drives the app through a Host by feeding it step strings ("view:", "back", "login:") and then
 * checks which activity is current and which texts are visible. The single test keeps one Host
 * across all its steps, so each link is opened in the state left by the step before it. That state
 * includes the back stack and the signed-in user.
 */
package de.pelreza.account

import de.pelreza.activity.InAppMessageWebviewActivity
import de.pelreza.activity.WebViewActivity
import de.pelreza.activity.dossier.NewsActivity
import de.pelreza.activity.main.MainActivity
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Links to the website open the app's own screens; a page the app has no screen for opens in the web view, a feature page in the in-app page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class UniversalLinkTest {

    @Test
    fun articleWatchlistAndUnknownPage() {
        val host = Host(screens = null, print = false)
        host.launch()
        host.step("view:https://www.pelreza.de/finanznachrichten/wirtschaft/nordwerk-hebt-prognose_100001")
        assertEquals(NewsActivity::class.java, host.current?.javaClass)
        // The failure message is the full list of visible texts, so a failed check shows what was
        // on screen instead.
        assertTrue(host.texts().toString(), "Nordwerk hebt Prognose nach starkem Quartal an" in host.texts())
        host.step("back")
        assertEquals(MainActivity::class.java, host.current?.javaClass) // the link's trampoline is gone

        // Signs in before the watchlist link is opened, in the same session that the later links
        // use.
        host.step("login:anna.muster@example.org:stub-passwort")
        host.step("view:https://www.pelreza.de/watchlist")
        assertTrue(host.texts().toString(), "Watchlist" in host.texts())

        host.step("view:https://www.pelreza.de/news/ratgeber/sparplan")
        assertEquals(WebViewActivity::class.java, host.current?.javaClass)
        // The web view gets the link unchanged, under the URL extra key.
        assertEquals("https://www.pelreza.de/news/ratgeber/sparplan", host.current?.intent?.getStringExtra("de.pelreza.key.extra.URL"))

        // The path of this link starts with feature-, unlike the article and news pages above.
        host.step("view:https://www.pelreza.de/feature-android-depot")
        assertEquals(InAppMessageWebviewActivity::class.java, host.current?.javaClass)
    }
}
