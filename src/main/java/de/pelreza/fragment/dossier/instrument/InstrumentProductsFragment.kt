/*
 * Shows the product cards for the instrument whose identifier the host AbstractRootActivity holds.
 * registerData subscribes this fragment to the product list source through DataProvider, and the
 * answer comes back through handleJson. handleJson hands non-null JSON to handleSnapshot; a null
 * result with status 4 switches to the error screen instead. handleSnapshot turns each list entry
 * into a certificate search, warrant search or wikifolio teaser card and puts them into the
 * adapter that onCreate creates and onViewCreated attaches to the recycler view. unregisterData
 * ends the subscription again.
 */
package de.pelreza.fragment.dossier.instrument

import android.os.Bundle
import android.view.View

import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerView
import de.pelreza.consumer.JsonConsumer
import de.pelreza.enums.SearchType
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.model.Model
import de.pelreza.model.impl_json.JsonInstrument
import de.pelreza.model.impl_json.search.JsonSearchConfigurationList
import de.pelreza.net.DataProvider
import de.pelreza.net.Parameter
import de.pelreza.net.Source
import de.pelreza.net.Url
import de.pelreza.resources.Configuration
import de.pelreza.resources.Constants
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.JsonUtils
import de.pelreza.utils.NetUtils
import de.pelreza.utils.UrlUtils
import de.pelreza.view.cards.customer.wikifolio.WikifolioProductTeaserCard
import de.pelreza.view.cards.products.DerivativeSearchConfigCard

import org.json.JSONObject

class InstrumentProductsFragment : AbstractFragment(R.layout.fragment_recyclerview_ptr), Constants, JsonConsumer {

    private val binding: FragmentRecyclerviewPtrBinding by viewBinding(FragmentRecyclerviewPtrBinding::bind)

    /**
     * Built once in onCreate, so the same adapter instance is attached again whenever
     * onViewCreated runs for a new view.
     */
    private lateinit var adapter: ContainerAdapter

    /**
     * {@inheritDoc}
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = ContainerAdapter(requireActivity())
    }

    /**
     * {@inheritDoc}
     */
    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(TealiumPL2.PRODUCT)
    }

    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addPull2Refresh(view, R.id.pull_to_refresh, true)
        binding.recyclerView.adapter = adapter
        addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_COLS)
    }

    /**
     * {@inheritDoc}
     */
    override fun registerData() {
        super.registerData()
        // The instrument identifier is taken from the host activity, so this fragment has to be
        // hosted by an AbstractRootActivity for the cast to succeed.
        val identifier = (activity as AbstractRootActivity).identifier
        // The same Source is passed to map for the subscription and later checked with maps in
        // handleJson, so responses for other sources are not parsed here.
        var url = Source.INSTRUMENT_PRODUCT_LIST.map(identifier)
        if (Configuration.isErrorHttpEnabled()) {
            url = Url("")
        }
        UrlUtils.setDefaultChartVariant(url)
        DataProvider.subscribe(map(url, Source.INSTRUMENT_PRODUCT_LIST), this)
    }

    /**
     * {@inheritDoc}
     */
    override fun unregisterData() {
        // Ends the DataProvider subscription that registerData made.
        DataProvider.unsubscribe(this)
    }

    /**
     * {@inheritDoc}
     */
    override fun handleJson(json: JSONObject?, url: Url, status: Int): Boolean {
        // Any non-null JSON first restores the list and hides the error screen, even when the url
        // is not the product list source. Every path returns true, because handleSnapshot also
        // always returns true.
        if (json != null) {
            binding.recyclerView.visibility = View.VISIBLE
            binding.errorScreenWrapper.visibility = View.GONE
            if (maps(url, Source.INSTRUMENT_PRODUCT_LIST)) {
                return handleSnapshot(json)
            }
        } else if (status == 4) {
            // status 4 marks a failed request
            handleHttpErrorScreen()
        }
        return true
    }

    /**
     * Intercepts and displays an error screen instead of content list.
     */
    private fun handleHttpErrorScreen() {
        // The event is sent each time the error screen is shown, tagged with this fragment's
        // identifier.
        TealiumDataLayer.buildEvent(InteractionMode.NON_INTERACTIVE)
            .errorScreen(TealiumEventCategory.ERROR_SCREEN, TealiumEventAction.SEEN, identifier)
            .track()
        binding.recyclerView.visibility = View.GONE
        binding.errorScreenWrapper.visibility = View.VISIBLE
        // The retry button calls DataProvider.refreshAll(); a later non-null response passes
        // through handleJson, which hides this screen again.
        binding.errorScreen.buttonError.setOnClickListener { DataProvider.refreshAll() }
        // The texts depend on connectivity at the moment of failure: with no network the
        // connection texts are shown, otherwise the failure is presented as a server error.
        if (!NetUtils.isNetworkAvailable(requireContext())) {
            binding.errorScreen.errorTitle.setText(R.string.error_connection_title)
            binding.errorScreen.errorMessage.setText(R.string.error_connection_message)
        } else {
            binding.errorScreen.errorTitle.setText(R.string.error_server_title)
            binding.errorScreen.errorMessage.setText(R.string.error_server_message)
        }
    }

    /**
     * Parses incoming content JSON and creates container card list from it.
     *
     * @param json input data, provided by server
     * @return always `true`
     */
    private fun handleSnapshot(json: JSONObject?): Boolean {
        // Cards follow the order of the entries in the product list. Entries of other model types,
        // config entries without a configuration array and teasers without an instrument object
        // are skipped. Example: entries [certificate config with configuration, unknown type,
        // wikifolio teaser without instrument] yield a single certificate search card.
        val itemList = ArrayList<Container<out ContainerView>>()
        if (json != null) {
            val jsonArray = JsonUtils.getJSONArray(json, Parameter.PRODUCT_LIST)
            // A missing product list array gives zero iterations, so the adapter is set to an
            // empty list and the no-content text appears.
            for (indexJson in 0 until (jsonArray?.length() ?: 0)) {
                val jsonObject = JsonUtils.getJSONElementAt(jsonArray, indexJson)
                when (Model.ModelType.getBy(jsonObject)) {
                    // Certificate and warrant configs build the same card type and differ only in
                    // the SearchType they pass.
                    Model.ModelType.CERTIFICATE_CONFIG -> {
                        if (JsonUtils.hasProperty(jsonObject, Parameter.CONFIGURATION)) {
                            val jsonConfigurationList = JsonSearchConfigurationList(
                                JsonUtils.getJSONArray(jsonObject, Parameter.CONFIGURATION)
                            )
                            itemList.add(
                                DerivativeSearchConfigCard.DerivativeSearchConfigCardCocoon(
                                    SearchType.CERTIFICATES,
                                    jsonConfigurationList
                                )
                            )
                        }
                    }
                    Model.ModelType.WARRANT_CONFIG -> {
                        if (JsonUtils.hasProperty(jsonObject, Parameter.CONFIGURATION)) {
                            val jsonConfigurationList = JsonSearchConfigurationList(
                                JsonUtils.getJSONArray(jsonObject, Parameter.CONFIGURATION)
                            )
                            itemList.add(
                                DerivativeSearchConfigCard.DerivativeSearchConfigCardCocoon(
                                    SearchType.WARRANTS,
                                    jsonConfigurationList
                                )
                            )
                        }
                    }
                    Model.ModelType.WIKIFOLIO_TEASER -> {
                        if (JsonUtils.hasProperty(jsonObject, Parameter.INSTRUMENT)) {
                            val jsonInstrument = JsonInstrument(
                                JsonUtils.getJSONObject(jsonObject, Parameter.INSTRUMENT)
                            )
                            itemList.add(
                                WikifolioProductTeaserCard.WikifolioProductTeaserCardCocoon(jsonInstrument)
                            )
                        }
                    }
                    else -> Unit
                }
            }
            // setItems runs only for non-null JSON. With null input the adapter keeps its previous
            // cards, while the empty itemList still switches the view to the no-content text.
            adapter.setItems(itemList)
        }
        if (itemList.isEmpty()) {
            binding.recyclerView.visibility = View.GONE
            binding.noContent.visibility = View.VISIBLE
            binding.noContent.setText(R.string.no_product_data)
        } else {
            binding.noContent.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
        return true
    }
}
