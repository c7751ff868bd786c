/*
 * Adds a spacer row to the news list. It inflates news_list_padding under F100_Theme and holds no
 * data, so its container has nothing to pass on. Layout params follow the orientation and tablet
 * rule, with full span in the staggered grid.
 */
package de.pelreza.view.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView

class NewsListPaddingCard(context: Context) : ContainerView(context) {

    class NewsListPaddingCardContainer() : Container<NewsListPaddingCard>(ContainerType.LIST_PADDING_CARD) {
        /**
         * The layout is static, so there is nothing to bind.
         */
        override fun bind() {
            // EMPTY
        }
    }

    init {
        val inflater = LayoutInflater.from(ContextThemeWrapper(context, R.style.F100_Theme))
        inflater.inflate(R.layout.news_list_padding, this, true)

        // Full span keeps the spacer from taking up a single column beside other cards.
        if (resources.getBoolean(R.bool.IS_PORTRAIT) && !resources.getBoolean(R.bool.isTablet)) {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        } else {
            layoutParams = StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                isFullSpan = true
            }
        }
    }
}
