/*
 * Renders a news teaser as a clickable card, plus a yes/no feedback block that can be placed
 * inside it. NewsCard stacks a kicker row with a drop-down menu, the headline, and a source/date
 * row, then calls additionalContent just before its bottom spacer. A caller can pass
 * NewsFeedbackContainer into that slot. Every interaction goes out through callbacks, and neither
 * composable holds state of its own.
 */
package de.pelreza.compose.components.watchlist.news

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import de.pelreza.R
import de.pelreza.compose.components.IconButtonDropDownMenu
import de.pelreza.compose.theme.blueRegular
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.SpacerMD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXXS
import de.pelreza.compose.theme.textSM
import de.pelreza.compose.theme.textXS
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel

/**
 * onMenuItemClick is nullable: when it is null the menu still shows its items, but choosing one
 * has no effect.
 */
@Composable
fun NewsCard(
    articleTeaserModel: ArticleTeaserModel,
    onMenuItemClick: ((NewsCardMenuItem, ArticleTeaserModel) -> Unit)? = null,
    onClick: (ArticleTeaserModel) -> Unit = {},
    additionalContent: @Composable () -> Unit = {}
) {
    Card(modifier = Modifier
        .fillMaxWidth()
        .clickable {
            onClick(articleTeaserModel)
        }) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dist2x),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the kicker only the width left after the menu button, so a long
                // kicker is cut to one ellipsized line instead of pushing the button out of the
                // row.
                Text(
                    text = articleTeaserModel.kicker,
                    modifier = Modifier.weight(1f),
                    color = blueRegular,
                    style = textSM,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The menu lists all NewsCardMenuItem entries in declaration order, each labelled
                // from its own string resource, and a selection is paired with this card's teaser.
                IconButtonDropDownMenu(items = NewsCardMenuItem.entries,
                    textForItem = { item -> stringResource(item.stringResourceId) },
                    onItemSelected = {
                        onMenuItemClick?.invoke(it, articleTeaserModel)
                    })
            }

            SpacerXXS()

            // The headline is capped at four lines with an ellipsis; its padding is on both sides,
            // unlike the kicker row, which pads only at the start so the menu button sits at the
            // right edge.
            Text(
                text = articleTeaserModel.headline,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dist2x),
                style = textSM,
                overflow = TextOverflow.Ellipsis,
                maxLines = 4
            )

            SpacerSM()

            // SpaceBetween pins the source name to the left edge and the date to the right edge.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dist2x),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = articleTeaserModel.sourceName, style = textXS.copy(
                        fontWeight = FontWeight.Normal
                    )
                )

                Text(
                    text = articleTeaserModel.datetime, style = textXS.copy(
                        fontWeight = FontWeight.Normal
                    )
                )
            }

            // Extra content goes between the metadata row and the final spacer, so the card keeps
            // its bottom margin whatever is inserted.
            additionalContent()

            SpacerMD()
        }
    }
}

/**
 * The callback receives true from the first button and false from the second, and nothing records
 * which button was pressed.
 */
@Composable
fun NewsFeedbackContainer(onFeedbackButtonClicked: (Boolean) -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {


        // Small spacers on both sides of the divider set the feedback block apart from the content
        // above it.
        SpacerSM()
        Divider()
        SpacerSM()

        Text(text = stringResource(R.string.report_news_helpful),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = textXS)

        Row(modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top) {

            // Both buttons carry weight(1f), so they split the row's width evenly.
            IconButton(onClick = { onFeedbackButtonClicked(true) },
                modifier = Modifier.weight(1f)) {

            }

            IconButton(onClick = { onFeedbackButtonClicked(false) },
                modifier = Modifier.weight(1f)) {

            }
        }
    }
}
