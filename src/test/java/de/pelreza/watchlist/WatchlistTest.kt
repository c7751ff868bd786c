package de.pelreza.watchlist

import android.content.Intent
import de.pelreza.activity.watchlist.WatchlistCreateActivity
import de.pelreza.activity.watchlist.WatchlistDeleteActivity
import de.pelreza.activity.watchlist.WatchlistRenameActivity
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import org.parceler.Parcels
import org.robolectric.RuntimeEnvironment
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.file.Files
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** The watchlist tab of a signed-in user (issue 12). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class WatchlistTest {

    private fun openCreate(): Host {
        signIn()
        val host = Host(screens = Files.createTempDirectory("wl").toFile(), print = false)
        host.launch()
        host.step("tap:Watchlists")
        host.step("tap:Add position")
        return host
    }

    @Test
    fun createdWatchlistIsListedAfterTheReload() {
        val host = openCreate()
        host.step("type:#name=Dividenden")
        host.step("tap:#button_create")
        val server = HostApplication.server()
        assertEquals(1, server.requests("/v1/watchlist/create?NAME_DEPOT=Dividenden").size)
        assertTrue(server.requests("/v1/watchlist/info_list").size >= 2)
        host.report("list") // draws a frame, which lays out the lazy list
        assertTrue(host.texts().toString(), "Dividenden" in host.texts())
        // a watchlist of the list opens with its positions, limits and news
        host.step("tap:Meine Watchlist")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Nordwerk AG", "Price 52,40 €", "Pacific Chips Corp.",
            "WKN A0PCC0", "Nordwerk hebt Prognose nach starkem Quartal an")))
    }

    @Test
    fun emptyNameIsRefusedOnTheDevice() {
        val host = openCreate()
        val before = HostApplication.server().requests("/v1/watchlist/create").size
        host.step("tap:#button_create")
        assertEquals(before, HostApplication.server().requests("/v1/watchlist/create").size)
        assertTrue(host.current is WatchlistCreateActivity)
    }

    /** A new watchlist's screen as its ⋮ menu (icons without text) starts it: the whole watchlist under the DEPOT extra. */
    private fun openFromMenu(activity: Class<*>, name: String): Host {
        val host = openCreate()
        host.step("type:#name=$name")
        host.step("tap:#button_create")
        host.launch(Intent(RuntimeEnvironment.getApplication(), activity)
            .putExtra("de.pelreza.key.extra.DEPOT", Parcels.wrap(WatchlistWrapperModel().apply { this.name = name })))
        return host
    }

    @Test
    fun renameSendsTheOldAndTheNewName() {
        val host = openFromMenu(WatchlistRenameActivity::class.java, "Kurzfristig")
        host.step("type:#name=Langfristig")
        host.step("tap:#button_rename")
        assertEquals(1, HostApplication.server().requests("/v1/watchlist/rename?NAME_DEPOT=Kurzfristig&NAME_DEPOT_NEW=Langfristig").size)
        assertTrue(host.current !is WatchlistRenameActivity)
    }

    @Test
    fun deleteRemovesTheWatchlist() {
        val host = openFromMenu(WatchlistDeleteActivity::class.java, "Alt")
        host.step("tap:#button_delete")
        assertEquals(1, HostApplication.server().requests("/v1/watchlist/delete?NAME_DEPOT=Alt").size)
        assertTrue(host.current !is WatchlistDeleteActivity)
    }
}
