package de.pelreza.portfolio

import android.content.Intent
import de.pelreza.activity.portfolio.PortfolioItemBuySellActivity
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import de.pelreza.model.Identifier
import de.pelreza.watchlist.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** The portfolio tab of a signed-in user (issue 13). */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class PortfolioTest {

    private val server get() = HostApplication.server()

    @Test
    fun createdPortfolioIsShownAfterTheReload() {
        signIn()
        val host = Host(screens = null, print = false)
        host.launch()
        host.step("tap:Portfolios")
        host.step("menu:New portfolio")
        host.step("type:#name=Tech")
        host.step("tap:#button_create")
        assertEquals(1, server.requests("/v1/portfolio/create?NAME_DEPOT=Tech").size)
        assertTrue(server.requests("/v1/portfolio/portfolio?").any { "NAME_DEPOT=Tech" in it })
    }

    /** The buy screen as the portfolio's "add position" opens it (action 1: buy). */
    private fun openBuy(): Host {
        signIn()
        val host = Host(screens = null, print = false)
        host.launch(Intent(RuntimeEnvironment.getApplication(), PortfolioItemBuySellActivity::class.java)
            .putExtra("de.pelreza.key.extra.PORTFOLIO", Identifier.create("PORTFOLIO", "Mein Depot"))
            .putExtra("de.pelreza.key.extra.IDENTIFIER", Identifier.create("STOCK", "DE000NWK0001"))
            .putExtra("de.pelreza.key.ACTION", 1))
        return host
    }

    /** The portfolio's header: name, today's and the total profit or loss. */
    private fun header(host: Host): List<String> {
        host.launch()
        host.step("tap:Portfolios")
        return host.texts().let { it.subList(it.indexOf("Mein Depot"), it.indexOf("Overview")) }
    }

    @Test
    fun buyIsBookedAndTheOverviewFollows() {
        signIn()
        val before = header(Host(screens = null, print = false))
        val host = openBuy()
        host.step("type:#buysell_pieces=10")
        host.step("tap:#button_buy_sell")
        assertTrue(server.requests("/v1/portfolio/transaction?").last().contains("NUMBER_SHARES=10&"))
        val after = header(host)
        assertNotEquals(before, after)
    }

    @Test
    fun buyWithoutQuantityIsRefusedOnTheDevice() {
        val host = openBuy()
        val before = server.requests("/v1/portfolio/transaction?").size
        host.step("tap:#button_buy_sell")
        assertEquals(before, server.requests("/v1/portfolio/transaction?").size)
        assertTrue(host.current is PortfolioItemBuySellActivity)
    }
}
