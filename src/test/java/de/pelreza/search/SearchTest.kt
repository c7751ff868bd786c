package de.pelreza.search

import android.widget.Spinner
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Global search results, product finder, filter picker and the home grid's tile search. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class SearchTest {

    private val host = Host(screens = null, print = false)

    @Test
    fun searchLinkListsTheMatchingInstruments() {
        host.launch()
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
        country.setSelection((0 until country.adapter.count).first { country.adapter.getItem(it) == "USA" })
        host.step("tap:Show results")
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
        assertTrue(host.texts().toString(), "ENGLISH" in host.texts())
    }

    @Test
    fun gridTileSearchListsTheMatchingInstruments() {
        host.launch()
        host.step("view:pelreza://app/grid_search?id=1")
        host.step("type:#search_text=Helios")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Helios Solar SE", "DE000HLS0007")))
        assertFalse(host.texts().toString(), "Nordwerk AG" in host.texts())
    }
}
