/*
 * Shows one portfolio at a time: a toolbar spinner picks among the user's portfolios, a header
 * shows today's and overall profit and loss, and a tabbed ViewPager2 hosts the sub-pages. When the
 * portfolio list arrives, onPortfolioInfoListLoaded fills the spinner. A selection at position 0
 * calls viewModel.loadPortfolio, and the result comes back through the livePortfolio observer into
 * onPortfolioLoaded. That method stores recent, rebuilds the shared fragments list and the tabs,
 * refreshes the adapter and chooses a tab. Successful create, edit and buy results mark caches for
 * clearing and request the list again. The recent model, two flags and the current tab are kept
 * across recreation through ParcelableCache and the saved Bundle.
 */
package de.pelreza.fragment.portfolio

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.color.MaterialColors
import com.google.android.material.internal.NavigationMenu
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.portfolio.PortfolioCreateActivity
import de.pelreza.activity.portfolio.PortfolioItemBuySellActivity
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.database.entity.HistoryEntryEntity
import de.pelreza.databinding.FragmentPortfolioMainBinding
import de.pelreza.enums.DepotPositionType
import de.pelreza.fragment.FragmentAdapter
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.sqlite.HistoryHelper
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.InboxUtils
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.LogUtils
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.SpinnerUtils
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.cleverpush.CleverPushTrackEvent
import de.pelreza.utils.saveReviewAction
import io.github.yavski.fabspeeddial.FabSpeedDial
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.parceler.Parcels

/**
 * Besides showing the portfolio, it handles spinner selections, speed-dial FAB menu clicks and
 * page-view tracking through the implemented interfaces.
 */
class PortfolioMainFragment
    : AbstractPortfolioInfoFragment(),
    AdapterView.OnItemSelectedListener,
    FabSpeedDial.MenuListener,
    PortfolioController,
    AbstractRootActivity.Trackable {
    // Spinner labels, filled in the same loop and order as depots, so the same index refers to the
    // same portfolio in both lists; onItemSelected relies on this through names.indexOf.
    private var names: MutableList<CharSequence>? = null
    // Replaced by a new empty list as soon as a portfolio list arrives, before the asynchronous
    // history lookup fills it.
    private var depots: MutableList<PortfolioTeaserModel>? = null
    // Last portfolio delivered to onPortfolioLoaded, possibly null. The page-argument lambda
    // dereferences it with !!, so pages must only be built after a portfolio has arrived.
    private var recent: PortfolioWrapperModel? = null
    // Set true at the start of onPortfolioLoaded and back to false at its end; it stays true if
    // that method returns early.
    private var hasReloaded = false
    // Set true after a successful result in onActivityResult and passed to the news page as its
    // second argument; a loaded portfolio with real positions resets it to false.
    private var clearCacheWhereNeeded = false
    private var fromInbox = false
    private var fromPlWlAdd = false
    // Lets the missing-portfolio dialog appear at most once per list load cycle; it is saved in
    // the Bundle so a recreated fragment does not show it again.
    private var missingPortfolioHandled = false
    private var _binding: FragmentPortfolioMainBinding? = null
    // Non-null only between onCreateView and onDestroyView; reading binding outside that window
    // throws.
    private val binding get() = _binding!!

    private lateinit var adapter: FragmentAdapter
    private var tabLayoutMediator: TabLayoutMediator? = null

    // Registered in onResume and unregistered in onPause, so page changes are tracked only while
    // the fragment is resumed.
    private var pageChangeTracker = AbstractRootActivity.PageChangeTracker2(this)

    // The same list instance is handed to FragmentAdapter and to setupTabs; getFragmentTypes
    // refills this instance in place instead of creating a new one.
    private var fragments = mutableListOf<FragmentAdapter.FragmentTypes>()

    // Clears and refills the shared list, then returns it. The order fixes the tab indices:
    // overview 0, positions 1, news 2, limits 3, top trades 4, transactions 5, history 6. Index 1
    // is the default tab in onPortfolioLoaded.
    private fun getFragmentTypes(): MutableList<FragmentAdapter.FragmentTypes> {
        fragments.clear()
        fragments.add(FragmentAdapter.FragmentTypes.PORTFOLIO_OVERVIEW)
        fragments.add(FragmentAdapter.FragmentTypes.PORTFOLIO_POSITIONS)
        fragments.add(FragmentAdapter.FragmentTypes.PORTFOLIO_NEWS)
        fragments.add(FragmentAdapter.FragmentTypes.PORTFOLIO_LIMITS)
        fragments.add(FragmentAdapter.FragmentTypes.PORTFOLIO_TOP_TRADES)
        fragments.add(FragmentAdapter.FragmentTypes.PORTFOLIO_TRANSACTIONS)
        fragments.add(FragmentAdapter.FragmentTypes.PORTFOLIO_HISTORY)
        return fragments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPortfolioMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    // The mediator is detached and the binding dropped so nothing holds views of the destroyed
    // view hierarchy; onSaveInstanceState may run after this and checks _binding.
    override fun onDestroyView() {
        super.onDestroyView()
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            fromPlWlAdd = it.getBoolean("de.pelreza.key.extra.WL_PL_ADD", false)
        }

        // LiveData delivers only once the view lifecycle is started, so the restore below runs
        // before the first onPortfolioLoaded call and recent and lastSelectedTab are already in
        // place.
        viewModel.livePortfolio().observe(viewLifecycleOwner) { onPortfolioLoaded(it) }

        // Restores only when there is a saved state and the cache still holds this fragment's
        // package; otherwise all fields keep their defaults.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            recent = Parcels.unwrap<PortfolioWrapperModel>(
                ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.portfolio.recent", this)
            )
            missingPortfolioHandled = savedInstanceState.getBoolean("de.pelreza.portfolio.missing_portfolio_handled")
            fromInbox = savedInstanceState.getBoolean("de.pelreza.portfolio.from_inbox")
            // Stored in the view model, where onPortfolioLoaded reads it to choose the starting
            // tab.
            viewModel.lastSelectedTab = savedInstanceState.getInt("de.pelreza.portfolio.last_selected_tab")
        }
        // Supplies each page's arguments. Every portfolio page gets recent's name; news also gets
        // the cache-clearing flag, and transactions also gets the whole portfolio model. Any other
        // type gets an empty list.
        adapter = FragmentAdapter(this, fragments) { fragmentType ->
            when (fragmentType) {
                FragmentAdapter.FragmentTypes.PORTFOLIO_OVERVIEW -> mutableListOf(
                        recent!!.name
                )
                FragmentAdapter.FragmentTypes.PORTFOLIO_POSITIONS -> mutableListOf(
                        recent!!.name
                )
                FragmentAdapter.FragmentTypes.PORTFOLIO_NEWS -> mutableListOf(recent!!.name, clearCacheWhereNeeded)
                FragmentAdapter.FragmentTypes.PORTFOLIO_LIMITS -> mutableListOf(
                        recent!!.name
                )
                FragmentAdapter.FragmentTypes.PORTFOLIO_TRANSACTIONS -> mutableListOf(
                        recent!!.name,
                        recent!!
                )
                FragmentAdapter.FragmentTypes.PORTFOLIO_HISTORY -> mutableListOf(
                        recent!!.name
                )
                FragmentAdapter.FragmentTypes.PORTFOLIO_TOP_TRADES -> mutableListOf(
                        recent!!.name
                )
                else -> emptyList()
            }
        }

        binding.pager.adapter = adapter


        // Selected and unselected tab text use the same colour, so the indicator alone marks the
        // selected tab. Scrollable mode with start gravity fits all seven titles.
        binding.slidingTabs.apply {
            setSelectedTabIndicatorColor(
                MaterialColors.getColor(
                    this,
                    android.R.attr.textColorPrimaryInverse
                )
            )
            tabMode = TabLayout.MODE_SCROLLABLE
            tabGravity = TabLayout.GRAVITY_START
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.blue_regular))
            setTabTextColors(
                MaterialColors.getColor(
                    this,
                    android.R.attr.textColorPrimaryInverse
                ),
                MaterialColors.getColor(
                    this,
                    android.R.attr.textColorPrimaryInverse
                )
            )

            addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        if (hasReloaded) {
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                }
            )
        }

        // fragments is still empty here, so the tabs start hidden until a portfolio with real
        // positions arrives.
        setupTabs(binding.slidingTabs, fragments)

        binding.speedDial.setMenuListener(this)

        saveReviewAction(requireActivity())

        binding.stickyBannerContainer.showStickyBanner(
            requireActivity(),
            AdFactory.getRemoteAdConfig(AdUnit.BANNER_PORTFOLIO_DETAIL, AdPosition.POS_0)
        )
    }

    // Any previous mediator is detached before a new one is attached, since onPortfolioLoaded
    // calls this again on each load. With seven page types the tabs are shown with titles from
    // adapter.getTitle; with zero or one type the tab bar is GONE.
    private fun setupTabs(tabs: TabLayout, fragmentType: List<FragmentAdapter.FragmentTypes>) {
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        if (fragmentType.size > 1) {
            tabLayoutMediator = TabLayoutMediator(tabs, binding.pager) { tab, position ->
                tab.text = adapter.getTitle(position)
            }.also { it.attach() }
            tabs.visibility = View.VISIBLE
        } else {
            tabs.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // getLongExtra returns 0L when the extra is absent, and that value is skipped. So
        // messageOpened is called and fromInbox becomes true only for a real message id.
        trackReferrer(activity?.intent)

        SpinnerUtils.handleSpinnerWidth(binding.spinner)

        val intent = activity?.intent
        if (intent != null) {
            intent
                .getLongExtra("de.pelreza.key.extra.KEY_EXTRA_PUSH_MESSAGE_ID", 0L)
                .takeIf { it != 0L }
                ?.let { messageId ->
                    InboxUtils.getInstance()
                        .messageOpened(messageId)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { /* do nothing */ },
                            { throwable -> F100Application.getInstance().logNonFatal("Error while setting message read", throwable) }
                        )
                    fromInbox = true
                }
        }
        // The spinner takes the place of the toolbar title, so the title is hidden again on each
        // resume while the spinner is visible.
        if (binding.spinner.visibility == View.VISIBLE) toolBarNavComponentHelper?.setDisplayShowTitleEnabled(false)

        binding.pager.registerOnPageChangeCallback(pageChangeTracker)
    }

    override fun onPause() {
        super.onPause()
        binding.pager.unregisterOnPageChangeCallback(pageChangeTracker)
    }

    // The portfolio model goes into ParcelableCache keyed to this fragment instead of the Bundle,
    // and onViewCreated reads it back from there; only small flags and the tab index go into the
    // Bundle.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ParcelableCache.getInstance()
            .putParcelableIntoPackage("de.pelreza.portfolio.recent", Parcels.wrap(recent), this)
        outState.putBoolean("de.pelreza.portfolio.missing_portfolio_handled", missingPortfolioHandled)
        outState.putBoolean("de.pelreza.portfolio.from_inbox", fromInbox)
        if (_binding != null) {
            // The state can be saved after onDestroyView, when there is no pager to read the
            // current tab from.
            outState.putInt("de.pelreza.portfolio.last_selected_tab", binding.pager.currentItem)
        }
    }

    // Rename, sort and delete pass recent, which is null until a portfolio has loaded; each
    // handled item returns true, and other items go to the superclass.
    override fun onToolbarMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.menu_portfolio_add -> {
                onPortfolioCreateRequested()
                return true
            }

            R.id.menu_portfolio_rename -> {
                onPortfolioRenameRequested(recent)
                return true
            }

            R.id.menu_portfolio_sort -> {
                onPortfolioSortRequested(recent)
                return true
            }

            R.id.menu_portfolio_delete -> {
                onPortfolioDeleteRequested(recent)
                return true
            }

            else -> return super.onToolbarMenuItemClick(item)
        }
    }

    override fun onPortfolioInfoListRequested(refreshData: Boolean) {
        super.onPortfolioInfoListRequested(refreshData)
        // Hidden while the list reloads; onPortfolioLoaded makes it visible again.
        binding.speedDial.visibility = View.GONE
    }

    fun onPortfolioLoaded(portfolio: PortfolioWrapperModel?) {
        // recent is updated before the early return, so even a portfolio without an entity value
        // replaces the previous one.
        recent = portfolio
        hasReloaded = true
        if (!isActive || portfolio?.identifier?.entityValue == null) return
        if (portfolio?.identifier?.entityValue != null && portfolio.identifier?.entityType != null && portfolio.identifier?.entityValue != null) {
            // Recording this portfolio as the latest history entry lets onPortfolioInfoListLoaded
            // preselect it in the spinner, because it reads back the newest PORTFOLIO entry.
            refreshIdentifier(
                Identifier.create(
                    portfolio.identifier!!.entityType,
                    portfolio.identifier!!.entityValue
                )
            )

            // Runs in the background with no result used; failures are only logged and do not
            // affect the screen.
            HistoryHelper.getInstance()
                .addOrUpdateHistoryEntryByIdentifier(
                    Identifier.create(
                        portfolio.identifier!!.entityType,
                        portfolio.identifier!!.entityValue
                    )
                )
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                    },
                    { throwable ->
                        Log.e("F100", "Error while creating/updating history entry", throwable)
                    }
                )
        }
        // Only positions whose model type maps to DepotPositionType.PORTFOLIO count. A list whose
        // entries all map to other types leads to the empty state: no header and no tabs.
        val hasRealPositions =
            portfolio?.positionList?.filter { DepotPositionType.getBy(it.modelType) == DepotPositionType.PORTFOLIO
            }
        if (!hasRealPositions.isNullOrEmpty()) {
            clearCacheWhereNeeded = false
            TextViewUtils.setText(binding.todayPerc, portfolio!!.meta.profitLossTodayPct, R.string.string_hyphen)
            TextViewUtils.setText(binding.overallPerc, portfolio.meta.profitLossPotentialPct, R.string.string_hyphen)

            // The absolute values are written only when the numeric value exists; otherwise these
            // views keep their previous text.
            if (portfolio.meta.profitLossTodayAbsValue != null) {
                TextViewUtils.setText(binding.todayAbs, portfolio.meta.profitLossTodayAbs, R.string.string_hyphen)
                TextViewUtils.setText(binding.todayAbsUnit, portfolio.meta.unit, R.string.string_hyphen)
            }
            if (portfolio.meta.profitLossPotentialAbsValue != null) {
                TextViewUtils.setText(binding.overallAbs, portfolio.meta.profitLossPotentialAbs, R.string.string_hyphen)
                TextViewUtils.setText(binding.overallAbsUnit, portfolio.meta.unit, R.string.string_hyphen)
            }

            fragments.clear()
            // getFragmentTypes refills and returns the same instance, so the adapter and setupTabs
            // keep working on one list.
            fragments = getFragmentTypes()
            setupHeaderVisibility(View.VISIBLE)

            binding.success.visibility = View.VISIBLE
            binding.emptyPositions.visibility = View.GONE
        } else {
            // With the list empty, setupTabs below hides the tab bar.
            fragments.clear()
            setupHeaderVisibility(View.GONE)
            binding.success.visibility = View.GONE
            binding.emptyPositions.visibility = View.VISIBLE
        }
        setupTabs(binding.slidingTabs, fragments)
        track()

        adapter.refresh()
        adapter.notifyDataSetChanged()
        binding.pager.adapter?.notifyDataSetChanged()

        // Keeps every page alive off screen: with seven pages the limit is 6, so switching tabs
        // does not rebuild pages.
        if (adapter.itemCount > 1) {
            binding.pager.offscreenPageLimit = adapter.itemCount - 1
        } else {
            binding.pager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        }
        // A remembered tab wins. Otherwise the positions tab at index 1 opens, and a CleverPush
        // event and a Tealium page view for the positions page are sent directly.
        if (viewModel.lastSelectedTab != null) {
            binding.pager.currentItem = viewModel.lastSelectedTab!!
        } else {
            binding.pager.currentItem = 1
            CleverPushManager.trackEvent(
                requireContext(),
                CleverPushTrackEvent.PI_PORTFOLIO_POSITION_LIST.value,
                TealiumPL.PORTFOLIO.value
            )
            TealiumDataLayer.buildPageView(
                activity?.intent,
                InteractionMode.NON_INTERACTIVE
            )
                .pageLevel1(TealiumPL.PORTFOLIO)
                .pageLevel2(TealiumPL2.POSITIONS)
                .track()
        }

        binding.speedDial.visibility = View.VISIBLE

        hasReloaded = false

        // Runs after the tab choice above, so a deep link to the limits tab overrides both the
        // restored and the default tab.
        gotoLimitTabIfNeeded()
    }

    // The view model's portfolio is cleared only when the fragment itself is destroyed, not when
    // only its view is torn down.
    override fun onDestroy() {
        super.onDestroy()
        viewModel.clearPortfolioLiveData()
    }

    private fun gotoLimitTabIfNeeded() {
        val intentUri = activity?.intent?.getStringExtra("originalUrl")
        // Reads the current fragments list. With the full tab order the limits index is 3; with
        // no tabs it is -1.
        val limitPageIndex = fragments.indexOf(FragmentAdapter.FragmentTypes.PORTFOLIO_LIMITS)
        // Applies only when the activity intent carries originalUrl; PortfolioDeepLink decides
        // whether the link asks for the limits tab, and the pager then scrolls there with
        // animation.
        if (intentUri != null) {
            val portfolioDeepLinkUri = PortfolioDeepLink(intentUri)
            if (portfolioDeepLinkUri.navigateToLimitTab && limitPageIndex != -1) {
                binding.pager.setCurrentItem(limitPageIndex, true)
            }
        }
    }

    // Landscape always hides the header; in portrait the given visibility applies, and VISIBLE is
    // used when no argument is passed.
    private fun setupHeaderVisibility(visibility: Int? = View.VISIBLE) {
        binding.header.visibility =
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                View.GONE
            } else {
                visibility!!
            }
    }

    // Re-evaluates the header for the new orientation, since the header hides in landscape.
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setupHeaderVisibility()
    }

    // The history lookup runs on the io scheduler and the result is handled on the main thread.
    // The preselected value is the newest PORTFOLIO history entry, or this fragment's identifier
    // value when there is none.
    override fun onPortfolioInfoListLoaded(portfolioInfoList: List<PortfolioTeaserModel>?) {
        depots = mutableListOf()
        var portfolioSelectionIndex = -1
        if (portfolioInfoList != null) {
            names = mutableListOf()
            HistoryHelper.getInstance()
                .getLatestHistoryEntryByIdentifierType(Identifier.Type.PORTFOLIO)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { historyEntryEntity: HistoryEntryEntity? ->

                    val identifierValue = historyEntryEntity?.identifierValue ?: identifier.value

                    // Entries with a null or blank entity value are skipped. The index recorded is
                    // the position in portfolioInfoList: for A, B, C with value B it is 1.
                    portfolioInfoList.forEachIndexed { index, portfolioInfo ->

                        val entityValueExists =
                            portfolioInfo.identifier.entityValue != null && portfolioInfo.identifier.entityValue!!.isNotBlank()

                        if (entityValueExists) {
                            depots?.add(portfolioInfo)
                            names?.add(portfolioInfo.identifier.entityValue!!)
                            if (portfolioInfo.identifier.entityValue == identifierValue) {
                                portfolioSelectionIndex = index
                            }
                        }
                    }
                    // When nothing matches, the first entry is selected; the dialog is shown only
                    // if it was not handled yet and an identifier exists.
                    if (portfolioSelectionIndex == -1) {
                        portfolioSelectionIndex = 0
                        if (!missingPortfolioHandled && identifier != null) {
                            informAboutMissingPortfolio()
                        }
                    }

                    // Created empty; SpinnerUtils.initSpinner is passed the names and the chosen
                    // index.
                    val spinnerAdapter = ArrayAdapter<CharSequence>(
                        requireContext(),
                        R.layout.view_pf_spinner_header_item,
                        android.R.id.text1
                    )

                    spinnerAdapter.setDropDownViewResource(R.layout.view_wl_spinner_dropdown_item)

                    toolBarNavComponentHelper?.setDisplayShowTitleEnabled(false)
                    binding.spinner.visibility = View.VISIBLE
                    // This fragment becomes the spinner's listener before the adapter is set, so
                    // the selection made by initSpinner reaches onItemSelected and starts a
                    // portfolio load.
                    binding.spinner.onItemSelectedListener = this
                    binding.spinner.adapter = spinnerAdapter
                    SpinnerUtils.initSpinner(binding.spinner, names, portfolioSelectionIndex)
                    SpinnerUtils.handleSpinnerWidth(binding.spinner)

                    // With no named portfolio there is nothing to show, so the portfolio list
                    // screen opens with CLEAR_TOP and no animation.
                    if (depots.isNullOrEmpty()) {
                        val portfolioIntent = IntentUtils.create(
                            requireContext(), R.string.intent_uri_path_portfolio_info_list
                        )
                        portfolioIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        portfolioIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        startActivity(portfolioIntent)
                    }

                    // Rebuilds the toolbar menu once the list is in place; missingPortfolioHandled
                    // is set only at the end of this callback.
                    ActivityCompat.invalidateOptionsMenu(activity)
                    missingPortfolioHandled = true
                }
        }
    }

    override fun onPortfolioCreateRequested() {
        if (isActive) {
            val intent = Intent(requireContext(), PortfolioCreateActivity::class.java)
            // Request code 3 is in the group in onActivityResult that reloads the portfolio list
            // on RESULT_OK.
            startActivityForResult(intent, 3)
        }
    }

    // OK only dismisses the dialog and stays on the fallback portfolio; Back pops the navigation
    // back stack.
    private fun informAboutMissingPortfolio() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.depot_headline_missing_portfolio)
            .setMessage(
                getString(
                    R.string.depot_txt_missing_portfolio,
                    identifier.value
                )
            )
            .setPositiveButton(R.string.common_ok) { dialog, _ -> dialog.dismiss() }
            .setNegativeButton(R.string.common_back) { _, _ ->
                findNavController().popBackStack()
            }
            .create()
            .show()
    }

    // Positions outside depots are ignored. Any position other than 0 only hands names and the
    // parent to SpinnerUtils.resortAdapterItems and returns, so a portfolio loads only for a
    // selection at position 0. The name found there is mapped back to depots through its index in
    // names.
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (depots == null) return
        if (position >= depots!!.size) {
            return
        }
        if (position != 0) {
            SpinnerUtils.resortAdapterItems(names, parent)
            return
        }
        val selectedPortfolio: CharSequence = parent.getItemAtPosition(position) as CharSequence
        if (names != null) {
            onPortfolioRequested(depots!![names!!.indexOf(selectedPortfolio)])
        }
    }

    // The loaded portfolio comes back through the livePortfolio observer into onPortfolioLoaded.
    private fun onPortfolioRequested(portfolioTeaserModel: PortfolioTeaserModel) {
        viewModel.loadPortfolio(portfolioTeaserModel.name, null)
    }

    // Falls back to the first entry; an exception while doing so is only logged.
    override fun onNothingSelected(parent: AdapterView<*>?) {
        try {
            parent?.setSelection(0)
        } catch (e: Exception) {
            LogUtils.logE("Portfolio", "Nothing to select")
        }
    }

    // Cash reserve and comment are delegated with recent. Add position opens instrument search
    // with request 12, which onActivityResult continues into the buy screen. The method always
    // returns false.
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.fab_add_cash_reserve -> onPortfolioCashReserveEditRequested(recent)
            R.id.fab_add_position -> {
                startActivityForResult(
                    IntentUtils.create(requireContext(), R.string.intent_uri_path_instrument_search),
                    12
                )
            }

            R.id.fab_add_comment -> onPortfolioAddCommentRequested(recent)
        }
        return false
    }

    override fun onMenuClosed() {}
    override fun onPrepareMenu(navigationMenu: NavigationMenu): Boolean {
        return true
    }

    // Each code in the first group reloads the portfolio list on RESULT_OK and marks caches for
    // clearing; other results go to the superclass.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Requests whose successful result requires reloading the portfolio list
            3, 6, 7, 14, 15, 17, 18, 8, 9, 4, 5,
            -> {
                if (resultCode == Activity.RESULT_OK) {
                    clearCacheWhereNeeded = true
                    onPortfolioInfoListRequested(true)
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }

            // Instrument search result: if it carries an instrument identifier and a portfolio is
            // loaded, the buy/sell screen opens with both identifiers and action 1 as request 8. A
            // successful result of that request then reloads the list through the group above.
            12 -> {
                if (data != null) {
                    val identifier: Identifier? =
                        data.extras?.getParcelable("de.pelreza.key.extra.IDENTIFIER")
                    if (identifier != null && recent != null) {
                        val portfolioBuyIntent =
                            Intent(requireContext(), PortfolioItemBuySellActivity::class.java)
                        portfolioBuyIntent.putExtra(
                            "de.pelreza.key.extra.PORTFOLIO",
                            Identifier.create(recent!!.identifier.entityType, recent!!.identifier.entityValue)
                        )
                        portfolioBuyIntent.putExtra("de.pelreza.key.extra.IDENTIFIER", identifier)
                        portfolioBuyIntent.putExtra("de.pelreza.key.ACTION", 1)
                        startActivityForResult(portfolioBuyIntent, 8)
                    }
                }
            }

            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    // Does nothing until a portfolio has loaded. The current pager page adds its own data to a
    // portfolio page view, then saveLastSelectedTab is called on that page.
    override fun track() {
        if (recent == null) return
        val currentFragment = getCurrentFragment(R.id.pager)
        if (currentFragment != null) {
            TealiumDataLayer.buildPageView(activity?.intent, InteractionMode.NON_INTERACTIVE)
                .pageLevel1(TealiumPL.PORTFOLIO)
                .apply { currentFragment.addDataLayerData(this) }
                .track()
            currentFragment.saveLastSelectedTab()
        }
    }

    override fun toolbarMenuIdRes(): Int {
        return R.menu.menu_portfolio
    }

    companion object
}
