/*
 * Renders one watchlist as a clickable card on an expert's detail profile. The card shows the name
 * and description, category chips, an optional row of price, clone and view figures, and a footer
 * with either dates or content tags plus the position count. All data comes from the passed
 * WatchlistInfo, and a click anywhere on the card hands that same object back through
 * onCardClicked. Three remembered states back a single alert dialog that is declared before the
 * card and passed to every category chip, so all chips share one dialog. getPriceLabel turns the
 * nullable price model into the label shown under the euro icon.
 */
package de.pelreza.compose.components.experts.detail

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.compose.components.Chip
import de.pelreza.compose.components.F100AlertDialog
import de.pelreza.compose.components.WrappingTagsRow
import de.pelreza.compose.components.htmlDecodeAndStripTags
import de.pelreza.compose.components.experts.tags.ContentTagChip
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.black
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist15x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.headlineS
import de.pelreza.compose.theme.textS
import de.pelreza.compose.theme.white
import de.pelreza.compose.util.toCompactString
import de.pelreza.enums.ExpertKpi
import de.pelreza.enums.byType
import de.pelreza.model.experts.PriceModel
import de.pelreza.model.experts.TagDTO
import de.pelreza.model.experts.TagTypeEnum
import de.pelreza.model.experts.WatchlistInfo
import de.pelreza.model.experts.firstOrNullByType
import de.pelreza.utils.expert.expertContentTagsVisibility
import de.pelreza.utils.expert.expertKpisVisibility

/**
 * Stateless apart from the dialog state below. Callers decide what a click does, and the card only
 * reports which watchlist was tapped.
 */
@Composable
fun ExpertDetailProfileWatchlist(
    watchlistInfo: WatchlistInfo, onCardClicked: (WatchlistInfo) -> Unit
) {
    // Captured here because getPriceLabel is a plain function and resolves strings through
    // Context.getString, not through stringResource.
    val context = LocalContext.current
    // Looked up once per composition. A null result makes the footer show the update date instead
    // of a time chip.
    val timeTag: TagDTO? =
        watchlistInfo.contentTags.firstOrNullByType(TagTypeEnum.TIME)
    // A null result here makes the footer show the creation date instead of a content chip.
    val contentTag: TagDTO? =
        watchlistInfo.contentTags.firstOrNullByType(TagTypeEnum.CONTENT)

    // Remembered so the open flag, text and title survive recomposition. The dialog starts closed
    // with no title or text until a chip sets them.
    val dialogOpened = remember { mutableStateOf(false) }
    val dialogText = remember { mutableStateOf("") }
    val dialogTitle = remember { mutableStateOf("") }

    // The open flag is passed as the MutableState itself rather than its value, so both the dialog
    // and the chips holding the same state can change it. Title and text are read as values, so
    // any change to them recomposes this call.
    F100AlertDialog(
        title = dialogTitle.value,
        text = dialogText.value,
        openState = dialogOpened,
    )

    // Padding comes before clickable in the chain, so the bottom gap between stacked cards is
    // outside the click area and does not trigger onCardClicked.
    Card(modifier = Modifier
        .fillMaxWidth()
        .padding(bottom = dist1x)
        .clickable { onCardClicked(watchlistInfo) },
        shape = RoundedCornerShape(3.dp),
        elevation = dist05x
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Watchlist title and description
            Row(
                modifier = Modifier
                    .padding(dist15x)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        // Name and description both pass through htmlDecodeAndStripTags, so any
                        // markup in the source text is not rendered literally.
                        Text(
                            text = watchlistInfo.name.htmlDecodeAndStripTags(),
                            style = headlineS
                        )
                        Spacer(modifier = Modifier.width(dist1x))
                    }

                    SpacerSM()

                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        // Long descriptions are cut to three lines and end with an ellipsis, which
                        // keeps every card's header within a bounded height.
                        val text = watchlistInfo.metadata.description.htmlDecodeAndStripTags()
                        Text(
                            text = text,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 3,
                            style = textS
                        )
                    }
                }
            }

            // Category tags, sorted by name
            WrappingTagsRow(
                modifier = Modifier.padding(
                    start = dist15x, end = dist15x, bottom = dist15x
                ),
                numberOfRows = 2
            ) {
                // sortedBy returns a new list ordered by tag name, so chips keep the same order
                // whatever order the model delivers them in. The model's own list is left as it
                // is.
                watchlistInfo.metadata.categoryTags.sortedBy { it.name }.forEach { tags ->
                    Chip(tags, dialogOpened, dialogText, dialogTitle)
                }
            }

            // The whole figures row is skipped when expertKpisVisibility() returns false, and the
            // footer then follows directly after the tags. Each of the three columns is 45.dp
            // wide, so the icons line up evenly.
            if (expertKpisVisibility()) {
                // Watchlist icons and numbers
                Row(
                    modifier = Modifier.padding(start = dist2x),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Price model
                    Column(
                        modifier = Modifier.width(45.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The tint follows the system theme, white when dark and black when light,
                        // so the same drawable works on both backgrounds.
                        Image(
                            modifier = Modifier.size(
                                width = dimensionResource(id = R.dimen.expert_detail_watchlist_icon_width),
                                height = dimensionResource(id = R.dimen.expert_detail_watchlist_icon_height)
                            ),
                            painter = painterResource(R.drawable.expert_euro_logo),
                            colorFilter = ColorFilter.tint(if (isSystemInDarkTheme()) white else black),
                            contentDescription = "",
                        )
                        SpacerSD()
                        // A null or unrecognised price model still yields a label through the else
                        // branch of getPriceLabel, so this text is never empty because the model
                        // is missing.
                        Text(
                            text = getPriceLabel(watchlistInfo.metadata.priceModel, context),
                            style = textS
                        )
                    }

                    SpacerMD()

                    // Watchlist download number
                    Column(
                        modifier = Modifier.width(45.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            modifier = Modifier.size(
                                width = dimensionResource(id = R.dimen.expert_detail_watchlist_icon_width),
                                height = dimensionResource(id = R.dimen.expert_detail_watchlist_icon_height)
                            ),
                            painter = painterResource(R.drawable.expert_download_logo),
                            colorFilter = ColorFilter.tint(if (isSystemInDarkTheme()) white else black),
                            contentDescription = "",
                        )
                        SpacerSD()
                        // When no WATCHLIST_CLONES entry exists, "0" is shown. Otherwise the value
                        // goes through toCompactString to keep large counts narrow enough for the
                        // 45.dp column.
                        val kpi = watchlistInfo.kpi.byType(ExpertKpi.WATCHLIST_CLONES)
                        Text(
                            text = if (kpi == null) "0" else kpi.value.toCompactString(),
                            style = textS
                        )
                    }

                    SpacerMD()

                    // Watchlist view number
                    Column(
                        modifier = Modifier.width(45.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Image(
                            modifier = Modifier.size(
                                width = dimensionResource(id = R.dimen.expert_detail_watchlist_icon_width),
                                height = dimensionResource(id = R.dimen.expert_detail_watchlist_icon_height)
                            ),
                            painter = painterResource(R.drawable.expert_view_logo),
                            colorFilter = ColorFilter.tint(if (isSystemInDarkTheme()) white else black),
                            contentDescription = "",
                        )
                        SpacerSD()
                        // Same fallback as the clones column, written with the condition reversed:
                        // a missing WATCHLIST_VIEWS entry shows "0".
                        val kpi = watchlistInfo.kpi.byType(ExpertKpi.WATCHLIST_VIEWS)
                        Text(
                            text = if (kpi != null) kpi.value.toCompactString() else "0",
                            style = textS
                        )
                    }
                }
            }

            // Update and creation data row
            Row(
                modifier = Modifier
                    .padding(dist15x)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Content tags replace the dates when shown
                if (expertContentTagsVisibility() && contentTag != null)
                    // The content chip replaces the creation date only when the visibility switch
                    // is on and a CONTENT tag exists. If either check fails, the creation date
                    // label is shown.
                    ContentTagChip(contentTag)
                else
                    Text(
                        text = stringResource(
                            R.string.expert_profile_creation_date_label,
                            watchlistInfo.datetimeCreationIsoDate
                        ),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = textS
                    )

                // Checked independently of the creation slot. For example, with visibility on, a
                // TIME tag present and no CONTENT tag, the row shows the creation date, then the
                // time chip, then the position count.
                if (expertContentTagsVisibility() && timeTag != null)
                    ContentTagChip(timeTag)
                else
                    Text(
                        text = stringResource(
                            R.string.expert_profile_update_date_label,
                            watchlistInfo.datetimeUpdateIsoDate
                        ),
                        modifier = Modifier.align(Alignment.CenterVertically),
                        style = textS
                    )

                // Always shown, whatever the tag settings. SpaceBetween pushes the three footer
                // items to the start, middle and end of the row.
                Text(
                    text = stringResource(
                        R.string.expert_detail_position_label, watchlistInfo.numPositions
                    ),
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = textS
                )
            }
        }
    }
}

/**
 * Plain function, so it can be called outside composition with any Context. FREE and PAID map to
 * string resources, while null and every other value fall through to the fixed literal in the else
 * branch.
 */
fun getPriceLabel(priceModel: PriceModel?, context: Context): String {
    return when (priceModel) {
        PriceModel.FREE -> context.getString(R.string.expert_watchlist_price_model_free)
        PriceModel.PAID -> context.getString(R.string.expert_watchlist_price_model_paid)
        else -> {
            "Unbekannt"
        }
    }
}
