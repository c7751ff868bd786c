/*
 * Covers four things: a setting that persists, the developer-tools PIN, the journal's close button
 * after recreation, and the remote-config switch of the finance comparison. Tests that depend on
 * remote config add a key to the parsed XML defaults before the host starts. Results are read from
 * default SharedPreferences, the host's current activity, Robolectric shadows, or the view tree
 * walked by the recursive views helper.
 */
package de.pelreza.account

import android.content.Intent
import android.webkit.WebView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import de.pelreza.R
import de.pelreza.activity.comparison.FinanceComparisonActivity
import de.pelreza.activity.geek.GeekCodeActivity
import de.pelreza.activity.geek.JournalActivity
import de.pelreza.activity.special.SettingsActivity
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Settings: a switch changed in the settings screen is still set after a restart; the developer tools' PIN; the finance comparison behind its remote-config switch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class SettingsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The store that the assertions read the switches' values from.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(app)

    @Test
    fun settingSurvivesARestart() {
        Host(screens = null, print = false).apply {
            launch()
            step("drawer:Settings")
            step("tap:Show company logos")
        }
        // The fallback passed to getBoolean is true, so the assertion passes only if the tap
        // stored false.
        assertFalse(prefs.getBoolean(app.getString(R.string.prefs_key_use_company_logos), true))
        // A second Host is launched over the same preferences, and the settings screen is then
        // opened on top of it.
        val again = Host(screens = null, print = false)
        again.launch()
        again.launch(Intent(app, SettingsActivity::class.java))
        // Both framework and AppCompat switches are collected, whichever kind the settings screen
        // uses.
        val switch = again.roots().flatMap { views(it) }.filterIsInstance<android.widget.Switch>()
            .plus(again.roots().flatMap { views(it) }.filterIsInstance<androidx.appcompat.widget.SwitchCompat>())
        // The non-empty check keeps none() from passing on an empty list.
        assertTrue(switch.toString(), switch.isNotEmpty() && switch.none { it.isChecked })
    }

    @Test
    fun developerToolsOpenOnlyWithTheRightPin() {
        // the remote config serves a code (the app's defaults have none)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            DefaultsXmlParser.getDefaultsFromXml(app, R.xml.remote_config_defaults) + ("geek_tools_code" to "4711"))
        // The code comes from the defaults map, parsed XML plus one added pair, set before the
        // host starts.
        val host = Host(screens = null, print = false)
        host.launch(Intent(app, GeekCodeActivity::class.java))
        // A sequence that differs from the configured code, after which the PIN screen must stay
        // and the flag must stay false.
        listOf("1", "2", "3", "4").forEach { host.step("tap:$it") }
        assertEquals(GeekCodeActivity::class.java, host.current?.javaClass)
        assertFalse(prefs.getBoolean(app.getString(R.string.prefs_key_geek), false))

        host.step("back")
        host.launch(Intent(app, GeekCodeActivity::class.java))
        // The configured code, entered digit by digit. Afterwards the flag is stored true and the
        // PIN screen is no longer current.
        listOf("4", "7", "1", "1").forEach { host.step("tap:$it") }
        assertTrue(prefs.getBoolean(app.getString(R.string.prefs_key_geek), false))
        assertTrue(host.current !is GeekCodeActivity)
    }

    /** The journal opened straight on its tracking tab keeps its close button, with its exit animation, after a rotation. */
    @Test
    fun journalKeepsItsCloseButtonAfterARotation() {
        // setup() brings the activity to resumed, recreate() simulates the rotation, and the extra
        // opens the tracking tab directly.
        val journal = Robolectric.buildActivity(JournalActivity::class.java, Intent(app, JournalActivity::class.java)
            .putExtra("DIRECT_ACCESS_TO_TRACKING", true)).setup().recreate().get()
        // The close button is the toolbar child ImageButton whose drawable is the navigation icon
        // itself, and it is clicked.
        val toolbar = journal.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton && it.drawable === toolbar.navigationIcon }.performClick()
        // Closing must set the fade-and-scale animation as the pending enter transition.
        assertEquals(R.anim.fade_and_scale_in, shadowOf(journal).pendingTransitionEnterAnimationResourceId)
    }

    @Test
    fun financeComparisonOpensFromTheDrawerOnceSwitchedOn() {
        // the remote config switches it on (the app's default is off)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
            DefaultsXmlParser.getDefaultsFromXml(app, R.xml.remote_config_defaults) + ("finance_comparison_enabled" to "true"))
        val host = Host(screens = null, print = false)
        host.launch()
        // The drawer offers this entry only once the switch is on.
        host.step("drawer:Financial comparison")
        assertEquals(FinanceComparisonActivity::class.java, host.current?.javaClass)
        // The web view's last loaded URL must be the comparison page with the webview view
        // parameter.
        assertEquals("https://www.comparison-portal.example/finanzvergleiche?_view=webview",
            shadowOf(host.current!!.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    /**
     * Depth-first list of a view and all its descendants, with the view itself first.
     */
    private fun views(v: android.view.View): List<android.view.View> =
        listOf(v) + ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
