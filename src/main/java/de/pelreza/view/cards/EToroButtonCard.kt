/*
 * Shows a call-to-action card that opens a link in an external browser and reports an impression
 * and each click to Tealium tracking. As in the other cards, one ComposeView is created and
 * attached when the card is constructed. bind fills it with a column holding a spacer, the tracked
 * button, a centered sub-message and a closing spacer. The nested container stores a nullable link
 * and hands it to the card's bind when a card view exists.
 */
package de.pelreza.view.cards

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.compose.components.F100EToroButton
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXXS
import de.pelreza.compose.theme.black
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.textEtoro
import de.pelreza.compose.theme.white
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.event.TealiumPageElementCreative

class EToroButtonCard(context: Context) : ContainerView(context) {

    private val composeView: ComposeView =
        ComposeView(context).apply {
            // The composition is kept across detach and reattach and is released only when the
            // view tree's lifecycle is destroyed.
            this.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            // The qualified this points at the card, so the ComposeView becomes its child during
            // construction, before bind is called.
            this@EToroButtonCard.addView(this)
        }

    /**
     * A null url still shows the button, but clicking it then does nothing.
     */
    internal fun bind(url: String?) {
        composeView.setContent {
            Column(
                modifier = Modifier.padding(horizontal = dist05x),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The impression event below runs directly in the composable body, so it is sent
                // whenever this content is composed, including after each call to bind.
                SpacerSM()

                // Impression event for the eToro call to action
                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventPageElementName(TealiumEventAction.SEEN)
                    .eventAction(InteractionMode.NON_INTERACTIVE)
                    .eventCategory(category = TealiumEventCategory.ETORO)
                    .eventPageElementCreative(
                        pageElementCreative = TealiumPageElementCreative.ETORO_DOSSIER_CTA
                    )
                    .track()

                // The click handler returns early when url is null, before any tracking or
                // navigation, so no click event is recorded. Otherwise it records the click first
                // and then starts an ACTION_VIEW activity using the card's constructor context.
                // Because of this order, the event is sent before the launch is attempted.
                F100EToroButton(
                    onClick = {
                        val link = url ?: return@F100EToroButton
                        val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))

                        TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                            .eventPageElementName(TealiumEventAction.CLICK_CTA)
                            .eventAction(InteractionMode.INTERACTIVE)
                            .eventCategory(category = TealiumEventCategory.ETORO)
                            .eventPageElementCreative(
                                pageElementCreative = TealiumPageElementCreative.ETORO_DOSSIER_CTA
                            )
                            .track()

                        context.startActivity(browserIntent)
                    },
                    messageId = R.string.etoro_button_message,
                )
                SpacerXXS()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The text color follows the system dark-theme setting, not an app setting:
                    // white when the system is dark and black otherwise.
                    Text(
                        text = stringResource(R.string.etoro_button_sub_message),
                        modifier = Modifier.wrapContentSize(),
                        color = if (isSystemInDarkTheme()) white else black,
                        textAlign = TextAlign.Center,
                        style = textEtoro,
                    )
                }
                SpacerSM()
            }
        }
    }

    class EToroButtonCardContainer(private val url: String?) :
        Container<EToroButtonCard>(ContainerType.ETORO_BUTTON_CARD) {

        override fun bind() {
            // When no card view is attached, the safe call skips binding and the url is not
            // applied.
            with(view) { this?.bind(url = url) }
        }
    }
}
