/*
 * Tests install attribution and the agma ad SDK through a Host, checking what the stub server
 * behind HostApplication received. Each test launches the app, sends step strings or calls
 * AgmaManager directly, then filters the server's recorded requests by method and path and
 * searches their bodies as text. The last test races many flushes across threads and then checks
 * that no event id was posted twice.
 */
package de.pelreza.ads

import android.view.View
import android.view.ViewGroup
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import de.pelreza.utils.agma.AgmaManager
import de.pelreza.view.cards.advertising.NexusCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.util.concurrent.CyclicBarrier
import kotlin.concurrent.thread

/**
 * Install attribution (referrer broadcast, expert-install worker), the home screen's ad slot and the agma SDK's
 * collector post, which carries each event once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-port-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class AttributionAndAdsTest {

    /**
     * JUnit builds a new test instance for each test, so each test starts with its own Host.
     */
    private val host = Host(screens = null, print = false)

    @Test
    fun referrerBroadcastIsTakenAndTheExpertInstallWorkerReportsIt() {
        host.launch()
        host.step("broadcast:com.android.vending.INSTALL_REFERRER,referrer=utm_source%3Dtest%26utm_medium%3Dsocial")
        val adjust = RuntimeEnvironment.getApplication().getSharedPreferences("adjust_preferences", 0).all
        assertTrue(adjust.toString(), adjust["raw_referrers"].toString().contains("utm_source%3Dtest"))

        // The worker step names the worker class, then comma-separated key=value input; the result
        // is checked by simple class name, where a successful work result is named "Success".
        val result = host.worker("de.pelreza.tracking.TrackInstallationEventWorker,expertProfileId=42")
        assertEquals("Success", result.javaClass.simpleName)
        val posts = HostApplication.server().requests("POST /user/experts/tracking/save")
        // The post body carries the profile id as the JSON string "42", not as a number.
        assertTrue(posts.toString(), posts.any { "\"publicProfileId\":\"42\"" in it && "INSTALL_APP" in it })
    }

    /**
     * Walks the view tree depth first and keeps views of the given type that are shown. isShown is
     * false when the view or any ancestor is hidden, so hidden views are skipped but their
     * children are still visited and filtered the same way.
     */
    private fun <T : View> find(v: View, type: Class<T>): List<T> =
        (if (type.isInstance(v) && v.isShown) listOf(type.cast(v)) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { find(g.getChildAt(it), type) } } ?: emptyList())

    @Test
    fun homeAdSlotShowsItsPlaceholderAndTheAdSdkPostsItsEvent() {
        host.launch()
        var cards = emptyList<NexusCard>()
        host.settle()
        // Scrolls up to ten times, searching every window root after each scroll, and stops once a
        // card is found.
        repeat(10) { if (cards.isEmpty()) { host.step("scroll"); cards = host.roots().flatMap { find(it, NexusCard::class.java) } } }
        assertTrue("no ad slot on the home screen", cards.isNotEmpty())
        assertTrue("ad placeholder shown", cards.any { find(it, View::class.java).any { v -> v.id == de.pelreza.R.id.native_ad_content } })
        // the app goes to the background: the SDK sends its queue
        host.step("view:pelreza://app/news?IDENTIFIER_TYPE=NEWS&IDENTIFIER_VALUE=100001")
        host.settle(3000)
        val posts = HostApplication.server().requests("POST /agma/collect")
        assertTrue(posts.toString(), posts.any { "\"code\":\"aadfinanz\"" in it && "\"bundle\":\"de.pelreza\"" in it })
    }

    @Test
    fun adSdkPostsEachEventOnceWhenFlushesMeet() {
        host.launch()
        host.settle()
        // Only posts made after this count are checked, so earlier posts from launch do not count
        // against the test.
        val before = HostApplication.server().requests("POST /agma/collect").size
        repeat(10) {
            repeat(2) { AgmaManager.triggerEvent() }
            host.settle(1000)
            // screens pausing at once (and the SDK's dispatch timer) flush the queue together
            val together = CyclicBarrier(16)
            (1..16).map { thread { together.await(); repeat(20) { AgmaManager.onPause() } } }.forEach { it.join() }
            host.settle(1000)
        }
        host.settle()
        val ids = HostApplication.server().requests("POST /agma/collect").drop(before)
            .flatMap { p -> Regex("\"id\":\"([0-9a-f-]{36})\"").findAll(p).map { it.groupValues[1] } }
        assertTrue("no event posted", ids.isNotEmpty())
        // A list equal to its own distinct version has no repeated id, so each event was posted
        // once.
        assertEquals(ids.distinct(), ids)
    }
}
