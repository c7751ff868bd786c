/*
 * A placeholder for empty lists that shows a header and body from string resources. The cocoon
 * keeps the resource ids and passes them to its view on bind. The view hides each text view whose
 * string is empty.
 */
package de.pelreza.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.utils.StringUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class EmptyContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.view_list_item_empty, this, false))
    }

    /**
     * Both ids must be valid string resources; getString throws Resources.NotFoundException
     * otherwise.
     */
    private fun handle(header: Int, body: Int) {
        val headerText = resources.getString(header)
        val bodyText = resources.getString(body)
        if (StringUtils.isFilled(headerText)) {
            TextViewUtils.setText(this, R.id.header, headerText)
        } else {
            ViewUtils.setGone(this, R.id.header, false)
        }
        if (StringUtils.isFilled(bodyText)) {
            TextViewUtils.setText(this, R.id.body, bodyText)
        } else {
            ViewUtils.setGone(this, R.id.body, false)
        }
    }

    class EmptyContainerCocoon(private val header: Int, private val body: Int) : Container<EmptyContainer>(ContainerType.EMPTY_ITEM) {

        override fun bind() {
            // When no view is attached to the cocoon, the null check skips binding.
            view?.handle(header, body)
        }
    }
}
