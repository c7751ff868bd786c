@file:JvmName("DepotArticleTeaserCardKt")

package de.pelreza.view.list.depot

import androidx.recyclerview.widget.RecyclerView

import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel

// Shows the news feedback UI only for the given teaser and hides it for all others.
fun showReportNewsUIForTeaser(
    adapter: RecyclerView.Adapter<*>, items: List<DepotArticleTeaserCard.DepotArticleTeaserCardCocoon>, teaser: ArticleTeaserModel, showReportNewsUI: Boolean
) {
    items.forEach { cocoon ->
        cocoon.showReportNewsUI = if(cocoon.teaser == teaser) {
            showReportNewsUI
        } else {
            false
        }
    }
    // A full refresh, since any number of cocoons may have changed.
    adapter.notifyDataSetChanged()
}
