/*
 * Fixed two-page FragmentPagerAdapter for the developer journals. Position 0 is the network
 * journal and every other position the tracking journal, with matching hard-coded titles. Only the
 * current page is resumed.
 */
package de.pelreza.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import de.pelreza.fragment.geek.NetworkJournalFragment
import de.pelreza.fragment.geek.TrackingJournalFragment

/**
 * The two journal pages of the developer tools: network requests first, tracking events second.
 */
class JournalPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The pager calls this only for a page it does not hold yet, and each call creates a new
     * fragment.
     */
    override fun getItem(position: Int): Fragment = if (position == 0) NetworkJournalFragment() else TrackingJournalFragment()

    override fun getPageTitle(position: Int): CharSequence = if (position == 0) "Network" else "Tracking"

    override fun getCount() = 2
}
