/*
 * Shows one wikifolio comment in a card: the wikifolio's name, the comment text and its creation
 * time, with a section title on the card at index 0 only. The nested container stores index,
 * comment and clickable flag and hands all three to the attached card when its bind runs. A
 * clickable card opens the wikifolio through ApiModelUtils on tap. A card that is not clickable
 * instead lifts the line limit on the description.
 */
package de.pelreza.view.list.customer.wikifolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardCustWikifolioCommentBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioCommentModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.models.ApiModelUtils

class WikifolioCommentCard(context: Context, attrs: AttributeSet? = null) :
    ContainerView(context, attrs) {

    private val binding = ViewCardCustWikifolioCommentBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    ).also {
        addView(it.root)
    }

    /**
     * The card reports WITH_TITLE, matching the section title it can show.
     */
    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }

    fun bind(
        index: Int,
        comment: WikifolioCommentModel,
        clickable: Boolean,
    ) {
        // A comment with no wikifolio returns before any view is touched, so the card keeps
        // whatever it showed before.
        if (comment.instrumentWikifolio == null) return

        // Index 0 makes the title VISIBLE, and any other index, such as 3, makes it GONE; both
        // branches set the state, so an earlier bind can't leak through.
        if (index != 0)
            binding.sectionTitle.visibility = View.GONE
        else
            binding.sectionTitle.visibility = View.VISIBLE

        TextViewUtils.setText(this, R.id.abstrct, comment.instrumentWikifolio.name)
        TextViewUtils.setText(this, R.id.description, comment.comment)

        TextViewUtils.setText(this, R.id.time, comment.datetimeCreation)

        // When clickable is false no listener is set or removed; only the description's maxLines
        // changes.
        if (clickable)
            super.setOnClickListener {
                ApiModelUtils.openIntent(context, comment.instrumentWikifolio, false)
            }
        else
            binding.description.maxLines = Int.MAX_VALUE
    }

    class WikifolioCommentContainerCocoon(
        private val index: Int,
        private val comment: WikifolioCommentModel,
        private val clickable: Boolean,
    ) :
        Container<WikifolioCommentCard>(ContainerType.WIKIFOLIO_COMMENT_ITEM) {
        override fun bind() {
            view?.bind(index, comment, clickable)
        }
    }
}
