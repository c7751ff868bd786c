/*
 * Tests the embedded video player from outside, either through deep links into the app or with
 * F100VideoPlayer set as the content of a bare ComponentActivity. Player state is read per video
 * from the sdkState of the view model returned by getAndroidInstance. Taps go through the click
 * actions of the Compose semantics nodes that tapTargets collects, addressed by index. hud first
 * shows the overlay if it has hidden itself, and then presses a button. Every action is followed
 * by a settle, so the paused looper runs the player's work. Server requests recorded by the host
 * application confirm which content and media were fetched.
 */
package de.pelreza.video

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.obdavex.delightvideo.shared.viewmodel.DKMPViewModel
import com.obdavex.delightvideo.shared.viewmodel.getAndroidInstance
import com.obdavex.delightvideo.shared.viewmodel.screens.video.VideoState
import com.obdavex.delightvideo.shared.viewmodel.screens.video.sdkState
import de.pelreza.compose.components.F100VideoPlayer
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import de.pelreza.models.webapi.model.v1.video.`VideoTeaserModel$$Parcelable`
import de.pelreza.models.webapi.model.v1.video.`VideoUrlModel$$Parcelable`
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/** A video news' player (com.obdavex.delightvideo in the article page): poster, play, HUD time, pause, seek, mute, fullscreen; the error view. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class VideoPlayerTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own Host.
     */
    private val host = Host(screens = null, print = false)

    /**
     * single throws unless exactly one video state has active content 200001, so a second player
     * of the same video fails here.
     */
    private fun state(): VideoState = DKMPViewModel.Factory.getAndroidInstance(host.current!!)
        .let { m -> m.stateFlow.value.getStateProviders(m).sdkState.videoStates.values.single { it.activeContent?.data?.contentId == "200001" } }

    /** The player's tap targets (its icons have no labels): 0-2 the left/middle/right zones, then the HUD's buttons, last the poster's play button while it shows. */
    private fun tapTargets(): List<SemanticsNode> =
        host.roots().flatMap { host.composeRoots(it) }.flatMap { host.semanticsNodes(it) }.filter { it.config.contains(SemanticsActions.OnClick) }

    /** Taps a HUD button (3 back, 4 play/pause, 5 forward, 6 sound, 8 fullscreen), showing the HUD first if it hid itself. */
    private fun hud(button: Int) {
        // Target 1 is the middle zone, whose tap brings the HUD back. The 200 ms settle lets the
        // HUD appear, so its buttons are at their indices when the targets are collected again.
        if (!state().uiVisible) {
            tapTargets()[1].config[SemanticsActions.OnClick].action!!.invoke()
            host.settle(200)
        }
        // action!! fails if the node's click action has no lambda. The 300 ms settle lets the
        // player react before the state is read.
        tapTargets()[button].config[SemanticsActions.OnClick].action!!.invoke()
        host.settle(300)
    }

    @Test
    fun videoNewsShowsItsPosterThenPlaysPausesSeeksMutesAndGoesFullscreen() {
        host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("pelreza://app/news?IDENTIFIER_TYPE=F_VIDEONEWS&IDENTIFIER_VALUE=200001"))
            .setPackage("de.pelreza"))
        // The content for id 200001 was requested from the server's content API.
        assertTrue(HostApplication.server().requests("GET /api/v1/content/200001").isNotEmpty())
        assertEquals("Video: Der Börsentag im Überblick", state().activeContent?.data?.title)
        // The player is ready but not playing, so the poster shows until play is pressed.
        assertTrue(state().ready && !state().playing)
        assertTrue("poster", host.texts().contains("🍿"))
        assertTrue("headline under the poster: ${host.texts()}", host.texts().contains("Video: Der Börsentag im Überblick"))

        // While the poster shows, the last target is its play button.
        tapTargets().last().config[SemanticsActions.OnClick].action!!.invoke()
        host.settle(300)
        assertTrue("playing", state().playing)
        // After another second of playback, the position must be past zero.
        host.settle(1000)
        assertTrue("time runs: ${state().currentTime}", state().currentTime > 0.0)

        hud(4)
        assertFalse("paused", state().playing)
        // With the HUD up, the time reads as two-digit pairs such as 00:03, and the poster emoji
        // is gone once playback has begun.
        assertTrue(host.texts().toString(), host.texts().any { Regex("""\d\d:\d\d""").matches(it) } && "🍿" !in host.texts())
        hud(3)
        // Back must put the position at 0.0, within 0.05.
        assertEquals(0.0, state().currentTime, 0.05)
        hud(5)
        // Forward must put the position at the video's duration, within the same 0.05.
        assertEquals(state().duration, state().currentTime, 0.05)

        hud(6)
        assertTrue("muted", state().mute)
        hud(8)
        assertTrue("fullscreen", state().fullscreen)
        // The check also passes when no recycler_view is found, since a null view gives a null
        // visibility, which is not VISIBLE.
        assertTrue("toolbar hidden", host.current!!.findViewById<View>(de.pelreza.R.id.recycler_view)?.visibility != View.VISIBLE)
    }

    @Test
    fun videoPagePlaysTheStandInsMediaAndItsFullscreenButtonTurnsToLandscape() {
        // setPackage keeps the link inside this app instead of letting another app answer it.
        host.launch(Intent(Intent.ACTION_VIEW, Uri.parse("pelreza://app/video?IDENTIFIER_TYPE=VIDEO&IDENTIFIER_VALUE=200001"))
            .setPackage("de.pelreza"))
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Video: Der Börsentag im Überblick", "More videos")))
        // Two seconds let the player fetch the playlist and the audio file before both requests
        // are checked.
        host.settle(2000)
        assertTrue(HostApplication.server().requests("GET /media/200001.m3u8").isNotEmpty())
        assertTrue(HostApplication.server().requests("GET /media/200001.mp3").isNotEmpty())
        // The ExoPlayer instance behind the StyledPlayerView. Both !! fail if the view or its
        // player is absent.
        val player = host.current!!.findViewById<StyledPlayerView>(de.pelreza.R.id.player)!!.player!!
        // The player error is the failure message, so a failed load shows its cause.
        assertTrue("${player.playerError}", player.playbackState == Player.STATE_READY && player.isPlaying)
        host.current!!.findViewById<View>(de.pelreza.R.id.exo_full)!!.performClick()
        // The fullscreen button asks the activity for landscape orientation.
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.current!!.requestedOrientation)
    }

    @Test
    fun videoWithoutAdTagGetsReady() {
        // as the trends stream's video cards show it: no preroll tag, the template's waterfalls empty
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        // A bare ComponentActivity with no app screen around it, so only the player composable is
        // under test.
        val activity = controller.get()
        val m = DKMPViewModel.Factory.getAndroidInstance(activity)
        // The keys of video states left by earlier players are remembered, so the new player's
        // state can be told apart.
        val before = m.stateFlow.value.getStateProviders(m).sdkState.videoStates.keys.toSet()
        activity.setContent { F100VideoPlayer(vmsID = "200001") }
        host.settle(3000)
        // single requires that this composable added exactly one state.
        val video = m.stateFlow.value.getStateProviders(m).sdkState.videoStates.filterKeys { it !in before }.values.single()
        assertTrue("ready", video.ready && !video.error)
        // Destroying the activity disposes the player's composition.
        controller.destroy()
        host.settle(500) // the disposal's work runs before the next test
    }

    @Test
    fun unknownVideoShowsTheErrorView() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        // A player for an id the server has no content for.
        activity.setContent { F100VideoPlayer(vmsID = "999999") }
        host.settle(3000)
        assertTrue(HostApplication.server().requests("GET /api/v1/content/999999").isNotEmpty())
        val m = DKMPViewModel.Factory.getAndroidInstance(activity)
        // Any state in error passes, whichever player it belongs to.
        assertTrue(m.stateFlow.value.getStateProviders(m).sdkState.videoStates.values.any { it.error })
        // SemanticsProperties.Text holds a list of AnnotatedString per node. Nodes without it give
        // an empty list, and the plain strings are compared.
        val texts = host.composeRoots(activity.window.decorView).flatMap { host.semanticsNodes(it) }
            .flatMap { it.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty() }.map { it.text }
        // The message is matched only by its start.
        assertTrue(texts.toString(), texts.any { it.startsWith("Dieses Video ist nicht") })
        controller.destroy()
    }

    @Test
    fun wrappersAroundANullTeaserOrUrlComeBackNullFromAParcel() {
        val p = Parcel.obtain()
        // Two wrappers around null are written one after the other into a single parcel.
        `VideoTeaserModel$$Parcelable`(null).writeToParcel(p, 0)
        `VideoUrlModel$$Parcelable`(null).writeToParcel(p, 0)
        p.setDataPosition(0)
        // Reads must follow the write order: the teaser first, then the URL.
        assertNull(`VideoTeaserModel$$Parcelable`.CREATOR.createFromParcel(p).parcel)
        assertNull(`VideoUrlModel$$Parcelable`.CREATOR.createFromParcel(p).parcel)
        // Returns the parcel to the pool, after which it must not be used.
        p.recycle()
    }
}
