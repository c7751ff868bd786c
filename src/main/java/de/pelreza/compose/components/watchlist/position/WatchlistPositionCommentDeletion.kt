/*
 * Builds the delete request for one watchlist position's comment and hands it to
 * DialogUtils.confirmRequest, which asks the user to confirm before the request runs. The callback
 * then reports success or failure through showSnackBar and, only on success, calls
 * onPositionListChanged so the list can refresh.
 */
package de.pelreza.compose.components.watchlist.position

import android.app.Activity
import de.pelreza.R
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel
import de.pelreza.net.Parameter
import de.pelreza.net.Source
import de.pelreza.utils.DialogUtils
import de.pelreza.fragment.dialog.RequestDialogCallback

internal class WatchlistPositionCommentDeletion(
    private val activity: Activity,
    private val depot: Identifier,
    private val comment: DepotCommentModel,
    private val showSnackBar: (String) -> Unit,
    private val commentRemoved: String,
    private val onPositionListChanged: () -> Unit,
    private val commentError: String,
) {
    suspend operator fun invoke() {
        val url = Source.DEPOT_WATCHLIST_COMMENT_DELETE.map().apply {
            setQueryParameter(Parameter.NAME_DEPOT.map(depot.value))
            // idPosition is asserted non-null, so a comment without one throws a
            // NullPointerException before any dialog is shown.
            setQueryParameter(Parameter.ID_POSITION.map(comment.idPosition!!))
        }
        DialogUtils.confirmRequest(
            activity,
            url,
            R.string.depot_headline_delete_comment,
            R.string.depot_txt_delete_comment,
            object : RequestDialogCallback {
                // Dismissing the dialog shows nothing and leaves the list unchanged.
                override fun onDismiss() {}

                override fun onSuccess() {
                    showSnackBar(commentRemoved)
                    onPositionListChanged()
                }

                override fun onError() {
                    showSnackBar(commentError)
                }
            },
        )
    }
}
