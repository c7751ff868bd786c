/*
 * Lists portfolio teasers from the view model and hands the tapped one back to the calling
 * activity as its result. onCreate builds the adapter and view model and subscribes to the live
 * list. onViewCreated then attaches that adapter to the RecyclerView. Each list update replaces
 * all adapter items with containers whose click handler fills a result intent and finishes the
 * activity. refreshList lets a host re-run the fetch.
 */
package de.pelreza.fragment.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import de.pelreza.R
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.databinding.FragmentGridSearchPortfolioBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserModel
import de.pelreza.view.container.GridPortfolioSearchResult

class GridSearchPortfolioFragment : AbstractFragment(R.layout.fragment_grid_search_portfolio) {
    private val binding by viewBinding(FragmentGridSearchPortfolioBinding::bind)

    private lateinit var adapter: ContainerAdapter
    private lateinit var viewModel: GridSearchPortfolioViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = ContainerAdapter(requireContext())
        viewModel = ViewModelProvider(this).get(GridSearchPortfolioViewModel::class.java)
        // The adapter is created before observing, so handlePortfolios always has an adapter to
        // fill, even if data arrives before the view exists.
        viewModel.livePortfolios().observe(this) { handlePortfolios(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.portfolios.adapter = adapter
        binding.portfolios.layoutManager = LinearLayoutManager(context)
    }

    fun refreshList() {
        viewModel.refresh()
    }

    private fun handlePortfolios(portfolios: List<PortfolioTeaserModel>) {
        adapter.setItems(portfolios.map { e ->
            GridPortfolioSearchResult.GridPortfolioSearchResultContainer(e) {
                // Return the selected portfolio to the calling activity
                val intent = Intent()
                // The id comes from the "id" query parameter of the URI that launched the activity
                // and is returned as a Long; for example, ?id=42 yields the extra 42L.
                val id = activity?.intent?.data?.getQueryParameter("id")
                if (id != null) {
                    intent.putExtra("id", id.toLong())
                }
                // The clicked item's identifier type and value are always returned, whether or not
                // an id was present.
                intent.putExtra("identifierType", it.identifier.entityType)
                intent.putExtra("identifierValue", it.identifier.entityValue)
                // The result is set before finish so the caller receives RESULT_OK with these
                // extras.
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        })
    }
}
