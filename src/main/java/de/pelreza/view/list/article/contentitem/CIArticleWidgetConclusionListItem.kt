/*
 * Shows a conclusion box with a headline and HTML body text whose links respond to taps. The
 * nested cocoon holds an optional ArticleConclusionModel and binds it into the row; a null model
 * leaves the headline empty and the body empty.
 */
package de.pelreza.view.list.article.contentitem

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater

import de.pelreza.databinding.ViewListItemArticleCiConclusionBinding
import de.pelreza.models.webapi.model.v1.article.ArticleConclusionModel
import de.pelreza.view.list.AbstractListItem

class CIArticleWidgetConclusionListItem(context: Context) :
    AbstractListItem(context) {

    private val binding =
        ViewListItemArticleCiConclusionBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * The method is private, but the nested cocoon can still call it because Kotlin lets nested
     * classes reach their outer class's private members.
     */
    private fun bind(articleConclusionModel: ArticleConclusionModel?) {
        binding.headline.text = articleConclusionModel?.headline
        // From API N the flagged overload is used, and older versions use the single-argument
        // form; a null text is parsed as an empty string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.text.text = Html.fromHtml(articleConclusionModel?.text.orEmpty(), Html.FROM_HTML_MODE_LEGACY)
        }
        else {
            binding.text.text = Html.fromHtml(articleConclusionModel?.text.orEmpty())
        }
        // Without this movement method, the links produced by the HTML parsing would not react to
        // taps.
        binding.text.movementMethod = LinkMovementMethod.getInstance()
    }

    // region Inner classes
    class CIArticleWidgetConclusionListItemCocoon(position: Int,
                                                  private val articleConclusionModel: ArticleConclusionModel?) :
        RecyclerViewCocoon(position) {

        override fun bind(vh: ListViewHolder?) {
            // A null holder makes this cast to a non-null type throw, as does a view of another
            // type.
            val listItem: CIArticleWidgetConclusionListItem = vh?.itemView as CIArticleWidgetConclusionListItem
            listItem.bind(articleConclusionModel)
        }

        override fun getType(): ListItemCocoon.ListItemType =
            ListItemCocoon.ListItemType.ARTICLE_CI_CONCLUSION
    }
    // endregion
}
