/*
 * Dispatches a position card's menu choice to the matching action. Choices that open screens build
 * an Intent, usually carrying the position wrapped with Parceler. They start it through one of two
 * launchers: genericLauncher for details and broking, and modifyPositionListLauncher for limit
 * edits, whose result callback belongs to the caller. The delete and stop-watching choices only
 * write a position into MutableState, which the caller's composables observe to show confirmation
 * dialogs. Nothing is removed here.
 */
package de.pelreza.compose.components.watchlist.position

import android.content.Context
import android.content.Intent

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState

import de.pelreza.R
import de.pelreza.activity.watchlist.WatchlistItemDetailsActivity
import de.pelreza.activity.watchlist.WatchlistItemLimitsActivity
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.IntentUtils

import org.parceler.Parcels

internal class PositionMenuClickHandler(
    private val genericLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val item: WebapiModel,
    private val modifyPositionListLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val showDeletePositionConfirmationDialog: MutableState<WatchlistPositionModel?>,
    private val showStopWatchingConfirmationDialog: MutableState<WatchlistPositionModel?>,
) : (PositionCardMenuItem, WatchlistPositionModel) -> Unit {
    override operator fun invoke(menuItem: PositionCardMenuItem, position: WatchlistPositionModel) {
        when (menuItem) {
            PositionCardMenuItem.DETAILS -> {
                // The details screen's result goes to genericLauncher's callback, not to the
                // callback that handles list changes.
                genericLauncher.launch(
                    Intent(context, WatchlistItemDetailsActivity::class.java)
                        .putExtra("de.pelreza.key.extra.WATCHLIST_POSITION", Parcels.wrap(position)),
                )
            }
            PositionCardMenuItem.DELETE -> {
                // A non-null value tells the observing UI to show the delete confirmation for this
                // position.
                showDeletePositionConfirmationDialog.value = position
            }
            PositionCardMenuItem.STOP_WATCHING -> {
                showStopWatchingConfirmationDialog.value = item as WatchlistPositionModel
            }
            PositionCardMenuItem.EDIT_LIMITS -> {
                // Uses modifyPositionListLauncher so the result of editing limits reaches the
                // callback registered with that launcher, separate from genericLauncher's.
                modifyPositionListLauncher.launch(
                    Intent(context, WatchlistItemLimitsActivity::class.java)
                        .putExtra("de.pelreza.key.extra.WATCHLIST_POSITION", Parcels.wrap(position)),
                )
            }
            PositionCardMenuItem.BUY_SELL -> {
                // The broking screen is identified by the instrument identifier together with its
                // market code.
                val identifier: Identifier = Identifier.create(
                    position.identifier,
                    position.codeMarket,
                )

                // The intent comes from IntentUtils with the broking URI path string resource, so
                // this branch does not name a target activity.
                genericLauncher.launch(
                    IntentUtils.create(context, R.string.intent_uri_path_broking, identifier),
                )

                // The tracking event is sent after the broking screen is launched. It reuses the
                // same identifier as the page id and sets the menu property to false.
                TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                    .eventCategory(TealiumEventCategory.BROKING)
                    .eventPageElementName(TealiumEventAction.CLICK_TEASER)
                    .eventProperty("menu", false)
                    .pageId(identifier)
                    .track()
            }
        }
    }
}
