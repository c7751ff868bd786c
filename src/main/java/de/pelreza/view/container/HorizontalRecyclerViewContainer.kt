/*
 * Places a scrollable tab strip above a horizontal RecyclerView whose PagerSnapHelper snaps one
 * container per page, and keeps the two in step. bind rebuilds tabs and adapter only when the list
 * has changed, then optionally jumps to a page. A scroll that comes to rest passes the first fully
 * visible position to selectPage, which selects the matching tab, while selecting a tab
 * smooth-scrolls the list. The nested container keeps the pages and a one-shot pending page and
 * hands both to bind.
 */
package de.pelreza.view.container

import android.content.Context
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout

import de.pelreza.adapter.container.CarouselContainer
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView

/**
 * Carousel row: its containers side by side, one page each, with a tab per page that names the
 * page (CarouselContainer.label()). Tapping a tab or swiping moves to the page.
 */
open class HorizontalRecyclerViewContainer(context: Context) : ContainerView(context) {

    /**
     * Scrollable mode gives each tab its own width instead of squeezing all tabs into the row's
     * width.
     */
    protected val tabs = TabLayout(context).apply { tabMode = TabLayout.MODE_SCROLLABLE }
    private val recyclerView = RecyclerView(context)
    private val adapter = ContainerAdapter(context)
    private var items: List<Container<out ContainerView>> = emptyList()

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = adapter
        // Snapping brings a drag or fling to rest with one page aligned, so the idle check below
        // finds a whole page.
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Returns -1 when no item is fully visible, for example on an empty list, and
                    // the next line skips that case.
                    val page = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                    if (page >= 0) selectPage(page)
                }
            }
        })
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // The scroll that follows ends in selectPage, which finds this tab already selected
            // and does nothing, so the two listeners don't loop.
            override fun onTabSelected(tab: TabLayout.Tab) = recyclerView.smoothScrollToPosition(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            addView(recyclerView, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        })
    }

    /**
     * Shows the pages; page, when given, is scrolled to.
     */
    fun bind(newItems: List<Container<out ContainerView>>, page: Int?) {
        // Lists are compared by equality. An equal list keeps the tabs and the adapter as they
        // are, so rebinding the same pages doesn't reset the strip.
        if (newItems != items) {
            // A copy is stored, so a later change to the caller's list still counts as a
            // difference in the next comparison.
            items = newItems.toList()
            tabs.removeAllTabs()
            // Tabs are added unselected; only selectPage selects one.
            items.forEach { tabs.addTab(tabs.newTab().setText(labelOf(it)), false) }
            adapter.setAllItems(items)
        }
        // A null or out-of-range page leaves the scroll position alone. For example, page 3 with 3
        // items is ignored.
        if (page != null && page in items.indices) {
            recyclerView.scrollToPosition(page)
            selectPage(page)
        }
    }

    /**
     * Containers that are not carousel containers get an empty tab label.
     */
    protected open fun labelOf(item: Container<out ContainerView>): String =
        (item as? CarouselContainer<*>)?.label() ?: ""

    /**
     * Called when a page comes to rest: its tab is selected.
     */
    protected open fun selectPage(page: Int) {
        // Skips reselecting the current tab. getTabAt gives null for a page beyond the tab count,
        // and the safe call then does nothing.
        if (tabs.selectedTabPosition != page) tabs.getTabAt(page)?.select()
    }

    class HorizontalRecyclerViewContainerCocoon : Container<HorizontalRecyclerViewContainer>(ContainerType.HORIZONTAL_CONTAINER) {
        private val items = ArrayList<Container<out ContainerView>>()
        /**
         * Null means the next bind doesn't jump.
         */
        private var pendingPage: Int? = null

        /**
         * Replaces the pages; the caller rebinds the row.
         */
        fun addItems(newItems: List<Container<out ContainerView>>) {
            items.clear()
            items.addAll(newItems)
        }

        /**
         * The next bind moves to this page once; later binds keep the user's page.
         */
        fun setCurrentPage(page: Int) {
            pendingPage = page
        }

        override fun bind() {
            val view = view ?: return
            // A fresh list on each bind, so the view's equality check compares contents.
            view.bind(ArrayList(items), pendingPage)
            // Cleared after use, so later binds keep whatever page the user has moved to.
            pendingPage = null
        }
    }
}
