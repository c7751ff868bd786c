/*
 * Shows a quote with an optional author line in an article list. The cocoon holds the model and
 * passes it to the private bind when the recycler binds its row. bind sets the quote text and
 * shows the author only when one is present.
 */
package de.pelreza.view.list.article.contentitem

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import de.pelreza.databinding.ViewListItemArticleQuoteBinding
import de.pelreza.models.webapi.model.v1.article.ArticleQuoteModel
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType

class CIQuoteListItem(context: Context) : AbstractListItem(context) {
    private val binding = ViewListItemArticleQuoteBinding.inflate(LayoutInflater.from(context), this, false)

    private fun bind(articleQuoteModel: ArticleQuoteModel?) {
        binding.quoteText.text = articleQuoteModel?.text
        articleQuoteModel?.author?.let {
            binding.quoteAuthor.visibility = View.VISIBLE
            binding.quoteAuthor.text = it
        } ?: run {
            binding.quoteAuthor.visibility = View.GONE
            binding.quoteAuthor.text = null
        }
    }

    init {
        addView(binding.root)
    }

    class CIQuotesRecyclerListItemCocoon(position: Int, private val articleQuoteModel: ArticleQuoteModel) : AbstractListItem.RecyclerViewCocoon(position) {
        override fun bind(vh: ListViewHolder?) {
            (vh?.itemView as CIQuoteListItem).bind(articleQuoteModel)
        }

        override fun getType(): ListItemType {
            return ListItemType.ARTICLE_CI_QUOTE
        }
    }
}
