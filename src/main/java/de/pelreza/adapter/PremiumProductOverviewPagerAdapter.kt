/*
 * Supplies a two-page pager: page 0 is the premium product overview and page 1 the stockreport
 * archive, whose title ends in a lock icon. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
 * visible page is resumed.
 */
package de.pelreza.adapter

import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.fragment.premium.PremiumProductOverviewFragment
import de.pelreza.fragment.stockreport.StockreportArchiveFragment

class PremiumProductOverviewPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * getCount returns 2, so the pager only asks for positions 0 and 1 and never reaches the empty
     * Fragment branch.
     */
    override fun getItem(position: Int): Fragment {
        return when(position) {
            0 -> PremiumProductOverviewFragment()
            1 -> StockreportArchiveFragment()
            else -> Fragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        val context = F100Application.getInstance()

        return when(position) {
            0 -> context.getString(R.string.premium_overview_title_stockreports)
            1 -> {
               // Three spaces are appended so the image span can replace the last character
               // without covering title text: a title of length n plus the padding spans n+2 to
               // n+3.
               val sb = SpannableString(context.getString(R.string.stockreport_archive) + "   ")
                val drawable = ContextCompat.getDrawable(F100Application.getInstance(), R.drawable.ic_lock_14)
                // ImageSpan draws the drawable at its bounds, so they are set first, here 70 by 60
                // pixels; a missing drawable leaves the plain padded title.
                drawable?.bounds = Rect(0, 0, 70, 60)
                drawable?.let {
                    sb.setSpan(ImageSpan(drawable), sb.length - 1, sb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                sb
            }
            else -> context.getString(R.string.app_name)
        }
    }

    override fun getCount() = 2
}
