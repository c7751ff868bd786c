/*
 * Shows one news article as a single RecyclerView list, with an optional video player above it for
 * video news. onCreate builds the ArticleViewModel and subscribes to its news, Outbrain, state and
 * message streams; handleNews then turns each delivered NewsModel into an ordered list of cocoons
 * (header, ads, content items, recommendations, prices, related teasers) and hands it to the
 * shared ObSFWidgetListAdapter in one setAll call. The Shredder then places snippets at the
 * recorded placeholder positions, and the Outbrain widget is attached to the same adapter when its
 * data arrives. Scroll events fade the toolbar in portrait, and a page view is sent once per
 * fragment instance.
 */
package de.pelreza.fragment.dossier.article

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.outbrain.OBSDK.SFWebView.SFWebViewClickListener
import com.outbrain.OBSDK.SFWebView.SFWebViewParamsDelegate
import com.outbrain.OBSDK.SFWebView.SFWebViewWidget
import com.sourcepoint.cmplibrary.util.SpUtils

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.activity.AbstractRootActivity
import de.pelreza.activity.setSystemUIVisibility
import de.pelreza.ads.AdConfig
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdSize
import de.pelreza.ads.AdType
import de.pelreza.ads.AdUnit
import de.pelreza.ads.VideoPrerollAdTagUrlBuilder
import de.pelreza.ads.dfp.DfpUtils
import de.pelreza.compose.components.F100VideoPlayer
import de.pelreza.databinding.FragmentArticleBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.model.Identifier
import de.pelreza.model.crutches.ArticlePrefixModel
import de.pelreza.models.webapi.model.ModelType
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.article.ArticleAuthorShortModel
import de.pelreza.models.webapi.model.v1.article.ArticleButtonModel
import de.pelreza.models.webapi.model.v1.article.ArticleConclusionModel
import de.pelreza.models.webapi.model.v1.article.ArticleExtendedChartModel
import de.pelreza.models.webapi.model.v1.article.ArticleLinkModel
import de.pelreza.models.webapi.model.v1.article.ArticlePaginationModel
import de.pelreza.models.webapi.model.v1.article.ArticleParagraphModel
import de.pelreza.models.webapi.model.v1.article.ArticlePaywallMarkModel
import de.pelreza.models.webapi.model.v1.article.ArticlePdfBoxModel
import de.pelreza.models.webapi.model.v1.article.ArticleQuoteModel
import de.pelreza.models.webapi.model.v1.article.ArticleSubheadlineModel
import de.pelreza.models.webapi.model.v1.chart.ChartModel
import de.pelreza.models.webapi.model.v1.photo.PhotoModel
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel
import de.pelreza.models.webapi.model.v2.identifier.iarticlebase.IframeModel
import de.pelreza.models.webapi.model.v2.identifier.news.NewsModel
import de.pelreza.models.webapi.model.v2.tracking.FolTrackingModels
import de.pelreza.resources.Constants
import de.pelreza.sqlite.model.LocalPremiumConfiguration
import de.pelreza.tracking.PageRevenueIdHolder
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.utils.AdUtils
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.OutbrainWidget
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.isCryptoNews
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.utils.premium.PremiumHelper
import de.pelreza.utils.shredder.Shredder
import de.pelreza.utils.shredder.ShredderConfig
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.setVisible
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.ListItemBlockSeparator
import de.pelreza.view.list.MarkerListItem
import de.pelreza.view.list.article.ArticlePartnerInformationListItem
import de.pelreza.view.list.article.ArticleTeaserListItem
import de.pelreza.view.list.article.contentitem.CIArticleHeaderListItem
import de.pelreza.view.list.article.contentitem.CIArticleTeaserListItem
import de.pelreza.view.list.article.contentitem.CIArticleWidgetConclusionListItem
import de.pelreza.view.list.article.contentitem.CIArticleWidgetPdfBoxListItem
import de.pelreza.view.list.article.contentitem.CIAuthorShortListItem
import de.pelreza.view.list.article.contentitem.CIButtonListItem
import de.pelreza.view.list.article.contentitem.CIExtendedChartListItem
import de.pelreza.view.list.article.contentitem.CIHeadlineListItem
import de.pelreza.view.list.article.contentitem.CIIframeListItem
import de.pelreza.view.list.article.contentitem.CILinkListItem
import de.pelreza.view.list.article.contentitem.CINativeChartListItem
import de.pelreza.view.list.article.contentitem.CIPaginationListItem
import de.pelreza.view.list.article.contentitem.CIParagraphListItem
import de.pelreza.view.list.article.contentitem.CIPaywallMark
import de.pelreza.view.list.article.contentitem.CIPhotoListItem
import de.pelreza.view.list.article.contentitem.CIPrefixListItem
import de.pelreza.view.list.article.contentitem.CIQuoteListItem
import de.pelreza.view.list.article.contentitem.CIRecommendationListItem
import de.pelreza.view.list.article.contentitem.CISubheadlineListItem
import de.pelreza.view.list.instrument.InstrumentTopFlopListItem
import de.pelreza.view.list.specials.SpecialsHeaderListItem
import de.pelreza.view.list.text.H1ListItem
import de.pelreza.view.list.video.VideoTeaserListItem

/**
 * Also acts as the Outbrain click listener: it is passed as the listener when the SFWebViewWidget
 * is built in loadOutbrainData.
 */
class ArticleFragment : AbstractFragment(), Constants, SFWebViewClickListener {

    private var _binding: FragmentArticleBinding? = null
    /**
     * Non-null accessor for the view binding. It throws if used before onCreateView has assigned
     * _binding.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: ArticleViewModel

    /**
     * True when the activity's identifier type is F_VIDEONEWS. It selects the video player, the
     * header item, the ad unit, the related-teaser headline and whether the toolbar fades.
     */
    private var isVideoNews = false

    /**
     * Premium product resolved from the launching intent. It is passed to every button content
     * item.
     */
    private var premiumProduct: LocalPremiumConfiguration? = null
    /**
     * Makes track send at most one page view, even if the view model delivers news more than once.
     */
    private var didTrackNews = false
    /**
     * Set between onPause and onResume so the toolbar scroll listener leaves the opacity alone
     * while the screen is paused.
     */
    private var activityPaused = false
    /**
     * Created in onCreateView and read with !! by the scroll listener, so that listener only works
     * after the view exists.
     */
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var shredder: Shredder
    /**
     * Single adapter instance shared by the list, the ad factory, the Shredder and the Outbrain
     * widget. It is also a lifecycle observer of this fragment.
     */
    private val adapter = ObSFWidgetListAdapter()
    private var folTrackingInfo: FolTrackingModels? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Assumes the host activity is an AbstractRootActivity; any other host fails this cast.
        val identifier = (activity as AbstractRootActivity).identifier
        isVideoNews = Identifier.Type.F_VIDEONEWS == identifier.type
        premiumProduct = PremiumHelper.getPremiumProductByIntent(activity)

        // The second factory argument is an optional extra from the launching intent and is null
        // when the extra is absent.
        val factory = ArticleViewModelFactory(
            identifier,
            activity?.intent?.getStringExtra("de.pelreza.key.extra.CTF_IDENTIFIER_VALUE")
        )
        viewModel = ViewModelProvider(this, factory).get(ArticleViewModel::class.java)
        // The observers use the fragment as lifecycle owner. LiveData only delivers once the
        // fragment is started, which comes after onCreateView, so binding is already set when
        // handleNews runs.
        viewModel.liveNews().observe(this, ::handleNews)
        viewModel.loadOutbrainArticlesLiveData().observe(this, ::loadOutbrainData)
        viewModel.state.observe(this, ::handleState)
        viewModel.message.observe(this, ::handleMessage)

        // The Shredder is configured with the identifier's type name and value, then added as a
        // lifecycle observer alongside the adapter.
        val shredderConfig = ShredderConfig()
            .layout(ShredderConfig.Layout.CLASSIC)
            .view(identifier.type.name)
            .value(identifier.value)
            .identifier(identifier)

        shredder = Shredder(shredderConfig, ArticleFragment::class.java.simpleName)
        lifecycle.addObserver(shredder)
        lifecycle.addObserver(adapter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentArticleBinding.inflate(inflater, container, false)

        // Padding is cleared first and then re-added only for the landscape single-column layout,
        // so the two calls must stay in this order.
        ViewUtils.removePadding(binding.recyclerView)
        DisplayUtils.addPaddingInLandscapeForSingleColumn(binding.recyclerView)

        layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        // A pool size of zero means native chart views are never kept for reuse, so each one is
        // created fresh when bound.
        binding.recyclerView.recycledViewPool.setMaxRecycledViews(AbstractListItem.ListItemCocoon.ListItemType.ARTICLE_CI_NATIVE_CHART.ordinal,0)

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        activityPaused = true
    }

    override fun onResume() {
        super.onResume()
        activityPaused = false
    }

    private fun enableVideoPlayerForArticle(article: NewsModel) {
        // Reads the stored GDPR consent string from the consent library. It may be null when no
        // consent is stored.
        val consentString =
            SpUtils.userConsents(requireActivity().applicationContext).gdpr?.consent?.euconsent
        // The preroll ad tag gets an empty string when consent is missing, while the player itself
        // receives the nullable value unchanged.
        val preroll = VideoPrerollAdTagUrlBuilder(
            requireActivity(),
            AdUnit.BANNER_VIDEO_NEWS_PLAYER,
            AdSize.s_400X300,
            consentString ?: "",
            article.escenicId,
            article.f100TrackingModels?.jobId
        ).build()

        // The player is rendered with Compose inside the binding's player view. Its fullscreen
        // callback is routed to showVideoFullscreen.
        binding.player.setContent {
            F100VideoPlayer(
                vmsID = article.vmsID,
                consentString = consentString,
                adTagUrl = preroll,
                onFullscreenClick = ::showVideoFullscreen
            )
        }
    }

    /**
     * Fullscreen hides both the article list and the toolbar and switches the system UI. Passing
     * false restores all three.
     */
    fun showVideoFullscreen(show: Boolean) {
        binding.recyclerView.setVisible(!show)
        (activity as? AbstractRootActivity)?.toolBarHelper?.setVisible(
            !show
        )
        activity?.setSystemUIVisibility(show)
    }

    private fun handleNews(news: NewsModel) {
        // News without a content item list is ignored completely: no views are built and no
        // tracking is sent.
        val contentItemList = news.contentItemList ?: return
        folTrackingInfo = news.folTrackingModels
        val cocoonList: MutableList<AbstractListItem.RecyclerViewCocoon> = mutableListOf()
        val snippetPlaceHolderIndexes: MutableList<Int> = mutableListOf()
        // The first photo in the content list becomes the teaser image. The PHOTO branch below
        // skips that same object by identity so it is not shown twice.
        val firstPhoto = extractFirstPhoto(contentItemList)

        // The player container is only visible for video news, and video news gets a header item
        // instead of the photo teaser.
        binding.playerContainer.setVisible(isVideoNews)
        if (isVideoNews) {
            enableVideoPlayerForArticle(news)
            // Each cocoon receives cocoonList.size as its position, which equals its index in the
            // final list because items are only ever appended.
            cocoonList += CIArticleHeaderListItem.CIArticleHeaderRecyclerItemCocoon(
                cocoonList.size,
                news
            )
        } else {
            cocoonList += CIArticleTeaserListItem.CIArticleTeaserRecyclerItemCocoon(
                cocoonList.size,
                firstPhoto,
                news
            )
        }

        if (news.partnerLabel != null) {
            cocoonList += ArticlePartnerInformationListItem.ArticlePartnerInformationListItemCocoon(
                cocoonList.size,
                news.partnerLabel!!
            )
        }

        // The top ad uses slot POS_1 and the smaller banner sizes plus native. The crypto flag is
        // sent as a custom targeting dimension.
        val topAdConfig =
            AdConfig(getAdUnit(), AdType.BOTH, AdPosition.POS_1)
                .adSizes(
                    AdSize.s_320X50,
                    AdSize.s_320X75,
                    AdSize.s_320X150,
                    AdSize.s_NATIVE
                )
                .marginStart(R.dimen.dfp_ad_margin)
                .marginTop(R.dimen.dfp_ad_margin)
                .marginEnd(R.dimen.dfp_ad_margin)
                .marginBottom(R.dimen.dfp_ad_margin)
                .addCustomDimension("isBitPanda", news.isCryptoNews())

        // The factory may return null, in which case no top ad slot is added and later positions
        // shift up by one.
        val topAdItem = AdFactory.getListItem(topAdConfig, cocoonList.size, requireActivity(), adapter)

        if (topAdItem != null) {
            cocoonList += topAdItem
        }

        news.related?.let { related ->
            related.specialTeaser?.let {
                // A specials header is added only when the related data carries a special teaser.
                cocoonList += SpecialsHeaderListItem.SpecialsHeaderListItemCocoon(
                    cocoonList.size,
                    news.related!!.specialTeaser,
                    true
                )
            }
        }

        // Each content item becomes at most one cocoon, chosen by its model type. Types with no
        // branch, and placeholders, add nothing to the list.
        contentItemList.forEach { contentItem ->
            when (ApiModelUtils.typeFor(contentItem)) {
                ModelType.AUTHOR_SHORT -> cocoonList += CIAuthorShortListItem.CIAuthorShortRecyclerListItemCocoon(
                    cocoonList.size,
                    (contentItem as ArticleAuthorShortModel).text
                )
                ModelType.CHART -> {
                    val chartModel = contentItem as ChartModel
                    // A chart is shown only when the article has a non-empty related price list;
                    // otherwise the chart item is dropped.
                    news.related?.priceList?.let { priceList ->
                        if (priceList.isNotEmpty()) {
                            cocoonList += CINativeChartListItem.CINativeChartRecyclerListItemCocoon(
                                cocoonList.size,
                                news.related!!,
                                chartModel
                            )
                        }
                    }
                }
                ModelType.EXTENDED_CHART -> cocoonList += CIExtendedChartListItem.CIExtendedChartRecyclerListItemCocoon(
                    cocoonList.size,
                    contentItem as ArticleExtendedChartModel
                )
                ModelType.LINK -> cocoonList += CILinkListItem.CILinkRecyclerListItemCocoon(
                    cocoonList.size,
                    (contentItem as ArticleLinkModel)
                )
                ModelType.PREFIX -> cocoonList += CIPrefixListItem.CIPrefixRecyclerListItemCocoon(
                    cocoonList.size,
                    (contentItem as ArticlePrefixModel).text
                )
                ModelType.PARAGRAPH -> cocoonList += CIParagraphListItem.CIParagraphRecyclerListItemCocoon(
                    cocoonList.size,
                    (contentItem as ArticleParagraphModel).text
                )
                ModelType.PHOTO -> if (firstPhoto !== contentItem) {
                    cocoonList += CIPhotoListItem.CIPhotoRecyclerItemCocoon(
                        cocoonList.size,
                        contentItem as PhotoModel, news.identifier
                    )
                }
                ModelType.SUBHEADLINE -> cocoonList += CISubheadlineListItem.CISubheadlineRecyclerListItemCocoon(
                    cocoonList.size,
                    (contentItem as ArticleSubheadlineModel).text
                )
                ModelType.BUTTON -> cocoonList += CIButtonListItem.CIButtonRecyclerListItemCocoon(
                    cocoonList.size,
                    premiumProduct,
                    contentItem as ArticleButtonModel,
                    news.identifier
                )
                // The placeholder is not added to the list. Its recorded index counts the items so
                // far plus one slot for each earlier placeholder. Example: placeholders met when
                // the list holds 5 and then 8 items give indexes 5 and 9.
                ModelType.SNIPPET_PLACEHOLDER -> snippetPlaceHolderIndexes.add(snippetPlaceHolderIndexes.size + cocoonList.size)
                ModelType.PAYWALL_MARK -> cocoonList += CIPaywallMark.CIPaywallMarkCocoon(
                    cocoonList.size,
                    contentItem as ArticlePaywallMarkModel,
                    news.identifier
                )
                ModelType.PAGINATION -> cocoonList += CIPaginationListItem.CIPaginationListItemCocoon(
                    cocoonList.size,
                    contentItem as ArticlePaginationModel
                )
                ModelType.CONCLUSION -> {
                    // Conclusion and PDF box widgets are added only when AdUtils reports ads as
                    // enabled.
                    if (AdUtils.adsEnabled()) {
                        cocoonList += CIArticleWidgetConclusionListItem.CIArticleWidgetConclusionListItemCocoon(
                            cocoonList.size,
                            contentItem as ArticleConclusionModel
                        )
                    }
                }
                ModelType.PDF_BOX -> {
                    if (AdUtils.adsEnabled()) {
                        cocoonList += CIArticleWidgetPdfBoxListItem.CIArticleWidgetPdfBoxListItemCocoon(
                            cocoonList.size,
                            contentItem as ArticlePdfBoxModel
                        )
                    }
                }
                ModelType.ARTICLE_QUOTE -> cocoonList += CIQuoteListItem.CIQuotesRecyclerListItemCocoon(
                    cocoonList.size,
                    contentItem as ArticleQuoteModel
                )
                ModelType.IFRAME -> {
                    cocoonList += CIIframeListItem.CIIframeRecyclerListItemCocoon(
                        cocoonList.size,
                        contentItem as IframeModel
                    )
                }
                else -> {}
            }
        }

        // After the content come recommendations, related prices, the Outbrain marker, related
        // teasers and the bottom ad, in that order.
        addRecommendations(cocoonList, news)
        addRelatedPrices(cocoonList, news)

        // Set marker for Outbrain
        cocoonList += MarkerListItem.MarkerListItemCocoon(cocoonList.size, MarkerListItem.Type.OUTBRAIN_MARKER)

        addRelatedTeasers(cocoonList, news)

        // The bottom ad uses slot POS_2_BOTTOM and additionally allows the 300x250 size.
        val bottomAdConfig =
            AdConfig(getAdUnit(), AdType.BOTH, AdPosition.POS_2_BOTTOM)
                .adSizes(
                    AdSize.s_320X50,
                    AdSize.s_320X75,
                    AdSize.s_320X150,
                    AdSize.s_300X250,
                    AdSize.s_NATIVE
                )
                .marginStart(R.dimen.dfp_ad_margin)
                .marginTop(R.dimen.dfp_ad_margin)
                .marginEnd(R.dimen.dfp_ad_margin)
                .marginBottom(R.dimen.dfp_ad_margin)
                .addCustomDimension("isBitPanda", news.isCryptoNews())

        val bottomAdItem =
            AdFactory.getListItem(bottomAdConfig, cocoonList.size, requireActivity(), adapter)

        bottomAdItem?.let { cocoonList += it }

        // The toolbar fade applies only in portrait, under an AbstractRootActivity, and for
        // non-video news. It starts fully transparent.
        activity?.let { activity ->
            if (this@ArticleFragment.resources.getBoolean(R.bool.IS_PORTRAIT)
                && activity is AbstractRootActivity
                && !isVideoNews
            ) {
                activity.getToolBarHelper().setOpacity(0f)

                // Scroll distance in pixels over which the toolbar goes from transparent to
                // opaque.
                val maxOpacityScrollPosition =
                    this@ArticleFragment.resources.getDimensionPixelSize(R.dimen.AB_FADING_OPACITY_HEIGHT)
                        .toFloat()

                binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        if (!activityPaused) {
                            // While the first item is at the top, opacity follows how far it has
                            // scrolled up. Example: with a 200px fade height, top = -50 gives
                            // 0.25, and top = -250 gives 1. Any other first visible item means
                            // fully opaque.
                            if (layoutManager!!.findFirstVisibleItemPosition() == 0) {
                                val top = layoutManager!!.getChildAt(0)!!.top

                                when {
                                    top == 0 -> activity.getToolBarHelper().setPrimaryOpacity(0f)
                                    top < 0 && -top < maxOpacityScrollPosition -> activity.getToolBarHelper()
                                        .setPrimaryOpacity(-top / maxOpacityScrollPosition)
                                    else -> activity.getToolBarHelper().setPrimaryOpacity(1f)
                                }
                            } else {
                                activity.getToolBarHelper().setPrimaryOpacity(1f)
                            }
                        }
                    }
                })
            }
        }

        // Tracking runs before the list is set, so it also happens for the first news delivery
        // even if later steps change.
        track(news)

        adapter.setAll(cocoonList)

        // Snippet placement is skipped entirely for crypto news. Otherwise it runs after setAll,
        // so the adapter already holds the list the placeholder indexes refer to.
        if (!news.isCryptoNews()) {
            shredder.setPositions(snippetPlaceHolderIndexes)
            shredder.putSnippetsInto(adapter)
        }
    }

    private fun addRecommendations(
        cocoons: MutableList<AbstractListItem.RecyclerViewCocoon>,
        news: NewsModel,
    ) {
        // Only recommendations with a price are shown. If none qualify, neither the headline nor
        // any entry is added.
        news.recommendationList?.filter { it.price != null }?.let { recommendationList ->
            if (recommendationList.isNotEmpty()) {
                // The headline text is a plural resource chosen by the number of priced
                // recommendations.
                cocoons += H1ListItem.H1RecyclerListItemCocoon(
                    cocoons.size,
                    F100Application.getInstance().resources.getQuantityString(
                        R.plurals.recommendations,
                        recommendationList.size
                    )
                )

                var first = false
                // Each priced recommendation adds a headline with the instrument name, the
                // recommendation item and a trailing separator. The first flag skips the leading
                // separator only for the first entry.
                for (recommendationModel in news.recommendationList!!.filter { it.price != null }) {
                    if (!first) {
                        first = true
                    } else {
                        cocoons += ListItemBlockSeparator.RecyclerListItemBlockSeparatorCocoon(cocoons.size, false)
                    }
                    cocoons += CIHeadlineListItem.CIHeadlineRecyclerListItemCocoon(
                        cocoons.size,
                        recommendationModel.price!!.name
                    )
                    cocoons += CIRecommendationListItem.CIRecommendationRecyclerListItemCocoon(cocoons.size, recommendationModel)
                    cocoons += ListItemBlockSeparator.RecyclerListItemBlockSeparatorCocoon(cocoons.size, false)
                }

            }
        }
    }

    private fun addRelatedPrices(
        cocoons: MutableList<AbstractListItem.RecyclerViewCocoon>,
        news: NewsModel,
    ) {
        // Related instruments are listed only when the related price list is non-empty, under a
        // fixed headline.
        news.related?.let { related ->
            related.priceList?.let { list ->
                if (list.isNotEmpty()) {
                    cocoons += H1ListItem.H1RecyclerListItemCocoon(cocoons.size, R.string.headline_associated_instruments)

                    var first = false
                    // Separators go between instruments only, so n instruments produce n - 1
                    // separators.
                    for (instrumentModel in news.related!!.priceList!!) {
                        if (!first) {
                            first = true
                        } else {
                            cocoons += ListItemBlockSeparator.RecyclerListItemBlockSeparatorCocoon(cocoons.size, false)
                        }

                        cocoons += InstrumentTopFlopListItem.InstrumentTopFlopRecyclerListItemCocoon(
                            cocoons.size,
                            instrumentModel,
                            false
                        )
                    }
                }
            }
        }
    }

    private fun addRelatedTeasers(
        cocoons: MutableList<AbstractListItem.RecyclerViewCocoon>,
        news: NewsModel,
    ) {
        // Related teasers are added only when the mixed teaser list is non-empty. The headline
        // says video or regular articles depending on isVideoNews.
        news.related?.let { related ->
            related.mixedTeaserList?.let { list ->
                if (list.isNotEmpty()) {
                    cocoons += H1ListItem.H1RecyclerListItemCocoon(
                        cocoons.size,
                        if (isVideoNews) R.string.headline_more_video_articles else R.string.headline_more_articles
                    )

                    var first = false
                    for (teaserModel in news.related!!.mixedTeaserList!!) {
                        when (ApiModelUtils.typeFor(teaserModel)) {
                            ModelType.ARTICLE_TEASER, ModelType.VIDEO_ARTICLE_TEASER -> when {
                                // Article teasers pointing to the article being shown are skipped.
                                // If the current news has no identifier, every article teaser is
                                // kept.
                                news.identifier == null || news.identifier != teaserModel.identifier -> {
                                    if (!first) {
                                        first = true
                                    } else {
                                        cocoons += ListItemBlockSeparator.RecyclerListItemBlockSeparatorCocoon(
                                            cocoons.size,
                                            false
                                        )
                                    }
                                    cocoons += ArticleTeaserListItem.ArticleTeaserRecyclerListItemCocoon(
                                        cocoons.size,
                                        teaserModel
                                    )
                                }
                            }
                            // Video teasers are appended without a separator and leave the first
                            // flag untouched.
                            ModelType.VIDEO_TEASER -> cocoons += VideoTeaserListItem.VideoTeaserListItemCocoon(
                                cocoons.size,
                                teaserModel as VideoTeaserModel
                            )
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun track(news: NewsModel) {
        // The flag is set even when the identifier is null, so news without an identifier blocks
        // any later page view from this fragment.
        if (!didTrackNews) {
            if (news.identifier != null) {
                // Builds a non-interactive Tealium page view from the activity intent and the
                // article data, then sends it.
                TealiumDataLayer.buildPageView(activity?.intent, InteractionMode.NON_INTERACTIVE)
                    .articlePageViewData(news)
                    .track()
            }

            didTrackNews = true
        }
    }

    fun handleState(state: ViewModelState?) {
        // Only LOADING shows progress; every other state, including null, hides it.
        when (state) {
            ViewModelState.LOADING -> showProgress()
            else -> hideProgress()
        }
    }

    fun handleMessage(viewModelMessage: ViewModelMessage) {
        // The error view decides from the message whether to show an error. Its retry action
        // reloads through the view model.
        binding.genericErrorViewSwitcher.showErrorIfNeeded(
            viewModelMessage,
            identifier,
            "article",
        ) { viewModel.reload() }
    }

    private fun loadOutbrainData(outBrainData: OutBrainData) {
        // The Outbrain widget is only set up when DfpUtils.checkDfpOrderedCardAd returns true for
        // this context.
        if (DfpUtils.checkDfpOrderedCardAd(context)) {
            // supplies the external and impression ids to the Outbrain widget
            SFWebViewWidget.setParamsDelegate(object : SFWebViewParamsDelegate {
                override fun getExternalId(): String {
                    return outBrainData.externalId ?: ""
                }

                override fun getExternalSecondaryId(): String {
                    return ""
                }

                override fun getPubImpId(): String {
                    return PageRevenueIdHolder.id(PageRevenueIdHolder.Type.OUTBRAIN).value
                }
            })

            // Masking uiMode keeps only the night bits, so dark mode is passed as true only when
            // the system reports UI_MODE_NIGHT_YES.
            val mode = requireContext().resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
            val widget =
                SFWebViewWidget(
                    binding.recyclerView,
                    outBrainData.url,
                    OutbrainWidget.ARTICLE.value,
                    0,
                    "YOUR_OUTBRAIN_PARTNER_KEY",
                    this,
                    mode == Configuration.UI_MODE_NIGHT_YES
                )

            // The widget renders inside the same RecyclerView and is handed to the adapter, which
            // places it into the list.
            adapter.setSfWidget(widget)
        } else {
            Log.d("F100", "Not adding outbrain, user is adfree")
        }
    }

    /**
     * Organic Outbrain clicks open the URL in a Custom Tab with the app's blue toolbar color.
     */
    override fun onOrganicClick(url: String?) {
        CustomTabsIntent.Builder()
            .setToolbarColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.blue_regular
                )
            ).build().launchUrl(requireContext(), Uri.parse(url))
    }

    /**
     * Video news and regular news use separate banner ad units for both the top and bottom slots.
     */
    private fun getAdUnit() = if (isVideoNews) {
        AdUnit.BANNER_VIDEO_NEWS
    } else {
        AdUnit.BANNER_NEWS
    }

    companion object {
        /**
         * Returns the first PHOTO item, or null when the list is null or has no photo. The safe
         * cast also yields null if that item is not a PhotoModel.
         */
        private fun extractFirstPhoto(contentList: List<WebapiModel>?): PhotoModel? {
            return contentList?.find { ApiModelUtils.typeFor(it) == ModelType.PHOTO } as? PhotoModel
        }
    }
}
