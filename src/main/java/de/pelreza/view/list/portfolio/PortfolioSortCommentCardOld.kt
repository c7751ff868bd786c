/*
 * A list card that inflates one fixed comment-sort layout into itself at construction and binds no
 * data of its own.
 */
package de.pelreza.view.list.portfolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.container.ContainerView

class PortfolioSortCommentCardOld @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null
) :
	ContainerView(context, attrs) {

	init {
		addView(LayoutInflater.from(context).inflate(R.layout.view_list_item_depot_comment_sort_old, this, false))
	}
}
