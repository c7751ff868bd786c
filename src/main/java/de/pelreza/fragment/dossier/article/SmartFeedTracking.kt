/*
 * Builds the Outbrain external id string from a news model's identifier.
 */
package de.pelreza.fragment.dossier.article

import de.pelreza.ads.AdUnit
import de.pelreza.models.webapi.model.v2.identifier.news.NewsModel

object SmartFeedTracking {
    /**
     * For example, entityType "NEWS" with entityValue 42 gives "P0000_<bfRev>_fin-42". A null or
     * other type ends in a bare trailing underscore.
     */
    fun getExternalId(newsModel: NewsModel): String {
        return "P0000_" + AdUnit.BANNER_NEWS.bfRev + "_" +
                when (newsModel.identifier?.entityType) {
                    "NEWS" -> "fin-${newsModel.identifier?.entityValue}"
                    "F_NEWS" -> "esc-${newsModel.identifier?.entityValue}"
                    else -> ""
                }
    }
}
