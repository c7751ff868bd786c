/*
 * Shows one portfolio as a pull-to-refresh list of cards, fed by the activity-scoped
 * PortfolioInfoListViewModel. The observers set up in onCreate do three things: rebuild the whole
 * card list when a portfolio arrives, pass chart data to the volume card kept from that rebuild,
 * and end refreshing or show an error when a message arrives. The volume card gets this fragment,
 * which implements NativeLineChart.PeriodsListener, so a chosen period goes back to the view model
 * as a chart-data load. The portfolio name is kept across state saves so pull-to-refresh reloads
 * the same portfolio.
 */
package de.pelreza.fragment.portfolio

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapterListAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.protobuf.chartdata.model.ChartDataProto
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.LogUtils
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.view.chart.NativeLineChart
import de.pelreza.view.list.CardBlockFooter
import de.pelreza.view.list.portfolio.PortfolioSummaryPerformanceCard
import de.pelreza.view.list.portfolio.PortfolioSummaryVolumeCard
import de.pelreza.view.list.portfolio.PortfolioSummaryWinLossCard

class PortfolioOverviewFragment : AbstractFragment(R.layout.fragment_recyclerview_ptr),
  NativeLineChart.PeriodsListener {

  private val binding by viewBinding(FragmentRecyclerviewPtrBinding::bind)
  /**
   * Scoped to the activity, so its LiveData and lastSelectedTab outlive this fragment and are
   * shared with anything else using that activity's scope.
   */
  private val viewModel by activityViewModels<PortfolioInfoListViewModel>()
  private lateinit var adapter: ContainerAdapterListAdapter

  private var portfolioName: String? = null
  /**
   * Kept from the most recent rebuild so later chart data reaches the card that is actually in the
   * list; while it is null, chart data is dropped.
   */
  private var portfolioSummaryVolumeCard: PortfolioSummaryVolumeCard.PortfolioSummaryVolumeCardCocoon? =
    null

  override fun addDataLayerData(dataLayer: TealiumDataLayer): TealiumDataLayer {
    return dataLayer.pageLevel2(TealiumPL2.OVERVIEW)
  }

  override fun saveLastSelectedTab() {
    viewModel.lastSelectedTab = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    val activity = requireActivity()
    adapter = ContainerAdapterListAdapter(activity)
    // The !! makes a posted null throw here. These observers use the fragment, not
    // viewLifecycleOwner, as owner, so they are registered once per fragment instance.
    viewModel.livePortfolio().observe(
      this
    ) { onPortfolioLoaded(it!!) }
    viewModel.livePortfolioChartData().observe(
      this
    ) { chartData -> onPortfolioChartDataLoaded(chartData!!) }
    viewModel.portfolioMessage.observe(this) { message -> this.handleMessage(message) }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Saved so a recreated fragment still knows which portfolio to reload on pull-to-refresh,
    // whether the name came from create() or from the last load.
    outState.putString("de.pelreza.key.extra.NAME", portfolioName)
  }

  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    if (savedInstanceState != null) {
      portfolioName = savedInstanceState.getString("de.pelreza.key.extra.NAME")
    }
  }

  /**
   * Rebuilds every card on each load, in this order: ad 1, volume, ad 2, performance, win/loss, ad
   * 3, footer. An ad appears only when getContainerCard returns non-null, so the list holds 4 to 7
   * cards. Any exception is logged and the previously submitted list stays shown.
   */
  private fun onPortfolioLoaded(portfolio: PortfolioWrapperModel) {
    try {
      portfolioName = portfolio.name
      binding.pullToRefresh.isRefreshing = false
      portfolioSummaryVolumeCard = PortfolioSummaryVolumeCard.PortfolioSummaryVolumeCardCocoon(
        portfolio, this
      )
      val cardCocoons: MutableList<Container<out ContainerView>> = ArrayList()
      run {
        val config = AdFactory.getRemoteAdConfig(AdUnit.BANNER_PORTFOLIO_DETAIL, AdPosition.POS_1)
          .marginBottom(R.dimen.dfp_ad_margin)
          .marginTop(R.dimen.dfp_ad_margin)
        val container = AdFactory.getContainerCard(
          config, requireActivity(), adapter
        )
        container?.let { cardCocoons.add(it) }
      }
      // Non-null here because it was assigned a few lines above in this same call.
      cardCocoons.add(portfolioSummaryVolumeCard!!)
      run {
        val config = AdFactory.getRemoteAdConfig(AdUnit.BANNER_PORTFOLIO_DETAIL, AdPosition.POS_2)
          .marginBottom(R.dimen.dfp_ad_margin)
          .marginTop(R.dimen.dfp_ad_margin)
        val container = AdFactory.getContainerCard(
          config, requireActivity(), adapter
        )
        container?.let { cardCocoons.add(it) }
      }
      val summaryPerformanceCardCocoon =
        PortfolioSummaryPerformanceCard.PortfolioSumaryPerformanceCardCocoon(portfolio)
      cardCocoons.add(summaryPerformanceCardCocoon)
      val portfolioSummaryWinLossCard =
        PortfolioSummaryWinLossCard.PortfolioSummaryWinLossCardCocoon(portfolio)
      cardCocoons.add(portfolioSummaryWinLossCard)
      run {
        val config = AdFactory.getRemoteAdConfig(AdUnit.BANNER_PORTFOLIO_DETAIL, AdPosition.POS_3)
          .marginBottom(R.dimen.dfp_ad_margin)
          .marginTop(R.dimen.dfp_ad_margin)
        val container = AdFactory.getContainerCard(
          config, requireActivity(), adapter, true
        )
        container?.let { cardCocoons.add(it) }
      }
      val cardBlockFooterCocoon = CardBlockFooter.CardBlockFooterCocoon()
      cardCocoons.add(cardBlockFooterCocoon)

      // Replaces the adapter's whole list with this one.
      adapter.submitList(cardCocoons)
    } catch (e: Exception) {
      LogUtils.logE(
        "Portfolio",
        "Generic exception"
      )
    }
  }

  private fun onPortfolioChartDataLoaded(chartData: ChartDataProto.ChartData) {
    portfolioSummaryVolumeCard?.handleChartData(chartData)
  }

  /**
   * Refreshing stops for every message, even null. Only a non-null message reaches the error
   * switcher, and its retry action calls load(true).
   */
  private fun handleMessage(viewModelMessage: ViewModelMessage?) {
    binding.pullToRefresh.isRefreshing = false
    if (viewModelMessage == null) {
      return
    }
    binding.genericErrorViewSwitcher.showErrorIfNeeded(
      viewModelMessage,
      identifier,
      "portfolio | overview"
    ) { viewModel.load(true) }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.recyclerView.adapter = adapter
    addRecyclerView4ContainerCards(binding.recyclerView)
    // If the fragment was built without create() and has no saved state, portfolioName is null and
    // is passed as such.
    binding.pullToRefresh.setOnRefreshListener {
      viewModel.loadPortfolio(
        portfolioName,
        0
      )
    }
  }

  /**
   * The result comes back through livePortfolioChartData to onPortfolioChartDataLoaded and then to
   * the volume card.
   */
  override fun onPeriodSelected(period: String) {
    viewModel.loadPortfolioChartData(period)
  }

  companion object {
    /**
     * The name goes into a field, not into arguments, so it survives recreation only through
     * onSaveInstanceState.
     */
    fun create(name: String): PortfolioOverviewFragment {
      val fragment = PortfolioOverviewFragment()
      fragment.portfolioName = name
      return fragment
    }
  }
}
