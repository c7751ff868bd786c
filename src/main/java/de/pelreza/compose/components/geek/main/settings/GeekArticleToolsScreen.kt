/*
 * Builds a tools screen as a vertical list in which two items toggle inline ID fields for opening
 * articles, three items launch activities directly, and one item asks the caller to navigate to
 * the video screen. The video screen keeps the entered ID in remembered state and swaps a
 * placeholder text for the video player once that ID is non-empty. Article opening goes through
 * openArticle, which pairs a fixed identifier type string with the typed ID and only starts an
 * activity if one can handle the resulting intent.
 */
package de.pelreza.compose.components.geek.main.settings

import android.content.Context
import android.content.Intent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import de.pelreza.activity.geek.DeeplinkActivity
import de.pelreza.activity.geek.MixedTeaserActivity
import de.pelreza.activity.geek.PriceActivity
import de.pelreza.compose.components.F100VideoPlayer
import de.pelreza.compose.components.geek.GeekMenuTextItem
import de.pelreza.compose.components.geek.GeekRoute
import de.pelreza.compose.components.geek.GeekTextItem
import de.pelreza.compose.components.geek.GeekTextSectionHeader
import de.pelreza.compose.components.geek.TextFieldConfirmButton
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.dist2x
import de.pelreza.model.Identifier
import de.pelreza.utils.IntentUtils

/**
 * The screen leaves through onNavigate only for the video item. Every other action starts
 * activities itself, using the context taken from the composition.
 */
@Composable
fun GeekArticleToolsScreen(
    onNavigate: (String) -> Unit
) {
    val context = LocalContext.current
    // Each input has its own flag, so both fields can be open at once. The flags survive
    // recomposition but reset to hidden when this screen leaves composition.
    val showFocusArticleInput = remember { mutableStateOf(false) }
    val showF100ArticleInput = remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        GeekTextSectionHeader(title = "Open Articles")
        GeekTextItem(title = "Open Focus Article by ID",
            subtitle = "Open an article by giving the ID",
            onClick = {
                showFocusArticleInput.value = !showFocusArticleInput.value
            }
        )
        AnimatedVisibility(visible = showFocusArticleInput.value) {
            // The confirmed text is passed on unchecked, so an empty or malformed ID still reaches
            // openArticle with the type string "F_NEWS".
            TextFieldConfirmButton(
                texFieldPlaceholder = "Enter focus article ID",
                onConfirmButtonClick = { articleId ->
                    openArticle(context, "F_NEWS", articleId)
                },
                modifier = Modifier.padding(
                    start = dist2x
                )
            )
        }
        Divider()
        GeekTextItem(title = "Open F100 Article by ID",
            subtitle = "Open an article by giving the ID",
            onClick = {
                showF100ArticleInput.value = !showF100ArticleInput.value
            }
        )
        AnimatedVisibility(visible = showF100ArticleInput.value) {
            // This path is identical to the one above except that it uses the identifier type
            // "NEWS".
            TextFieldConfirmButton(
                texFieldPlaceholder = "Enter F100 article ID",
                onConfirmButtonClick = { articleId -> openArticle(context, "NEWS", articleId) },
                modifier = Modifier.padding(
                    start = dist2x
                )
            )
        }
        SpacerSM()
        GeekTextSectionHeader(title = "Other")
        // These three items use explicit intents by class and have no availability check, unlike
        // openArticle.
        GeekMenuTextItem(
            text = "Instruments",
            onClick = {
                context.startActivity(Intent(context, PriceActivity::class.java))
            }
        )
        Divider()
        GeekMenuTextItem(
            text = "Mixed Article List",
            onClick = {
                context.startActivity(Intent(context, MixedTeaserActivity::class.java))
            }
        )
        Divider()
        GeekMenuTextItem(
            text = "DeepLinks",
            onClick = {
                context.startActivity(Intent(context, DeeplinkActivity::class.java))
            }
        )
        Divider()

        // The route string comes from GeekRoute, so this destination must be registered wherever
        // onNavigate is handled.
        GeekMenuTextItem(
            text = "Open Video by VMS ID",
            onClick = {
                onNavigate(GeekRoute.Main.ArticleTools.ShowVideoByID.dest)
            }
        )
    }
}

/**
 * Shows a fixed-height video area above two static info rows and an ID field. Confirming an ID
 * stores it in state, and recomposition then shows the player for that ID.
 */
@Composable
fun ShowVideoById() {
    // The value starts empty, and each confirm replaces it completely. An empty value means no
    // video is shown.
    val vmsId: MutableState<String> = remember { mutableStateOf("") }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 200 dp black box keeps the layout below it at the same position whether the
        // player or the hint text is displayed.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .background(Color.Black),
            contentAlignment = Alignment.TopStart
        ) {
            // The player is only shown once a VMS ID has been entered
            if (vmsId.value.isNotEmpty()) {
                F100VideoPlayer(vmsID = vmsId.value)
            } else {
                Text(
                    text = "Enter VMS ID to load video",
                    modifier = Modifier.align(alignment = Alignment.Center),
                    color = Color.White,
                )
            }
        }
        // These rows have no click handler and only display their fixed subtitle strings.
        GeekTextItem(
            title = "Obdavex license key",
            subtitle = "YOUR_OBDAVEX_LICENSE_KEY"
        )
        Divider()
        GeekTextItem(title = "Obdavex template id", subtitle = "YOUR_OBDAVEX_TEMPLATE_ID")
        Divider()
        // Confirming with an empty field sets the value back to "", which swaps the player out for
        // the hint text again.
        TextFieldConfirmButton(
            texFieldPlaceholder = "Enter VMS ID",
            onConfirmButtonClick = {
                vmsId.value = it
            },
            modifier = Modifier.padding(
                start = dist2x
            )
        )
    }
}

/**
 * Builds the intent from an Identifier made of the type string and the ID, for example ("NEWS",
 * "123").
 */
private fun openArticle(context: Context, identifierType: String, articleId: String) {
    val intent = IntentUtils.create(context, Identifier.create(identifierType, articleId))
    // If no activity resolves the intent, the call silently does nothing and the user gets no
    // feedback.
    if (IntentUtils.isAvailable(context, intent)) {
        context.startActivity(intent)
    }
}
