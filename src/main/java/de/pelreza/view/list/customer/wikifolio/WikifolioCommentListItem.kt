/*
 * Shows a wikifolio comment as a row of a list built from ListItemCocoon objects. The cocoon
 * reuses the row passed in as `cv` or creates a new one, then binds its stored comment and
 * clickable flag. The row joins the creation time and the wikifolio name into one kicker string
 * and shows the comment below it. A clickable row opens the wikifolio on tap; otherwise the
 * description may use any number of lines.
 */
package de.pelreza.view.list.customer.wikifolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import de.pelreza.R
import de.pelreza.databinding.ViewListItemCustWikifolioCommentBinding
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioCommentModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.view.list.AbstractListItem

class WikifolioCommentListItem(context: Context, attrs: AttributeSet? = null) : AbstractListItem(context, attrs) {
    /**
     * `binding` is assigned in init, so it is always set before bind can run.
     */
    private lateinit var binding: ViewListItemCustWikifolioCommentBinding

    init {
        binding = ViewListItemCustWikifolioCommentBinding.inflate(
                LayoutInflater.from(context),
                this,
                false
        ).also {
            addView(it.root)
        }
    }

    fun bind(
        comment: WikifolioCommentModel,
        clickable: Boolean
    ) {
        // A comment without a wikifolio leaves the row as it was, which on a reused row means the
        // previous comment stays visible.
        if (comment.instrumentWikifolio == null)
            return
        // The kicker format takes the creation time as its first argument and the wikifolio name
        // as its second, the same format the trade rows use.
        TextViewUtils.setText(
            this, R.id.abstrct, resources.getString(
                R.string.customer_wikifolio_trade_kicker, comment.datetimeCreation,
                comment.instrumentWikifolio.name
            )
        )
        TextViewUtils.setText(this, R.id.description, comment.comment)

        if (clickable)
            super.setOnClickListener {
                ApiModelUtils.openIntent(context, comment.instrumentWikifolio, false)
            }
        else
            binding.description.maxLines = Int.MAX_VALUE
    }

    class WikifolioCommentListItemCocoon(position: Int,
                                         private val comment: WikifolioCommentModel,
                                         private val clickable: Boolean
    ): ListItemCocoon(position) {
        override fun getType(): ListItemType
            = ListItemType.WIKIFOLIO_COMMENT_ITEM
        override fun createListItem(context: Context, cv: View?, position: Int): View {
            // The cast throws ClassCastException if `cv` is some other class, so a passed-in view
            // must come from a row of the same ListItemType.
            val row = cv ?: WikifolioCommentListItem(context)
            (row as WikifolioCommentListItem).bind(comment, clickable)
            return row
        }
    }
}
