/*
 * Configuration for the most-traded-stocks feature; rankingTitle defaults to null and
 * pushSettingsEnabled to false when omitted.
 */
package de.pelreza.model.tool.communitysentiment

import de.pelreza.model.tool.config.overview.InfoDialog

data class MostTradedStocksFirebaseModel(val enabled : Boolean,
                                         val infoDialog: InfoDialog,
                                         val pushSwitchText: String,
                                         val rankingTitle: String? = null,
                                         val pushSettingsEnabled: Boolean = false,
){
}
