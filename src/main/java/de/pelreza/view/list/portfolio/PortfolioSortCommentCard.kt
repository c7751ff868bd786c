/*
 * Shows a depot comment as an item of a sortable list. Its container, a SortContainer, binds the
 * comment text and supplies a sort-order entry tied to the comment's position id.
 */
package de.pelreza.view.list.portfolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.adapter.container.SortContainer
import de.pelreza.model.depot.DepotSortOrderItem
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel
import de.pelreza.utils.TextViewUtils

class PortfolioSortCommentCard(context: Context, attrs: AttributeSet? = null) :
    ContainerView(context, attrs) {

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.view_list_item_depot_comment_sort, this, false))
    }

    /**
     * Private, yet callable from the nested container, since Kotlin lets nested classes use the
     * outer class's private members. A null comment leaves the text unchanged.
     */
    private fun handle(comment: DepotCommentModel?) {
        if (comment == null) return

        TextViewUtils.setText(this, R.id.comment, comment.text)
    }

    class PortfolioSortCommentCardContainer(
        private val comment: DepotCommentModel?
    ) : SortContainer<PortfolioSortCommentCard>(ContainerType.PORTFOLIO_SORT_COMMENT_CARD) {

        override fun bind() {
            view?.handle(comment)
        }

        override fun getSortOrderItem(): DepotSortOrderItem? {
            return when {
                // The check on comment?.idPosition lets this branch use comment without a safe
                // call. A comment without a position id falls back to the superclass result.
                comment?.idPosition != null -> DepotSortOrderItem("C", null, comment.idPosition.toString())
                else -> super.getSortOrderItem()
            }
        }
    }
}
