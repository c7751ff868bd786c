package de.pelreza.widget

import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/**
 * The home-screen widget: added and set to the signed-in user's watchlist, its update worker fetches the
 * watchlist's quotes from the API stand-in, a tap on a row opens the instrument.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class WidgetTest {

    @Test
    fun widgetListsTheChosenWatchlistAndOpensTheTappedInstrument() {
        val host = Host(screens = null, print = false)
        host.launch()
        host.step("login:anna.muster@example.org:stub-passwort")
        host.step("widget:add")
        host.step("tap:Meine Watchlist")
        host.step("worker:de.pelreza.widget.workers.WidgetUpdateWorker")
        host.settle()
        host.step("widget:tap:Pacific Chips Corp.")
        host.settle()
        assertEquals("InstrumentActivity", host.current?.javaClass?.simpleName)
        assertTrue(host.texts().toString(), "Pacific Chips Corp." in host.texts())
    }
}
