/*
 * Shows one list out of the shared wikifolio microsite response, chosen by the Parameter passed in
 * the fragment arguments. The fragment gets its WikifolioListViewModel in onCreate and observes
 * three streams. Microsite data goes to handleMicrosite, which turns it into list item cocoons for
 * the adapter. Loading state drives the progress indicator and the pull-to-refresh spinner, and
 * error messages are shown as toasts. Pull to refresh asks the view model to fetch again, and each
 * new response rebuilds the whole list.
 */
package de.pelreza.fragment.customer.wikifolio

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import de.pelreza.R
import de.pelreza.adapter.ListItemAdapter
import de.pelreza.databinding.FragmentListPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.model.ModelType
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioCommentModel
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioMicrositeWrapperModel
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioModel
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioTradeModel
import de.pelreza.net.Parameter
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.ListItemBlockPadding.ListItemBlockPaddingCocoon
import de.pelreza.view.list.ListItemBlockSeparator.ListItemBlockSeparatorCocoon
import de.pelreza.view.list.customer.wikifolio.WikifolioCommentListItem.WikifolioCommentListItemCocoon
import de.pelreza.view.list.customer.wikifolio.WikifolioTeaserListItem.WikifolioTeaserListItemCocoon
import de.pelreza.view.list.customer.wikifolio.WikifolioTradeListItem.WikifolioTradeListItemCocoon

class WikifolioListFragment : AbstractFragment(R.layout.fragment_list_ptr) {

    private val binding by viewBinding(FragmentListPtrBinding::bind)

    /**
     * Set once in onCreate from the arguments, then read on every microsite update to decide which
     * list of the response this screen shows.
     */
    private var parameter: Parameter? = null
    /**
     * Created with the fragment rather than the view, so it keeps its items when the view is
     * recreated and is simply attached again in onViewCreated.
     */
    private val adapter = ListItemAdapter(null)
    private lateinit var viewModel: WikifolioListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        parameter = arguments?.getSerializable("de.pelreza.wikifolio.parameter") as Parameter
        // Scoped to this fragment, so the same view model and its already loaded data survive
        // configuration changes instead of fetching again.
        viewModel = ViewModelProvider(this)[WikifolioListViewModel::class.java]

        // Observers are registered in onCreate with the fragment as lifecycle owner, so each is
        // added once per fragment. LiveData delivers only once the fragment is started, which
        // comes after onViewCreated, so handleState can use the binding.
        viewModel.liveMicrosite().observe(this, ::handleMicrosite)

        viewModel.message.observe(this, ::handleMessage)
        viewModel.state.observe(this, ::handleState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.list.adapter = adapter
        DisplayUtils.addPaddingInLandscapeForSingleColumn(binding.list)

        // The spinner this gesture shows is turned off in handleState once the state leaves
        // LOADING.
        binding.pullToRefresh.setOnRefreshListener { viewModel.refresh() }
    }

    /**
     * Picks the list for the current parameter and wraps each known model type in its cocoon. It
     * puts padding at both ends and separators between entries, then replaces the adapter
     * contents.
     */
    private fun handleMicrosite(microsite: WikifolioMicrositeWrapperModel) {
        val model: List<WebapiModel>? = when (parameter) {
            Parameter.TOP_WIKIFOLIOS -> microsite.topWikifolioList
            Parameter.PERFORMANCE_1M -> microsite.performanceOneMonthWikifolioList
            Parameter.SUM_INVESTMENTS -> microsite.sumInvestmentsWikifolioList
            Parameter.WIKIFOLIO_COMMENT_LIST -> microsite.wikifolioCommentList
            Parameter.WIKIFOLIO_TRADE_LIST -> microsite.wikifolioTradeList
            else -> null
        }
        // A parameter with no matching list, or a null list field, leaves the adapter's current
        // items as they are.
        if (model == null) {
            return
        }

        val items = mutableListOf<AbstractListItem.ListItemCocoon>()

        // Tracks whether an entry has been added, so separators go only between entries. Two
        // wikifolios give padding(0), teaser(1), separator(2), teaser(3), padding(4).
        var hasItem = false
        // Each cocoon gets items.size at the moment it is added, which is its position in the
        // final list.
        items.add(ListItemBlockPaddingCocoon(items.size))
        model.forEach { webapiModel ->
            when (ApiModelUtils.typeFor(webapiModel)) {
                ModelType.WIKIFOLIO -> {
                    if (hasItem) {
                        items.add(ListItemBlockSeparatorCocoon(items.size))
                    }
                    items.add(
                        WikifolioTeaserListItemCocoon(
                            items.size,
                            webapiModel as WikifolioModel
                        )
                    )
                    hasItem = true
                }
                ModelType.WIKIFOLIO_TRADE -> {
                    if (hasItem) {
                        items.add(ListItemBlockSeparatorCocoon(items.size))
                    }
                    items.add(
                        WikifolioTradeListItemCocoon(
                            items.size,
                            webapiModel as WikifolioTradeModel,
                            true
                        )
                    )
                    hasItem = true
                }
                // Models of any other type are skipped and add no separator.
                ModelType.WIKIFOLIO_COMMENT -> {
                    if (hasItem) {
                        items.add(ListItemBlockSeparatorCocoon(items.size))
                    }
                    items.add(
                        WikifolioCommentListItemCocoon(
                            items.size,
                            webapiModel as WikifolioCommentModel,
                            true
                        )
                    )
                    hasItem = true
                }
                else -> {
                    // no-op
                }
            }
        }
        // An empty source list still yields the two padding cocoons and nothing else.
        items.add(ListItemBlockPaddingCocoon(items.size))


        // Replaces all items, so a refresh never appends to the old list.
        adapter.setAll(items)
    }

    private fun handleState(state: ViewModelState) {
        // Every state other than LOADING counts as finished and stops both indicators.
        if (state == ViewModelState.LOADING) {
            showProgress()
        } else {
            hideProgress()
            binding.pullToRefresh.isRefreshing = false
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        // The view model builds messages with a string resource id, which Toast resolves to text.
        Toast.makeText(context, message.code, Toast.LENGTH_SHORT).show()
    }

    companion object
}
