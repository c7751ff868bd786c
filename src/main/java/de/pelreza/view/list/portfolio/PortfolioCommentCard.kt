/*
 * Shows a depot comment as a card. On bind the cocoon hands its comment to the view. handle writes
 * the comment text into R.id.comment, passing the nbsp string resource as the third argument, and
 * attaches the depot item menu to the btn_menu view. The layout is inflated by resource id rather
 * than through a binding class.
 */
package de.pelreza.view.list.portfolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.models.webapi.model.v1.depot.DepotCommentModel
import de.pelreza.utils.MenuUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class PortfolioCommentCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    class PortfolioCommentCardCocoon(private val comment: DepotCommentModel) :
        Container<PortfolioCommentCard>(ContainerType.PORTFOLIO_COMMENT_ITEM) {

        override fun bind() {
            val view = view
            view?.handle(comment)
        }
    }

    /**
     * A null comment leaves the view untouched. The result is false on every path.
     */
    fun handle(comment: DepotCommentModel?): Boolean {
        if (null != comment) {
            TextViewUtils.setText(this, R.id.comment, comment.text, R.string.string_nbsp)
            MenuUtils.attachDepotItemMenu(context, ViewUtils.findViewById(this, R.id.btn_menu), comment)
        }
        return false
    }

    init {
        // Inflated without attaching, then added once. This lets the id lookups in handle find the
        // comment and menu views in this card's tree.
        LayoutInflater.from(context).inflate(R.layout.view_card_pf_comment, this, false).also {
            this.addView(it)
        }
    }
}
