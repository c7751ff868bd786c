@file:JvmName("ArticleTeaserContainerCardKt")

package de.pelreza.view.cards.teaser

import androidx.recyclerview.widget.RecyclerView
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel

// Shows the report UI only for the given teaser and hides it on all others.
fun showReportNewsUIForTeaser(
    adapter: RecyclerView.Adapter<*>,
    items: MutableList<ArticleTeaserContainerCard.ArticleTeaserContainerCardCocoon>,
    teaser: ArticleTeaserModel,
    showReportNewsUI: Boolean
) {
    // Teasers are compared with `==`, so every item equal to the given teaser gets the flag. All
    // other items are reset to false.
    items.forEach {
        it.showReportNewsUI = if (it.teaser == teaser) {
            showReportNewsUI
        } else {
            false
        }
    }
    // Full refresh, since any item's flag may have changed.
    adapter.notifyDataSetChanged()
}
