package de.pelreza.portfolio

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.DialogFragment
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import de.pelreza.R
import de.pelreza.activity.main.MainActivity
import de.pelreza.activity.portfolio.PortfolioCashReserveEditActivity
import de.pelreza.activity.portfolio.PortfolioDeleteActivity
import de.pelreza.activity.portfolio.PortfolioItemBuySellActivity
import de.pelreza.activity.portfolio.PortfolioItemDetailsActivity
import de.pelreza.activity.portfolio.PortfolioRenameActivity
import de.pelreza.fragment.dialog.DeleteTransactionDialogFragment
import de.pelreza.fragment.portfolio.PortfolioPositionFragment
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.fragment.portfolio.PortfolioTransactionFragment
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import org.parceler.Parcels
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import de.pelreza.model.Identifier
import de.pelreza.model.impl_json.portfolio.JsonPortfolioPosition
import de.pelreza.view.list.portfolio.PortfolioItemDetailsListItem
import de.pelreza.view.component.NestedScrollableHost
import de.pelreza.view.list.portfolio.PortfolioPerformanceCard
import de.pelreza.watchlist.signIn
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** The portfolio tab of a signed-in user. */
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
        // Exactly one create request is expected because no other test in this class creates a
        // portfolio named "Tech"; the name is sent as the NAME_DEPOT query value.
        assertEquals(1, server.requests("/v1/portfolio/create?NAME_DEPOT=Tech").size)
        // After creating, the app reloads the portfolio data, so a later portfolio request must
        // carry the new name.
        assertTrue(server.requests("/v1/portfolio/portfolio?").any { "NAME_DEPOT=Tech" in it })
    }

    /** The buy screen as the portfolio's "add position" opens it (action 1: buy), or a position's sell (action 2). */
    private fun openBuy(isin: String = "DE000NWK0001", action: Int = 1): Host {
        signIn()
        val host = Host(screens = null, print = false)
        // Skips navigation: the portfolio and the instrument go in as Identifier extras, and the
        // Int action picks buy or sell.
        host.launch(Intent(RuntimeEnvironment.getApplication(), PortfolioItemBuySellActivity::class.java)
            .putExtra("de.pelreza.key.extra.PORTFOLIO", Identifier.create("PORTFOLIO", "Mein Depot"))
            .putExtra("de.pelreza.key.extra.IDENTIFIER", Identifier.create("STOCK", isin))
            .putExtra("de.pelreza.key.ACTION", action))
        return host
    }

    @Test
    fun sellOfPartOfAPositionIsBooked() {
        // Opens the screen as a position's sell (action 2), for another instrument than openBuy's
        // default.
        val host = openBuy("DE000BPH0003", 2)
        host.step("type:#buysell_pieces=5")
        host.step("tap:#button_buy_sell")
        val sent = server.requests("/v1/portfolio/transaction?").last()
        // The trailing & pins each whole value, so a request with NUMBER_SHARES=50 would not pass
        // for 5.
        assertTrue(sent, sent.contains("ID_TYPE_TRANSACTION=2&") && sent.contains("NUMBER_SHARES=5&"))
        // A booked sale closes the buy/sell screen, so another activity is current.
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
        // The new portfolio's screen is started directly, with a Parceler-wrapped
        // PortfolioWrapperModel whose name and identifier value both equal the name just created.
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
        // Old name first, new name second, in a single request.
        assertEquals(1, server.requests("/v1/portfolio/rename?NAME_DEPOT=Rente&NAME_DEPOT_NEW=Altersvorsorge").size)
        assertTrue(host.current !is PortfolioRenameActivity)
    }

    @Test
    fun deleteRemovesThePortfolio() {
        val host = openFromMenu(PortfolioDeleteActivity::class.java, "Spielgeld")
        host.step("tap:#button_delete")
        // Only this test creates "Spielgeld", so exactly one delete request for it is expected.
        assertEquals(1, server.requests("/v1/portfolio/delete?NAME_DEPOT=Spielgeld").size)
        assertTrue(host.current !is PortfolioDeleteActivity)
    }

    /** The portfolio's header: name, today's and the total profit or loss. */
    private fun header(host: Host): List<String> {
        host.launch()
        host.step("tap:Portfolios")
        // Takes the texts from "Mein Depot" up to, but not including, "Overview", because
        // subList's end is exclusive; if either text is missing, indexOf gives -1 and subList
        // throws.
        return host.texts().let { it.subList(it.indexOf("Mein Depot"), it.indexOf("Overview")) }
    }

    @Test
    fun buyIsBookedAndTheOverviewFollows() {
        signIn()
        // The header before the buy is read through its own Host; the header after it is read
        // through the buy's host, which launches the app again.
        val before = header(Host(screens = null, print = false))
        val host = openBuy()
        host.step("type:#buysell_pieces=10")
        host.step("tap:#button_buy_sell")
        assertTrue(server.requests("/v1/portfolio/transaction?").last().contains("NUMBER_SHARES=10&"))
        val after = header(host)
        // Only checks that the header changed, not by how much.
        assertNotEquals(before, after)
    }

    @Test
    fun buyWithoutQuantityIsRefusedOnTheDevice() {
        val host = openBuy()
        // The count taken before the tap makes the check independent of requests from earlier
        // tests.
        val before = server.requests("/v1/portfolio/transaction?").size
        // No quantity is typed, so neither a request nor leaving the screen is expected.
        host.step("tap:#button_buy_sell")
        assertEquals(before, server.requests("/v1/portfolio/transaction?").size)
        assertTrue(host.current is PortfolioItemBuySellActivity)
    }

    /** The portfolio tab of the signed-in user, on the overview of "Mein Depot". */
    private fun portfolios(): Host {
        signIn()
        val host = Host(screens = null, print = false)
        host.launch()
        host.step("tap:Portfolios")
        // When "Overview" is missing, the tab shows the list of portfolios; up to three scrolls
        // bring "Mein Depot" into view before it is tapped.
        if ("Overview" !in host.texts()) { // the list, once other tests made more portfolios
            repeat(3) { if ("Mein Depot" !in host.texts()) host.step("scroll") }
            host.step("tap:Mein Depot")
        }
        host.step("tap:Overview")
        return host
    }

    /** The overview's value of the positions, in euro. */
    private fun value(host: Host) = (host.findById("currentPositionValue") as TextView).text.toString().euro()

    /**
     * On the Positions tab, opens the ⋮ menu of the first position card (comment, news and transaction cards have a
     * btn_menu too). The positions list is scrolled to its top itself: it can open anchored on its ad row, and the
     * host's scroll:up takes the first list that is on screen.
     */
    private fun positionMenu(host: Host) {
        host.step("tap:Positions")
        // findFragment throws for a list that is not inside a fragment; runCatching turns that
        // into null, so only the list of PortfolioPositionFragment matches.
        host.views(RecyclerView::class.java).first { runCatching { FragmentManager.findFragment<Fragment>(it) }.getOrNull() is PortfolioPositionFragment }.scrollToPosition(0)
        // Lets the scroll lay out before the cards are looked up.
        host.settle()
        // The first card that is shown, because cards of other tabs or off screen are in the view
        // tree too.
        host.views(PortfolioPerformanceCard::class.java).first { it.isShown }.binding.btnMenu.performClick()
        host.settle()
    }

    /**
     * Parses a German amount: drops everything from the first space, removes thousands dots and
     * turns the comma into a point, e.g. "1.234,56 EUR" becomes 1234.56.
     */
    private fun String.euro() = substringBefore(" ").replace(".", "").replace(",", ".").toBigDecimal()

    @Test
    fun twoBuysShowInThePositionsAndTheOverviewValue() {
        val host = portfolios()
        val before = value(host)
        val earlier = server.requests("/v1/portfolio/transaction?").size
        // Each triple is a search query, the name to tap in the results, and the number of pieces.
        for ((query, name, pieces) in listOf(Triple("Helios", "Helios Solar SE", 10), Triple("Elbhafen", "Elbhafen Logistik AG", 4))) {
            // The same steps for each buy, in order: + button, add position, type into the search
            // field, pick the result, quantity, book.
            for (s in listOf("tap:+", "tap:Add position", "type:=$query", "tap:$name", "type:#buysell_pieces=$pieces", "tap:#button_buy_sell")) host.step(s)
        }
        // Sums price × shares over only this test's transaction requests; the comma arrives
        // encoded as %2C, so for example "12%2C50" becomes 12.50, which times 10 gives 125.00.
        val booked = server.requests("/v1/portfolio/transaction?").drop(earlier).sumOf {
            Regex("PURCHASE_PRICE=([^&]+)&NUMBER_SHARES=(\\d+)").find(it)!!.groupValues.let { g -> g[1].replace("%2C", ",").euro() * g[2].toBigDecimal() }
        }
        host.step("tap:Overview")
        assertEquals((before + booked).toDouble(), value(host).toDouble(), 0.001)
        host.step("tap:Positions")
        host.step("scroll:up")
        val seen = HashSet<String>()
        // Collects across ten scrolls, because the list shows only some rows at a time.
        repeat(10) { seen += host.texts(); host.step("scroll") }
        assertTrue(seen.toString(), seen.containsAll(listOf("Helios Solar SE", "10 Stk.", "Elbhafen Logistik AG", "4 Stk.")))
    }

    @Test
    fun payoutIsBookedAndShownAfterTheReload() {
        val host = portfolios()
        positionMenu(host)
        for (s in listOf("tap:Add payout", "type:#payout_amount=45,50", "tap:#button_create")) host.step(s)
        // The typed comma arrives URL-encoded as %2C.
        assertTrue(server.requests("/v1/portfolio/add_payout?").last().contains("AMOUNT_PAYOUT=45%2C50"))
        host.step("tap:Transactions")
        host.step("tap:Payouts")
        // Scrolls the payouts list back to its top, where the new payout is expected.
        host.step("scroll:up")
        assertTrue(host.texts().contains("45,50 EUR"))
    }

    /** A position's Details, from its menu: the header card, and the ask (last 96,10 + 0,1 %) beside the bid 96,00. */
    @Test
    fun positionDetailsShowTheAsk() {
        val host = portfolios()
        positionMenu(host)
        host.step("tap:Details")
        assertTrue(host.current is PortfolioItemDetailsActivity)
        // Checks that the ask text appears anywhere on screen, not in a particular field.
        assertTrue("96,20" in host.texts())
    }

    /** The position details row: its ask field shows the ask, beside the bid. */
    @Test
    fun positionDetailsRowShowsTheAskBesideTheBid() {
        val row = PortfolioItemDetailsListItem(RuntimeEnvironment.getApplication())
        // Builds the row directly from JSON without a screen; the display strings come from BID
        // and ASK.
        row.handlePortfolioPosition(JsonPortfolioPosition(JSONObject("""{"BID":"96,00","BID_R":96.0,"ASK":"96,20","ASK_R":96.2}""")))
        assertEquals("96,00", row.findViewById<TextView>(R.id.bid_TV).text.toString())
        // The ask is shown in the field with the id buy_TV.
        assertEquals("96,20", row.findViewById<TextView>(R.id.buy_TV).text.toString())
    }

    /** A details row recycled from a position with a performance to one without shows no trend: no arrow, both changes in grey. */
    @Test
    fun recycledPositionDetailsRowWithoutPerformanceShowsNoTrend() {
        val row = PortfolioItemDetailsListItem(RuntimeEnvironment.getApplication())
        // The first binding gives the row a positive performance, so arrow and colours are set
        // before the row is reused.
        row.handlePortfolioPosition(JsonPortfolioPosition(JSONObject("""{"PERFORMANCE_ABS":"+0,62","PERFORMANCE_PCT":"+1,20 %","PERFORMANCE_PCT_R":1.2}""")))
        // An empty position must reset what the previous binding set, as in a recycled list row.
        row.handlePortfolioPosition(JsonPortfolioPosition(JSONObject()))
        assertNull(row.findViewById<ImageView>(R.id.arrow_type_IV).drawable)
        val grey = ContextCompat.getColor(row.context, R.color.grey_40)
        // Compares resolved colour ints for both change fields.
        assertEquals(listOf(grey, grey), listOf(R.id.abs_performance_TV, R.id.rel_performance_TV).map { row.findViewById<TextView>(it).currentTextColor })
    }

    @Test
    fun editedPayoutKeepsItsType() {
        val host = portfolios()
        positionMenu(host)
        host.step("tap:Add payout")
        (host.findById("payout_type") as Spinner).setSelection(1) // Interest
        for (s in listOf("type:#payout_amount=12,34", "tap:#button_create", "tap:Transactions", "tap:Payouts", "scroll:up")) host.step(s)
        // Finds the new payout's text, then climbs parents until reaching the view that is a
        // direct child of a RecyclerView, which is the list row.
        var row: View = host.views(TextView::class.java).first { it.isShown && it.text.toString() == "12,34 EUR" }
        while (row.parent !is RecyclerView) row = row.parent as View
        (row.findViewById<View>(R.id.btn_menu) ?: row.findViewById(R.id.button_account_item_pa_menu)).performClick()
        // Lets the row's popup menu appear before the "menu:Edit" step.
        host.settle()
        for (s in listOf("menu:Edit", "tap:#button_create")) host.step(s)
        assertTrue(server.requests("/v1/portfolio/change_payout?").last().contains("ID_TYPE_PAYOUT=2"))
    }

    /** Books a deposit of 500 into the cash reserve through the portfolio's + button. */
    private fun deposit(host: Host) {
        // The + button's menu, the cash field, then save.
        for (s in listOf("tap:+", "tap:Edit cash reserve", "type:#cash=500", "tap:#button_save")) host.step(s)
    }

    @Test
    fun cashReserveIsBookedAndShownAfterTheReload() {
        val host = portfolios()
        // Reads the shown reserve again on each call, so the value after the deposit comes from
        // the updated screen.
        fun reserve() = (host.findById("portfolioSummaryReserve") as TextView).text.toString().euro().toDouble()
        val before = reserve()
        deposit(host)
        // 500 is expected to be sent as "500,0", with the comma URL-encoded.
        assertTrue(server.requests("/v1/portfolio/book_cash?").last().contains("AMOUNT_CASH=500%2C0"))
        assertEquals(before + 500, reserve(), 0.001)
    }

    @Test
    fun aDepositOfTwelveMillionIsSentInPlainDigits() {
        val host = portfolios()
        for (s in listOf("tap:+", "tap:Edit cash reserve", "type:#cash=12000000", "tap:#button_save")) host.step(s)
        // The trailing & means the value is exactly the digits, with no thousands dots and no
        // decimal part.
        assertTrue(server.requests("/v1/portfolio/book_cash?").last().contains("AMOUNT_CASH=12000000&"))
    }

    /** The cash reserve's date picker, re-created from its saved state after a rotation, is shown again. */
    @Test
    fun cashReserveDatePickerIsShownAgainAfterARotation() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PortfolioCashReserveEditActivity::class.java)
            .putExtra("de.pelreza.key.extra.DEPOT", Parcels.wrap(PortfolioWrapperModel().apply { name = "Mein Depot" }))
        // setup() runs create, start and resume, so the screen can be clicked.
        val screen = Robolectric.buildActivity(PortfolioCashReserveEditActivity::class.java, intent).setup()
        screen.get().findViewById<View>(R.id.dateLayout).performClick()
        // Runs the posted work, so the picker's fragment exists before the state is saved.
        shadowOf(Looper.getMainLooper()).idle()
        val saved = Bundle()
        // Saving the state and then destroying mirrors what a rotation does to the activity.
        screen.saveInstanceState(saved).pause().stop().destroy()
        // A new activity of the same class is restored from the saved bundle.
        val rotated = Robolectric.buildActivity(PortfolioCashReserveEditActivity::class.java, intent).setup(saved).get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() requires exactly one platform DialogFragment, and its dialog must be a showing
        // DatePickerDialog.
        assertTrue((rotated.fragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog as DatePickerDialog).isShowing)
    }

    @Test
    fun transactionIsDeletedFromTheMainActivityDialog() {
        val host = portfolios()
        host.step("tap:Transactions")
        deposit(host)
        // Deletes the deposit just booked, from the Cash deposits filter at the list's top.
        for (s in listOf("tap:Cash deposits", "scroll:up", "tap:⋮", "menu:Delete", "tap:OK")) host.step(s)
        assertEquals(1, server.requests("/v1/portfolio/delete_cash?ID_TRANSACTION=").size)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.depot_txt_transaction_delete_success), ShadowToast.getTextOfLatestToast())
    }

    /** The delete question, re-created from its saved state after a rotation, still names the transaction. */
    @Test
    fun transactionDeleteDialogAsksAgainAfterARotation() {
        ShadowChoreographer.setPaused(true) // as the host does: the home screen's animations never end
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        DeleteTransactionDialogFragment.create(Identifier.create("PORTFOLIO", "Mein Depot"),
            PortfolioTransactionModel().apply { idTypeTransaction = "3"; dateTransaction = "18.12.2026" }).show(main.get().fragmentManager, null)
        shadowOf(Looper.getMainLooper()).idle()
        val saved = Bundle()
        main.saveInstanceState(saved).pause().stop().destroy()
        val rotated = Robolectric.buildActivity(MainActivity::class.java).setup(saved).get()
        // Runs the posted work, so the restored dialog is created before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = rotated.fragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog as AlertDialog
        // No name is set on the model, and the expected message has an empty gap where one would
        // stand.
        assertEquals("Delete the transaction of  on 18.12.2026?", shadowOf(dialog).message)
    }

    /** A finger moving right on the Transactions filter chips, which stand at their start and can't scroll that way, turns back to the previous tab. */
    @Test
    fun dragOnTheFilterChipsTowardsTheirStartTurnsThePage() {
        val host = portfolios()
        host.step("tap:Transactions")
        // The filter chips' host inside the transactions fragment; climbing from it reaches the
        // ViewPager2 that holds the tabs.
        val chips = host.views(NestedScrollableHost::class.java).first { FragmentManager.findFragment<Fragment>(it) is PortfolioTransactionFragment }
        var pager: View = chips
        while (pager !is ViewPager2) pager = pager.parent as View
        pager.setCurrentItem(pager.currentItem, false) // after a reload the page can still be sliding in
        host.settle(100)
        // The page before the drag, to compare against after it.
        val page = pager.currentItem
        val at = IntArray(2).also { chips.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        // Eleven events 16 ms apart: DOWN at i = 0, MOVE for 1 to 9, UP at 10. x starts at the
        // chips' centre and grows 8 px per event, 80 px to the right in all, and y stays at the
        // centre.
        for (i in 0..10) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else if (i < 10) MotionEvent.ACTION_MOVE else MotionEvent.ACTION_UP
            // Sent through the activity, so the whole touch path down to the chips and the pager
            // is taken.
            MotionEvent.obtain(down, down + 16L * i, action, at[0] + chips.width / 2f + 8 * i, at[1] + chips.height / 2f, 0).also { host.current!!.dispatchTouchEvent(it); it.recycle() }
        }
        host.settle()
        // Moving right is expected to turn to the previous tab.
        assertEquals(page - 1, pager.currentItem)
    }

    @Test
    fun commentIsShownAmongThePositions() {
        val host = portfolios()
        for (s in listOf("tap:+", "tap:Add comment", "type:#addCommentEditText=Dividende abwarten", "tap:Create", "tap:Positions", "tap:Comments", "scroll:up")) host.step(s)
        // Spaces in the name and the text arrive URL-encoded as %20.
        assertEquals(1, server.requests("/v1/portfolio/add_comment?NAME_DEPOT=Mein%20Depot&TEXT_POSITION=Dividende%20abwarten").size)
        assertTrue(host.texts().contains("Dividende abwarten"))
    }

    @Test
    fun limitsAreSavedAndShownInTheLimitsTab() {
        val host = portfolios()
        positionMenu(host)
        // The first "tap:Limits" is the position menu's item; the last one opens the Limits tab
        // after saving.
        for (s in listOf("tap:Limits", "type:#upper=120", "type:#lower=80", "tap:#button_limits", "tap:Limits")) host.step(s)
        assertTrue(server.requests("/v1/portfolio/set_limits?").last().contains("UPPER_PRICE_ALERTING=120&LOWER_PRICE_ALERTING=80"))
        // The saved limits are shown with two decimals and the euro sign.
        assertTrue(host.texts().containsAll(listOf("120,00 €", "80,00 €")))
    }
}
