/*
 * Covers the trends stream and the screens opened from it, the lottery game, the expert profiles
 * and a parcel round trip. Screens are reached by UI steps on the main screen, by web links
 * through open, or by openCard. openCard reads the stream from the app's own API module and
 * launches a card's detail directly. View models are then read from the current activity to check
 * state that is not on screen, and the host application's server records the requests sent. Native
 * graphics mode lets step draw each frame into a bitmap, because Compose lays out lazy rows only
 * when they are drawn.
 */
package de.pelreza.trends

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Parcel
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.auth0.android.authentication.storage.CredentialsManager
import com.auth0.android.result.Credentials
import com.google.android.material.navigation.NavigationView
import de.pelreza.R
import de.pelreza.activity.experts.ExpertDetailActivity
import de.pelreza.activity.main.MainActivity
import de.pelreza.activity.trends.TrendsStreamCardDetailActivity
import de.pelreza.compose.components.NetworkDataState
import de.pelreza.compose.components.experts.detail.ExpertsDetailViewModel
import de.pelreza.compose.components.trends.game.LotteryGameState
import de.pelreza.compose.components.trends.game.LotteryGameViewModel
import de.pelreza.compose.components.trends.tranding.sentiment.SentimentVotesViewModel
import de.pelreza.compose.components.trends.tranding.video.VideoCardViewModel
import de.pelreza.depinject.TrendsStreamApiModule
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import de.pelreza.model.experts.`ProfileInfo$$Parcelable`
import de.pelreza.model.trends.Card
import de.pelreza.net.service.api.json.v3.VoteService
import de.pelreza.service.voting.data.model.VoteRequest
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.retrofit.ApiServiceBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import java.util.Date

/** Trends stream, its card details, the lottery game and the experts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class TrendsTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own Host.
     */
    private val host = Host(screens = null, print = false)

    /**
     * Prefixes the path with the website's base address, so the app receives it as an https link.
     */
    private fun open(link: String) = host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.pelreza.de$link")))

    /** A step, then a frame drawn as a phone draws it: Compose lays out lazy rows only when drawn. */
    private fun step(step: String) {
        host.step(step)
        // The decor view's laid-out size sets the bitmap size. Bitmap.createBitmap throws if the
        // width or the height is zero, so the window must be laid out before this runs.
        val v = host.current!!.window.decorView
        v.draw(Canvas(Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888)))
        // Work triggered by the drawn frame, such as loads for rows that were just laid out, runs
        // in this settle.
        host.settle()
    }

    /** A sign-in of the stand-in's local account, stored through the app's own credentials manager as the SDK does after the browser login. */
    private fun signIn() {
        // The host application's server issues the token for a local account, with 86_400 as the
        // lifetime argument.
        val token = HostApplication.server().token("anna.muster@example.org", 86_400)
        // Auth0Utils keeps its credentials manager in a private Kotlin lazy property, whose
        // backing field has the $delegate suffix, so reflection reads it. Reading value creates
        // the manager if needed. The credentials use the token as both id and access token, have
        // no refresh token, and expire 86_400_000 ms, one day, from now.
        val manager = Auth0Utils::class.java.getDeclaredField("credentialsManager\$delegate").apply { isAccessible = true }
        ((manager.get(Auth0Utils) as Lazy<*>).value as CredentialsManager)
            .saveCredentials(Credentials(token, token, "Bearer", null, Date(System.currentTimeMillis() + 86_400_000), "openid profile email"))
    }

    /** Opens a card of the stand-in's stream as a tap on it does (the stream's rows scroll sideways). */
    private fun openCard(id: Int) {
        // Builds the stream API from the same module the app's injection uses, so the card comes
        // from the same backend answer the stream shows.
        val api = TrendsStreamApiModule.provideExploreStreamApi(TrendsStreamApiModule.provideRetrofit())
        // runBlocking waits for the suspend call. body()!! fails if the response has no body, and
        // first throws if no stream holds a card with that id.
        val stream = runBlocking { api.getTrendsStream() }.body()!!.streams.first { s -> s.cards.any { it.id == id } }
        host.launch(Intent(RuntimeEnvironment.getApplication(), TrendsStreamCardDetailActivity::class.java)
            .putExtras(TrendsStreamCardDetailActivity.createBundle(stream.cards.first { it.id == id }, stream.trackingId)))
    }

    /**
     * ViewModelProvider on the current activity returns the instance already in its store for that
     * class, or creates one if there is none. The cast fails if the current activity is not a
     * ComponentActivity.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> viewModel(): T =
        ViewModelProvider(host.current as ComponentActivity)[T::class.java]

    @Test
    fun trendsTabListsCardsAndACardOpensItsDetail() {
        host.launch()
        step("tap:#trendsFragment")
        // The wait gives the stream time to load, and step then draws a frame so the lazy rows lay
        // out.
        step("wait:1000")
        assertTrue(host.texts().toString(), "Meistgesuchte Aktien" in host.texts())
        step("tap:Meistgesuchte Aktien")
        step("wait:1000")
        assertTrue(host.current is TrendsStreamCardDetailActivity)
        assertTrue(host.texts().toString(), "Helios Solar SE" in host.texts())
    }

    @Test
    fun sentimentVoteIsCountedOnTheCommunityCard() {
        openCard(13)
        val model = viewModel<SentimentVotesViewModel>()
        // Searches the top and flop lists of card 13's state for the named instrument and returns
        // its vote total. Null lists count as empty, and a missing state or instrument gives null.
        fun votes(): Int? = model.getState(13).value.sentimentTopFlop?.let { it.tops.orEmpty() + it.flops.orEmpty() }
            ?.firstOrNull { it.instrumentModel?.name == "Helios Solar SE" }?.totalVotes
        // The !! fails the test if the instrument is not on the card before the vote.
        val before = votes()!!
        // as the dossier's sentiment card sends it
        ApiServiceBuilder.service(VoteService::class.java)
            .vote(vote = VoteRequest("SENTIMENT", VoteService.VoteOption.BULLISH.name, 10002, "STOCK", "trends-test", 1L)).blockingGet()
        // After the direct vote, the card's detail address, read from the CARD extra the detail
        // screen was started with, is loaded again so the new count is fetched.
        model.load((host.current!!.intent.getSerializableExtra("CARD") as Card).detailApi, 13)
        host.settle()
        // One vote raises the total by exactly one: 41 before gives 42 after.
        assertEquals(before + 1, votes())
    }

    /** The video card's detail address answering with a web page instead of a video list: the card shows its error state. */
    @Test
    fun videoCardAnsweredWithAWebPageShowsAnError() {
        openCard(25)
        val model = viewModel<VideoCardViewModel>()
        // The server's base URL plus a web path is loaded, so the response is a page rather than
        // the video list the model parses.
        model.loadVideo(HostApplication.server().baseUrl() + "/web/video/200001")
        host.settle()
        // A response that cannot be read as a video list must end in the Error data state.
        assertTrue(model.state.value.dataState is NetworkDataState.Error)
    }

    @Test
    fun lotteryPlaysOnceAndTheDrawerShowsTheWonCoupon() {
        openCard(31)
        // Plays the lottery on card 31, and the wait lets the server's answer arrive.
        step("tap:Play")
        step("wait:1000")
        assertTrue(host.texts().toString(), "Great!" in host.texts())
        // Exactly one request went to the XMAS_LOTTERY endpoint, so the tap played only once.
        assertEquals(1, HostApplication.server().requests("/explore/api/v1/games/lottery/XMAS_LOTTERY").size)
        // inside the waiting time the game is not offered again
        val game = viewModel<LotteryGameViewModel>()
        // Loading the game status again right after playing must leave the dialog state at
        // DoNotShowDialog.
        game.loadCurrentGameStatus("XMAS_LOTTERY")
        assertEquals(LotteryGameState.DoNotShowDialog, game.lotteryGameViewModelState.value.gameDialogState)

        // A new main screen, started from the card screen, builds its drawer after the game was
        // played.
        host.launch(Intent(host.current, MainActivity::class.java))
        val drawer = (host.current as MainActivity).findViewById<NavigationView>(R.id.nav_view)
        // The lottery item is visible in the drawer menu. drawer!! fails if nav_view is not found.
        assertTrue(drawer!!.menu.findItem(R.id.nav_item_lottery_game).isVisible)
    }

    @Test
    fun expertListOpensAProfileAndFollowChangesItsState() {
        // Credentials are stored before the list opens, so the follow request runs signed in.
        signIn()
        open("/finvestors")
        step("wait:1000")
        step("tap:Anna Marktkundig")
        step("wait:1000")
        assertTrue(host.current is ExpertDetailActivity)
        val model = viewModel<ExpertsDetailViewModel>()
        // The expert is not followed before the tap, so the change below comes from the tap.
        assertEquals(false, model.expertsState.value.isExpertFollowed)
        step("tap:Heart button")
        step("wait:1000")
        // Exactly one follow POST with follow=true reached the server.
        assertEquals(1, HostApplication.server().requests("POST /user/profile/follow?follow=true").size)
        assertEquals(true, model.expertsState.value.isExpertFollowed)
    }

    @Test
    fun profileWrapperAroundNullComesBackNullFromAParcel() {
        val p = Parcel.obtain()
        // Writes a wrapper that holds null.
        `ProfileInfo$$Parcelable`(null).writeToParcel(p, 0)
        // Rewinds the parcel so reading starts where writing began.
        p.setDataPosition(0)
        // The CREATOR reads the data back into a new wrapper, whose parcel property must again be
        // null.
        assertNull(`ProfileInfo$$Parcelable`.CREATOR.createFromParcel(p).parcel)
        // Returns the parcel to the pool, after which it must not be used.
        p.recycle()
    }
}
