/*
 * Card view for a watchlist info list that only inflates its layout and attaches it; it exposes
 * the binding publicly and has no bind method of its own.
 */
package de.pelreza.view.list.watchlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardPfInfoListBinding

class WatchlistInfoListCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    val binding: ViewCardPfInfoListBinding = ViewCardPfInfoListBinding.inflate(
        LayoutInflater.from(context),
        this, false
    )

    init {
        addView(binding.root)
    }
}
