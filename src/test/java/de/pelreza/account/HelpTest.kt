/*
 * Runs the app under Robolectric with a paused main looper and walks through the help entries with
 * Host step commands. After each tap it asserts which activity is on top, then goes back before
 * the next entry. The imprint step also looks for a known address among the screen's texts. The
 * licences step expects the Play services open-source licence menu.
 */
package de.pelreza.account

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import de.pelreza.activity.special.ImprintActivity
import de.pelreza.activity.special.PrivacyActivity
import de.pelreza.activity.special.RatingActivity
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Help: its entries open the imprint (from the stand-in), the privacy page, the rating screen and the licences. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class HelpTest {

    @Test
    fun helpOpensImprintPrivacyRatingAndLicences() {
        val host = Host(screens = null, print = false)
        host.launch()
        host.step("drawer:Help")
        host.step("tap:Imprint")
        assertEquals(ImprintActivity::class.java, host.current?.javaClass)
        // The assertion message is the full list of texts, so a failure shows what was on screen.
        assertTrue(host.texts().toString(), "Musterstraße 1, 12345 Musterstadt" in host.texts())
        host.step("back")
        host.step("tap:Privacy")
        assertEquals(PrivacyActivity::class.java, host.current?.javaClass)
        host.step("back")
        host.step("tap:Rate the app")
        assertEquals(RatingActivity::class.java, host.current?.javaClass)
        host.step("back")
        host.step("tap:Licenses")
        assertEquals(OssLicensesMenuActivity::class.java, host.current?.javaClass)
    }
}
