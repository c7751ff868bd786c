/*
 * Shows a settings screen that lists push notification topics, each with a switch, driven by the
 * state flow of PushSettingViewModel. On first composition the screen asks the model to load
 * topics. The same loader is passed to NetworkDataStateBox as its reload action, together with
 * state.dataState and the topic list content. Flipping a switch launches a coroutine that calls
 * CleverPushManager.subscribeToTopic with the topic id and the new checked value. The top bar
 * offers back navigation and an email chooser for contacting support.
 */
package de.pelreza.compose.components.push

import android.content.Intent
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import de.pelreza.R
import de.pelreza.compose.components.F100TopAppBar
import de.pelreza.compose.components.NetworkDataStateBox
import de.pelreza.compose.components.geek.GeekSwitchTextItem
import de.pelreza.compose.components.geek.GeekTextSectionHeader
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.darkModeBg
import de.pelreza.compose.theme.dist15x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.grey10
import de.pelreza.compose.theme.grey30
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.getEmailIntentForProblem
import kotlinx.coroutines.launch

@Composable
fun PushSettingsScreen(
    model: PushSettingViewModel = viewModel()
) {
    // Each new value emitted by the model's state flow recomposes the screen, so the topic list
    // and data state stay current.
    val state by model.state.collectAsState()
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Keying remember on model keeps one lambda instance for as long as the model is the same, so
    // the onReload argument keeps the same identity across recompositions.
    val onRetry = remember(model) { { model.loadTopics() } }
    // The constant key makes this run once when the screen enters composition and not on
    // recomposition; leaving composition and entering again triggers another load.
    LaunchedEffect(true) {
        onRetry()
    }

    // innerPadding from the Scaffold is applied to the content box so it sits below the top app
    // bar. The back button uses safe calls, so it does nothing when no back dispatcher owner is
    // provided.
    Scaffold(topBar = {
        F100TopAppBar(
            title = {
                Text(text = stringResource(id = R.string.prefs_category_push_content))
            },
            navigationIcon = {
                val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
                IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "Back",
                    )
                }
            },
            actions = {
                IconButton(onClick = {
                    context.startActivity(
                        Intent.createChooser(
                            getEmailIntentForProblem(null, context),
                            "Send Email Using: "
                        )
                    )
                }) {
                    // The icon tint follows the system dark mode setting, white when dark and
                    // grey30 otherwise. Clicking opens a chooser for the intent built by
                    // getEmailIntentForProblem, called with null as its first argument.
                    Icon(
                        painter = painterResource(id = R.drawable.baseline_mail_24),
                        tint = if (isSystemInDarkTheme()) Color.White else grey30,
                        contentDescription = "Contact us",
                    )
                }
            }
        )
    }) { innerPadding ->
        NetworkDataStateBox(
            dataState = state.dataState,
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            onReload = onRetry
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(if (isSystemInDarkTheme()) darkModeBg else grey10)
                    .padding(horizontal = dist1x, vertical = dist15x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                GeekTextSectionHeader(stringResource(id = R.string.prefs_category_push_content))
                SpacerSM()
                // The remembered lambda is keyed on the topic object, so a reload that delivers
                // changed topics builds fresh handlers. Its coroutines run in the composition's
                // scope, so they are cancelled when the screen leaves composition.
                state.topics.forEachIndexed { index, topic ->
                    val onCheckedChange = remember<(Boolean) -> Unit>(coroutineScope, context, topic) {
                        { checked: Boolean ->
                            // Subscribe to or unsubscribe from the topic
                            coroutineScope.launch {
                                CleverPushManager.subscribeToTopic(
                                    context,
                                    topic.id,
                                    checked
                                )
                            }
                        }
                    }
                    // The checked value is read only from topic.isSubscribed in the model state.
                    // The switch therefore shows whatever the model currently holds, not a value
                    // kept locally.
                    GeekSwitchTextItem(
                        title = topic.name,
                        description = topic.description,
                        checked = topic.isSubscribed,
                        onCheckedChange = onCheckedChange
                    )
                    // Dividers go only between items. With three topics, indices 0 and 1 get a
                    // divider and index 2 does not; an empty list draws none.
                    if (index < state.topics.size - 1) {
                        Divider()
                    }
                }
            }
        }
    }
}
