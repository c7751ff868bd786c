/*
 * Draws one fixed-size trends card in Compose: a themed cover image, a top row with flag and icon,
 * a title with optional text lines, and a footer. A tap sends the user down one of four paths,
 * chosen by cardType and detailApi: a tracked external link, a tracked detail activity, an info
 * dialog, or a not-implemented dialog. Three remembered flags connect the parts. Two of them are
 * set by the click handler and open the two F100AlertDialog calls at the end. The third, showBlur,
 * is set through the front-card chooser's callback and read when the image request is built.
 */
package de.pelreza.compose.components.trends

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.commit451.coiltransformations.BlurTransformation
import de.pelreza.R
import de.pelreza.activity.trends.TrendsStreamCardDetailActivity
import de.pelreza.compose.components.F100AlertDialog
import de.pelreza.compose.components.TrendsStreamDescription
import de.pelreza.compose.components.TrendsStreamFooter
import de.pelreza.compose.components.TrendsStreamRankedEntityLabel
import de.pelreza.compose.components.TrendsStreamSubTitle
import de.pelreza.compose.components.TrendsStreamTitle
import de.pelreza.compose.components.getDrawableIdForIsoCode
import de.pelreza.compose.theme.SpacerDist
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist15x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.util.findActivity
import de.pelreza.model.trends.Card
import de.pelreza.model.trends.CardType
import de.pelreza.resources.Configuration
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.RemoteConfig

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TrendsStreamTransactionCard(card: Card, streamTrackingId: String) {
    val context: Context = LocalContext.current
    // This activity starts both navigation intents and receives the slide transition.
    val activity = context.findActivity()
    // remember keeps these flags across recompositions. They reset only when the card leaves the
    // composition.
    val showNotImplementedDialog = remember { mutableStateOf(false) }
    val showInfoDialog = remember { mutableStateOf(false) }
    val showBlur = remember { mutableStateOf(false) }

    // This value is read on every recomposition, but it reaches the image only when the chooser
    // invokes its callback.
    val showBlurValueByRemoteConfig =
        RemoteConfig.getBoolean(R.string.remote_config_card_blur_enabled)

    // An empty color falls back to the default blue
    val cardColorParsed = android.graphics.Color.parseColor(
        if (card.color.isEmpty()) "#0288D1" else if (card.color.startsWith('#')) card.color else "#${card.color}"
    )

    // This override feeds only the border. The ranked label and subtitle below still use
    // cardColorParsed, so a playable card has a red border over its own text colours.
    val cardColor =
        if (Configuration.isPlayableCardEnabled() && card.gameDetails != null) Color(0xFFFA3924) else Color(
            cardColorParsed
        )

    Card(
        modifier = Modifier
            .height(393.dp)
            .width(285.dp),
        onClick = {
            if (card.cardType != null) {
                // Cards with a type but an empty detailApi open the info dialog with card.info
                // instead of navigating.
                if (card.detailApi.isNotEmpty()) {
                    // The click is tracked only on the navigating paths, before the activity
                    // starts, with the card's trackingId as creative.
                    TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                        .eventCategory(TealiumEventCategory.CARD)
                        .eventPageElementName(TealiumEventAction.CLICK_STREAM_CARD)
                        .eventPageElementCreative(card.trackingId).track()
                    // For external-link cards, detailApi holds the URL that is opened with
                    // ACTION_VIEW.
                    if (card.cardType == CardType.INFORMATIVE_EXTERNAL_LINK) {
                        val browserIntent = Intent(Intent.ACTION_VIEW)
                        browserIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        browserIntent.data = Uri.parse(card.detailApi)
                        activity.startActivity(browserIntent)
                    } else {
                        // Every other typed card opens the detail activity, with a bundle built
                        // from the card and the stream's tracking id.
                        val clickIntent =
                            Intent(
                                activity,
                                TrendsStreamCardDetailActivity::class.java
                            )
                        clickIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        clickIntent.putExtras(
                            TrendsStreamCardDetailActivity.createBundle(
                                card,
                                streamTrackingId
                            )
                        )
                        activity.startActivity(clickIntent)
                        // overridePendingTransition applies to the transition just started, so it
                        // has to follow startActivity.
                        activity.overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom)
                    }
                } else {
                    showInfoDialog.value = true
                }
            } else {
                showNotImplementedDialog.value = true
            }
        },
        shape = RoundedCornerShape(10.dp),
        border = BorderStroke(
            2.dp,
            cardColor
        ),
        elevation = 0.dp
    ) {
        // Children are stacked, so the column of text and icons is drawn over the full-size cover
        // image.
        Box() {
            // The request is rebuilt on each recomposition, so a theme switch or a change to
            // showBlur loads a new image.
            val image = ImageRequest.Builder(context).data(
                if (isSystemInDarkTheme()) {
                    card.coverImageDark
                } else {
                    card.coverImageLight
                }
            )
                .apply {
                    // Blur is added only once showBlur is true. Setting the flag recomposes the
                    // card and rebuilds the request with the transformation.
                    if (showBlur.value)
                        transformations(BlurTransformation(context))
                }.build()

            // If the image fails to load, the bundled fallback drawable is shown and cropped to
            // fill the card.
            AsyncImage(
                model = image,
                contentDescription = card.title,
                modifier = Modifier.fillMaxSize(),
                error = painterResource(id = R.drawable.fallback_trends_card),
                contentScale = ContentScale.Crop
            )

            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                SpacerDist(size = dist15x)
                TrendStreamIconsRow(
                    modifier = Modifier
                        .align(Alignment.End)
                        .padding(end = dist15x), card
                )
                SpacerDist(size = dist15x)
                // weight(1f) gives this box all the vertical space left after the fixed parts,
                // which pushes the text block toward the bottom.
                Box(modifier = Modifier.fillMaxWidth()
                    .weight(1f)) {
                    // The chooser decides whether and when to call back. When it does, blur is
                    // switched to the remote config value, not forced on.
                    TrendsStreamFrontCardChooser(card) { showBlur.value = showBlurValueByRemoteConfig }
                }
                // One padding modifier keeps the title, the optional lines and the footer on the
                // same left and right insets.
                val textPadding = Modifier.padding(start = dist2x, end = dist2x)
                SpacerDist(size = dist15x)
                TrendsStreamTitle(
                    modifier = textPadding,
                    text = card.title
                )
                // Each optional line brings its own spacer, so an empty field leaves no gap.
                if (card.rankedEntityLabel.isNotEmpty()) {
                    SpacerDist(size = dist05x)
                    TrendsStreamRankedEntityLabel(
                        modifier = textPadding,
                        text = card.rankedEntityLabel,
                        color = Color(cardColorParsed)
                    )
                }
                if (card.subtitle.isNotEmpty()) {
                    SpacerDist(size = dist05x)
                    // The colour is passed here as the raw parsed int, unlike the Color wrapper
                    // used for the ranked label.
                    TrendsStreamDescription(
                        modifier = textPadding,
                        text = card.subtitle,
                        color = cardColorParsed
                    )
                }
                if (card.description.isNotEmpty()) {
                    SpacerDist(size = dist05x)
                    TrendsStreamSubTitle(
                        modifier = textPadding,
                        text = card.description
                    )
                }
                // This small weight takes up slack between the text and the footer.
                Spacer(modifier = Modifier.weight(0.1f))
                // External-link cards show no footer row.
                if (card.cardType != CardType.INFORMATIVE_EXTERNAL_LINK) {
                    TrendStreamFooterRow(modifier = textPadding, card)
                }
                SpacerDist(size = dist15x)
            }
        }
    }
    // The dialogs sit outside the Card and appear whenever their openState flag is true.
    F100AlertDialog(
        title = stringResource(id = R.string.card_not_implemented_dialog_title),
        text = stringResource(id = R.string.card_not_implemented_dialog_message),
        openState = showNotImplementedDialog
    )
    F100AlertDialog(
        text = card.info,
        openState = showInfoDialog
    )
}

@Composable
fun TrendStreamFooterRow(modifier: Modifier = Modifier, card: Card) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The time range sits on the left, and the flexible spacer pushes the second label to the
        // right edge.
        TrendsStreamFooter(card.timeRangeLabel)
        Spacer(modifier = Modifier.weight(1f))
        // Realtime cards show the localized now label, and all others show snapshotISODate as
        // given.
        TrendsStreamFooter(
            if (card.isRealtime) stringResource(id = R.string.trends_card_now_label) else card.snapshotISODate
        )
        Spacer(modifier = Modifier.width(dist1x))
    }
}

@Composable
fun TrendStreamIconsRow(modifier: Modifier = Modifier, card: Card) {
    // A result of 0 means no drawable matched the ISO code, and the row then shows R.drawable.all.
    val countryFlag = getDrawableIdForIsoCode(card.countryIsoCode)
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        // The flag is drawn only when remote config enables it, but the small spacer after it is
        // always kept.
        if (RemoteConfig.getBoolean(R.string.remote_config_card_draw_country_flag_enabled)) {
            Image(
                painter = painterResource(id = if (countryFlag == 0) R.drawable.all else countryFlag),
                contentDescription = "Card flag",
                modifier =
                Modifier.size(
                    width = dimensionResource(R.dimen.flag_width),
                    height = dimensionResource(R.dimen.flag_height)
                )
            )
        }
        SpacerXS()
        // The icon loads only when iconImage is non-null and not blank. It uses the same size as
        // the flag.
        card.iconImage?.takeIf { it.isNotBlank() }?.let { url ->
            AsyncImage(
                model = url,
                contentDescription = "Card icon",
                modifier =
                Modifier.size(
                    width = dimensionResource(R.dimen.flag_width),
                    height = dimensionResource(R.dimen.flag_height)
                )
            )
        }
    }
}
