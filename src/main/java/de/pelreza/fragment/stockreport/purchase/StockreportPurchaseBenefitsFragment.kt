/*
 * Shows a free-period benefits notice on the purchase screen once product details arrive. The view
 * model belongs to the activity, so every view data it emits reaches handleViewData, which fills
 * the notice only when skuDetails is present and a free period is running.
 */
package de.pelreza.fragment.stockreport.purchase

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import de.pelreza.R
import de.pelreza.fragment.AbstractFragment
import de.pelreza.model.stockreport.StockreportPurchaseParams
import de.pelreza.utils.stockreport.StockreportFreePeriodUtils

class StockreportPurchaseBenefitsFragment : AbstractFragment(R.layout.fragment_stockreport_purchase_benefits) {

    private lateinit var viewModel: StockreportPurchaseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            arguments.getParcelable<StockreportPurchaseParams>("params")
        }
        // Scoping to requireActivity() gives the same view model instance to every fragment in
        // this activity, and it outlives this fragment.
        viewModel = ViewModelProviders.of(requireActivity()).get(StockreportPurchaseViewModel::class.java)
        viewModel.viewData.observe(this, Observer<StockreportPurchaseViewModel.ViewData> {
            handleViewData(it)
        })
    }

    private fun handleViewData(viewData: StockreportPurchaseViewModel.ViewData) {
        if (viewData.skuDetails == null) return

        val freePeriod = StockreportFreePeriodUtils.getFreePeriod()
        // Both checks must hold, but freePeriod is only tested for null here. The text is built
        // from the product price alone.
        if (StockreportFreePeriodUtils.isInFreePeriod() && freePeriod != null) {
            val freePeriodContainerView = requireView().findViewById<LinearLayout>(R.id.free_period_container)
            freePeriodContainerView.visibility = View.VISIBLE
            val freePeriodTextView = requireView().findViewById<TextView>(R.id.free_period_text)
            freePeriodTextView.text = StockreportFreePeriodUtils.getFreeBenefitsText(viewData.skuDetails?.price)
        }
    }
}
