/*
 * Shows a content tag as a chip with white text, a localized label and light and dark background
 * colors. ContentTagChip first checks that the tag is complete, then gets the label by mapping the
 * tag's enum name through localizedStringRes.
 */
package de.pelreza.compose.components.experts.tags

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.pelreza.R
import de.pelreza.compose.components.Chip
import de.pelreza.compose.theme.white
import de.pelreza.compose.util.asColor
import de.pelreza.model.experts.TagDTO
import de.pelreza.model.experts.TagEnum

@Composable
fun ContentTagChip(tag: TagDTO) {
    // Tags with no name or type, or with an empty light or dark color string, render nothing. The
    // null check also lets tag.name be used as non-null below.
    if (tag.name == null || tag.type == null ||
        tag.color.light.isEmpty() || tag.color.dark.isEmpty()) {
        return
    }

    Chip(
        message = stringResource(tag.name.localizedStringRes()),
        backgroundColor = tag.color.light.asColor(),
        darkBackgroundColor = tag.color.dark.asColor(),
        textColor = white,
        darkTextColor = white,
    )
}

@StringRes
fun TagEnum.localizedStringRes(): Int = when (this) {
    TagEnum.NEW_DEPOT -> R.string.expert_content_tag_new_depot
    TagEnum.NEW_UPDATE -> R.string.expert_content_tag_new_update
    TagEnum.RECENT_UPDATE -> R.string.expert_content_tag_recent_update
    TagEnum.NEW_FEED_COMMENT -> R.string.expert_content_tag_new_feed_comment
}
