/*
 * Embeds the external VideoPlayer under the app theme, passing it the content id, license,
 * template, ad tag and consent string. Custom tracking events from the player are parsed from JSON
 * and sent on as Tealium custom events. A saveable fullscreen flag is switched by the player's
 * enter and exit callbacks, fed back into the player and reported to the caller.
 */
package de.pelreza.compose.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.obdavex.delightvideo.VideoPlayer
import com.obdavex.delightvideo.VideoPlayerConfig
import de.pelreza.compose.theme.Finanzen100Theme
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.util.toMap
import org.json.JSONObject

@Composable
fun F100VideoPlayer(
    modifier: Modifier = Modifier,
    vmsID: String,
    obdavexLicenseKey: String = "YOUR_OBDAVEX_LICENSE_KEY",
    obdavexTemplateId: String = "f100-app-android",
    consentString: String? = null,
    adTagUrl: String? = null,
    onFullscreenClick: (isFullScreen: Boolean) -> Unit = {}
) {
    // Sets the global license key on every composition, before the player is composed; the same
    // key is also passed to VideoPlayer directly.
    VideoPlayerConfig.licenseKey = obdavexLicenseKey
    // rememberSaveable keeps the flag across configuration changes such as rotation, so the player
    // comes back in the same mode.
    var isFullscreen by rememberSaveable { mutableStateOf(false) }
    Finanzen100Theme {
        // vmsID is used as both contentId and cmsContentId. Each tracking event must be JSON with
        // a string "type" and an object "payload", or org.json throws. For example,
        // {"type":"play","payload":{"pos":3}} becomes a custom event "play" with the properties
        // {pos=3}.
        VideoPlayer(
            templateId = obdavexTemplateId,
            modifier = modifier,
            contentId = vmsID,
            licenseKey = obdavexLicenseKey,
            adTagUrl = adTagUrl,
            fullscreen = isFullscreen,
            consentString = consentString,
            cmsContentId = vmsID,
            onCustomTrackingEvent = { eventJsonString ->
                // Parse the event JSON and create Tealium tracking event
                val eventJson = JSONObject(eventJsonString)
                val eventName = eventJson.getString("type")
                val eventProperties = eventJson.getJSONObject("payload").toMap()
                TealiumDataLayer.buildCustomEvent(eventName = eventName)
                    .eventProperties(eventProperties as Map<String, Any>)
                    .track()
            },
            onEnterFullscreen = {
                isFullscreen = true
                onFullscreenClick(true)
            },
            onExitFullscreen = {
                isFullscreen = false
                onFullscreenClick(false)
            }
        )
    }
}
