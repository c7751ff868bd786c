/*
 * Builds a teaser list of articles or videos inside a pull-to-refresh RecyclerView and rebuilds it
 * whenever the shared MainOverviewViewModel publishes new data. onCreate reads the list type and
 * the card or list display mode, then observes the view model's data, state and recommendations.
 * handleData replaces the whole adapter content with a mode switch card followed by teasers
 * interleaved with ad containers, then re-inserts Outbrain recommendations and shows a sticky
 * banner. handleRecommendations inserts at outbrainIndex, which handleData records while building.
 * The observers are registered in onCreate, but they use the adapter created in onViewCreated;
 * LiveData only delivers to started owners, so the adapter exists by then.
 */
package de.pelreza.fragment.topnews

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.outbrain.OBSDK.Entities.OBRecommendationsResponse

import de.pelreza.R
import de.pelreza.activity.topnews.TopNewsActivity
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.dfp.DfpUtils
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.fragment.main.MainOverviewViewModel
import de.pelreza.model.card.CardEvent
import de.pelreza.models.webapi.model.ModelType
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel
import de.pelreza.resources.Configuration
import de.pelreza.utils.RemoteConfig
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.HomeArticleBigCard
import de.pelreza.view.cards.HomeArticleListCard
import de.pelreza.view.cards.NewsBigCardViewSwitch
import de.pelreza.view.cards.OutbrainRecommendationBigCardView
import de.pelreza.view.cards.OutbrainRecommendationCard
import de.pelreza.view.cards.video.VideoTeaserBigCard
import de.pelreza.view.cards.video.VideoTeaserCard
import de.pelreza.view.cards.watchlist.MessageContainerCard

class TopNewsFragment :
        AbstractFragment(R.layout.fragment_recyclerview_ptr) {

    companion object

    /**
     * Created in onViewCreated and used by all three observer handlers.
     */
    private lateinit var adapter: ContainerAdapter
    lateinit var viewModel: MainOverviewViewModel
    private val binding by viewBinding(FragmentRecyclerviewPtrBinding::bind)
    /**
     * Chooses the source list, the ad unit and the card classes; falls back to ARTICLE_TEASER when
     * the argument is missing.
     */
    private var listModelType = ModelType.ARTICLE_TEASER
    /**
     * Adapter position where recommendations are inserted; handleData only sets it when the
     * seventh entry of the ad-interleaved sequence is a teaser, and never resets it otherwise, so
     * a build that does not reach that case keeps the previous value (initially 0).
     */
    private var outbrainIndex = 0
    /**
     * True renders big cards, false renders compact list cards; the switch card at the top of the
     * list flips it.
     */
    private var cardViewMode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ModelType.valueOf throws IllegalArgumentException if the argument holds a string that is
        // not a ModelType name.
        listModelType = ModelType.valueOf(
                arguments?.getString("de.pelreza.key.extra.KEY_LIST_TYPE") ?: ModelType.ARTICLE_TEASER.name
        )
        // When the remote override flag is set, card mode is forced; otherwise the stored
        // preference is used, defaulting to card mode.
        cardViewMode = if (!RemoteConfig.getBoolean(R.string.remote_config_overview_override_card_style)) {
            Configuration.getBoolean(R.string.prefs_key_card_view_mode, true)
        } else {
            true
        }

        // Scoped to this fragment, with the fragment (not its view) as lifecycle owner for all
        // three observers.
        viewModel = ViewModelProviders.of(this).get(MainOverviewViewModel::class.java)
        viewModel.data.observe(this, { handleData(it) })
        viewModel.state.observe(this, { handleState(it) })
        viewModel.recommendations.observe(this, { handleRecommendations(it) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = ContainerAdapter(requireActivity())

        addRecyclerView4CardsHome(binding.recyclerView, R.integer.CARD_NUM_COLS, context)
        ViewUtils.removePadding(binding.recyclerView)
        // Replaces any padding with just a top inset of DIST_15x.
        binding.recyclerView.setPadding(0, resources.getDimensionPixelSize(R.dimen.DIST_15x), 0, 0)

        // Lets the adapter follow the fragment's lifecycle events.
        lifecycle.addObserver(adapter)
        // The refresh spinner is cleared later by handleState once the view model leaves LOADING.
        binding.pullToRefresh.setOnRefreshListener(this::refresh)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
    }

    fun refresh() {
        viewModel.refresh()
    }

    private fun handleData(data: MainOverviewViewModel.MainOverviewData?) {
        // Only VIDEO_TEASER uses the video banner unit; every other type uses the news listing
        // unit.
        val adUnit = when (listModelType) {
            ModelType.ARTICLE_TEASER -> AdUnit.BANNER_NEWS_LISTING
            ModelType.VIDEO_ARTICLE_TEASER -> AdUnit.BANNER_NEWS_LISTING
            ModelType.VIDEO_TEASER -> AdUnit.BANNER_VIDEO_LISTING
            else -> AdUnit.BANNER_NEWS_LISTING
        }

        val items = mutableListOf<Container<out ContainerView>>()

        // With no data the list becomes a single error card, with no switch card and no sticky
        // banner.
        if (data == null) {
            items.add(MessageContainerCard.MessageCardContainer(
                    getString(R.string.string_generic_error_headline),
                    getString(R.string.string_generic_error_message))
            )
            adapter.setItems(items)

            return
        }

        // Always the first item; switching mode triggers a refresh so the list is rebuilt with the
        // other card classes.
        items.add(NewsBigCardViewSwitch.NewsBigCardViewSwitchContainer { event, _ ->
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

        val modelList = when (listModelType) {
            ModelType.ARTICLE_TEASER -> data.structuredTeaserList.articleTeaserList
            ModelType.VIDEO_ARTICLE_TEASER -> data.videoArticleTeaserList.articleTeaserList.toMutableList()
            ModelType.VIDEO_TEASER -> data.structuredTeaserList.videoTeaserList.toMutableList()
            else -> data.structuredTeaserList.articleTeaserList
        }

        // "Newest first" sorts the teasers by their date; otherwise they keep the server's order.
        val sortedList = if ((activity as? TopNewsActivity)?.selectedItem != 1) modelList else {
            modelList.sortedByDescending { it ->
                when(it){
                    is ArticleTeaserModel -> {
                        it.datetimeValue
                    }
                    is VideoTeaserModel ->{
                        it.datetimeValue
                    }
                    else ->{
                        // Models of other types sort as 0 and end up last; sortedByDescending is
                        // stable, so equal dates keep server order.
                        0L
                    }
                }
            }
        }


        val dynamicListConf = RemoteAdsConf.getDynamicListConfigBy(adUnit)
        // Yields a sequence mixing AD slots and ITEM entries wrapping the sorted teasers.
        val shows = DynamicAdsShowingLogic.Builder.buildByRemoteConfig(dynamicListConf, sortedList)

        // Here i counts AD slots too, so the seventh-entry check inside the ITEM branch only fires
        // when shows[6] is a teaser. Example: six teasers and no ads before it give items.size 7
        // (switch card plus six teasers), and the recommendations land just before the seventh
        // teaser.
        shows.forEachIndexed { i, item ->
            when (item) {
                is DynamicAdsShowingLogic.ItemType.AD -> {
                    val position = AdPosition.getValue(item.position)

                    // Slots whose position has no AdPosition, or whose container comes back null,
                    // add nothing, so fewer ads than slots may appear.
                    if (position != null) {
                        val conf = AdFactory.getRemoteAdConfig(adUnit, position)
                        val container = AdFactory.getContainerCard(conf, requireActivity(), adapter)
                        if (container != null) {
                            items.add(container)
                        }
                    }
                }
                is DynamicAdsShowingLogic.ItemType.ITEM<*> -> {
                    // Outbrain recommendations are inserted at the position of the seventh entry
                    if (i + 1 == 7) outbrainIndex = items.size
                    when (listModelType) {
                        ModelType.ARTICLE_TEASER, ModelType.VIDEO_ARTICLE_TEASER -> {
                            // The cast throws ClassCastException if the wrapped value is not an
                            // ArticleTeaserModel.
                            val articleTeaserModel = item.value as ArticleTeaserModel
                            if(cardViewMode){
                                items.add(HomeArticleBigCard.HomeArticleBigCardContainer(articleTeaserModel, context))
                            }
                            else{
                                items.add(HomeArticleListCard.HomeArticleListCardContainer(articleTeaserModel, context))
                            }
                        }
                        ModelType.VIDEO_TEASER -> {
                            val videoTeaserModel = item.value as (VideoTeaserModel)
                            if(cardViewMode){
                                items.add(VideoTeaserBigCard.VideoTeaserBigCardContainer(videoTeaserModel, context))
                            }
                            else{
                                items.add(
                                    VideoTeaserCard.VideoTeaserCardContainer(
                                        videoTeaserModel,
                                        context
                                    )
                                )
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

        // Replaces the entire adapter content, discarding previously inserted recommendations.
        adapter.setItems(items)

        // Recommendations are re-applied because setItems dropped them; the recommendations
        // observer calls the same method when new ones arrive.
        handleRecommendations(viewModel.recommendations.value)
        // The sticky banner uses the POS_0 configuration of the same ad unit as the list.
        binding.stickyBannerContainer.showStickyBanner(requireActivity(), AdFactory.getRemoteAdConfig(adUnit, AdPosition.POS_0))
    }

    private fun handleState(state: ViewModelState?) {
        when (state) {
            // Any other state, including null, hides progress and stops the pull-to-refresh
            // spinner.
            ViewModelState.LOADING -> showProgress()
            else -> {
                hideProgress()
                binding.pullToRefresh.isRefreshing = false
            }
        }
    }

    private fun handleRecommendations(response: OBRecommendationsResponse?) {
        // A null response or a null recommendation list skips everything silently.
        response?.all?.apply {
            if (isEmpty()) {
                Log.d("F100", "No outbrain recommendations received")
                return
            }

            // The insert index must be strictly inside the list, e.g. index 7 needs at least 8
            // adapter items.
            if (adapter.itemCount <= outbrainIndex) {
                Log.d(
                        "F100",
                        "Cannot insert outbrain recommendations, list not big enough"
                )
                return
            }
            // Recommendations are inserted only when this DFP check passes.
            if (!DfpUtils.checkDfpShuffledCardAd(context)) {
                Log.d("F100", "Not inserting outbrain, user is adfree")
                return
            }
            // Every recommendation goes to the same index, so each one pushes the earlier ones
            // down and they end up in reverse order: A then B leaves B at outbrainIndex and A
            // right after it.
            forEach { recommendation ->
                Log.d("F100", "Adding Outbrain recommendation at $outbrainIndex")
                if(cardViewMode){
                    adapter.add(
                        outbrainIndex,
                        OutbrainRecommendationBigCardView.OutbrainRecommendationBigCardViewContainer(
                            recommendation,
                            !recommendation.isPaid,
                            context
                        )
                    )
                }
                else{
                    adapter.add(
                        outbrainIndex,
                        OutbrainRecommendationCard.OutbrainRecommendationCardContainer(
                            recommendation,
                            !recommendation.isPaid,
                            context
                        )
                    )
                }
            }
        }
    }
}
