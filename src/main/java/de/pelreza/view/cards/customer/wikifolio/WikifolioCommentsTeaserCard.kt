/*
 * Builds a teaser card that shows at most three wikifolio comments and a button opening the
 * wikifolio list with the comment-list parameter. The cocoon keeps the comments for one recycler
 * position and reports the adapter type. On bind it casts the view holder's item view to this card
 * and hands the comments over. The card's bind rebuilds its container only when
 * setHashIfDataNotNullAndNew reports new data, and adds a separator after every row.
 */
package de.pelreza.view.cards.customer.wikifolio

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioCommentModel
import de.pelreza.net.Parameter
import de.pelreza.utils.IntentUtils
import de.pelreza.view.cards.customer.AbstractCustTeaserBtnCard
import de.pelreza.view.list.ListItemBlockSeparator
import de.pelreza.view.list.customer.wikifolio.WikifolioCommentListItem

class WikifolioCommentsTeaserCard(context: Context, attrs: AttributeSet? = null)
    : AbstractCustTeaserBtnCard(context, attrs) {

    override val colorResId: Int get() = R.color.wikifolio_green
    override val headlineResId: Int get() = R.string.cards_headline_comments
    override val buttonResId: Int get() = R.string.cards_btn_all_comments

    /**
     * The list screen receives Parameter.WIKIFOLIO_COMMENT_LIST under the parameter extra key.
     */
    override fun getButtonClickIntent(view: View): Intent {
        return IntentUtils.create(view.context, R.string.intent_uri_path_customer_wikifolio_list).apply {
            putExtra("de.pelreza.key.extra.PARAMETER", Parameter.WIKIFOLIO_COMMENT_LIST)
        }
    }

    fun bind(comments: List<WikifolioCommentModel>) {
        // When the helper returns false, the rows from the previous bind remain.
        if (setHashIfDataNotNullAndNew(comments)) {
            // Removes the earlier rows so that rebinding does not stack them.
            binding.container.removeAllViews()
            // For example, four comments give three rows, each followed by a separator, so the
            // container holds six views. Each row is bound with true as its second argument.
            comments.take(3).forEach {
                val item = WikifolioCommentListItem(context).apply {
                    bind(it, true)
                }

                binding.container.run {
                    addView(item)
                    addView(ListItemBlockSeparator(this@WikifolioCommentsTeaserCard.context, false))
                }
            }
        }
    }

    companion object

    class WikifolioCommentsTeaserCardCocoon(
            position: Int,
            private val comments: List<WikifolioCommentModel>
    ) : RecyclerViewCocoon(position) {

        override fun getType() = RecyclerViewCardAdapter.Type.CUST_WIKIFOLIO_COMMENTS_TEASER

        /**
         * The cast relies on the adapter creating a WikifolioCommentsTeaserCard for this type; any
         * other view would throw ClassCastException.
         */
        override fun bind(vh: CardViewHolder) {
            (vh.itemView as WikifolioCommentsTeaserCard).bind(comments)
        }
    }
}
