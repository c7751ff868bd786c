package de.pelreza.host

import android.content.Intent
import android.net.Uri
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode

/**
 * The start command (see README): runs the app under Robolectric as a phone would.
 *  -Dstart.uri=URI         deliver an ACTION_VIEW intent with this link instead of the launcher's
 *  -Dstart.extras=k=v,...  extras on the first intent (e.g. a push's or a widget tap's)
 *  -Dstart.steps=s1;s2;... user steps and host events, in order (see [Host.step])
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
class Start {

    @Test
    fun run() {
        val host = Host()
        val uri = System.getProperty("start.uri").orEmpty()
        val intent = if (uri.isEmpty()) host.launcherIntent() else Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        System.getProperty("start.extras").orEmpty().split(",").filter { it.contains("=") }.forEach {
            val (k, v) = it.split("=", limit = 2)
            intent.putExtra(k, v)
        }
        println("API stand-in: ${HostApplication.server().baseUrl()}")
        host.launch(intent)
        host.report("start")
        System.getProperty("start.steps").orEmpty().split(";").map { it.trim() }.filter { it.isNotEmpty() }
            .forEach { step ->
                host.step(step)
                host.report(step)
            }
    }
}
