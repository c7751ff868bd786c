/*
 * Covers the search flows: a search deep link, the stock product finder with a country filter, the
 * language filter picker and its restore from saved state, and the home grid's tile search. Each
 * is judged by the texts on screen, and the finder also by the request it sent. Most tests start
 * the main screen through Host and then feed it link, tap and type steps. The last three tests
 * bind one result row twice, first to a quote with performance and then to one without, so values
 * left over from the first binding would show. hit builds the JSON for both cases, and
 * assertNoTrend checks the row afterwards.
 */
package de.pelreza.search

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import de.pelreza.R
import de.pelreza.activity.filter.FilterActivity
import de.pelreza.fragment.search.FilterFragment
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import de.pelreza.model.impl_json.search.assets.JsonBondSearchResult
import de.pelreza.model.impl_json.search.assets.JsonFundSearchResult
import de.pelreza.model.impl_json.search.assets.JsonStockSearchResult
import de.pelreza.view.list.search.BondResultListItem
import de.pelreza.view.list.search.FundResultListItem
import de.pelreza.view.list.search.StockResultListItem
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.parceler.Parcels
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Global search results, product finder, filter picker and the home grid's tile search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class SearchTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own Host.
     */
    private val host = Host(screens = null, print = false)

    @Test
    fun searchLinkListsTheMatchingInstruments() {
        host.launch()
        // The search term travels as IDENTIFIER_VALUE, with IDENTIFIER_TYPE=SEARCH_VALUE. It must
        // match both a stock and a bond, but not the unrelated stock checked below.
        host.step("view:pelreza://app/search?IDENTIFIER_TYPE=SEARCH_VALUE&IDENTIFIER_VALUE=Nord")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Nordwerk AG", "Nordwerk Anleihe 4 % 2029")))
        assertFalse(host.texts().toString(), "Helios Solar SE" in host.texts())
    }

    @Test
    fun productFinderShowsTheStocksOfTheChosenCountry() {
        host.launch()
        host.step("view:pelreza://app/research")
        host.step("tap:Stocks")
        val country = (host.findById("spinner") as Spinner)
        // Selects the spinner entry equal to "USA". first throws if the adapter has no such entry,
        // so a renamed country fails here rather than later.
        country.setSelection((0 until country.adapter.count).first { country.adapter.getItem(it) == "USA" })
        host.step("tap:Show results")
        // Exactly one recorded server request matched the US country parameter, so the choice
        // reached the query and no second query was sent.
        assertEquals(1, HostApplication.server().requests("ID_COUNTRY=US").size)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Atlantic Motors Inc.", "Pacific Chips Corp.")))
        assertFalse(host.texts().toString(), "Nordwerk AG" in host.texts())
    }

    @Test
    fun filterPickerReturnsTheChosenLanguage() {
        host.launch()
        host.step("view:pelreza://app/news_summary")
        host.step("tap:DE")
        host.step("type:=e")
        host.step("tap:en")
        // The language chosen in the picker comes back to the news summary, which shows it by its
        // full name.
        assertTrue(host.texts().toString(), "ENGLISH" in host.texts())
    }

    /** Opened straight from a link, before the backend has named its news languages, the language button opens the picker. */
    @Test
    fun languagePickerOpensFromALinkBeforeTheLanguagesAreKnown() {
        host.step("view:pelreza://app/news_summary")
        host.step("tap:DE")
        // No main screen is launched first, yet the tap still reaches the picker screen.
        assertTrue("${host.current}", host.current is FilterActivity)
    }

    /** The filter picker re-created from its saved state (a rotation, a restored process) lists "all" and its item again. */
    @Test
    fun filterPickerListsItsItemsAfterARotation() {
        // The picker gets a single filter item, wrapped with Parcels so it can travel as an intent
        // extra.
        val intent = Intent(RuntimeEnvironment.getApplication(), FilterActivity::class.java)
            .putExtra(FilterActivity.KEY_EXTRA_FILTER_ITEMS, Parcels.wrap(arrayListOf(FilterFragment.FilterItem("en", "en"))))
        val saved = Bundle()
        // Runs a first instance through creation, saves its state into the bundle and tears it
        // down, the lifecycle a rotation goes through.
        Robolectric.buildActivity(FilterActivity::class.java, intent).setup().saveInstanceState(saved).pause().stop().destroy()
        // A second instance is built from the same intent and set up with the saved bundle, so it
        // takes the restore path.
        val picker = Robolectric.buildActivity(FilterActivity::class.java, intent).setup(saved).get()
        // The main looper is paused, so work the restore posted, such as the list's first bind,
        // runs only after idle.
        shadowOf(Looper.getMainLooper()).idle()
        // The one item passed in plus the "all" entry gives 2 adapter items.
        assertEquals(2, picker.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun gridTileSearchListsTheMatchingInstruments() {
        host.launch()
        host.step("view:pelreza://app/grid_search?id=1")
        // #search_text is the tile search's own field, a different id from the global search's
        // field.
        host.step("type:#search_text=Helios")
        // Each hit shows both the instrument's name and its ISIN.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Helios Solar SE", "DE000HLS0007")))
        assertFalse(host.texts().toString(), "Nordwerk AG" in host.texts())
    }

    /** A search hit of [list] whose quote has a performance or none, as the product finder answers it. */
    private fun hit(list: String, performance: Boolean) = JSONObject("""{"$list":[{"QUOTE":{"NAME":"Nordwerk AG"${if (performance) ""","PERFORMANCE_PCT":"+1,20 %","PERFORMANCE_PCT_R":1.2""" else ""}},"KEY_FIGURES":{}}]}""")

    /** A recycled result row bound last to a quote without performance shows no trend: no arrow, the percentage in grey. */
    private fun assertNoTrend(row: View) {
        // The drawable is null only if the arrow set by the earlier binding was cleared.
        assertNull(row.findViewById<ImageView>(R.id.arrow).drawable)
        // Compares the resolved colour integer, so a colour left over from the earlier positive
        // performance fails the check.
        assertEquals(ContextCompat.getColor(row.context, R.color.grey_40), row.findViewById<TextView>(R.id.pct).currentTextColor)
    }

    @Test
    fun recycledBondRowWithoutPerformanceShowsNoTrend() {
        val row = BondResultListItem(RuntimeEnvironment.getApplication())
        // Binds the same row first with performance and then without, as a RecyclerView reuses a
        // row for another item. The second binding must undo the first.
        for (performance in listOf(true, false)) row.handleBondSearchResultItem(JsonBondSearchResult(hit("BOND_LIST", performance)).bondResults[0])
        assertNoTrend(row)
    }

    @Test
    fun recycledFundRowWithoutPerformanceShowsNoTrend() {
        val row = FundResultListItem(RuntimeEnvironment.getApplication())
        // The same recycling sequence for a fund row, parsed from the FUND_LIST key.
        for (performance in listOf(true, false)) row.handleFundSearchResultItem(JsonFundSearchResult(hit("FUND_LIST", performance)).fundResults[0])
        assertNoTrend(row)
    }

    @Test
    fun recycledStockRowWithoutPerformanceShowsNoTrend() {
        val row = StockResultListItem(RuntimeEnvironment.getApplication())
        // The same sequence for a stock row, whose parsed results are held in stockResultItems.
        for (performance in listOf(true, false)) row.handleStockSearchResultItem(JsonStockSearchResult(hit("STOCK_LIST", performance)).stockResultItems[0])
        assertNoTrend(row)
    }
}
