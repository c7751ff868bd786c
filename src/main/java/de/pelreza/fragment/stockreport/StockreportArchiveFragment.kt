/*
 * Holds one child container that shows either the archive overview or the details for a single
 * ISIN. On first creation it chooses the starting child from an optional "isin" query parameter in
 * the launching intent's data. Later, switchToDetails swaps the detail view in. Both paths hand
 * the ISIN over through buildDetailFragment.
 */
package de.pelreza.fragment.stockreport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import de.pelreza.R
import de.pelreza.databinding.FragmentContainerBinding
import de.pelreza.fragment.AbstractFragment

class StockreportArchiveFragment : AbstractFragment() {

	private lateinit var binding: FragmentContainerBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs only on first creation, because after recreation the child fragment manager
		// restores the existing child, and adding another would put a second fragment in the
		// container.
		if (savedInstanceState == null) {
			// An ISIN in the launching intent's data opens the details directly
			val targetIsin = activity?.intent?.data?.getQueryParameter("isin")
			if (targetIsin != null) {
				val transaction = childFragmentManager.beginTransaction()
				// No back stack entry is added, so Back leaves this screen instead of returning to
				// an overview that was never shown.
				transaction.add(R.id.container_target, buildDetailFragment(targetIsin))
				transaction.commit()
			} else {
				val transaction = childFragmentManager.beginTransaction()
				transaction.add(R.id.container_target, StockreportArchiveOverviewFragment())
				transaction.commit()
			}
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentContainerBinding.inflate(inflater, container, false)
		return binding.root
	}

	fun switchToDetails(isin: String) {
		val transaction = childFragmentManager.beginTransaction()
		transaction.replace(R.id.container_target, buildDetailFragment(isin))
		// Recorded on the back stack, so Back reverses the replace and restores the overview.
		transaction.addToBackStack(StockreportArchiveDetailFragment::class.java.simpleName)
		transaction.commit()
	}

	/**
	 * Stores the ISIN under the "isin" key, which the detail fragment reads in onCreate; arguments
	 * survive fragment recreation.
	 */
	private fun buildDetailFragment(isin: String): Fragment {
		val detailFragment = StockreportArchiveDetailFragment()
		val args = Bundle()
		args.putString("isin", isin)
		detailFragment.arguments = args
		return detailFragment
	}

}
