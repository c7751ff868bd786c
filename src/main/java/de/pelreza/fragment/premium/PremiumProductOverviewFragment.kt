/*
 * Shows the premium product overview as a pull-to-refresh list: owned products grouped in one
 * container, then teasers for products that can still be bought, or an error block when loading
 * failed. The fragment observes the view model's teaser list and loading state, turns each list
 * into recycler items in handleTeaserList, asks the view model to load on every resume and to
 * refresh on a pull.
 */
package de.pelreza.fragment.premium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewListAdapter
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.models.webapi.model.v1.premium.PremiumProductTeaserModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.premium.PremiumHelper
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.ListItemBlockFooter.ListItemBlockFooterRecyclerViewCocoon
import de.pelreza.view.list.ListItemBlockPadding.ListItemBlockPaddingRecyclerCocoon
import de.pelreza.view.list.premium.PremiumAvailableProductTeaserListItem.PremiumAvailableProductTeaserCocoon
import de.pelreza.view.list.premium.PremiumErrorListItem.PremiumErrorListItemRecyclerViewCocoon
import de.pelreza.view.list.premium.PremiumOwnedProductsContainerListItem.PremiumOwnedProductsContainerListItemCocoon
import de.pelreza.view.list.text.SectionListItem.SectionListItemCocoon

class PremiumProductOverviewFragment : AbstractFragment() {

    private lateinit var viewModel: PremiumProductOverviewViewModel
    private val adapter = RecyclerViewListAdapter()

    private var _binding: FragmentRecyclerviewPtrBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers use the fragment as lifecycle owner and are registered once in onCreate,
        // so they survive view recreation and deliver only while the fragment is started.
        viewModel = ViewModelProvider(this).get(PremiumProductOverviewViewModel::class.java)
        viewModel.teaserList.observe(this) {
            handleTeaserList(it)
        }
        viewModel.state.observe(this) {
            handleState(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRecyclerviewPtrBinding.inflate(inflater, container, false)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        DisplayUtils.addPaddingInLandscapeForSingleColumn(binding.recyclerView)
        binding.pullToRefresh.setOnRefreshListener {
            viewModel.refresh()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment itself stays alive.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // load re-emits a cached list instead of fetching again, so returning to the screen
        // rebuilds the items without a request.
        viewModel.load()
        TealiumDataLayer.buildPageView(activity?.intent, InteractionMode.NON_INTERACTIVE)
            .pageLevel1(TealiumPL.PREMIUM)
            .pageLevel2(TealiumPL2.OVERVIEW)
            .track()
    }

    /**
     * A null list is how the view model signals a failed load, so it selects the error layout.
     */
    private fun handleTeaserList(teaserListModel: List<PremiumProductTeaserModel?>?) {
        // Each cocoon receives list.size before it is added, which numbers the items 0, 1, 2 in
        // insertion order.
        val list = mutableListOf<AbstractListItem.RecyclerViewCocoon>()
        if (teaserListModel != null) {
            val owned = ArrayList<PremiumProductTeaserModel>()
            val available = ArrayList<PremiumProductTeaserModel>()
            for (it in teaserListModel) {
                val product = PremiumHelper.getPremiumProductById(it!!.productId)
                // Teasers are skipped when the product is unknown to PremiumHelper, inactive, or
                // has the excluded product id; owned products are kept even when hidden without
                // subscription.
                if (product != null && product.isActive && !it.productId.equals("de.pelreza.boerse.pelreza.arplus")) {
                    if (PremiumHelper.isOwned(product)) {
                        owned.add(it)
                    } else if (!it.isHideWithoutSubscription) {
                        available.add(it)
                    }
                }
            }
            // Example: 2 owned and 0 available gives the all-available header, the owned container
            // and padding; 2 owned and 3 available gives the owned header, the container, the
            // available header, three teasers and padding; with nothing owned the teasers appear
            // without a header.
            if (owned.isNotEmpty()) {
                if (available.isEmpty()) {
                    list.add(SectionListItemCocoon(list.size, R.string.premium_section_header_all_available))
                } else {
                    list.add(SectionListItemCocoon(list.size, R.string.premium_section_header_owned))
                }
                list.add(PremiumOwnedProductsContainerListItemCocoon(list.size, owned))
            }
            if (available.isNotEmpty()) {
                if (owned.isNotEmpty()) {
                    list.add(SectionListItemCocoon(list.size, R.string.premium_section_header_available))
                }
                for (product in available) {
                    PremiumHelper.getPremiumProductById(product.productId)?.let {
                        list.add(PremiumAvailableProductTeaserCocoon(list.size, product, it))
                    }
                }
            }
            list.add(ListItemBlockPaddingRecyclerCocoon(list.size))
        } else {
            list.add(ListItemBlockPaddingRecyclerCocoon(list.size))
            list.add(PremiumErrorListItemRecyclerViewCocoon(
                list.size,
                getString(R.string.premium_error_title_overview),
                getString(R.string.premium_error_text_try_again)))
            list.add(ListItemBlockFooterRecyclerViewCocoon(list.size))
        }
        adapter.setAll(list)
    }

    /**
     * Any state other than LOADING, including null, IDLE and ERROR, hides both the progress
     * indicator and the refresh spinner.
     */
    fun handleState(state: ViewModelState?) {
        if (state === ViewModelState.LOADING) {
            showProgress()
            binding.pullToRefresh.isRefreshing = true
        } else {
            hideProgress()
            binding.pullToRefresh.isRefreshing = false
        }
    }
}
