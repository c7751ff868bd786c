/*
 * Holds the article URL, Outbrain widget type and tracking external id.
 */
package de.pelreza.fragment.dossier.article

import de.pelreza.utils.OutbrainWidget

data class OutBrainData(
    val url: String,
    val widgetType: OutbrainWidget,
    val externalId: String?
)
