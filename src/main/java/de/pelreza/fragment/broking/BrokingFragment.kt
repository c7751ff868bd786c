/*
 * Shows the broker list for the activity's identifier. The list is built only after both a price
 * and a broker list have arrived from BrokingViewModel. onCreate observes the view model's price,
 * broker list and state, and starts the first load; pull-to-refresh starts later loads. Each
 * arriving value is stored in a field, and checkAndHandleData rebuilds the adapter only when both
 * fields are set. After a rebuild both fields are cleared, so each refresh waits for a new pair.
 * Brokers recently used, according to Configuration, are lifted into their own section above the
 * rest.
 */
package de.pelreza.fragment.broking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.adapter.container.AbstractContainer
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.PriceWrapperModel
import de.pelreza.models.webapi.model.v2.broker.BrokerListWrapperModel
import de.pelreza.models.webapi.model.v2.broker.BrokerModel
import de.pelreza.resources.Configuration
import de.pelreza.resources.Constants
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.list.broking.BrokerCard.BrokerCardContainer
import de.pelreza.view.list.broking.BrokerComparisonCard.BrokerComparisonCardContainer
import de.pelreza.view.list.broking.BrokerHeaderCard.BrokerHeaderCardContainer
import de.pelreza.view.list.broking.BrokingPriceCard.BrokingPriceCardContainer
import de.pelreza.view.list.text.MessageCard.MessageCardContainer

class BrokingFragment : AbstractFragment(), Constants {
    private lateinit var bind: FragmentRecyclerviewPtrBinding

    // ViewModels
    private lateinit var viewModel: BrokingViewModel

    // Adapter
    private lateinit var adapter: ContainerAdapter

    // data container
    private var jsonBrokerList: BrokerListWrapperModel? = null
    /**
     * Set by the observers and cleared by resetData after each successful fill, so both values
     * must arrive again before the list is redrawn.
     */
    private var price: PriceWrapperModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bind = FragmentRecyclerviewPtrBinding.inflate(inflater, container, false)
        return bind.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val activity: AbstractRootActivity? = getActivity() as AbstractRootActivity?
        val identifier: Identifier? = activity?.identifier


        // set up viewmodel
        viewModel = ViewModelProvider(this).get(BrokingViewModel::class.java)
        viewModel.livePrice().observe(this, Observer { p -> handlePrice(p) })
        viewModel.liveBrokerlist().observe(this, Observer { bl -> handleBrokerList(bl) })
        viewModel.state.observe(this, Observer { s -> handleState(s) })

        // Without an identifier no initial load runs, and the list stays empty until a
        // pull-to-refresh.
        if (identifier != null) {
            viewModel.loadData(identifier)
        }

        // Created here, before any view exists, so that onViewCreated can attach it and register
        // it as a lifecycle observer.
        adapter = ContainerAdapter(requireActivity(), hasStableIds = true)



    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(adapter)

        bind.recyclerView.adapter = adapter
        addRecyclerView4CardsContainer(bind.recyclerView, R.integer.CARD_NUM_COLS)
        // The existing padding is stripped first, then replaced by DIST_05x on all four sides.
        ViewUtils.removePadding(bind.recyclerView)
        bind.recyclerView.setPadding(
            resources.getDimensionPixelSize(R.dimen.DIST_05x),
            resources.getDimensionPixelSize(R.dimen.DIST_05x),
            resources.getDimensionPixelSize(R.dimen.DIST_05x),
            resources.getDimensionPixelSize(R.dimen.DIST_05x)
        )

        bind.pullToRefresh.setOnRefreshListener {
            val identifier = getIdentifier()
            viewModel.loadData(identifier)
        }
    }

    private fun handleBrokerList(brokerList: BrokerListWrapperModel) {
        jsonBrokerList = brokerList
        checkAndHandleData()
    }

    private fun handlePrice(price: PriceWrapperModel) {
        this.price = price
        checkAndHandleData()
    }

    /**
     * Example: if the price arrives first, jsonBrokerList is still null and nothing happens; when
     * the broker list follows, both are set and the list is filled.
     */
    private fun checkAndHandleData() {
        if (this.price != null && this.jsonBrokerList != null) {
            fillListAdapter()
        }
    }


    /**
     * Resulting order: price card, then an optional header with up to two recent brokers, the
     * comparison card, a header whose text depends on whether recent brokers were shown, and the
     * remaining brokers. A null or empty broker list gives a "no broker found" message after the
     * price card.
     */
    private fun fillListAdapter() {
        val items: MutableList<AbstractContainer<*>> = ArrayList()
        val activity: AbstractRootActivity? = getActivity() as AbstractRootActivity?
        val idfr: Identifier? = activity?.identifier

        // When the wrapper carries no price, this returns without touching the adapter or calling
        // resetData, so both fields stay set.
        if (this.price == null || this.price!!.getPrice() == null) return

        items.add(BrokingPriceCardContainer(price!!))
        if (jsonBrokerList != null) {
            var brokerModels = jsonBrokerList!!.brokerList
            // toMutableList returns a new list, so the removals in splitBrokerListOnRecentUsed do
            // not change the model's list.
            brokerModels = brokerModels?.toMutableList()

            if (brokerModels != null && brokerModels.isNotEmpty()) {
                // get recently used broker
                val recentlyUsedBroker = splitBrokerListOnRecentUsed(brokerModels)

                // add the last 2 used brokers
                var hasRecentlyUsedBrokers = false
                if (recentlyUsedBroker.isNotEmpty()) {
                    val headline = getContext()?.getString(R.string.broking_headline_last_used_broker)
                    items.add(BrokerHeaderCardContainer(headline))
                    for (broker in recentlyUsedBroker) {
                        items.add(BrokerCardContainer(broker, idfr))
                        hasRecentlyUsedBrokers = true
                    }
                }

                // add broker comparison
                items.add(BrokerComparisonCardContainer())


                // add rest
                val headlineRestBrokerList: String?
                headlineRestBrokerList = if (hasRecentlyUsedBrokers) getContext()?.getString(R.string.broking_headline_more_broker) else getContext()?.getString(R.string.broking_headline_select_broker)
                items.add(BrokerHeaderCardContainer(headlineRestBrokerList))
                // Recent brokers have already been removed here, so this may be empty; the header
                // above is added regardless.
                if (brokerModels.isNotEmpty()) {
                    for (broker in brokerModels) {
                        items.add(BrokerCardContainer(broker, idfr))
                    }
                }
            } else items.add(MessageCardContainer(R.string.broking_txt_no_broker_found))
        } else items.add(MessageCardContainer(R.string.broking_txt_error))

        adapter.setAllItems(items)
        resetData()
    }

    /**
     * Moves the last-used broker to the front of the result and the second-last to its end,
     * removing both from brokerList. Each removal is followed by l--, so the element shifted into
     * slot l is not skipped. Example: for [A,B,C] with last C and second-last A, A is taken first,
     * giving [A]; then C is inserted at index 0, giving [C,A] and leaving [B]. The loop stops as
     * soon as two brokers are collected.
     */
    private fun splitBrokerListOnRecentUsed(brokerList: MutableList<BrokerModel>): MutableList<BrokerModel> {
        val recetlyUsedBroker: MutableList<BrokerModel> = ArrayList()
        val lastUsedBroker: String? = Configuration.getLastUsedBroker()
        val secondLastUsedBroker: String? = Configuration.getSecondLastUsedBroker()
        var l = 0
        while (l < brokerList.size) {
            val broker: BrokerModel = brokerList[l]
            if (broker.code != null) {
                if (broker.code == lastUsedBroker) {
                    recetlyUsedBroker.add(0, broker)
                    brokerList.removeAt(l)
                    l--
                    if (recetlyUsedBroker.size == 2) break
                } else if (broker.code == secondLastUsedBroker) {
                    recetlyUsedBroker.add(broker)
                    brokerList.removeAt(l)
                    l--
                    if (recetlyUsedBroker.size == 2) break
                }
            }
            l++
        }
        return recetlyUsedBroker
    }


    /**
     * Every state other than LOADING, null included, hides the progress indicator and ends the
     * pull-to-refresh animation.
     */
    private fun handleState(state: ViewModelState?) {
        if (state === ViewModelState.LOADING) {
            showProgress()
        } else {
            hideProgress()
            bind.pullToRefresh.setRefreshing(false)
        }
    }

    private fun resetData() {
        price = null
        jsonBrokerList = null
    }
}
