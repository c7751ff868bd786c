/*
 * Handles the menu actions on a depot comment card and can be passed directly as the card's click
 * callback, since it implements the two-argument function type. Each call builds the depot
 * Identifier from the comment's stored type and value. Edit opens the comment editor through
 * modifyPositionListLauncher, so the caller's result callback handles the outcome. Delete runs
 * WatchlistPositionCommentDeletion in the supplied coroutine scope and passes along the snack bar
 * delegate, both message strings and the list-changed callback.
 */
package de.pelreza.compose.components.watchlist.position

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

import de.pelreza.activity.watchlist.WatchlistAddCommentActivity
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.parceler.Parcels

internal class CommentMenuClickHandler(
    private val modifyPositionListLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val activity: Activity,
    private val showSnackBarDelegate: (message: String) -> Unit,
    private val commentRemoved: String,
    private val onPositionListChanged: () -> Unit,
    private val commentError: String,
) : (CommentCardMenuItem, DepotCommentModel) -> Unit {

    override fun invoke(menuItem: CommentCardMenuItem, comment: DepotCommentModel) {
        // Built before the branch because both the edit intent and the deletion need the same
        // depot identifier.
        val depotIdentifier = Identifier.create(
            comment.depotIdentifierType,
            comment.depotIdentifierValue,
        )

        when (menuItem) {
            CommentCardMenuItem.EDIT -> {
               // The editor gets the depot identifier and the existing comment wrapped with
               // Parceler, so it opens prefilled for this comment.
               val intent = Intent(context, WatchlistAddCommentActivity::class.java)
                    .putExtra("de.pelreza.key.extra.DEPOT", depotIdentifier)
                    .putExtra("de.pelreza.key.extra.COMMENT", Parcels.wrap(comment))

                modifyPositionListLauncher.launch(intent)
            }
            CommentCardMenuItem.DELETE -> {
                // The deletion runs in the caller's scope, so cancelling that scope also cancels
                // the launched coroutine.
                coroutineScope.launch {
                    WatchlistPositionCommentDeletion(
                        activity = activity,
                        depot = depotIdentifier,
                        comment = comment,
                        showSnackBar = showSnackBarDelegate,
                        commentRemoved = commentRemoved,
                        onPositionListChanged = onPositionListChanged,
                        commentError = commentError
                    )()
                }
            }
        }
    }
}
