/*
 * Renders one expert profile as a clickable card in one of two layouts. The full layout stacks the
 * image, name and full HTML description centered; the compact layout puts the image beside a
 * column with a four-line preview and follow controls. ExpertCard builds both from
 * ExpertNameAndRole and ExpertDescription and adds a name-sorted row of tag chips below either
 * layout. It owns three remembered states: an open flag, a title and a text. It passes them both
 * to a single alert dialog and to every tag Chip, so the dialog and all chips read and write the
 * same state objects.
 */
package de.pelreza.compose.components.experts.find

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.pelreza.R
import de.pelreza.compose.components.Chip
import de.pelreza.compose.components.F100AlertDialog
import de.pelreza.compose.components.HtmlText
import de.pelreza.compose.components.WrappingTagsRow
import de.pelreza.compose.components.experts.follow.FollowUserButton
import de.pelreza.compose.components.experts.tags.ContentTagChip
import de.pelreza.compose.components.htmlDecodeAndStripTags
import de.pelreza.compose.theme.SpacerSD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXS
import de.pelreza.compose.theme.SpacerXXS
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist15x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.headlineS
import de.pelreza.compose.theme.textS
import de.pelreza.model.experts.BaseExpertProfile
import de.pelreza.model.experts.ExpertsListItem
import de.pelreza.model.experts.UserRole
import de.pelreza.utils.expert.expertContentTagsVisibility

@Composable
fun ExpertCard(
    modifier: Modifier = Modifier,
    expert: BaseExpertProfile,
    showFullDescription: Boolean = false,
    onClickFollowed: (Boolean) -> Unit = {},
    onClickExpert: (BaseExpertProfile) -> Unit,
) {
    // Remembered per card, so the values survive recomposition but start again at false and empty
    // when the card leaves and re-enters composition; one card never shares them with another.
    val dialogOpened = remember { mutableStateOf(false) }
    val dialogTitle = remember { mutableStateOf("") }
    val dialogText = remember { mutableStateOf("") }

    // Composed on every recomposition, before the Card, whatever the layout; openState is handed
    // over as the MutableState object rather than its value, so writes made through the same
    // object by the chips below reach the dialog.
    F100AlertDialog(
        title = dialogTitle.value,
        text = dialogText.value,
        openState = dialogOpened,
    )
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(3.dp),
        elevation = dist05x,
    ) {
        // The clickable sits on the outer column, so a tap anywhere in the card, including image,
        // description and the tag row below, reports the same expert through onClickExpert.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable { onClickExpert(expert) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // True selects the stacked, centered layout with the full description and no follow
            // row; false selects the image-beside-text layout with a truncated description plus
            // follow button and label.
            if (showFullDescription) {
                Column(
                    modifier = Modifier.padding(dist15x).fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ExpertImage(
                        imageUrl = expert.profileImageUrl,
                        title = expert.title,
                        size = 91.dp,
                    )
                    SpacerSM()
                    ExpertNameAndRole(name = expert.title, role = expert.role)
                    // Checked on each composition in both layouts; when it returns false neither
                    // the tags nor, in the compact layout, their leading spacer are emitted.
                    if (expertContentTagsVisibility()) {
                        WrappingTagsRow(
                            content = {
                                expert.sortedContentTags.forEach {
                                    ContentTagChip(it)
                                }
                            },
                        )
                    }
                    SpacerSD()
                    // Passing true makes ExpertDescription render the text through HtmlText
                    // instead of the decoded, stripped, four-line plain text.
                    ExpertDescription(expert.description, true)
                }
            } else {
                Row(
                    modifier = Modifier.padding(dist15x).fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ExpertImage(
                        imageUrl = expert.profileImageUrl,
                        title = expert.title,
                        size = 91.dp,
                    )
                    Spacer(modifier = Modifier.width(dist15x))
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        ExpertNameAndRole(name = expert.title, role = expert.role)
                        if (expertContentTagsVisibility()) {
                            SpacerXS()
                            WrappingTagsRow(
                                content = {
                                    expert.sortedContentTags.forEach {
                                        ContentTagChip(it)
                                    }
                                },
                            )
                        }
                        SpacerSM()
                        ExpertDescription(expert.description)
                        SpacerSM()
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Starts selected only when the profile is an ExpertsListItem with
                            // isFollowed set; any other BaseExpertProfile subtype starts
                            // unselected.
                            FollowUserButton(
                                userTitle = expert.title,
                                initiallySelected = expert is ExpertsListItem && expert.isFollowed,
                                onClickFollowed = onClickFollowed,
                            )
                            SpacerXXS()
                            // The label reads expert.isFollowed and no state inside
                            // FollowUserButton, so it switches only when a recomposition passes an
                            // expert whose isFollowed differs.
                            Text(
                                text = if (expert is ExpertsListItem && expert.isFollowed) {
                                    stringResource(R.string.experts_list_followed_expert)
                                } else {
                                    stringResource(R.string.experts_list_unfollowed_expert)
                                },
                                style = textS,
                            )
                        }
                    }
                }
            }

            // Shown under both layouts; tags are re-sorted by name on every composition, so chip
            // order does not depend on the order of expert.tags.
            WrappingTagsRow(
                modifier = Modifier.padding(start = dist15x, end = dist15x, bottom = dist15x),
                content = {
                    expert.tags.sortedBy { it.name }.forEach { tag ->
                        Chip(
                            tag = tag,
                            dialogOpened = dialogOpened,
                            dialogText = dialogText,
                            dialogTitle = dialogTitle,
                        )
                    }
                },
            )
        }
    }
}

/**
 * Shows the decoded, tag-stripped name capped at 180 dp wide, followed after a dist1x gap by a
 * badge chosen from the role string.
 */
@Composable
fun ExpertNameAndRole(name: String, role: String) {
    Row(verticalAlignment = Alignment.Top) {
        Text(
            text = name.htmlDecodeAndStripTags(),
            modifier = Modifier.widthIn(max = 180.dp),
            style = headlineS,
        )
        Spacer(modifier = Modifier.width(dist1x))
        // getExpertRole is evaluated anew in each branch; a role that maps to none of the three
        // creator levels gets no badge. Example: a role that maps to GOLD_CREATOR fails the first
        // two comparisons and shows the yellow icon.
        if (UserRole.getExpertRole(role) == UserRole.STANDARD_CREATOR) {
            Image(
                painter = painterResource(id = R.drawable.expert_icon),
                contentDescription = "Standard Expert Icon",
            )
        } else if (UserRole.getExpertRole(role) == UserRole.PREMIUM_CREATOR) {
            Image(painter = painterResource(id = R.drawable.expert_icon_green), contentDescription = "Premium Expert Icon")
        } else if (UserRole.getExpertRole(role) == UserRole.GOLD_CREATOR) {
            Image(painter = painterResource(id = R.drawable.expert_icon_yellow), contentDescription = "Gold Expert Icon")
        }
    }
}

/**
 * Chooses between rich HTML rendering of the whole text and a plain-text preview.
 */
@Composable
fun ExpertDescription(description: String, fullDescription: Boolean = false) {
    if (fullDescription) {
        HtmlText(text = description, style = textS)
    } else {
        // With minLines and maxLines both 4, every preview takes exactly four lines of height: a
        // one-line description is padded out to four, and a longer one is cut at the fourth line
        // with an ellipsis.
        Text(
            text = description.htmlDecodeAndStripTags(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 4,
            minLines = 4,
            style = textS,
        )
    }
}
