/*
 * Supplies the three pages of the purchase flow, in order cake, benefits and features. Each page
 * gets the same nullable purchase params under the "params" key.
 */
package de.pelreza.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import de.pelreza.fragment.stockreport.purchase.StockreportPurchaseBenefitsFragment
import de.pelreza.fragment.stockreport.purchase.StockreportPurchaseCakeFragment
import de.pelreza.fragment.stockreport.purchase.StockreportPurchaseFeaturesFragment
import de.pelreza.model.stockreport.StockreportPurchaseParams

class StockreportPurchasePagerAdapter(fragmentManager: FragmentManager, private val params: StockreportPurchaseParams?) : FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // A new Bundle is built on each call, so no two fragments share an arguments object; a
        // null params is stored as is.
        val bundle = Bundle().apply {
            putParcelable("params", params)
        }

        return when(position) {
            0 -> StockreportPurchaseCakeFragment().apply { arguments = bundle }
            1 -> StockreportPurchaseBenefitsFragment().apply { arguments = bundle }
            2 -> StockreportPurchaseFeaturesFragment().apply { arguments = bundle }
            else -> StockreportPurchaseCakeFragment().apply { arguments = bundle }
        }
    }

    override fun getCount() = 3

}
