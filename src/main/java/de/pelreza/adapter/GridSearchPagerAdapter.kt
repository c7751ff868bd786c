/*
 * Supplies the two pages of the grid search pager: instruments at position 0 and portfolios at
 * position 1. getItemCount fixes the page count at two, and any other position yields an
 * EmptyFragment.
 */
package de.pelreza.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import de.pelreza.fragment.EmptyFragment
import de.pelreza.fragment.search.GridSearchInstrumentFragment
import de.pelreza.fragment.search.GridSearchPortfolioFragment

class GridSearchPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> GridSearchInstrumentFragment()
            1 -> GridSearchPortfolioFragment()
            else -> EmptyFragment()
        }
    }
}
