/*
 * A fixed card footer view that inflates its layout once, at construction. Its container's bind
 * does nothing, since the footer shows no data.
 */
package de.pelreza.view.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.InflCardFooterBinding

class CardBlockFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {

    /**
     * Inflated with attachToParent false, so the init block must add the root itself.
     */
    val binding = InflCardFooterBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.getRoot())
    }

    class CardBlockFooterCocoon : Container<CardBlockFooter>(ContainerType.CARD_BLOCK_FOOTER) {

        override fun bind() {
            // nothing to bind
        }
    }
}
