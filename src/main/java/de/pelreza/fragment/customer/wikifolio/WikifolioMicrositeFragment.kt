/*
 * Shows the wikifolio microsite as a pull-to-refresh list of cards. The fragment gets
 * WikifolioMicrositeViewModel in onCreate and observes three of its streams. The loaded microsite
 * model is turned into an ordered list of card cocoons and handed to RecyclerViewCardAdapter.
 * Error messages are shown as short toasts, and the loading state drives the progress indicator
 * and the pull-to-refresh spinner. onViewCreated attaches the adapter to the RecyclerView and
 * routes pull gestures to viewModel.refresh, so each refresh flows back through the same
 * observers.
 */
package de.pelreza.fragment.customer.wikifolio

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioMicrositeWrapperModel
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.AbstractCard
import de.pelreza.view.cards.customer.wikifolio.WikifolioBestPerformanceTeaserCard.WikifolioBestPerformanceTeaserCardCocoon
import de.pelreza.view.cards.customer.wikifolio.WikifolioCommentsTeaserCard.WikifolioCommentsTeaserCardCocoon
import de.pelreza.view.cards.customer.wikifolio.WikifolioContactTeaserCard.WikifolioContactTeaserCardCocoon
import de.pelreza.view.cards.customer.wikifolio.WikifolioInfoTeaserCard.WikifolioInfoTeaserCardCocoon
import de.pelreza.view.cards.customer.wikifolio.WikifolioSocialTeaserCard.WikifolioSocialTeaserCardCocoon
import de.pelreza.view.cards.customer.wikifolio.WikifolioSumInvestmentsTeaserCard.WikifolioSumInvestmentsTeaserCardCocoon
import de.pelreza.view.cards.customer.wikifolio.WikifolioTopWikifoliosTeaserCard.WikifolioTopWikifoliosTeaserCardCocoon
import de.pelreza.view.cards.customer.wikifolio.WikifolioTradesTeaserCard.WikifolioTradesTeaserCardCocoon

class WikifolioMicrositeFragment :
    AbstractFragment(R.layout.fragment_recyclerview_ptr) {

    private val binding: FragmentRecyclerviewPtrBinding by viewBinding(
        FragmentRecyclerviewPtrBinding::bind
    )
    private lateinit var viewModel: WikifolioMicrositeViewModel
    /**
     * Created once per fragment instance, so the card list is kept when the view is recreated and
     * is reattached in onViewCreated.
     */
    private val adapter = RecyclerViewCardAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment, so the provider returns the same instance, with its
        // already-started fetch, across configuration changes instead of creating a new one.
        viewModel = ViewModelProvider(this).get(WikifolioMicrositeViewModel::class.java)

        viewModel.liveMicrosite().observe(this) { handleMicrosite(it) }
        viewModel.message.observe(this) { handleMessage(it) }
        viewModel.state.observe(this) { handleState(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addRecyclerView4Cards(binding.recyclerView, R.integer.CARD_NUM_COLS)
        binding.recyclerView.adapter = adapter

        binding.pullToRefresh.setOnRefreshListener { viewModel.refresh() }
    }

    private fun handleMicrosite(microsite: WikifolioMicrositeWrapperModel) {
        // Each cocoon receives the current list size as its position, so the eight cards get 0
        // through 7 in the order they are added. Reordering the add calls changes those positions.
        val cards = ArrayList<AbstractCard.RecyclerViewCocoon>()

        cards.add(
            WikifolioTopWikifoliosTeaserCardCocoon(
                cards.size, microsite.topWikifolioList
            )
        )
        cards.add(
            WikifolioBestPerformanceTeaserCardCocoon(
                cards.size, microsite.performanceOneMonthWikifolioList
            )
        )
        cards.add(
            WikifolioSumInvestmentsTeaserCardCocoon(
                cards.size, microsite.sumInvestmentsWikifolioList
            )
        )
        cards.add(
            WikifolioTradesTeaserCardCocoon(
                cards.size, microsite.wikifolioTradeList
            )
        )
        cards.add(
            WikifolioCommentsTeaserCardCocoon(
                cards.size, microsite.wikifolioCommentList
            )
        )

        // These last three cards take no microsite data.
        cards.add(WikifolioSocialTeaserCardCocoon(cards.size))
        cards.add(WikifolioContactTeaserCardCocoon(cards.size))
        cards.add(WikifolioInfoTeaserCardCocoon(cards.size))

        // Replacing the items wholesale means each microsite emission rebuilds the full list.
        adapter.items = cards
    }

    private fun handleState(state: ViewModelState) {
        // Any state other than LOADING counts as finished, so the spinner started by a pull
        // gesture is stopped here as well.
        if (state == ViewModelState.LOADING) {
            showProgress()
        } else {
            hideProgress()
            binding.pullToRefresh.isRefreshing = false
        }
    }

    private fun handleMessage(message: ViewModelMessage) {
        Toast.makeText(context, message.code, Toast.LENGTH_SHORT).show()
    }
}
