/*
 * Debug settings screen for CleverPush: it switches the push environment, shows and copies the
 * subscription id, opens the native topic dialog, lists the stored attributes and asks the backend
 * to send test pushes. Two remembered flags drive the overlays: one shows a blocking dialog while
 * a request runs, the other opens a position picker. Tapping a push type first checks login. LIMIT
 * goes through the picker, which then sends depot and notation ids, and every other type is sent
 * at once. Both send paths raise the loading flag, call PushService, clear the flag and report the
 * outcome through showSnackBar.
 */
package de.pelreza.compose.components.geek.main.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cleverpush.CleverPush
import de.pelreza.compose.components.geek.GeekMenuTextItem
import de.pelreza.compose.components.geek.GeekTextItem
import de.pelreza.compose.components.geek.GeekTextSectionHeader
import de.pelreza.compose.components.geek.RadioOptions
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.darkModeBg
import de.pelreza.compose.theme.dist15x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.textBase
import de.pelreza.compose.theme.white
import de.pelreza.enums.DepotType
import de.pelreza.models.webapi.model.GeekPushNotificationRequest
import de.pelreza.net.service.api.json.v1.PushService
import de.pelreza.resources.Configuration
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.cleverpush.CleverpushEnv
import de.pelreza.utils.retrofit.ApiServiceBuilder
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * showSnackBar is the only way this screen reports results, so the caller must host a snackbar for
 * the messages to appear.
 */
@Composable
fun GeekCleverPushSettingsScreen(showSnackBar: (message: String) -> Unit) {
    val context = LocalContext.current
    val clipboardManager: ClipboardManager = LocalClipboardManager.current
    val coroutineScope = rememberCoroutineScope()
    // Not wrapped in remember, so the service is built again on each recomposition of this
    // function.
    val pushService = ApiServiceBuilder.service(PushService::class.java)
    // Each attribute becomes one "key = value" line joined with the platform line separator, so
    // entries a→1 and b→2 render as two lines. An empty map yields empty text under the header.
    val attributes = CleverPushManager.getAttributes(context).map { "${it.key} = ${it.value}" }.joinToString(System.lineSeparator())
    // May be null when there is no subscription, in which case the subtitle is null and tapping
    // the item does nothing.
    val subscriptionId = CleverPush.getInstance(context).subscriptionId
    val showLoadingIndicator = remember { mutableStateOf(false) }
    val showChoosePositionDialog = remember { mutableStateOf(false) }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            GeekTextSectionHeader("Settings")
            // Only LIVE and STAGE are offered. The initial choice is read from Configuration, and
            // each selection is written back to it at once.
            RadioOptions(
                radioOptions = listOf(CleverpushEnv.LIVE, CleverpushEnv.STAGE),
                initialOption = Configuration.getCleverpushEnv(),
                optionLabel = { it.name },
                onOptionSelectedCallback = { Configuration.setCleverPushEnv(it) }
            )
            Divider()
            GeekTextItem(
                title = "Cleverpush SubscriptionId",
                subtitle = subscriptionId,
                onClick = {
                    if (subscriptionId != null) {
                        // The null check lets the local val smart-cast to String here.
                        clipboardManager.setText(AnnotatedString(subscriptionId))
                        showSnackBar("SubscriptionId Token copied to clipboard")
                    }
                }
            )
            Divider()
            GeekTextItem(
                title = "Show Topic Dialog",
                subtitle = "click, to show the native CleverPush topic dialog",
                onClick = {
                    CleverPushManager.showTopicDialog(context)
                }
            )
            SpacerMD()

            GeekTextSectionHeader("Attributes")
            Text(
                text = attributes,
                style = textBase
            )

            SpacerMD()
            GeekTextSectionHeader("Test Push Notifications")
            Text("Select a type of push notification to send")

            // One menu item per GeekPushType entry, in declaration order.
            GeekPushType.entries.forEachIndexed { index, item ->
                GeekMenuTextItem(
                    text = item.name,
                    onClick = {
                        if (Auth0Utils.isLoggedIn().not()) {
                            // Sending needs a logged-in user because the request carries
                            // Auth0Utils.userId.
                            showSnackBar("Please login to send Push Notifications by GeekTools")
                        } else {
                            // a LIMIT push needs a position, so the user picks one first
                            if (item == GeekPushType.LIMIT) {
                                showChoosePositionDialog.value = true
                            } else {
                                // Runs in the composition-bound scope, so the request is cancelled
                                // if this screen leaves composition.
                                coroutineScope.launch {
                                    showLoadingIndicator.value = true
                                    // Only IOException is caught and turned into null. Other
                                    // exceptions from the call are not caught here.
                                    val result = try { pushService.sendGeekPushNotification(
                                        GeekPushNotificationRequest(
                                            userId = Auth0Utils.userId.toString(),
                                            type = item.name,
                                        )
                                    ) } catch (e: IOException) { null }
                                    // The flag is cleared before the snackbar on both outcomes, so
                                    // the blocking dialog never stays open after a completed call.
                                    showLoadingIndicator.value = false
                                    // A null result (network failure) and a non-successful HTTP
                                    // response both lead to the failure message.
                                    if (result?.isSuccessful == true) {
                                        showSnackBar("Push Notification sent")
                                    } else {
                                        showSnackBar("Failed to send Push Notification")
                                    }
                                }
                            }
                        }
                    }
                )
                // Dividers go only between items, so with three entries they follow indexes 0 and
                // 1 but not the last.
                if (index < GeekPushType.entries.size - 1) {
                    Divider()
                }
            }
        }

        // An empty dialog that ignores back presses and outside taps, blocking input until
        // showLoadingIndicator is set back to false.
        if (showLoadingIndicator.value) {
            Dialog(
                onDismissRequest = { },
                properties = DialogProperties(
                    dismissOnBackPress = false,
                    dismissOnClickOutside = false,
                )
            ) {
            }
        }

        // The picker can be dismissed by back or an outside tap, which only clears the flag and
        // sends nothing.
        if (showChoosePositionDialog.value) {
            Dialog(
                onDismissRequest = { showChoosePositionDialog.value = false },
                properties = DialogProperties(
                    dismissOnBackPress = true,
                    dismissOnClickOutside = true,
                )
            ) {
                Box(
                    Modifier
                        .fillMaxSize()
                        .background(if (isSystemInDarkTheme()) darkModeBg else white)
                        .padding(dist15x, dist1x)
                ) {
                    // Invoked with the chosen position's depot type, depot id and notation id.
                    SelectPositionFromPortfolioOrWatchlist { depotType, idDepot, idNotation ->
                        coroutineScope.launch {
                            // The picker is closed first so that only the loading dialog is on
                            // screen during the request.
                            showChoosePositionDialog.value = false
                            showLoadingIndicator.value = true
                            // The type is the literal "LIMIT", the same string item.name yields
                            // for GeekPushType.LIMIT on the other path. The depot type is sent by
                            // its enum name.
                            val result = try { pushService.sendGeekPushNotification(
                                GeekPushNotificationRequest(
                                    userId = Auth0Utils.userId.toString(),
                                    type = "LIMIT",
                                    idNotation = idNotation,
                                    idDepot = idDepot,
                                    depotType = depotType.name
                                )
                            ) } catch (e: IOException) { null }
                            // Mirrors the other send path: clear loading, then report success only
                            // on a successful response.
                            showLoadingIndicator.value = false
                            if (result?.isSuccessful == true) {
                                showSnackBar("Push Notification sent")
                            } else {
                                showSnackBar("Failed to send Push Notification")
                            }
                        }
                    }
                }
            }
        }
    }
}
