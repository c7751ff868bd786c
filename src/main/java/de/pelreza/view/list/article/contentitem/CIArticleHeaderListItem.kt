/*
 * Shows an article header made of a "datetime - source" line, a headline and a kicker, each
 * falling back to a non-breaking-space string when its text is missing. The kicker shows the
 * customer presentation label when CICustomerPresentationItem.hasEnoughData accepts it, and
 * otherwise the news kicker. The nested cocoon holds one NewsModel and passes it to handle on
 * bind.
 */
package de.pelreza.view.list.article.contentitem

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.widget.TextView

import androidx.core.content.ContextCompat

import de.pelreza.R
import de.pelreza.databinding.ViewListItemArticleCiHeaderBinding
import de.pelreza.models.webapi.model.v2.identifier.news.NewsModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.shape.RectangleView

class CIArticleHeaderListItem(context: Context) : AbstractListItem(context) {
    private val binding = ViewListItemArticleCiHeaderBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /**
     * Always returns false; the result depends on no input.
     */
    fun handle(news: NewsModel?): Boolean {
        // A null news or field leaves no source/date text, so the fallback is used.
        TextViewUtils.setText(binding.sourceDate,
            if (news?.datetime != null && news.sourceName != null) "${news.datetime} - ${news.sourceName}" else null,
            R.string.string_nbsp)
        TextViewUtils.setText(binding.headline,
            news?.headline,
            R.string.string_nbsp)
        // A new blue rectangle drawable is built on every call and used as the kicker background
        // in both branches.
        val backgroundDrawable = ShapeDrawable(
            RectangleView(
                ContextCompat.getColor(context,
                    R.color.blue_regular))
        )
        // The kicker is looked up by id rather than through the binding, and the cast throws if
        // that view is not a TextView.
        val kicker = ViewUtils.findViewById(this,
            R.id.kicker) as TextView
        // For example, a news item that passes hasEnoughData shows its presentation label as the
        // kicker, while a null news or presentation falls to the else branch and, with no kicker
        // text, shows the fallback.
        if (CICustomerPresentationItem.hasEnoughData(news?.customerPresentation)) {
            TextViewUtils.setText(kicker,
                news?.customerPresentation?.label,
                R.string.string_nbsp)
            kicker.background = backgroundDrawable
        }
        else {
            TextViewUtils.setText(kicker,
                news?.kicker,
                R.string.string_nbsp)
            kicker.background = backgroundDrawable
        }

        return false
    }

    // region Inner classes
    class CIArticleHeaderRecyclerItemCocoon(position: Int, private val news: NewsModel) : RecyclerViewCocoon(position) {
        override fun bind(vh: ListViewHolder) {
            val listItem: CIArticleHeaderListItem = vh.itemView as CIArticleHeaderListItem
            listItem.handle(news)
        }

        override fun getType(): ListItemCocoon.ListItemType =
            ListItemCocoon.ListItemType.ARTICLE_CI_HEADER
    }
    // endregion
}
