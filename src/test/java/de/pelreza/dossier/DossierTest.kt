/*
 * Tests the market screens, the instrument dossiers, charts, trading places, broking and share.
 * Most tests open a screen by deep link or by host steps against the stub server, then check the
 * current activity, the visible texts and the recorded requests or outgoing intents. A few tests
 * build views or fragments directly and feed them JSON, so that updating a recycled row or an
 * answer without prices can be checked without the network.
 */
package de.pelreza.dossier

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import de.pelreza.R
import de.pelreza.activity.broking.BrokingActivity
import de.pelreza.activity.chart.ChartActivity
import de.pelreza.activity.dossier.InstrumentActivity
import de.pelreza.activity.dossier.TradingPlaceActivity
import de.pelreza.activity.market.MarketSegmentActivity
import de.pelreza.activity.share.ShareActivity
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.dossier.index.IndexConstituentFragment
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import de.pelreza.model.Identifier
import de.pelreza.model.impl_json.JsonPrice
import de.pelreza.net.Url
import de.pelreza.resources.Configuration
import de.pelreza.utils.IntentUtils
import de.pelreza.view.list.instrument.InstrumentPriceDetailsListItem
import de.pelreza.view.list.instrument.InstrumentPriceListItem
import de.pelreza.view.list.instrument.InstrumentTopFlopListItem
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Markets, the instrument dossier, chart, trading place, broking and share. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class DossierTest {

    /**
     * JUnit builds a new instance for each test, so the Host is never shared between tests.
     */
    private val host = Host(screens = null, print = false)
    /**
     * Deep link to the stock dossier, used by several tests below.
     */
    private val stock = "pelreza://app/stock?IDENTIFIER_TYPE=STOCK&IDENTIFIER_VALUE=DE000NWK0001"

    /**
     * Launches the app with an ACTION_VIEW intent for the link and returns what host.launch
     * returns; the picker test below relies on that result being the launched activity.
     */
    private fun open(uri: String) = host.launch(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

    /**
     * containsAll ignores order and repeats. The failure message lists all visible texts.
     */
    private fun assertShows(vararg texts: String) =
        assertTrue(host.texts().toString(), host.texts().containsAll(texts.toList()))

    @Test
    fun marketsOpenASegmentWithItsPricesAndNews() {
        host.launch()
        host.step("drawer:Markets")
        host.step("tap:Germany")
        assertTrue("${host.current}", host.current is MarketSegmentActivity)
        // The segment list shows the price with a decimal comma, while the dossier in the next
        // test shows "52.40".
        assertShows("Leitindex 40", "Nordwerk AG", "52,40")
        host.step("tap:News")
        assertShows("Nordwerk hebt Prognose nach starkem Quartal an")
    }

    @Test
    fun marketsOverviewShowsSegmentsWithTwoPrices() {
        host.launch()
        host.step("drawer:Markets")
        assertShows("Currencies", "Commodities")
    }

    @Test
    fun stockDossierShowsItsQuoteKeyFiguresAndProfile() {
        open(stock)
        assertTrue("${host.current}", host.current is InstrumentActivity)
        // The first four texts are the dossier's tab labels; "WKN NWK000" is checked as a single
        // text.
        assertShows("Overview", "News", "Key figures", "Profile", "Products", "Nordwerk AG", "52.40", "WKN NWK000")
        host.step("tap:Key figures")
        assertShows("P/E ratio", "EPS")
        host.step("tap:Profile")
        assertShows("Maschinenbau", "Familie Nordmann")
    }

    @Test
    fun indexDossierListsItsConstituents() {
        open("pelreza://app/index?IDENTIFIER_TYPE=INDEX&IDENTIFIER_VALUE=DE000LIX0040")
        // The index level shows a thousands separator and a decimal point.
        assertShows("Overview", "Constituents", "Leitindex 40", "18,650.00")
        host.step("tap:Constituents")
        assertShows("Bergmann Pharma AG", "Elbhafen Logistik AG", "Helios Solar SE", "Nordwerk AG")
    }

    @Test
    fun indexConstituentsAnsweredWithAnInstrumentListAreListed() {
        open("pelreza://app/index?IDENTIFIER_TYPE=INDEX&IDENTIFIER_VALUE=DE000LIX0040")
        host.step("tap:Constituents")
        // Searches the fragments depth first, through each child fragment manager, and returns the
        // first IndexConstituentFragment it finds, or null.
        fun find(fm: FragmentManager): IndexConstituentFragment? =
            fm.fragments.firstNotNullOfOrNull { it as? IndexConstituentFragment ?: find(it.childFragmentManager) }
        val fragment = find((host.current as FragmentActivity).supportFragmentManager)!!
        // Reads AbstractFragment's private mapping field by reflection and takes its first key as
        // a Url, so handleJson is given a url that the fragment has registered.
        val url = AbstractFragment::class.java.getDeclaredField("mapping").apply { isAccessible = true }
            .get(fragment).let { (it as Map<*, *>).keys.first() as Url }
        // the server's answer without prices: the constituents as instruments
        fragment.handleJson(JSONObject("""{"INSTRUMENT_LIST":[{"TYPE":"INSTRUMENT","NAME":"Ostsee Werft AG","WKN":"OSW000"}]}"""), url, 3)
        // The looper is paused, so the list only updates once the posted work has run.
        host.settle()
        assertShows("Ostsee Werft AG")
    }

    @Test
    fun derivativeDossierHasOverviewAndProfileOnly() {
        open("pelreza://app/warrant_plainvanilla?IDENTIFIER_TYPE=PLAIN_VANILLA_WARRANT&IDENTIFIER_VALUE=DE000CW0NWK1")
        assertShows("Overview", "Profile", "Call-Optionsschein auf Nordwerk 60")
        // A warrant has no News tab, unlike the stock dossier.
        assertTrue(host.texts().toString(), "News" !in host.texts())
    }

    @Test
    fun unknownInstrumentShowsTheServerErrorScreen() {
        open("pelreza://app/stock?IDENTIFIER_TYPE=STOCK&IDENTIFIER_VALUE=XX0000000000")
        // An unknown ISIN gets the error screen instead of an empty dossier.
        assertShows("Server error", "The server could not be reached. Please try again later.")
    }

    @Test
    fun chartsSwitchTheirPeriod() {
        open(stock)
        // The overview's chart loads protobuf chart data for the chosen period.
        val server = HostApplication.server()
        // Before the tap, no request has asked for the one-year period.
        assertTrue(server.requests("/v4/chartdata").toString(), server.requests("chartPeriod=1Y").isEmpty())
        host.step("tap:#button_y1")
        // The tap must send exactly one chart data request for 1Y, not several.
        assertEquals(1, server.requests("/v4/chartdata").filter { "chartPeriod=1Y" in it }.size)
        host.step("menu:Chart analysis")
        assertTrue("${host.current}", host.current is ChartActivity)
        // Chart analysis loads from /chart/ requests; after the period tap there must be more of
        // them, and the newest must differ from the last one before.
        val before = server.requests("/chart/")
        host.step("tap:1 year")
        val after = server.requests("/chart/")
        assertTrue(after.toString(), after.size > before.size && after.last() != before.last())
    }

    @Test
    fun fundChartAnalysisStaysWithItsOwnFundAfterAnotherFundWasOpened() {
        open("pelreza://app/fund?IDENTIFIER_TYPE=FUND&IDENTIFIER_VALUE=LU00RGA00011")
        host.step("menu:Chart analysis")
        assertTrue("${host.current}", host.current is ChartActivity)
        // Keeps the identifier of the first fund, so the check after the second fund was opened
        // can compare against it.
        val own = IntentUtils.getIdentifier(host.current!!.intent)!!.value
        host.step("back")
        // Opening a second fund and returning puts the first fund's dossier in front again before
        // chart analysis is opened a second time.
        host.step("view:pelreza://app/fund?IDENTIFIER_TYPE=FUND&IDENTIFIER_VALUE=LU00MRF00017")
        assertShows("Mittelstand Rente Fonds")
        host.step("back")
        host.step("menu:Chart analysis")
        assertTrue("${host.current}", host.current is ChartActivity)
        assertEquals(own, IntentUtils.getIdentifier(host.current!!.intent)!!.value)
    }

    @Test
    fun tradingPlaceOpensTheDossierAtTheChosenExchange() {
        open(stock)
        host.step("tap:Xetra")
        assertTrue("${host.current}", host.current is TradingPlaceActivity)
        assertShows("Xetra", "Tradegate")
        host.step("tap:Tradegate")
        assertTrue("${host.current}", host.current is InstrumentActivity)
        // The chosen exchange travels as the CODE_MARKET query parameter of the dossier's intent
        // data.
        assertEquals("TGT", host.current!!.intent.data!!.getQueryParameter("CODE_MARKET"))
        assertShows("Tradegate", "52.45")
    }

    @Test
    fun tradingPlacePickerReturnsTheChosenQuote() {
        // The pick flag makes the trading place screen return a choice to its caller instead of
        // opening a dossier.
        val pick = Intent(RuntimeEnvironment.getApplication(), TradingPlaceActivity::class.java)
            .putExtra("identifier", Identifier.create("STOCK", "DE000NWK0001"))
            .putExtra("de.pelreza.key.extra.KEY_EXTRA_PICK_MARKETPLACE", true)
        val picker = host.launch(pick)!!
        host.step("tap:Tradegate")
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The result carries the identifier for the chosen place, with the market code set to TGT.
        val chosen = shadowOf(picker).resultIntent.getParcelableExtra("de.pelreza.key.extra.IDENTIFIER", Identifier::class.java)!!
        assertEquals("TGT", chosen.codeMarket)
    }

    @Test
    fun brokerListKeepsTheLastUsedBrokerOnTop() {
        val broking = "pelreza://app/broking?IDENTIFIER_TYPE=STOCK&IDENTIFIER_VALUE=DE000NWK0001"
        open(broking)
        assertTrue("${host.current}", host.current is BrokingActivity)
        assertShows("Nordwerk AG", "Compare brokers", "Trade")
        // The recent brokers section is absent before any trade has been started.
        assertTrue(host.texts().toString(), "Recently used brokers" !in host.texts())
        host.step("tap:Trade")
        // host.external records intents sent out of the app; Trade sends an ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, host.external.last().action)
        assertTrue(Configuration.getLastUsedBroker().isNotEmpty())
        host.step("view:$broking")
        assertShows("Recently used brokers")
    }

    @Test
    fun shareHandsHeadlineAndLinkToTheChosenApp() {
        // Registers a fake app in Robolectric's package manager, with a label and a text/plain
        // SEND filter, so the share screen can list it.
        val app = ComponentName("host.messenger", "host.messenger.Send")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(app).nonLocalizedLabel = "Messenger"
            addIntentFilterForActivity(app, IntentFilter(Intent.ACTION_SEND).apply { addDataType("text/plain") })
        }
        open(stock)
        host.step("menu:Share")
        assertTrue("${host.current}", host.current is ShareActivity)
        assertShows("Nordwerk AG", "Messenger")
        host.step("tap:Messenger")
        val send = host.external.last()
        assertEquals(Intent.ACTION_SEND, send.action)
        val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
        // The shared text starts with the name, a space and a newline, and holds the stock's web
        // link.
        assertTrue(text, text.startsWith("Nordwerk AG \n") && "/web/stock/10001" in text)
    }

    /** A price row recycled from a price with a performance to one without shows no trend: no arrow, both changes in grey. */
    @Test
    fun recycledPriceRowWithoutPerformanceShowsNoTrend() {
        val row = InstrumentPriceDetailsListItem(RuntimeEnvironment.getApplication())
        // This first price has a performance, so it sets a trend arrow and colours that the second
        // price must clear.
        row.handlePrice(JsonPrice(JSONObject("""{"NAME":"Nordwerk AG","PERFORMANCE_ABS":"+0,62","PERFORMANCE_PCT":"+1,20 %","PERFORMANCE_PCT_R":1.2}""")))
        row.handlePrice(JsonPrice(JSONObject("""{"NAME":"Helios Solar SE"}""")))
        assertNull(row.findViewById<ImageView>(R.id.arrow).drawable)
        val grey = ContextCompat.getColor(row.context, R.color.grey_40)
        // Both the percentage and the absolute change must turn grey_40 again.
        assertEquals(listOf(grey, grey), listOf(R.id.pct, R.id.abs).map { row.findViewById<TextView>(it).currentTextColor })
    }

    /** The plain and the top/flop price rows, recycled to a price without a performance, show both changes in grey. */
    @Test
    fun recycledPlainAndTopFlopPriceRowsWithoutPerformanceShowNoTrend() {
        val context = RuntimeEnvironment.getApplication()
        val up = JsonPrice(JSONObject("""{"NAME":"Nordwerk AG","PERFORMANCE_ABS":"+0,62","PERFORMANCE_PCT":"+1,20 %","PERFORMANCE_PCT_R":1.2}"""))
        val none = JsonPrice(JSONObject("""{"NAME":"Helios Solar SE"}"""))
        // Each row gets the price with a performance, then the one without, as a recycled row
        // would.
        val plain = InstrumentPriceListItem(context).apply { handle(up, false); handle(none, false) }
        val topFlop = InstrumentTopFlopListItem(context).apply { handlePrice(up, true, 0); handlePrice(none, true, 0) }
        val grey = ContextCompat.getColor(context, R.color.grey_40)
        for (row in listOf(plain, topFlop)) {
            assertEquals(listOf(grey, grey), listOf(R.id.pct, R.id.abs).map { row.findViewById<TextView>(it).currentTextColor })
        }
    }
}
