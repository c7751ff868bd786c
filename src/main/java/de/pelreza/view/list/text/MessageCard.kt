/*
 * Shows one localized message as a full-width list card. The container keeps the string resource
 * id and, on bind, hands it to handle, which writes it into the layout's message text view.
 */
package de.pelreza.view.list.text

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.utils.TextViewUtils

class MessageCard(context: Context) : ContainerView(context) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_list_item_message, this, true)
        // The card fills its parent's width and wraps its own height.
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    fun handle(@StringRes messageResId: Int): Boolean {
        TextViewUtils.setText(this, R.id.message, messageResId)
        return false
    }

    class MessageCardContainer(@StringRes private val messageResId: Int) :
        Container<MessageCard>(ContainerType.MESSAGECARD) {

        override fun bind() {
            view?.handle(messageResId)
        }
    }
}
