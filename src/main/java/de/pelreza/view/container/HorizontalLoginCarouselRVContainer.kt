package de.pelreza.view.container

import android.content.Context
import android.view.View

import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.adapter.container.LoginCarouselContainer

/**
 * Login carousel: the pages side by side without tabs; when a page comes to rest, its callback
 * gets its label (the screen shows it as the header).
 */
class HorizontalLoginCarouselRVContainer(context: Context) : HorizontalRecyclerViewContainer(context) {

    private var items: List<Container<out ContainerView>> = emptyList()

    init {
        tabs.visibility = View.GONE
    }

    fun bindLoginItems(newItems: List<LoginCarouselContainer<*>>) {
        items = newItems
        bind(newItems, if (newItems.isEmpty()) null else 0)
    }

    override fun selectPage(page: Int) {
        super.selectPage(page)
        (items.getOrNull(page) as? LoginCarouselContainer<*>)?.let { it.callback()(it.label()) }
    }

    class HorizontalRecyclerViewContainerCocoon(private val items: List<LoginCarouselContainer<*>>) :
        Container<HorizontalLoginCarouselRVContainer>(ContainerType.HORIZONTAL_CONTAINER_LOGIN_CAROUSEL) {

        override fun bind() {
            view?.bindLoginItems(items)
        }
    }
}
