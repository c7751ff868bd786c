/*
 * Renders a watchlist position's comment in two forms: a compact, tappable preview card and a
 * full-screen dialog. The card shows the comment date and at most two lines of text, and hands its
 * position to a callback when tapped. The dialog shows the date, the watchlist's profile image and
 * title, a metadata block and the full comment. When deletion is permitted, the delete icon opens
 * a confirmation dialog that is tracked in remembered local state. Confirming it closes the dialog
 * and then reports the position to onCommentDelete.
 */
package de.pelreza.compose.components.watchlist.position

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import de.pelreza.R
import de.pelreza.compose.components.experts.find.ExpertImage
import de.pelreza.compose.theme.black
import de.pelreza.compose.theme.darkModeBackground
import de.pelreza.compose.theme.dist05x
import de.pelreza.compose.theme.dist1x
import de.pelreza.compose.theme.dist2x
import de.pelreza.compose.theme.greenLight15
import de.pelreza.compose.theme.grey50
import de.pelreza.compose.theme.grey80
import de.pelreza.compose.theme.headlineSummaryXL
import de.pelreza.compose.theme.textBase
import de.pelreza.compose.theme.textM
import de.pelreza.compose.theme.textS
import de.pelreza.compose.theme.white
import de.pelreza.compose.theme.SpacerSD
import de.pelreza.compose.theme.SpacerSM
import de.pelreza.compose.theme.SpacerXXS
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel

/**
 * Preview card for one position's comment; the whole rounded green box is the tap target.
 */
@Composable
fun PositionCommentCard(
    position: WatchlistPositionModel,
    onClickExpandPositionComment: (WatchlistPositionModel) -> Unit
) {
    // clickable comes before padding, so the ripple and the touch area cover the full box,
    // including its inner padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = greenLight15,
                shape = RoundedCornerShape(dist05x)
            )
            .clickable {
                // Passes back the same position object the card was built from, so the caller
                // knows which comment was tapped.
                onClickExpandPositionComment(position)
            }
            .padding(dist1x)
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null commentDateTime is shown as an empty string, not hidden. weight(1f) makes
                // the date take all the spare width, which pushes the icon to the right edge.
                Text(
                    text = position.commentDateTime ?: "",
                    color = grey80,
                    style = textS,
                    modifier = Modifier.weight(1f)
                )

                // Purely visual hint with no click handler of its own; taps on it reach the Box's
                // clickable.
                Icon(
                    painterResource(R.drawable.ic_expand_content_black_24dp),
                    contentDescription = "More",
                    tint = grey80,
                    modifier = Modifier.size(16.dp)
                )
            }
            SpacerXXS()
            // Cut to two lines with an ellipsis; the full text is only shown in
            // FullScreenCommentDialog.
            Text(
                text = position.comment,
                color = grey80,
                style = textS,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start,
                maxLines = 2
            )
        }
    }
}

/**
 * Full-screen comment view. With the default permitsDelete = false, no delete button is shown and
 * the default onCommentDelete does nothing.
 */
@Composable
fun FullScreenCommentDialog(
    position: WatchlistPositionModel,
    watchlist: WatchlistWrapperModel,
    permitsDelete: Boolean = false,
    onCommentDelete: (WatchlistPositionModel) -> Unit = {},
    onDismiss: () -> Unit
) {
    // Remembered across recompositions, so the confirmation stays open while this composable stays
    // in composition; it starts as false again when re-entered.
    var showDeleteConfirmationDialog by remember { mutableStateOf(false) }

    // Back press calls onDismiss, but a tap outside does not. usePlatformDefaultWidth = false lets
    // the Box below fill the whole screen instead of the platform's dialog width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = if (isSystemInDarkTheme()) darkModeBackground else white)
        ) {
            Column(modifier = Modifier
                .fillMaxSize()
                .padding(dist2x)
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.Top
                ){
                    // This button only opens the confirmation; nothing is deleted until the
                    // confirm button is pressed.
                    if (permitsDelete) {
                        IconButton(
                            onClick = { showDeleteConfirmationDialog = true },
                            content = { Icon(Icons.Default.Delete, null) }
                        )
                    }
                    IconButton(
                        onClick = onDismiss,
                        content = { Icon(Icons.Default.Close, null) }
                    )
                }

                Text(
                    text = position.commentDateTime ?: "",
                    color = grey50,
                    style = textM.copy(lineHeight = 18.sp)
                )

                SpacerSM()

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(dist1x),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    ExpertImage(
                        imageUrl = watchlist.profileInfo.profileImageUrl,
                        title = watchlist.profileInfo.title,
                        size = 28.dp
                    )

                    Text(
                        text = stringResource(R.string.position_comment_detail_title),
                        color = if (isSystemInDarkTheme()) white else black,
                        style = headlineSummaryXL
                    )
                }

                SpacerSD()

                Text(
                    text = stringResource(
                        R.string.position_comment_detail_watchlist_name,
                        watchlist.name
                    )
                        + "\n" + position.name
                        + "\n" + position.wkn + " - " + position.isin + " - "
                        + stringResource(
                            Identifier.Type.getBy(position.identifier.entityType).singularNameResId
                    ),
                    color = grey50,
                    style = textM.copy(lineHeight = 20.sp)
                )

                SpacerSD()

                Text(
                    text = position.comment,
                    color = if (isSystemInDarkTheme()) white else black,
                    style = textBase
                )
            }
        }
    }

    // Composed outside the Dialog block, so it appears as a separate window above the still-open
    // full-screen dialog.
    if (showDeleteConfirmationDialog) {
        // Dismissing by a tap outside or by back calls onDismiss, which closes the whole comment
        // view, not just this prompt. Confirm hides the prompt, calls onDismiss and then
        // onCommentDelete with the position, in that order. The negative button only hides the
        // prompt and leaves the full-screen dialog open.
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = {
                Button(
                    onClick = {
                        showDeleteConfirmationDialog = false
                        onDismiss()
                        onCommentDelete(position)
                    },
                    content = { Text(stringResource(R.string.position_comment_delete_positive)) }
                )
            },
            dismissButton = {
                TextButton(
                    onClick = { showDeleteConfirmationDialog = false },
                    content = { Text(stringResource(R.string.position_comment_delete_negative)) }
                )
            },
            title = { Text(stringResource(R.string.position_comment_delete_title)) },
            text = { Text(stringResource(R.string.position_comment_delete_description)) },
            properties = DialogProperties(
                usePlatformDefaultWidth = true,
                dismissOnClickOutside = true
            )
        )
    }
}
