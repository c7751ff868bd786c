/*
 * Shows a stock's key figures as a list of cards loaded through KeyFiguresViewModel. onCreate gets
 * the fragment-scoped view model, observes its key figure data, loading state and messages, and
 * then hands it the host activity's identifier. handleKeyFigures rebuilds the card list for each
 * new result. handleState drives the progress indicator and the pull-to-refresh spinner, and
 * handleMessage shows messages as toasts. Pulling to refresh asks the view model to load again.
 */
package de.pelreza.fragment.dossier.keyfigures

import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.model.v2.stock.StockKeyfigureListWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.stock.StockDividendCard
import de.pelreza.view.cards.stock.StockFinanzHighlightsCard
import de.pelreza.view.cards.stock.StockFundamentalDataCard
import de.pelreza.view.cards.stock.StockSalesProfitCard

class KeyFiguresFragment : AbstractFragment(R.layout.fragment_recyclerview_ptr) {

    private val binding: FragmentRecyclerviewPtrBinding by viewBinding(FragmentRecyclerviewPtrBinding::bind)

    private lateinit var adapter: ContainerAdapter
    private lateinit var viewModel: KeyFiguresViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ContainerAdapter(requireActivity())
        // This is a safe cast: when the host is not an AbstractRootActivity, the view model
        // receives a null identifier.
        val identifier = (activity as? AbstractRootActivity)?.identifier
        // Scoped to this fragment through ViewModelProvider, so the view model and its data
        // survive configuration changes that recreate the fragment.
        viewModel = ViewModelProvider(this).get(KeyFiguresViewModel::class.java)
        viewModel.liveKeyFigures().observe(this, this::handleKeyFigures)
        viewModel.state.observe(this, this::handleState)
        viewModel.message.observe(this, this::handleMessage)
        viewModel.identifier = identifier
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        lifecycle.addObserver(adapter)
        addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_COLS)
        // Refresh only triggers viewModel.load(). The spinner is stopped in handleState once the
        // state leaves LOADING.
        binding.pullToRefresh.setOnRefreshListener { viewModel.load() }
    }

    private fun handleKeyFigures(response: StockKeyfigureListWrapperModel) {
        val itemList = ArrayList<Container<out ContainerView>>()
        val keyFigureModelList = response.keyfigureList
        // The fundamental data card is added for any non-empty list, while the dividend and
        // sales/profit cards depend on their own isValid checks. The resulting order is
        // fundamental data, dividend, sales/profit, then highlights.
        if (!keyFigureModelList.isNullOrEmpty()) {
            itemList.add(
                StockFundamentalDataCard.StockFundamentalDataCardCocoon(
                    keyFigureModelList
                )
            )
            if (StockDividendCard.isValid(keyFigureModelList)) {
                itemList.add(
                    StockDividendCard.StockDividendCardCocoon(
                        keyFigureModelList
                    )
                )
            }
            if (StockSalesProfitCard.isValid(keyFigureModelList)) {
                itemList.add(
                    StockSalesProfitCard.StockSalesProfitCardCocoon(
                        keyFigureModelList
                    )
                )
            }
            // findLast searches from the end, so the highlights use the last entry not marked as
            // estimated. For entries [A actual, B actual, C estimated] it picks B, and if every
            // entry is estimated, no highlights card is added.
            keyFigureModelList.findLast { it.isEstimated.not() }?.run {
                itemList.add(StockFinanzHighlightsCard.StockFinanzHighlightsCardCocoon(this))
            }
            binding.noContent.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        } else {
            binding.recyclerView.visibility = View.GONE
            binding.noContent.visibility = View.VISIBLE
            binding.noContent.setText(R.string.no_key_figures_data)
        }
        // Called in both branches, so an empty or missing key figure list also clears the cards
        // from an earlier result.
        adapter.setItems(itemList)
    }

    private fun handleState(state: ViewModelState) {
        if (state == ViewModelState.LOADING) {
            showProgress()
        } else {
            // Any state other than LOADING ends both the progress indicator and a running
            // pull-to-refresh.
            hideProgress()
            binding.pullToRefresh.isRefreshing = false
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        Toast.makeText(context, message.code, Toast.LENGTH_SHORT).show()
    }

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(TealiumPL2.KEYFIGURES)
    }

}
