/*
 * Card showing one header line of text. BrokerHeaderCardContainer keeps the text and, once a view
 * is attached, passes it to the private bind. bind writes it into the headerText view, and a null
 * text leaves that view empty.
 */
package de.pelreza.view.list.broking

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView

class BrokerHeaderCard(context: Context) : ContainerView(context) {
    init {
        LayoutInflater.from(context).inflate(
                R.layout.view_broker_header_card,
                this,
                true)
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
    }

    private fun bind(headerText: String?) {
        findViewById<TextView>(R.id.headerText).text = headerText
    }

    /**
     * bind is skipped while no view is attached.
     */
    class BrokerHeaderCardContainer(private val headerText: String?) : Container<BrokerHeaderCard>(ContainerType.BROkER_HEADER_CARD) {
        override fun bind() {
            view?.bind(headerText)
        }
    }
}
