package de.pelreza.portfolio

import android.content.Intent
import de.pelreza.activity.portfolio.PortfolioDeleteActivity
import de.pelreza.activity.portfolio.PortfolioItemBuySellActivity
import de.pelreza.activity.portfolio.PortfolioRenameActivity
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import org.parceler.Parcels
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

    /** The buy screen as the portfolio's "add position" opens it (action 1: buy), or a position's sell (action 2). */
    private fun openBuy(isin: String = "DE000NWK0001", action: Int = 1): Host {
        signIn()
        val host = Host(screens = null, print = false)
        host.launch(Intent(RuntimeEnvironment.getApplication(), PortfolioItemBuySellActivity::class.java)
            .putExtra("de.pelreza.key.extra.PORTFOLIO", Identifier.create("PORTFOLIO", "Mein Depot"))
            .putExtra("de.pelreza.key.extra.IDENTIFIER", Identifier.create("STOCK", isin))
            .putExtra("de.pelreza.key.ACTION", action))
        return host
    }

    @Test
    fun sellOfPartOfAPositionIsBooked() {
        val host = openBuy("DE000BPH0003", 2)
        host.step("type:#buysell_pieces=5")
        host.step("tap:#button_buy_sell")
        val sent = server.requests("/v1/portfolio/transaction?").last()
        assertTrue(sent, sent.contains("ID_TYPE_TRANSACTION=2&") && sent.contains("NUMBER_SHARES=5&"))
        assertTrue(host.current !is PortfolioItemBuySellActivity)
    }

    /** A new portfolio's screen as its ⋮ menu (icons without text) starts it: the whole portfolio under the DEPOT extra. */
    private fun openFromMenu(activity: Class<*>, name: String): Host {
        signIn()
        val host = Host(screens = null, print = false)
        host.launch()
        host.step("tap:Portfolios")
        host.step("menu:New portfolio")
        host.step("type:#name=$name")
        host.step("tap:#button_create")
        host.launch(Intent(RuntimeEnvironment.getApplication(), activity)
            .putExtra("de.pelreza.key.extra.DEPOT", Parcels.wrap(PortfolioWrapperModel().apply {
                this.name = name
                identifier.entityType = "PORTFOLIO"
                identifier.entityValue = name
            })))
        return host
    }

    @Test
    fun renameSendsTheOldAndTheNewName() {
        val host = openFromMenu(PortfolioRenameActivity::class.java, "Rente")
        host.step("type:#name=Altersvorsorge")
        host.step("tap:#button_rename")
        assertEquals(1, server.requests("/v1/portfolio/rename?NAME_DEPOT=Rente&NAME_DEPOT_NEW=Altersvorsorge").size)
        assertTrue(host.current !is PortfolioRenameActivity)
    }

    @Test
    fun deleteRemovesThePortfolio() {
        val host = openFromMenu(PortfolioDeleteActivity::class.java, "Spielgeld")
        host.step("tap:#button_delete")
        assertEquals(1, server.requests("/v1/portfolio/delete?NAME_DEPOT=Spielgeld").size)
        assertTrue(host.current !is PortfolioDeleteActivity)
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
