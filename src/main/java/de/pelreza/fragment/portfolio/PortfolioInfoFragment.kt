/*
 * Shows the user's portfolios as cards in a recycler view, sorted by a spinner choice kept in
 * shared preferences, with banner ads placed between the cards by remote configuration and a
 * sticky banner below. Loads are requested from onResume, pull-to-refresh and the error view's
 * retry; results arrive through onPortfolioInfoListLoaded. That method stores the list and may
 * navigate straight to the portfolio main screen; otherwise it builds the card list and submits it
 * to the adapter. A successful result from the create-portfolio activity sets fromCreatePortfolio,
 * which the next load consumes once. The binding exists only between onCreateView and
 * onDestroyView.
 */
package de.pelreza.fragment.portfolio

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapterListAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.databinding.FragmentPortfolioInfoBinding
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserModel
import de.pelreza.sqlite.HistoryHelper
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.SharedPreferenceDelegateEnum
import de.pelreza.utils.navigation.navigateSafely
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.view.list.CardBlockFooter
import de.pelreza.view.list.EmptyContainer
import de.pelreza.view.list.portfolio.PortfolioInfoListCard

import io.reactivex.schedulers.Schedulers

import org.parceler.Parcels

class PortfolioInfoFragment : AbstractPortfolioInfoFragment() {

    private var _binding: FragmentPortfolioInfoBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FragmentPortfolioInfoBinding
        get() = _binding!!

    private lateinit var adapter: ContainerAdapterListAdapter
    /**
     * Survives recreation through the saved-state bundle: it is restored in onCreate and written
     * in onSaveInstanceState.
     */
    private var authenticationShown: Boolean = false

    /**
     * Last list received, kept so a change of sorting can rebuild the cards without a new load;
     * null until the first load.
     */
    private var portfolioInfoList: List<PortfolioTeaserModel>? = null

    /**
     * Reads and writes go through shared preferences under this key, so the choice persists across
     * sessions; ALPHABETICALLY_A_Z is used when nothing is stored.
     */
    private var sorting: Sorting by SharedPreferenceDelegateEnum(
        R.string.prefs_key_portfolio_info_sorting,
        Sorting.ALPHABETICALLY_A_Z,
        Sorting::class.java,
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPortfolioInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        binding.pullToRefresh.setOnRefreshListener { onPortfolioInfoListRequested(true) }
        adapter = ContainerAdapterListAdapter(requireActivity())
        binding.recyclerView.adapter = adapter
        addRecyclerView4ContainerCards(binding.recyclerView)

        viewModel.portfoliosMessage.observe(viewLifecycleOwner) { handleMessage(it) }

        // Sorting order selection
        val sortingAdapter = ArrayAdapter(
            requireContext(),
            R.layout.view_simple_spinner_item_blue,
            Sorting.entries.map { requireContext().getString(it.resourceId) },
        )
        sortingAdapter.setDropDownViewResource(R.layout.custom_select_dialog_singlechoice)
        binding.order.adapter = sortingAdapter
        // Spinner rows come from Sorting.entries in declaration order, so a row's position equals
        // its enum ordinal; the default ALPHABETICALLY_A_Z has ordinal 2, the third row.
        binding.order.setSelection(sorting.ordinal)
        binding.order.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedSorting = Sorting.entries[position]
                // The spinner also reports the selection set above; the equality check skips a
                // pointless rebuild when the reported row is already the stored sorting.
                if (selectedSorting != sorting) {
                    sorting = selectedSorting
                    // Re-sorts the cached list. Before the first load this passes null, which
                    // yields a list holding only ads the configuration allows and the footer.
                    onPortfolioInfoListLoaded(portfolioInfoList)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // no op
            }
        }

        // Sticky banner ad
        binding.stickyBannerContainer.showStickyBanner(
            requireActivity(),
            AdFactory.getRemoteAdConfig(AdUnit.BANNER_PORTFOLIO_LIST, AdPosition.POS_0),
        )
    }

    @Suppress("DEPRECATION")
    override fun onCreateAnimation(
        transit: Int,
        enter: Boolean,
        nextAnim: Int,
    ): Animation {
        // Always a fade, in when entering and out when leaving; transit and nextAnim are ignored.
        return AnimationUtils.loadAnimation(activity, if (enter) R.anim.fade_in else R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // False on first creation, when there is no saved state.
        authenticationShown = savedInstanceState?.getBoolean(STATE_AUTHENTICATION_SHOWN) ?: false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_AUTHENTICATION_SHOWN, authenticationShown)
        // The list is wrapped with Parceler and stored in the shared cache under this fragment,
        // not in the bundle.
        ParcelableCache.getInstance().putParcelableIntoPackage(STATE_PORTFOLIO_INFO_LIST, Parcels.wrap(portfolioInfoList), this)
    }

    override fun onResume() {
        super.onResume()
        // Logged-out users get no create button; only the else branch of skipToDirectionIfNeeded
        // makes it visible again.
        if (!Auth0Utils.isLoggedIn) {
            floatingActionButton!!.visibility = View.GONE
        }
        // Every resume forces a reload, so the list reflects changes made on other screens.
        onPortfolioInfoListRequested(true)
    }

    fun handleMessage(message: ViewModelMessage?) {
        // The refresh indicator stops for any message, including null, before the null check
        // returns.
        binding.pullToRefresh.isRefreshing = false
        if (message == null) {
            return
        }
        // The retry lambda passed here is run from the error view to request the list again.
        binding.genericErrorViewSwitcher.showErrorIfNeeded(
            message,
            identifier,
            "portfolioList",
        ) {
            onPortfolioInfoListRequested(true)
        }
    }

    override fun onPullToRefreshStarted() {
        super.onPullToRefreshStarted()
        onPortfolioInfoListRequested(true)
    }

    override fun onPortfolioInfoListLoaded(portfolioInfoList: List<PortfolioTeaserModel>?) {
        this.portfolioInfoList = portfolioInfoList
        binding.pullToRefresh.isRefreshing = false
        binding.order.visibility = View.VISIBLE
        binding.headerText.visibility = View.VISIBLE

        // Checked before any cards are built, so a redirect never renders the list first.
        val skipDirection = skipToDirectionIfNeeded(portfolioInfoList)
        if (skipDirection != null) {
            navController?.navigateSafely(skipDirection)
            return
        }
        // orEmpty gives the ad logic a non-null list even when the load returned null.
        val sortedList = sortedByCurrentSelection(portfolioInfoList).orEmpty()

        val finalList = mutableListOf<Container<out ContainerView>>()
        // The builder yields a sequence of ad slots and list items in display order, according to
        // the remote configuration for this ad unit.
        val dynamicAdsShowingLogic = DynamicAdsShowingLogic.Builder.buildByRemoteConfig(
            RemoteAdsConf.getDynamicListConfigBy(AdUnit.BANNER_PORTFOLIO_LIST),
            sortedList,
        )
        dynamicAdsShowingLogic.forEach {
            when (it) {
                is DynamicAdsShowingLogic.ItemType.AD -> {
                    // Ad slots whose position has no AdPosition are dropped; if the factory
                    // returns no card, return@forEach skips only this slot and the loop goes on.
                    AdPosition.getValue(it.position)?.let { adPosition ->
                        finalList += AdFactory.getContainerCard(
                            AdFactory.getRemoteAdConfig(AdUnit.BANNER_PORTFOLIO_LIST, adPosition)
                                .marginBottom(R.dimen.DIST_05x) // Reduce spacing between the ad and portfolio list card
                                .marginTop(R.dimen.DIST_05x),
                            requireActivity(),
                            adapter,
                        ) ?: return@forEach
                    }
                }

                is DynamicAdsShowingLogic.ItemType.ITEM<*> -> {
                    // The cast holds because the builder's items come from sortedList.
                    finalList += PortfolioInfoListCard.PortfolioInfoListCardContainer(
                        it.value as PortfolioTeaserModel,
                        navController,
                    )
                }
            }
        }

        // Inlay empty info
        if (portfolioInfoList != null && portfolioInfoList.isEmpty()) {
            finalList += EmptyContainer.EmptyContainerCocoon(
                R.string.depot_txt_no_portfolio_title,
                R.string.depot_txt_no_portfolio_text,
            )
        }

        // The footer is always the last card.
        finalList += CardBlockFooter.CardBlockFooterCocoon()
        adapter.submitList(finalList)
    }

    /**
     * The sorted branches return new lists and leave the cached list unchanged. STANDARD keeps the
     * order as received. PERFORMANCE puts the largest value first, so 120, -5, 40 becomes 120, 40,
     * -5.
     */
    private fun sortedByCurrentSelection(portfolioInfoList: List<PortfolioTeaserModel>?): List<PortfolioTeaserModel>? =
        when (sorting) {
            Sorting.ALPHABETICALLY_A_Z -> portfolioInfoList?.sortedBy { it.name }
            Sorting.ALPHABETICALLY_Z_A -> portfolioInfoList?.sortedByDescending { it.name }
            Sorting.PERFORMANCE -> portfolioInfoList?.sortedByDescending { it.profitLossPotentialAbsValue }
            Sorting.STANDARD -> portfolioInfoList
        }

    /**
     * Returns a direction to the portfolio main screen in two cases: a pending create-portfolio
     * result, which is cleared so it redirects once, or a list of exactly one portfolio. Otherwise
     * it wires and shows the create button. When isActive is false it does neither and returns
     * null. The create-portfolio branch returns before the page view below is tracked.
     */
    private fun skipToDirectionIfNeeded(portfolioInfoList: List<PortfolioTeaserModel>?): NavDirections? {
        var direction: NavDirections? = null
        if (isActive) {
            var firstPortfolioModel: PortfolioTeaserModel? = null
            if (portfolioInfoList != null &&
                portfolioInfoList.size == 1
            ) {
                firstPortfolioModel = portfolioInfoList[0]
            }
            when {
                // fromCreatePortfolio is a nullable Boolean, so comparing it with true treats null
                // as false.
                fromCreatePortfolio == true -> {
                    fromCreatePortfolio = false
                    return PortfolioInfoFragmentDirections.actionPortfolioInfoFragmentToPortfolioMainFragment()
                }

                firstPortfolioModel != null -> {
                    // Records the single portfolio in history on the io scheduler without waiting,
                    // so navigation is not held up.
                    HistoryHelper.getInstance().addOrUpdateHistoryEntryByIdentifier(
                        Identifier.create(
                            firstPortfolioModel.identifier.entityType,
                            firstPortfolioModel.identifier.entityValue,
                        ),
                    ).subscribeOn(Schedulers.io()).subscribe()
                    direction = PortfolioInfoFragmentDirections.actionPortfolioInfoFragmentToPortfolioMainFragment()
                }

                else -> {
                    floatingActionButton!!.setOnClickListener { onPortfolioCreateRequested() }
                    floatingActionButton!!.visibility = View.VISIBLE
                }
            }
        }
        // Tracked as a non-interactive page view, both on the single-portfolio redirect and when
        // the list is shown.
        TealiumDataLayer.buildPageView(activity?.intent, InteractionMode.NON_INTERACTIVE)
            .pageLevel1(TealiumPL.PORTFOLIO_LIST)
            .track()
        return direction
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ACTIVITY_RESULT_PORTFOLIO_CREATE) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing intent or extra leaves false or null, so no redirect happens on the
                // next load.
                fromCreatePortfolio = data?.getBooleanExtra(EXTRA_FROM_CREATE_PORTFOLIO, false)
            } else {
                // On cancel or failure, the list is reloaded with the force flag instead.
                viewModel.load(true)
            }
        } else {
            // Request codes other than 3 go to the base class.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onToolbarMenuItemClick(menuItem: MenuItem?): Boolean {
        when {
            // The add item of this fragment's menu starts portfolio creation; every other item
            // goes to the base class.
            menuItem != null && menuItem.itemId == R.id.menu_portfolio_add -> {
                onPortfolioCreateRequested()
                return true
            }

            else -> return super.onToolbarMenuItemClick(menuItem)
        }
    }

    /**
     * Menu resource that holds the add item handled above.
     */
    override fun toolbarMenuIdRes(): Int = R.menu.menu_portfolio_info

    companion object {
        private const val STATE_AUTHENTICATION_SHOWN = "authentication_shown"
        private const val STATE_PORTFOLIO_INFO_LIST = "de.pelreza.portfolio.portfolio_info_list"
        /**
         * Request code for the create-portfolio activity, compared in onActivityResult.
         */
        private const val ACTIVITY_RESULT_PORTFOLIO_CREATE = 3
        private const val EXTRA_FROM_CREATE_PORTFOLIO = "FROM_CREATE_PORTFOLIO"
    }

    // Sorting order options of the portfolio list
    enum class Sorting(
        @StringRes val resourceId: Int,
    ) {
        /**
         * Declaration order sets the spinner row order, and setSelection and onItemSelected depend
         * on it, so reordering changes which row maps to which sorting.
         */
        PERFORMANCE(R.string.sort_position_performance_portfolio),
        STANDARD(R.string.asset_plain_vanilla),
        ALPHABETICALLY_A_Z(R.string.alphabetically_a_z),
        ALPHABETICALLY_Z_A(R.string.alphabetically_z_a),
    }
}
