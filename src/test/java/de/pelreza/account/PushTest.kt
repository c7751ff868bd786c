/*
 * Drives push handling directly. The first test builds the proxy messaging service with
 * Robolectric and feeds it a RemoteMessage whose data map names a news identifier and headline. It
 * lets the looper settle, then opens the inbox and looks for the headline. A second test toggles a
 * push category twice in settings and checks CleverPush's topic set after each tap. A third checks
 * that parsing one property name doesn't set an unrelated property.
 */
package de.pelreza.account

import android.content.Intent
import com.cleverpush.CleverPush
import com.google.firebase.messaging.RemoteMessage
import de.pelreza.activity.inbox.InboxActivity
import de.pelreza.cm.cleverpush.CleverPushMessagingServiceProxy
import de.pelreza.host.Host
import de.pelreza.host.HostApplication
import de.pelreza.model.Identifier
import de.pelreza.utils.models.IdentifierUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** A push that reaches the app's messaging service (through the CleverPush proxy) lands in the inbox; a push category chosen is kept. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "w411dp-h891dp-port-hdpi")
@LooperMode(LooperMode.Mode.PAUSED)
class PushTest {

    @Test
    fun pushLandsInTheInbox() {
        val host = Host(screens = null, print = false)
        host.launch()
        // create() runs the service's onCreate before the message is delivered.
        val service = Robolectric.buildService(CleverPushMessagingServiceProxy::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").setMessageId("m1").setData(mapOf(
            "IDENTIFIER_TYPE" to "NEWS", "IDENTIFIER_VALUE" to "100001", "KICKER" to "Nordwerk AG",
            "HEADLINE" to "Nordwerk hebt Prognose an", "PUSH_TYPE" to "NEWS")).build())
        // With the looper paused, work posted by the message handling runs only here.
        host.settle()
        val app = RuntimeEnvironment.getApplication()
        host.launch(Intent(app, InboxActivity::class.java))
        host.settle()
        assertTrue(host.texts().toString(), "Nordwerk hebt Prognose an" in host.texts())
    }

    @Test
    fun pushCategoryChosenIsKept() {
        val host = Host(screens = null, print = false)
        host.launch()
        host.step("drawer:Settings")
        host.step("tap:Push categories")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Eilmeldungen", "Marktberichte", "Ratgeber")))
        host.step("tap:Marktberichte")
        val push = CleverPush.getInstance(RuntimeEnvironment.getApplication())
        // Exactly one topic, the one the tapped category subscribes to.
        assertEquals(setOf("tp-maerkte"), push.subscriptionTopics)
        host.step("back")
        host.step("tap:Push categories")
        host.step("tap:Marktberichte") // shown as chosen, so the tap unsubscribes
        // Back to an empty set: the second tap on the same category removed its topic.
        assertEquals(emptySet<String>(), push.subscriptionTopics)
    }

    @Test
    fun pushedFundDiscountFeaturedPropertyIsNotReadAsDevisen100() {
        val props = IdentifierUtils.propertiesBy(listOf("FONDSDISCOUNT_FEATURED"))
        // Parsing that single name must leave this other property's flag unset.
        assertFalse(Identifier.IdentifierProperty.PELREZA_DEVISEN100_PRODUCT.isSet(props))
    }
}
