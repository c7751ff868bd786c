/*
 * Builds the home screen as a recycler of cards assembled from the overview view model's data. The
 * list mixes ad slots, a horizontal carousel holding the editable grid and top/flop cards, buzz
 * alarm and experts cards, and Outbrain recommendations spliced in after the top news. Several
 * LiveData streams feed it independently: handleData rebuilds the whole card list and records
 * where the shared carousel, buzz alarm and experts cards sit, so their own observers can later
 * refresh just that row. A TapTargetSequence collects feature-discovery hints from the toolbar and
 * the grid, and the fragment also polls an unread counter for a toolbar badge and asks for
 * notification permission before subscribing to push.
 */
package de.pelreza.fragment.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.outbrain.OBSDK.Entities.OBRecommendationsResponse
import de.pelreza.R
import de.pelreza.activity.inbox.InboxActivity
import de.pelreza.activity.special.InAppSettingsActivity
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapterListAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.ads.dfp.DfpUtils
import de.pelreza.compose.components.news.summary.NewsSummaryViewModel
import de.pelreza.databinding.FragmentMainOverviewBinding
import de.pelreza.fragment.AbstractNavComponentFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.model.card.CardEvent
import de.pelreza.model.experts.ExpertsListItem
import de.pelreza.model.megagrid.GridItemData
import de.pelreza.model.megagrid.GridItemMode
import de.pelreza.model.megagrid.MegaGridEvent
import de.pelreza.model.tool.config.overview.CommunitySentimentFirebaseModel
import de.pelreza.models.webapi.model.ModelType
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.buzz.alarms.BuzzAlarmsModel
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.resources.Configuration
import de.pelreza.safeSubList
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.template.TealiumTemplate
import de.pelreza.utils.Auth0Callback
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.FeatureDiscoveryUtils
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.cleverpush.CleverPushManager
import de.pelreza.utils.cleverpush.CleverPushTrackEvent
import de.pelreza.utils.expert.expertFeatureEnabled
import de.pelreza.utils.expert.homePageBanner
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.Auth0LoginInfoCard.Auth0LoginInfoCardContainer
import de.pelreza.view.cards.BuzzAlarmsCard.BuzzAlarmsCardContainer
import de.pelreza.view.cards.ExpertsCarouselCard.ExpertsCarouselCardContainer
import de.pelreza.view.cards.ExpertsListCard.ExpertsListCardContainer
import de.pelreza.view.cards.HomeArticleBigCard.HomeArticleBigCardContainer
import de.pelreza.view.cards.HomeArticleListCard.HomeArticleListCardContainer
import de.pelreza.view.cards.HomeArticleTeaserCard.HomeArticleTeaserCardContainer
import de.pelreza.view.cards.MegaGridCard.MegaGridCardContainer
import de.pelreza.view.cards.NewsBigCardViewSwitch.NewsBigCardViewSwitchContainer
import de.pelreza.view.cards.NewsListHeaderCard.NewsListHeaderCardContainer
import de.pelreza.view.cards.NewsListPaddingCard.NewsListPaddingCardContainer
import de.pelreza.view.cards.NewsSummaryCarouselCard.NewsSummaryCarouselCardContainer
import de.pelreza.view.cards.OutbrainRecommendationBigCardView.OutbrainRecommendationBigCardViewContainer
import de.pelreza.view.cards.OutbrainRecommendationCard.OutbrainRecommendationCardContainer
import de.pelreza.view.cards.app.AnnouncementCard.AnnouncementCardContainer
import de.pelreza.view.cards.customer.CustomerIntegrationListTeaserCard.CustomerIntegrationListTeaserCardContainer
import de.pelreza.view.cards.index.IndexCard.IndexCardContainer
import de.pelreza.view.cards.sentiment.SentimentTopFlopCard.SentimentTopFlopContainer
import de.pelreza.view.cards.video.VideoTeaserBigCard.VideoTeaserBigCardContainer
import de.pelreza.view.cards.video.VideoTeaserCard.VideoTeaserCardContainer
import de.pelreza.view.cards.watchlist.MessageContainerCard.MessageCardContainer
import de.pelreza.view.container.HorizontalRecyclerViewContainer.HorizontalRecyclerViewContainerCocoon
import de.pelreza.viewmodel.GridViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.min

class MainOverviewFragment :
    AbstractNavComponentFragment(R.layout.fragment_main_overview) {

    private val binding by viewBinding(FragmentMainOverviewBinding::bind)

    /**
     * Scoped to the activity, so grid data and edits outlive this fragment's view and are shared
     * with anything else in the same activity.
     */
    val gridViewModel: GridViewModel by activityViewModels()
    private val viewModel: MainOverviewViewModel by activityViewModels()
    private val newsSummaryViewModel: NewsSummaryViewModel by activityViewModels()

    private lateinit var adapter: ContainerAdapterListAdapter

    /**
     * Rebuilt by every handleCarousel call; null until the first carousel data arrives, which is
     * why grid updates and the edit-mode result go through safe calls.
     */
    private var megaGrid: MegaGridCardContainer? = null
    /**
     * Replaced with a fresh instance each time handleData builds a list; handleCarousel fills
     * whichever instance is current at that moment.
     */
    private var horizontalRecyclerViewContainer: HorizontalRecyclerViewContainerCocoon = HorizontalRecyclerViewContainerCocoon()
    /**
     * Adapter index of the carousel in the last list built by handleData; null before any list, in
     * which case observers fall back to a full notifyDataSetChanged.
     */
    private var horizontalRecyclerViewContainerPosition: Int? = null

    /**
     * Kept as one instance across list rebuilds, so data set by handleBuzzAlarm survives when
     * handleData puts the same object into a new list.
     */
    private var buzzAlarmsCard = BuzzAlarmsCardContainer()
    private var expertsCarouselCard = ExpertsCarouselCardContainer()

    /**
     * Both indices are taken as cards.size just before the card is added, so they match its
     * position in the submitted list; Outbrain cards go in later, so they do not shift these
     * indices.
     */
    private var buzzAlarmsCardPosition: Int? = null
    private var expertsCarouselCardPosition: Int? = null

    /**
     * Position in the card list right after the top-news articles, where Outbrain cards are
     * inserted; for example, with a teaser, one ad, the carousel, buzz alarms, header, switch and
     * ten articles it becomes 16.
     */
    private var outbrainIndex = 0

    /**
     * Carried through the saved-instance bundle so a recreated grid starts in the same display or
     * edit mode.
     */
    private var megaGridInEditMode: Boolean = false
    private var showMostTraded: Boolean = false

    private var auth0LoginInfoCardContainer: Auth0LoginInfoCardContainer? = null

    /**
     * A remote override forces the big-card style; otherwise the stored preference decides,
     * defaulting to cards. The value picks between big-card and list-card variants for articles,
     * videos and Outbrain items.
     */
    private var cardViewMode: Boolean = if (RemoteConfig.getBoolean(R.string.remote_config_overview_override_card_style)) true else Configuration.getBoolean(R.string.prefs_key_card_view_mode, true)
    /**
     * Lets the scroll listener ignore scroll callbacks between onPause and onResume.
     */
    private var activityPaused: Boolean = false
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Read once when the fragment is built; requestPostPermission clears the stored flag before
     * asking, so fragments built later do not ask again.
     */
    private var showPushRational: Boolean =
        Configuration.getBoolean(R.string.prefs_key_push_rational, true)

    /**
     * Targets are queued from two places, the toolbar in onPrepareToolbarMenu and the grid through
     * MegaGridEvent, and the sequence is started only by grid events.
     */
    private lateinit var tapTargetSequence: TapTargetSequence
    private var notificationTargetQueued: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the grid mode saved in onSaveInstanceState; a first launch without a bundle
        // starts in display mode.
        megaGridInEditMode = savedInstanceState?.getBoolean("megaGridInEditMode") ?: false

        tapTargetSequence = TapTargetSequence(requireActivity())
        // Target id 1 is the notification toolbar hint and id 2 the grid hint; tapping or
        // cancelling either stores its seen flag so it is not offered again.
        tapTargetSequence.listener(object : TapTargetSequence.Listener {
            override fun onSequenceFinish() {
            }

            override fun onSequenceStep(lastTarget: TapTarget?, targetClicked: Boolean) {
                if (targetClicked) {
                    val lastTargetId = lastTarget?.id()
                    when (lastTargetId) {
                        1 -> {
                            Configuration.setBoolean(
                                R.string.prefs_key_notification_feature_dicovery,
                                true
                            )
                        }
                        2 -> {
                            // Tapping the grid hint puts the grid straight into edit mode, then
                            // records the seen flag and the current time in milliseconds.
                            megaGrid?.editMode()
                            Configuration.setBoolean(
                                R.string.prefs_key_grid_fetature_dicovery,
                                true
                            )
                            Configuration.setGridFeatueDicoveryUserHistoryTimestamp(Date().time)
                        }
                    }
                }
            }

            // A cancel stores the same seen flags as a tap, but for the grid hint it does not
            // enter edit mode.
            override fun onSequenceCanceled(lastTarget: TapTarget?) {
                when (lastTarget?.id()) {
                    1 -> {
                        Configuration.setBoolean(
                            R.string.prefs_key_notification_feature_dicovery,
                            true
                        )
                    }
                    2 -> {
                        Configuration.setBoolean(R.string.prefs_key_grid_fetature_dicovery, true)
                        Configuration.setGridFeatueDicoveryUserHistoryTimestamp(Date().time)
                    }
                }
            }
        })
    }

    override fun onToolbarMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            // Opens the inbox and still returns the base class result, so shared toolbar handling
            // keeps running for this item.
            R.id.menu_notification_center_main -> {
                startActivity(Intent(context, InboxActivity::class.java))
                super.onToolbarMenuItemClick(item)
            }
            else -> super.onToolbarMenuItemClick(item)
        }
    }

    override fun onPrepareToolbarMenu(menu: Menu) {
        // Runs before the discovery check so the first-install flag is in place when
        // showNotificationFeatureDiscovery is evaluated.
        FeatureDiscoveryUtils.setFirstInstallationFlag()
        // Toolbar menus can be prepared repeatedly; the flag keeps the notification hint from
        // being queued more than once per fragment instance.
        if (!notificationTargetQueued && FeatureDiscoveryUtils.showNotificationFeatureDiscovery()) {
            notificationTargetQueued = true
            // Only queued here; the sequence runs when the grid sends SHOW_FEATURE_DISCOVERY_EDIT
            // or SHOW_OTHER_FEATURES_DISCOVERY.
            tapTargetSequence.target(
                TapTarget.forToolbarMenuItem(
                    binding.toolbar,
                    R.id.menu_notification_center_main,
                    getString(R.string.home_notification_tooltip_title),
                    getString(R.string.home_notification_tooltip_description)
                )
                    .id(1)
                    .descriptionTextColor(R.color.white)
                    .cancelable(true)
                    .targetRadius(40)
            )
        }
    }

    override fun toolbarMenuIdRes(): Int {
        return R.menu.menu_fragment_main_trends_overview
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter must exist before the observers below run, since each of them submits to or
        // notifies it.
        adapter = ContainerAdapterListAdapter(requireActivity())
        addRecyclerView4CardsHome(binding.recyclerView, R.integer.CARD_NUM_COLS, context)
        binding.pullToRefresh.setOnRefreshListener {
            refresh()
        }

        ViewUtils.removePadding(binding.recyclerView)

        // A LinearLayoutManager is installed only for phones in portrait; other configurations
        // keep whatever layout manager was set earlier.
        if (resources.getBoolean(R.bool.IS_PORTRAIT) && !resources.getBoolean(R.bool.isTablet)) {
            layoutManager = LinearLayoutManager(context)
            binding.recyclerView.layoutManager = layoutManager
        }
        binding.recyclerView.adapter = adapter

        val context = context
        // Uses the same portrait and non-tablet condition as above, so the LinearLayoutManager
        // exists whenever this listener runs and the non-null assertions on it hold.
        if (context != null && toolbar != null && toolbarShadow != null && resources.getBoolean(
                R.bool.IS_PORTRAIT
            ) && !resources.getBoolean(R.bool.isTablet)
            && context is AppCompatActivity
        ) {
            // The toolbar starts fully transparent over the first card and gains opacity as the
            // list scrolls.
            toolBarNavComponentHelper?.setOpacity(0F)
            val fadingOpacityHeight =
                resources.getDimensionPixelSize(R.dimen.AB_FADING_OPACITY_HEIGHT_MAIN).toFloat()
            // Fades the toolbar in while the first card scrolls out of view
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    if (!activityPaused) {
                        // While item 0 is visible, opacity follows how far its top has moved up:
                        // with a fading height of 200 px and a top of -50 px the opacity is 0.25;
                        // at -200 px or beyond, or once item 0 is gone, it is 1.
                        if (layoutManager!!.findFirstVisibleItemPosition() == 0) {
                            val firstChild = layoutManager!!.getChildAt(0)!!
                            val offSet = firstChild.top
                            if (offSet == 0) {
                                toolBarNavComponentHelper?.setPrimaryOpacity(0F)
                            } else if (offSet < 0 && -offSet < fadingOpacityHeight) {
                                toolBarNavComponentHelper?.setPrimaryOpacity(-offSet / fadingOpacityHeight)
                            } else {
                                toolBarNavComponentHelper?.setPrimaryOpacity(1F)
                            }
                        } else {
                            toolBarNavComponentHelper?.setPrimaryOpacity(
                                1F
                            )
                        }
                    }
                }
            })
        }
        // Pushes every grid data change into the grid card if it exists; a grid created later is
        // seeded from the current value in handleCarousel instead.
        gridViewModel.liveGridData().observe(viewLifecycleOwner) { items ->
            megaGrid?.setData(items)
        }

        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
        viewModel.data.observe(viewLifecycleOwner) { data ->
            handleData(data)
        }
        // Recommendations can arrive before or after the card list; an early arrival with an empty
        // adapter list is ignored and reapplied by the submitList callback in handleData.
        viewModel.recommendations.observe(viewLifecycleOwner) { data ->
            handleOutbrainRecommendations(data)
        }
        viewModel.carouselData.observe(viewLifecycleOwner) { data ->
            handleCarousel(data)
            // Notifies only the carousel row when handleData has placed it, otherwise redraws
            // everything; the same pattern follows for buzz alarms and experts.
            if (horizontalRecyclerViewContainerPosition != null) {
                adapter.notifyItemChanged(horizontalRecyclerViewContainerPosition!!)
            } else {
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.buzzAlarmData.observe(viewLifecycleOwner) { data ->
            handleBuzzAlarm(data)
            if (buzzAlarmsCardPosition != null) {
                adapter.notifyItemChanged(buzzAlarmsCardPosition!!)
            } else {
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.expertsCarouselData.observe(viewLifecycleOwner) { data ->
            handleExpertsCarousel(data)
            if (expertsCarouselCardPosition != null) {
                adapter.notifyItemChanged(expertsCarouselCardPosition!!)
            } else {
                adapter.notifyDataSetChanged()
            }
        }

        // Starts transparent so nothing shows on the notification item until the first counter
        // value arrives.
        val badge = BadgeDrawable.create(requireContext()).apply {
            backgroundColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
        }
        BadgeUtils.attachBadgeDrawable(
            badge,
            toolbar!!,
            R.id.menu_notification_center_main
        )

        // A positive count shows the number on a red badge; zero hides it and resets the
        // background to transparent.
        viewModel.pushUnviewedCounter.observe(viewLifecycleOwner) {
            badge.isVisible = it > 0
            badge.number = it
            badge.backgroundColor = ContextCompat.getColor(
                requireContext(),
                if (it > 0) {
                    R.color.red_light
                } else {
                    android.R.color.transparent
                }
            )
        }
        newsSummaryViewModel.loadTopAiNews()
        // With the permission already granted, push subscription starts at once; otherwise the
        // request path below decides whether to ask first.
        if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            requestPostPermission()
        } else {
            subscribeCleverPush()
        }
    }

    /**
     * A null model leaves the card's previous data in place.
     */
    private fun handleBuzzAlarm(buzzAlarmsModel: BuzzAlarmsModel?) {
        if (buzzAlarmsModel != null) {
            buzzAlarmsCard.setData(buzzAlarmsModel)
        }
    }

    /**
     * A null list leaves the carousel's previous items in place.
     */
    private fun handleExpertsCarousel(expertsCarouselData: List<ExpertsListItem>?) {
        if (expertsCarouselData != null) {
            expertsCarouselCard.setData(expertsCarouselData)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("megaGridInEditMode", megaGridInEditMode)
    }

    override fun onPause() {
        super.onPause()
        // Stops toolbar fading from reacting to scroll callbacks while the fragment is in the
        // background.
        activityPaused = true
    }

    override fun onResume() {
        super.onResume()

        activityPaused = false
        // Buzz alarms, experts and the unread counter are reloaded on every resume, not only on
        // the first view creation.
        viewModel.loadPushUnviewedCounter()
        viewModel.loadBuzzAlarmData()
        viewModel.loadExpertsCarouselData()
        newsSummaryViewModel.refreshSortingByReadState()
        TealiumDataLayer.buildPageView(
            activity?.intent,
            InteractionMode.NON_INTERACTIVE
        ).apply {
            pageLevel1(TealiumPL.HOME)
            pageTemplate(TealiumTemplate.HOMEPAGE)
            track()
        }

        // Polls the unread counter every five seconds on the main thread; the subscription is kept
        // in disposables, which onDestroy disposes.
        disposables.add(
            Observable.interval(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.loadPushUnviewedCounter()
                }
        )

        // Only acts on a login card created by an earlier handleData call; it is shown unless the
        // user has chosen to hide it.
        if (RemoteConfig.getBoolean(R.string.remote_config_auth0_communication_enabled)) {
            auth0LoginInfoCardContainer?.showAuth0LoginInfoCard(
                !Configuration.getBoolean(R.string.prefs_key_hide_auth0_new_login_info, false)
            )
        }
        CleverPushManager.trackEvent(requireContext(), CleverPushTrackEvent.PI_HOME.value, TealiumPL.HOME.value)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Reloads overview data, grid and news summary together; the summary uses the default news
     * language, passing null if none is set.
     */
    fun refresh() {
        viewModel.refresh()
        gridViewModel.refresh()
        val currentLanguage =
            Configuration.getDefaultNewsLanguage()
        newsSummaryViewModel.loadTopAiNews(languageCode = currentLanguage?.lang)
    }

    /**
     * Rebuilds the whole card list from scratch in a fixed order: lead teaser, first ad,
     * announcement, carousel, buzz alarms, experts, news summary, second ad, login card, top news,
     * video news, videos, fifth ad, customer integration. Null data yields a single error card
     * instead.
     */
    private fun handleData(data: MainOverviewViewModel.MainOverviewData?) {
        val cards = ArrayList<Container<out ContainerView>>()

        if (data != null) {
            val structuredTeaserList = data.structuredTeaserList
            val videoArticleTeaserList = data.videoArticleTeaserList.articleTeaserList
            // The first top-news article becomes the lead teaser; the article list below starts at
            // index 1 so it is not shown twice.
            structuredTeaserList.articleTeaserList?.let { articles ->
                articles.firstOrNull()?.let {
                    cards.add(
                        HomeArticleTeaserCardContainer(it, context)
                    )
                }
            }
            // Ad slots are added only when AdFactory returns a card for the remote configuration
            // of that position.
            AdFactory.getContainerCard(
                AdFactory.getRemoteAdConfig(AdUnit.BANNER_MAIN, AdPosition.POS_1),
                requireActivity(), adapter
            )?.let { cards.add(it) }
            // A valid announcement is counted every time a list is built with it, not only the
            // first time it is shown.
            if (data.announcement != null && ApiModelUtils.isAnnouncementValid(data.announcement)) {
                cards.add(AnnouncementCardContainer(data.announcement, context))
                ApiModelUtils.countAnnouncement(data.announcement)
            }

            // A new carousel container is made on every rebuild; carousel content is added to it
            // by the carouselData observer.
            horizontalRecyclerViewContainer = HorizontalRecyclerViewContainerCocoon()
            horizontalRecyclerViewContainerPosition = cards.size
            cards.add(horizontalRecyclerViewContainer)
            buzzAlarmsCardPosition = cards.size
            cards.add(buzzAlarmsCard)
            // The experts style decides the form: "carousel" adds the shared carousel card and
            // records its position, "banner" adds a static message card, and any other value adds
            // nothing. Each shown form sends a seen event with its own label.
            if (expertFeatureEnabled() && homePageBanner().isEnabled) {
                if (homePageBanner().style.type == "carousel") {
                    TealiumDataLayer.buildEvent(
                        interactionMode = InteractionMode.NON_INTERACTIVE
                    ).eventCategory(TealiumEventCategory.EXPERT_WIDGET)
                        .eventPageElementName(TealiumEventAction.SEEN)
                        .eventLabel("V.1.0")
                        .track()
                    expertsCarouselCardPosition = cards.size
                    cards.add(expertsCarouselCard)
                } else if (homePageBanner().style.type == "banner") {
                    TealiumDataLayer.buildEvent(
                        interactionMode = InteractionMode.NON_INTERACTIVE
                    ).eventCategory(TealiumEventCategory.EXPERT_WIDGET)
                        .eventPageElementName(TealiumEventAction.SEEN)
                        .eventLabel("V.0")
                        .track()
                    val message = getString(R.string.experts_banner_message)
                    cards.add(ExpertsListCardContainer(message))
                }
            }
            if (RemoteConfig.getBoolean(R.string.remote_config_homepage_newsSummary_widget_enabled)) {
                cards.add(NewsSummaryCarouselCardContainer(newsSummaryViewModel))
            }
            AdFactory.getContainerCard(
                AdFactory.getRemoteAdConfig(AdUnit.BANNER_MAIN, AdPosition.POS_2),
                requireActivity(), adapter
            )?.let { cards.add(it) }

            if (RemoteConfig.getBoolean(R.string.remote_config_auth0_communication_enabled)) {
                // A new login card is created on each rebuild and kept in the field so onResume
                // can change its visibility.
                auth0LoginInfoCardContainer = Auth0LoginInfoCardContainer(
                    RemoteConfig.getString(R.string.remote_config_auth0_communication_text)
                )
                cards.add(
                    auth0LoginInfoCardContainer!!
                )
            }
            if (structuredTeaserList.articleTeaserList != null) {
                cards.add(
                    NewsListHeaderCardContainer(
                        ModelType.ARTICLE_TEASER,
                        requireContext().getString(R.string.home_heder_text_top_news),
                        context
                    )
                )
                // Switching style updates cardViewMode and reloads data; the list is rebuilt in
                // the new style when handleData receives the refreshed data.
                cards.add(NewsBigCardViewSwitchContainer { event, _ ->
                    when (event) {
                        CardEvent.CARD_VIEW -> {
                            cardViewMode = true
                            viewModel.refresh()
                        }
                        CardEvent.LIST_VIEW -> {
                            cardViewMode = false
                            viewModel.refresh()
                        }
                    }
                })
                // Skip first article, because of the header teaser
                val articleList = structuredTeaserList.articleTeaserList!!.safeSubList(
                    1,
                    11
                )
                // safeSubList is asked for indices 1 to 10, so at most ten articles follow the
                // lead teaser.
                articleList.forEach { addArticleToList(cards, it) }
                // Recorded before the third ad, so Outbrain cards later land between the top-news
                // articles and that ad.
                outbrainIndex = cards.size
                AdFactory.getContainerCard(
                    AdFactory.getRemoteAdConfig(AdUnit.BANNER_MAIN, AdPosition.POS_3),
                    requireActivity(),
                    adapter
                )?.let { cards.add(it) }
            }

            // The remote count limits how many video news teasers are shown; zero or a negative
            // value hides the whole section, header included.
            val videoNewsToShow =
                RemoteConfig.getLong(R.string.remote_config_overview_number_of_videoNews).toInt()
            if (videoNewsToShow > 0 && videoArticleTeaserList.isNotEmpty()) {
                cards.add(
                    NewsListHeaderCardContainer(
                        ModelType.VIDEO_ARTICLE_TEASER,
                        requireContext().getString(R.string.home_heder_text_top_video_news),
                        context
                    )
                )
                val teaserListSubSet = videoArticleTeaserList.safeSubList(
                    0,
                    videoNewsToShow
                )
                teaserListSubSet.forEach {
                    if (cardViewMode) {
                        cards.add(HomeArticleBigCardContainer(it, context))
                    } else {
                        cards.add(HomeArticleListCardContainer(it, context))
                    }
                }
                cards.add(NewsListPaddingCardContainer())
            }
            if (structuredTeaserList.videoTeaserList != null) {
                cards.add(
                    NewsListHeaderCardContainer(
                        ModelType.VIDEO_TEASER,
                        context?.getString(R.string.home_heder_text_videos),
                        context
                    )
                )
                // At most the first three video teasers are shown, in big or small form depending
                // on cardViewMode.
                val videoList = structuredTeaserList.videoTeaserList!!.safeSubList(
                    0,
                    3
                )
                videoList.forEach {
                    if (cardViewMode) {
                        cards.add(VideoTeaserBigCardContainer(it, context))
                    } else {
                        cards.add(VideoTeaserCardContainer(it, context))
                    }
                }
                cards.add(NewsListPaddingCardContainer())
            }
            AdFactory.getContainerCard(
                AdFactory.getRemoteAdConfig(AdUnit.BANNER_MAIN, AdPosition.POS_5),
                requireActivity(), adapter
            )?.let { cards.add(it) }

            if (structuredTeaserList.customerIntegrationList != null) {
                cards.add(CustomerIntegrationListTeaserCardContainer(structuredTeaserList.customerIntegrationList!!, context))
            }
        } else {
            cards.add(
                MessageCardContainer(
                    context?.getString(R.string.string_generic_error_headline) ?: "",
                    context?.getString(R.string.string_generic_error_message) ?: ""
                )
            )
        }

        // The list from this call has no Outbrain cards, so the latest recommendations are
        // reapplied once the adapter has committed it.
        adapter.submitList(cards) {
            handleOutbrainRecommendations(viewModel.recommendations.value)
        }
        // The sticky banner view is nullable in the binding, so layouts without it skip the
        // banner.
        binding.stickyBannerContainer?.showStickyBanner(
            requireActivity(),
            AdFactory.getRemoteAdConfig(AdUnit.BANNER_MAIN, AdPosition.POS_0)
        )
    }

    /**
     * Builds a new grid card in the saved mode, then fills the current carousel with the grid, an
     * optional sentiment top/flop card and an optional index card, in that order.
     */
    private fun handleCarousel(data: CarouselData) {
        megaGrid = MegaGridCardContainer(
            activity,
            if (megaGridInEditMode) GridItemMode.EDIT else GridItemMode.DISPLAY
        ) { eventType, data ->
            when (eventType) {
                MegaGridEvent.REFRESH_REQUIRED -> gridViewModel.refresh()
                MegaGridEvent.CLICK_ITEM -> {
                    (data as? GridItemData)?.let {
                        // In edit mode a click opens grid search for that slot with request code
                        // 0, whose result is handled in onActivityResult; in display mode it opens
                        // the portfolio's identifier, or the quote's if there is no portfolio.
                        if (it.mode == GridItemMode.EDIT) {
                            startActivityForResult(
                                IntentUtils.create(
                                    context,
                                    R.string.intent_uri_path_grid_search,
                                    mapOf(Pair("id", it.localGridItem.id.toString()))
                                ),
                                0
                            )
                        } else {
                            val identifierModel =
                                it.portfolio?.identifier ?: it.quote?.identifier
                            startActivity(
                                IntentUtils.create(
                                    context,
                                    identifierModel,
                                    null
                                )
                            )
                        }
                    }
                }
                MegaGridEvent.CLICK_SAVE -> gridViewModel.saveChanges()
                MegaGridEvent.CLICK_DISCARD -> gridViewModel.discardChanges()
                // After login finishes, the grid reloads whether or not login succeeded.
                MegaGridEvent.LOGIN_REQUIRED -> Auth0Utils.startLoginProcess(
                    requireContext(),
                    true,
                    callback = object : Auth0Callback {
                        override fun onCompleted(success: Boolean) {
                            gridViewModel.refresh()
                        }
                    }
                )
                // These events only track the mode so it can be saved and reused for the next grid
                // card.
                MegaGridEvent.START_EDIT -> megaGridInEditMode = true
                MegaGridEvent.STOP_EDIT -> megaGridInEditMode = false
                MegaGridEvent.CLICK_RESET -> gridViewModel.resetChanges()
                MegaGridEvent.SHOW_FEATURE_DISCOVERY_EDIT -> {
                    // The grid supplies its own TapTarget; it joins any queued toolbar hint and
                    // the sequence starts.
                    tapTargetSequence.target(data as TapTarget)
                    tapTargetSequence.start()
                }
                MegaGridEvent.SHOW_OTHER_FEATURES_DISCOVERY -> tapTargetSequence.start()
                MegaGridEvent.CLICK_SETTINGS -> startActivity(
                    Intent(
                        context,
                        InAppSettingsActivity::class.java
                    )
                )
            }
        }

        val carouselItems = ArrayList<Container<out ContainerView>>()
        // Seeds the new grid with the current grid data, because the grid observer only delivers
        // changes that come after this point.
        megaGrid?.let { grid ->
            gridViewModel.liveGridData().value?.let {
                grid.setData(it)
            }
            carouselItems.add(grid)
        }

        val submissionRemoteConfig = RemoteConfig.getString(
            R.string.remote_config_community_sentiment_top_flop_config
        )
        val mGson = GsonBuilder().create()
        // The remote config string is parsed as JSON into the model used to validate the sentiment
        // card and supply its info dialog.
        val firebaseModel: CommunitySentimentFirebaseModel = mGson.fromJson(
            submissionRemoteConfig,
            object : TypeToken<CommunitySentimentFirebaseModel>() {}.type
        )

        val sentimentTopFlop = data.sentimentTopFlop
        // The sentiment card is left out on tablets and shown on phones only when isValid accepts
        // the data with this config.
        if (!resources.getBoolean(R.bool.isTablet)) {
            if (sentimentTopFlop != null &&
                SentimentTopFlopContainer.isValid(sentimentTopFlop, firebaseModel)
            ) {
                val dialog = firebaseModel.infoDialog
                carouselItems.add(
                    SentimentTopFlopContainer(sentimentTopFlop, dialog)
                )
            }
        }
        val indexTopFlop = data.indexTopFlop
        if (indexTopFlop != null) {
            carouselItems.add(
                IndexCardContainer(indexTopFlop, context)
            )
        }
        horizontalRecyclerViewContainer.addItems(carouselItems)
        if (showMostTraded) {
            showMostTraded = false
            horizontalRecyclerViewContainer.setCurrentPage(carouselItems.size - 1)
        }
    }

    private fun addArticleToList(
        cards: ArrayList<Container<out ContainerView>>,
        index: ArticleTeaserModel
    ) {
        if (cardViewMode) {
            cards.add(HomeArticleBigCardContainer(index, context))
        } else {
            cards.add(HomeArticleListCardContainer(index, context))
        }
    }

    /**
     * Turns each recommendation into a card, with ads shown only for items that are not paid, and
     * splices them into the current list at outbrainIndex.
     */
    private fun handleOutbrainRecommendations(data: OBRecommendationsResponse?) {
        data?.let {
            val outbrainRecomendations = it.all
            // Nothing is inserted for an empty response or when the shuffled card ad check fails;
            // any Outbrain cards already shown stay in that case.
            if (outbrainRecomendations.isEmpty()) {
                Log.d("F100", "No outbrain recommendations received")
                return
            }
            if (!DfpUtils.checkDfpShuffledCardAd(context)) {
                Log.d("F100", "Not inserting outbrain, user is adfree")
                return
            }
            val outbrainContainer =
                ArrayList<Container<out ContainerView>>(outbrainRecomendations.size)
            for (recommendation in outbrainRecomendations) {
                Log.d("F100", "Adding Outbrain recommendations")
                val showAds = !recommendation.isPaid
                if (cardViewMode) {
                    outbrainContainer.add(
                        OutbrainRecommendationBigCardViewContainer(
                            recommendation,
                            showAds,
                            context
                        )
                    )
                } else {
                    outbrainContainer.add(
                        OutbrainRecommendationCardContainer(
                            recommendation,
                            showAds,
                            context
                        )
                    )
                }
            }
            // Outbrain cards of an earlier insert are dropped first, so a later response replaces
            // them instead of being added a second time.
            val currentItems = adapter.currentList.filterNot {
                // Both card styles are matched, so cards left from before a view-mode switch are
                // removed as well.
                it is OutbrainRecommendationCardContainer || it is OutbrainRecommendationBigCardViewContainer
            }.toMutableList()
            // An empty list means handleData has not built cards yet; the submitList callback
            // there applies recommendations later.
            if (currentItems.isNotEmpty()) {
                // The index is clamped to the list size: with outbrainIndex 14 and only 10
                // remaining cards, recommendations are appended at the end.
                currentItems.addAll(
                    min(outbrainIndex, currentItems.size),
                    outbrainContainer
                )
                adapter.submitList(currentItems)
            }
        }
    }

    private fun handleState(state: ViewModelState?) {
        when (state) {
            // LOADING shows the progress indicator; every other state, null included, hides it and
            // ends the pull-to-refresh animation.
            ViewModelState.IDLE, ViewModelState.ERROR -> {
                hideProgress()
                binding.pullToRefresh.isRefreshing = false
            }
            ViewModelState.LOADING -> {
                showProgress()
            }
            else -> {
                hideProgress()
                binding.pullToRefresh.isRefreshing = false
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Request code 0 comes from the grid search opened in edit mode; the result is applied
            // only when the extras carry a type and value, and a missing "id" extra reads as 0.
            0 -> {
                val gridId = data?.extras?.getLong("id")
                val identifierItem = IdentifierModel()
                identifierItem.entityType = data?.extras?.getString("identifierType")
                identifierItem.entityValue = data?.extras?.getString("identifierValue")
                if (gridId != null && identifierItem.entityType != null && identifierItem.entityValue != null) {
                    // The grid is put back into edit mode so the chosen entry appears as a pending
                    // edit.
                    megaGrid?.mode = GridItemMode.EDIT
                    gridViewModel.setSelectionResult(gridId, identifierItem)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Registered as a property initializer, so it is in place before the fragment starts, as the
     * Activity Result API requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            subscribeCleverPush()
        }
    }

    private fun requestPostPermission() {
        // On Android 13 and later the user is asked at most once, since the stored flag is cleared
        // first; below that version push subscription starts without a prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (showPushRational) {
                Configuration.setBoolean(R.string.prefs_key_push_rational, false)
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            subscribeCleverPush()
        }
    }

    /**
     * User data is set in the callback, so it only happens after the subscription step has
     * finished.
     */
    private fun subscribeCleverPush() {
        val context = requireContext()
        CleverPushManager.subscribeCleverPush(context) {
            CleverPushManager.setCleverPushUserData(context)
        }
    }
}
