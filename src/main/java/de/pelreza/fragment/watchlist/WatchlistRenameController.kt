package de.pelreza.fragment.watchlist

import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel

/**
 * Must be implemented by the host activity, because WatchlistRenameInputFragment casts its
 * activity to this type in onAttach.
 */
interface WatchlistRenameController {

    /**
     * Called with the watchlist to rename and the new name entered by the user.
     */
    fun onWatchlistRenameIO(watchlist: WatchlistWrapperModel?, newName: String)

    /**
     * Called when the user cancels renaming.
     */
    fun onWatchlistRenameCanceled()
}
