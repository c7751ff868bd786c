/*
 * Tests home, article, top news, AI news summary, push inbox, specials and cards as a user would
 * reach them, through a Host driven by step strings against the stub server. Some tests first
 * switch remote-config flags on; the @After step closes the remaining screens and puts the
 * defaults back. That reset matters because Firebase keeps its defaults between tests. Room reads
 * run on a single-thread executor, and HistoryHelper is checked through its observable.
 */
package de.pelreza.home

import android.content.Intent
import android.net.Uri
import de.pelreza.activity.dossier.NewsActivity
import de.pelreza.activity.dossier.SpecialDetailsActivity
import de.pelreza.activity.gallery.ArticleGalleryActivity
import de.pelreza.activity.inbox.InboxActivity
import de.pelreza.activity.news.summary.NewsSummaryActivity
import de.pelreza.activity.topnews.TopNewsActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.database.F100Database
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.snippets.SnippetModel
import de.pelreza.sqlite.HistoryHelper
import de.pelreza.tracking.tealium.TealiumTracking
import de.pelreza.view.cards.snippets.SnippetCardV3
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/** Home, article, top news, AI news summary, push inbox and specials, run as a user would. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class HomeNewsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own Host.
     */
    private val host = Host(screens = null, print = false)

    /**
     * Launches the app with an ACTION_VIEW intent for the link.
     */
    private fun view(uri: String) = host.launch(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))

    /** Switches remote-config flags that are off by default on, through the remote config the app reads. */
    private fun remoteConfig(vararg on: String) = FirebaseRemoteConfig.getInstance().setDefaultsAsync(
        DefaultsXmlParser.getDefaultsFromXml(RuntimeEnvironment.getApplication(), R.xml.remote_config_defaults) + on.associateWith { "true" })

    /** Firebase keeps its defaults from test to test: the flags go back off; a live screen would stall the next test. */
    @After
    fun closeScreensAndSwitchRemoteConfigBack() {
        // Finishes up to four front screens, settling 500 ms after each one.
        repeat(4) { host.current?.finish(); host.settle(500) }
        // With no flags given, only the XML defaults are set again, because adding an empty map
        // changes nothing.
        remoteConfig()
    }

    private fun scrollTo(text: String) {
        var scrolls = 0
        // Matches by prefix, so a long text cut short on screen still counts.
        fun shown() = host.texts().any { it.startsWith(text) }
        // Stops after at most 15 scrolls; the assertion then fails with the visible texts.
        while (!shown() && scrolls++ < 15) host.step("scroll")
        assertTrue(host.texts().toString(), shown())
    }

    @Test
    fun homeTeaserOpensItsArticleWithTextPhotoGalleryAndShare() {
        host.launch()
        // Taps the first view with the id image, the home teaser.
        host.step("tap:#image")
        assertTrue("${host.current}", host.current is NewsActivity)
        val texts = host.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Foto: Pelreza Stub", "Auftragseingang auf Rekordniveau")))
        // A news identifier has no market: the request leaves CODE_MARKET out.
        val requests = HostApplication.server().requests("/v2/identifier/news?").filter { "IDENTIFIER_VALUE=100001" in it }
        // There must be at least one such request, and none of them may carry CODE_MARKET.
        assertTrue(requests.toString(), requests.isNotEmpty() && requests.none { "CODE_MARKET" in it })
        host.step("tap:Foto: Pelreza Stub")
        assertTrue("${host.current}", host.current is ArticleGalleryActivity)
        host.step("back")
        host.step("menu:Share")
        // The recorded intent carries the send intent in EXTRA_INTENT, as a chooser does.
        val send = host.external.last().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
        assertEquals(Intent.ACTION_SEND, send?.action)
    }

    @Test
    fun topNewsKeepTheServersRankUntilSortedNewestFirst() {
        host.launch()
        var scrolls = 0
        while (host.current !is TopNewsActivity && scrolls++ < 5) {
            host.step("scroll")
            // The arrow may not be on screen yet, so a failed tap is ignored and the loop scrolls
            // again, for up to five rounds.
            runCatching { host.step("tap:#arrowForward") }
        }
        assertTrue("${host.current}", host.current is TopNewsActivity)
        // the list's headlines in their order, read down past the ad slot and back up
        fun order(): List<String> {
            // A LinkedHashSet keeps the order in which headlines are first seen and drops repeats
            // across scrolls; only two headlines are tracked.
            val seen = LinkedHashSet<String>()
            repeat(3) {
                seen += host.texts().filter { it == "Helios Solar gewinnt Großauftrag in Spanien" || it == "Leitindex 40 schließt knapp im Plus" }
                host.step("scroll")
            }
            // Scrolls back up so that the next call starts again from the top.
            repeat(3) { host.step("scroll:up") }
            return seen.toList()
        }
        // Before sorting, the server's ranking puts the Helios headline first.
        assertEquals(listOf("Helios Solar gewinnt Großauftrag in Spanien"), order().take(1))
        host.step("menu:Sort top news")
        host.step("tap:Neuste zuerst")
        assertEquals(listOf("Leitindex 40 schließt knapp im Plus"), order().take(1))
    }

    @Test
    fun newsSummaryLinkShowsTheSummaryOfItsIsin() {
        view("https://www.pelreza.de/news/summary/news_de000nwk0001")
        assertTrue("${host.current}", host.current is NewsSummaryActivity)
        assertTrue(host.texts().toString(), host.texts().any { it.startsWith("Nordwerk erhöht nach einem starken Quartal") })
        assertTrue(HostApplication.server().requests("/news/api/v1/finance/news/isin/DE000NWK0001").isNotEmpty())
    }

    @Test
    fun homeNewsInBriefOpensTheTopSummariesThatSwipePageByPage() {
        remoteConfig("homepage_newsSummary_widget_enabled")
        host.launch()
        scrollTo("News in brief")
        host.step("tap:Instrument Logo")
        assertTrue("${host.current}", host.current is NewsSummaryActivity)
        assertTrue(HostApplication.server().requests("/news/api/v1/finance/news/top-ai-news").isNotEmpty())
        val products = listOf("Nordwerk AG", "Pacific Chips Corp.", "Helios Solar SE", "Atlantic Motors Inc.")
        // Lists which of the four products are visible, in the order of products.
        fun page() = products.filter { it in host.texts() }
        assertEquals(products.take(1), page())
        repeat(3) { host.step("swipe") }
        // Three swipes move from the first page to the fourth; one swipe right goes back to the
        // third.
        assertEquals(products.takeLast(1), page())
        host.step("swipe:right")
        assertEquals(listOf("Helios Solar SE"), page())
    }

    @Test
    fun aGridTileChangedInEditModeIsKeptOnlyWhenSaved() {
        remoteConfig("personalized_grid_enabled")
        host.launch()
        // the grid's texts on the first screen, wherever the list stood
        fun grid(): List<String> {
            // Three upward scrolls bring the grid to the top, wherever the list was left.
            repeat(3) { host.step("scroll:up") }
            return host.texts()
        }
        fun pick(button: String) {
            grid()
            // Enters edit mode, picks the Leitindex 40 tile, searches "Atlantic", chooses the
            // result, then ends with the given button.
            listOf("tap:#edit", "tap:Leitindex 40", "type:=Atlantic", "tap:Atlantic Motors Inc.", "tap:$button").forEach { host.step(it) }
        }
        pick("Cancel")
        assertTrue(grid().toString(), "Leitindex 40" in grid() && "Atlantic Motors Inc." !in grid())
        pick("Save")
        val dao = F100Database.getInstance(RuntimeEnvironment.getApplication()).gridItemDao()
        // Room refuses the main thread, so the read runs on an executor; after saving, grid
        // position 1 holds the new identifier value.
        assertEquals("10005", Executors.newSingleThreadExecutor().submit<String?> { dao.getByPosition(1)?.identifierValue }.get())
        // Launching again rebuilds the grid from the database, so the saved tile must still be
        // there.
        host.launch()
        assertTrue(grid().toString(), "Atlantic Motors Inc." in grid() && "Leitindex 40" !in grid())
    }

    @Test
    fun outbrainRecommendationsShowOnTheHomeAndUnderAnArticle() {
        remoteConfig("outbrain_enabled")
        host.launch()
        scrollTo("So finden Sie das passende Tagesgeldkonto")
        host.step("view:https://www.pelreza.de/finanznachrichten/wirtschaft/news_100001")
        assertTrue("${host.current}", host.current is NewsActivity)
        scrollTo("Depotwechsel leicht gemacht")
        // Exactly two requests were made: one for the home list and one under the article.
        assertEquals(2, HostApplication.server().requests("/outbrain/recommendations").size)
    }

    @Test
    fun aTeasersMenuReportsTheNewsWithTheChosenCategory() {
        view("pelreza://app/stock?IDENTIFIER_TYPE=STOCK&IDENTIFIER_VALUE=DE000NWK0001")
        host.step("tap:News")
        host.step("tap:#btn_menu")
        host.step("menu:Report this news")
        assertTrue(HostApplication.server().requests("/news/api/v1/report/news/categories").isNotEmpty())
        host.step("tap:Veralteter Inhalt")
        assertTrue(host.texts().toString(), "Thank you, the news has been reported." in host.texts())
        // Takes the last Tealium dispatch whose values include bad_news_reporting; it must also
        // carry the chosen category.
        val report = TealiumTracking.tealium.dispatches.map { it.payload() }.last { "bad_news_reporting" in it.values }
        assertTrue("$report", "Veralteter Inhalt" in report.values)
    }

    @Test
    fun pushLandsInTheInboxAndOpensItsArticleMarkedRead() {
        host.launch()
        // The worker step passes the push fields as the worker's input data.
        host.step("worker:de.pelreza.fcm.FcmWorker,IDENTIFIER_TYPE=NEWS,IDENTIFIER_VALUE=100001,KICKER=Eilmeldung,HEADLINE=Nordwerk hebt Prognose an")
        host.step("tap:#menu_notification_center_main")
        assertTrue("${host.current}", host.current is InboxActivity)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Eilmeldung", "Nordwerk hebt Prognose an")))
        val dao = F100Database.getInstance(RuntimeEnvironment.getApplication()).localPushMessageDao()
        // Room refuses the main thread.
        fun read() = Executors.newSingleThreadExecutor().submit<List<Boolean>> { dao.getAllAndFilterLimitByUserID(null).map { it.read } }.get()
        // The push is stored unread and becomes read once its article is opened.
        assertEquals(listOf(false), read())
        host.step("tap:Nordwerk hebt Prognose an")
        assertTrue("${host.current}", host.current is NewsActivity)
        assertTrue(host.texts().toString(), "Auftragseingang auf Rekordniveau" in host.texts())
        assertEquals(listOf(true), read())
    }

    @Test
    fun anArticleAddedToHistoryReadsAsReadAndIsAnnouncedToItsCards() {
        host.launch()
        val history = HistoryHelper.getInstance()
        // The cache is built and given time to settle before the observer subscribes, so that only
        // the addition below is heard.
        history.buildCache()
        host.settle(2000)
        val heard = mutableListOf<String?>()
        // Records the identifier value of each history entry announced while subscribed.
        val subscription = history.observable.subscribe { heard += it.localHistoryEntry?.identifierValue }
        val article = Identifier.create("NEWS", "100001")
        // Runs the addition on the io scheduler and blocks until it has finished.
        history.addOrUpdateHistoryEntryByIdentifier(article).subscribeOn(Schedulers.io()).blockingGet()
        host.settle(500)
        subscription.dispose()
        assertTrue(history.historyEntryExistsAndIsReadByIdentifier(article))
        // Exactly one announcement, for this article.
        assertEquals(listOf("100001"), heard)
    }

    /** The dossier's news summary card labels its button read or unread also when no info text is configured. */
    @Test
    fun aNewsSummaryCardWithoutInfoTextStillShowsItsReadLabel() {
        // Turns the summary on with an empty info text, on top of the XML defaults; the @After
        // step restores the defaults.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(DefaultsXmlParser.getDefaultsFromXml(RuntimeEnvironment.getApplication(), R.xml.remote_config_defaults) +
            mapOf("newsSummary_enabled" to "true", "newsSummary_infoButton_text" to ""))
        // The dossier's overview keeps the ISIN that the news tab asks its summary for.
        view("pelreza://app/stock?IDENTIFIER_TYPE=STOCK&IDENTIFIER_VALUE=DE000NWK0001")
        host.step("back")
        view("pelreza://app/stock?IDENTIFIER_TYPE=STOCK&IDENTIFIER_VALUE=DE000NWK0001")
        host.step("tap:News")
        // Waits for the news tab to load its summary card.
        host.step("wait:3000")
        assertTrue(host.texts().toString(), "Unread" in host.texts())
    }

    /** A snippet in the V3 layout, as the shredder adds it to a card list, shows its headline, text and button. */
    @Test
    fun aV3SnippetCardShowsItsTextAndButton() {
        // Gson reads the upper-case keys into the snippet model.
        val snippet = Gson().fromJson("""{"ID":1,"ID_CAMPAIGN":2,"HEADLINE":"Depot eröffnen","TEXT":"Ohne Depotgebühr","BUTTON_CTA":{"LABEL":"Mehr erfahren","TARGET_URL":"https://www.pelreza.de/"}}""", SnippetModel::class.java)
        val adapter = RecyclerViewCardAdapter(mutableListOf(SnippetCardV3.SnippetCardV3Cocoon(0, snippet)))
        // The parent is themed with F100_Theme so that the inflated card can resolve its theme
        // attributes.
        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.F100_Theme)), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        // Collects the texts of all TextViews in the tree, depth first.
        fun texts(v: View): List<String> = listOfNotNull((v as? TextView)?.text?.toString()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        assertTrue(texts(holder.itemView).toString(), texts(holder.itemView).containsAll(listOf("Depot eröffnen", "Ohne Depotgebühr", "Mehr erfahren")))
    }

    @Test
    fun specialLinkOpensTheSpecialWithItsArticles() {
        view("https://www.pelreza.de/special/energiewende_300001")
        assertTrue("${host.current}", host.current is SpecialDetailsActivity)
        // The special shows its title and one of its articles.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Energiewende an der Börse", "Helios Solar gewinnt Großauftrag in Spanien")))
    }
}
