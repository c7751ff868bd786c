package de.pelreza.watchlist

import de.pelreza.activity.watchlist.WatchlistAdd2Activity
import de.pelreza.activity.watchlist.WatchlistCreateActivity
import de.pelreza.activity.watchlist.WatchlistDeleteActivity
import de.pelreza.activity.watchlist.WatchlistRenameActivity
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import java.nio.file.Files
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowToast

/** The watchlist tab of a signed-in user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class WatchlistTest {

    private var host: Host? = null

    /** A screen left open keeps Compose's main-thread dispatcher busy into the next test: each test closes its screens. */
    @After
    fun closeScreens() = repeat(4) { host?.current?.finish(); host?.settle(500) }

    private fun openCreate(): Host {
        signIn()
        // A fresh temporary directory is passed as screens for each Host, and the Host is also
        // stored in the field so closeScreens can finish its screens after the test.
        val host = Host(screens = Files.createTempDirectory("wl").toFile(), print = false).also { host = it }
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
        // The create call with the typed name must arrive exactly once; the next check expects at
        // least two list loads, one on opening the tab and one more after the create.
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
        // The count is taken before the tap, so only a create sent by this tap would change it,
        // whatever the log already holds.
        val before = HostApplication.server().requests("/v1/watchlist/create").size
        host.step("tap:#button_create")
        assertEquals(before, HostApplication.server().requests("/v1/watchlist/create").size)
        // Still on the create screen: the empty name is refused without leaving it.
        assertTrue(host.current is WatchlistCreateActivity)
    }

    /** A new watchlist, renamed or deleted through the ⋮ menu of its card in the list. */
    private fun openFromMenu(name: String, item: String): Host {
        val host = openCreate()
        host.step("type:#name=$name")
        host.step("tap:#button_create")
        host.report("list")
        // The icon step is labelled with the new watchlist's name, so it reaches the ⋮ menu of
        // that card; the list is drawn first so the card is laid out.
        host.step("icon:$name")
        host.step("tap:$item")
        return host
    }

    @Test
    fun renameSendsTheOldAndTheNewName() {
        val host = openFromMenu("Kurzfristig", "Rename watchlist")
        host.step("type:#name=Langfristig")
        host.step("tap:#button_rename")
        // Both names travel as query parameters of one rename call; a second call, or one with
        // other names, fails the count.
        assertEquals(1, HostApplication.server().requests("/v1/watchlist/rename?NAME_DEPOT=Kurzfristig&NAME_DEPOT_NEW=Langfristig").size)
        assertTrue(host.current !is WatchlistRenameActivity)
    }

    @Test
    fun deleteRemovesTheWatchlist() {
        val host = openFromMenu("Alt", "Delete watchlist")
        host.step("tap:#button_delete")
        assertEquals(1, HostApplication.server().requests("/v1/watchlist/delete?NAME_DEPOT=Alt").size)
        assertTrue(host.current !is WatchlistDeleteActivity)
    }

    /** A watchlist open on its positions: the account's own one (tests keep its two positions), else a new one of a new account. */
    private fun open(name: String = "Meine Watchlist"): Host {
        // Only the default name uses the seeded account. Any other name signs in a second account
        // and creates the watchlist there, so a test's changes leave the two positions the other
        // tests rely on untouched.
        val mine = name == "Meine Watchlist"
        signIn(if (mine) "anna.muster@example.org" else "neu@example.org")
        val host = Host(screens = Files.createTempDirectory("wl").toFile(), print = false).also { host = it }
        host.launch()
        host.step("tap:Watchlists")
        if (!mine) {
            host.step("tap:Add position")
            host.step("type:#name=$name")
            host.step("tap:#button_create")
        }
        // back is false because the list is already on screen; later calls go back from the
        // positions first.
        reopen(host, name, back = false)
        return host
    }

    /** The next load: back to the list and the watchlist opened again. */
    private fun reopen(host: Host, name: String = "Meine Watchlist", back: Boolean = true): List<String> {
        if (back) host.step("back")
        host.report("list")
        host.step("tap:$name")
        // A frame is drawn after the tap so the positions are laid out before texts() reads them.
        host.report("positions")
        return host.texts()
    }

    /** The FAB's "Add position": the instrument search, its hit, the add form. */
    private fun addInstrument(host: Host, query: String, name: String) {
        host.step("icon:")
        host.step("tap:Add position")
        host.step("type:=$query")
        host.step("tap:$name")
        host.step("tap:#button_add_2")
    }

    /**
     * Counts log lines that contain the path, so a short path such as "/v1/watchlist/add_comment?"
     * matches every call to that endpoint, whatever its parameters.
     */
    private fun requests(path: String) = HostApplication.server().requests(path).size

    @Test
    fun addedInstrumentsAreListedAfterTheReload() {
        val host = open("Zwei")
        addInstrument(host, "Helio", "Helios Solar SE")
        // The reload between the two adds makes the second add start from a freshly loaded
        // watchlist; both adds must still reach the server, giving the count of 2 below.
        reopen(host, "Zwei")
        addInstrument(host, "Bergmann", "Bergmann Pharma AG")
        assertEquals(2, requests("/v1/watchlist/add_position?NAME_DEPOT=Zwei"))
        val texts = reopen(host, "Zwei")
        assertTrue(texts.toString(), texts.containsAll(listOf("Helios Solar SE", "Bergmann Pharma AG")))
    }

    @Test
    fun instrumentAlreadyListedIsRefusedWithTheServersMessage() {
        val host = open()
        addInstrument(host, "Nordwerk", "Nordwerk AG")
        // The toast carries the server's own refusal text, and the add screen stays open.
        assertEquals("Nordwerk AG ist bereits in der Watchlist Meine Watchlist", ShadowToast.getTextOfLatestToast())
        assertTrue(host.current is WatchlistAdd2Activity)
    }

    @Test
    fun limitIsShownAfterTheReload() {
        val host = open()
        host.step("icon:Nordwerk AG")
        host.step("tap:Edit limits")
        host.step("type:#upper=60")
        host.step("type:#lower=45")
        host.step("tap:#button_limits")
        // The limits arrive as typed, 60 and 45, in one call whose watchlist name has its space
        // encoded as %20.
        assertEquals(1, requests("/v1/watchlist/set_limits?NAME_DEPOT=Meine%20Watchlist&ID_NOTATION=1001&UPPER_PRICE_ALERTING=60&LOWER_PRICE_ALERTING=45"))
        val texts = reopen(host)
        // After the reload the limits are shown with two decimals and a decimal comma, so 60
        // appears as "60,00".
        assertTrue(texts.toString(), texts.containsAll(listOf("Upper limit", "60,00", "Lower limit", "45,00")))
    }

    @Test
    fun commentIsListedAfterTheReload() {
        val host = open("Notizen")
        host.step("icon:")
        host.step("tap:Add comment")
        host.step("type:#addCommentEditText=Nachkaufen unter 50")
        host.step("tap:#buttonCreate")
        assertEquals(1, requests("/v1/watchlist/add_comment?"))
        assertTrue(reopen(host, "Notizen").contains("Nachkaufen unter 50"))
    }

    @Test
    fun draggedOrderIsSavedAndShownAfterTheReload() {
        val host = open()
        host.step("icon:Meine Watchlist")
        host.step("tap:Sort watchlist")
        host.step("drag:Pacific Chips Corp.=Nordwerk AG")
        host.step("menu:OK")
        assertEquals(1, requests("/v1/watchlist/save_order"))
        val texts = reopen(host)
        // indexOf gives -1 for a missing text, so the range check fails when Pacific Chips Corp.
        // is absent and when it comes after Nordwerk AG. For example, indexes 3 and 7 pass, while
        // 7 and 3 fail.
        assertTrue(texts.toString(), texts.indexOf("Pacific Chips Corp.") in 0 until texts.indexOf("Nordwerk AG"))
    }

    @Test
    fun alphabeticalOrdersListTheNamesBothWays() {
        val host = open()
        // The first tap opens the order chooser by its current label, so each call names the order
        // set by the call before it, starting from Custom sort.
        fun sortBy(shown: String, order: String): List<String> {
            host.step("tap:$shown")
            host.step("tap:$order")
            host.report("positions")
            return host.texts()
        }
        val az = sortBy("Custom sort", "Alphabetical (A-Z)")
        assertTrue(az.toString(), az.indexOf("Nordwerk AG") in 0 until az.indexOf("Pacific Chips Corp."))
        val za = sortBy("Alphabetical (A-Z)", "Alphabetical (Z-A)")
        assertTrue(za.toString(), za.indexOf("Pacific Chips Corp.") in 0 until za.indexOf("Nordwerk AG"))
    }

    @Test
    fun deletedItemIsGoneAfterTheReload() {
        val host = open("Kurz")
        addInstrument(host, "Elbhafen", "Elbhafen Logistik AG")
        reopen(host, "Kurz")
        host.step("icon:Elbhafen Logistik AG")
        host.step("tap:Delete completely")
        // The DELETE button of the confirmation must be tapped before the delete call is counted.
        host.step("tap:DELETE")
        assertEquals(1, requests("/v1/watchlist/delete_position?"))
        assertFalse(reopen(host, "Kurz").contains("Elbhafen Logistik AG"))
    }
}
