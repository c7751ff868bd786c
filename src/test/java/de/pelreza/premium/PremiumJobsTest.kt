/*
 * Drives the premium section end to end through deep links, taps and direct intents, and checks
 * which screen class and which texts each step reaches. Every test launches through a Host and
 * calls settle to let queued work run. It then reads the current activity and its visible texts.
 * Purchase state lives in BillingClient and in the host application's server, which the tests fill
 * or inspect. The @After hook empties the billing client's purchases, so a product owned in one
 * test is not owned in the next.
 */
package de.pelreza.premium

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import com.android.billingclient.api.BillingClient
import de.pelreza.F100Application
import de.pelreza.activity.customer.wikifolio.WikifolioDossierActivity
import de.pelreza.activity.customer.wikifolio.WikifolioListActivity
import de.pelreza.activity.premium.LandingpageActivity
import de.pelreza.activity.recommendations.RecommendationDetailsActivity
import de.pelreza.activity.recommendations.RecommendationsActivity
import de.pelreza.activity.stockreport.StockReportWebviewActivity
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import de.pelreza.model.Identifier
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.premium.PremiumHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/** Premium products, their purchase, recommendations, stock reports and the wikifolio section, as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class PremiumJobsTest {

    /**
     * JUnit creates a new instance of the test class for each test method, so every test starts
     * with its own Host.
     */
    private val host = Host(screens = null, print = false)

    @After
    fun forgetPurchases() = BillingClient.clearPurchases()

    /**
     * Wraps a link in an ACTION_VIEW intent, as the system delivers a tapped link, and launches it
     * through the host.
     */
    private fun open(uri: String) = host.launch(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

    @Test
    fun overviewListsTheProductsAndOpensTheirLandingPage() {
        open("pelreza://app/premium")
        // The visible texts are the failure message, so a missing label shows what the screen did
        // display.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Aktien-Sensor", "Werbefrei")))
        host.tap("Aktien-Sensor")
        // The main looper is paused, so the screen started by the tap only exists after settle
        // runs the queued work.
        host.settle()
        assertTrue("${host.current}", host.current is LandingpageActivity)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Was Sie erhalten", "9,99 €")))
    }

    @Test
    fun purchaseEndsUnpaidAndTheRecommendationsStayLocked() {
        open("pelreza://app/premium")
        host.tap("Aktien-Sensor")
        host.settle()
        // Counts the validation requests before the purchase. Comparing this count with the one at
        // the end proves that the failed purchase sent no validation, whatever earlier steps sent.
        val validations = HostApplication.server().requests("/purchase/validate").size
        // A leading # addresses a view by its id instead of by its text.
        host.tap("#button")
        host.settle()
        // getTextOfLatestToast returns the most recent toast, so this checks the failure message
        // the purchase ended with.
        assertEquals("Es ist etwas schief gegangen. Bitte versuchen Sie es in wenigen Momenten erneut.", ShadowToast.getTextOfLatestToast())
        assertFalse(PremiumHelper.isOwned("aktiensensor"))
        assertEquals(validations, HostApplication.server().requests("/purchase/validate").size)

        // Opens the product's recommendation list by link although the product is not owned. The
        // screen still opens, but it shows the locked message checked below.
        host.step("view:pelreza://app/premium_recommendations_aktiensensor")
        host.settle()
        assertTrue("${host.current}", host.current is RecommendationsActivity)
        assertTrue(host.texts().toString(), "Log in or subscribe to Aktien-Sensor to see this recommendation." in host.texts())
    }

    @Test
    fun ownedProductShowsItsRecommendationListAndDetails() {
        // The same product id and token go to the billing client and to the server, so the
        // ownership check sees the product as bought before the overview opens.
        BillingClient.addPurchase("de.pelreza.premium.aktiensensor.monthly", "token-sensor")
        HostApplication.server().addPurchase("de.pelreza.premium.aktiensensor.monthly", "token-sensor")
        open("pelreza://app/premium")
        assertTrue(PremiumHelper.isOwned("aktiensensor"))
        // Owned products get their own heading on the overview.
        assertTrue(host.texts().toString(), "Your products" in host.texts())
        host.step("view:pelreza://app/premium_recommendations_aktiensensor")
        host.settle()
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Offene Positionen", "Nordwerk AG", "Elbhafen Logistik AG")))
        // a push or link names one recommendation
        host.launch(IntentUtils.create(F100Application.getInstance(), Identifier.create("RECOMMENDATION", "501", null, null, 0, "aktiensensor")))
        // IntentUtils.create builds the intent from an identifier of type RECOMMENDATION with id
        // 501, so the details screen opens directly without passing through the list.
        assertTrue("${host.current}", host.current is RecommendationDetailsActivity)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Nordwerk AG", "Drei Aktien mit Nachholpotenzial")))
    }

    @Test
    fun stockReportLinkOpensTheReportOfThatStock() {
        // A web link to a stock report is handled by the app's own web view screen.
        open("https://www.pelreza.de/aktien/aktienreport/isin_DE000NWK0001/")
        val activity = host.current
        assertTrue("$activity", activity is StockReportWebviewActivity)
        // shadowOf gives the Robolectric shadow of the web view, whose lastLoadedUrl records the
        // last address passed to loadUrl. The !! fails fast if no activity is current.
        val url = shadowOf(activity!!.findViewById<WebView>(de.pelreza.R.id.webview)).lastLoadedUrl
        // The loaded address has a different host and a different last path segment from the
        // opened link, so the exact URL built from the link is pinned here.
        assertEquals("https://www.stock-portal.example/aktien/aktienreport/REUwMDBOV0swMDAx/", url)
    }

    @Test
    fun wikifolioCertificateOpensItsDossier() {
        // An identifier of type INDEX_CERTIFICATE with id 10023 that carries the WIKIFOLIO_PRODUCT
        // property value. IntentUtils.create turns it into the intent that opens the dossier.
        val identifier = Identifier.create("INDEX_CERTIFICATE", "10023", "wikifolio Deutsche Qualitätsaktien", null,
            Identifier.IdentifierProperty.WIKIFOLIO_PRODUCT.prop, null)
        host.launch(IntentUtils.create(F100Application.getInstance(), identifier))
        assertTrue("${host.current}", host.current is WikifolioDossierActivity)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Overview", "Depot", "wikifolio Deutsche Qualitätsaktien")))
    }

    @Test
    fun wikifolioMicrositeCardsOpenTheirLists() {
        open("pelreza://app/customer/wikifolio")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Top wikifolios", "Best performance (1 month)", "Most invested capital")))
        host.tap("All wikifolios")
        host.settle()
        // The full list opens as a screen of its own.
        assertTrue("${host.current}", host.current is WikifolioListActivity)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("wikifolio Deutsche Qualitätsaktien", "wikifolio US-Technologie")))
        // The card heading of the previous screen is gone from the visible texts, so the list
        // replaced that screen rather than showing beside it.
        assertTrue(host.texts().toString(), "Top wikifolios" !in host.texts())
    }
}
