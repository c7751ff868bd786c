package de.pelreza.main

import de.pelreza.activity.main.MainActivity
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The start: the launcher's splash hands on to the main screen, which shows the stand-in's news and markets. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class LaunchTest {

    @Test
    fun launcherOpensTheHomeScreenWithServerContent() {
        val host = Host(screens = null, print = false)
        val activity = host.launch()
        assertTrue("resumed: $activity", activity is MainActivity)
        val texts = host.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Favorites", "Watchlists", "Portfolios", "Trends")))
        assertTrue(texts.toString(), "Nordwerk hebt Prognose nach starkem Quartal an" in texts)
        var seen = texts
        var scrolls = 0
        // The counter is only compared while the entry is still unseen, so the loop scrolls at
        // most five times; if the entry never appears, the assert below fails with every text
        // seen.
        while ("Leitindex 40" !in seen && scrolls++ < 5) {
            host.step("scroll")
            seen = host.texts()
        }
        assertTrue(seen.toString(), "Leitindex 40" in seen)
    }
}
