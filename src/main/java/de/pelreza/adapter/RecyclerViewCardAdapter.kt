/*
 * A RecyclerView adapter that shows a mutable list of AbstractCard.RecyclerViewCocoon entries,
 * each supplying its view type, id, binding and pause/resume handling. getItemViewType turns a
 * cocoon's type into the ordinal of the nested Type enum, and onCreateViewHolder maps that ordinal
 * back to a freshly built card view wrapped in an AbstractCard.CardViewHolder. Binding and
 * unbinding are handed to the cocoon at the holder's position, while lifecycle pause and resume
 * reach every cocoon in the list. Two nested item decorations compute card margins for a
 * StaggeredGridLayoutManager, one from each card's multiCardType and one from span index,
 * orientation and device-class resources.
 */
package de.pelreza.adapter

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import de.pelreza.R
import de.pelreza.enums.MultiCardType
import de.pelreza.view.cards.AbstractCard
import de.pelreza.view.cards.ArticleTeaserExternalCard
import de.pelreza.view.cards.ArticleTeaserInternalCard
import de.pelreza.view.cards.ArticleTeaserMultiCard
import de.pelreza.view.cards.ArticleTeaserNativeCard
import de.pelreza.view.cards.BlockPaddingCard
import de.pelreza.view.cards.ChartCard
import de.pelreza.view.cards.ClickableLabelCard
import de.pelreza.view.cards.ErrorCard
import de.pelreza.view.cards.HomeArticleTeaserCard
import de.pelreza.view.cards.InboxEntryItem
import de.pelreza.view.cards.LabelCard
import de.pelreza.view.cards.MegaGridCard
import de.pelreza.view.cards.MessageCard
import de.pelreza.view.cards.NewsListHeaderCard
import de.pelreza.view.cards.OutbrainRecommendationCard
import de.pelreza.view.cards.SeasonTeaserCard
import de.pelreza.view.cards.StockreportTeaserCard
import de.pelreza.view.cards.stockreport.StockreportArchiveHeaderCard
import de.pelreza.view.cards.stockreport.StockreportArchiveLabelCard
import de.pelreza.view.cards.stockreport.StockreportEmptyCard
import de.pelreza.view.cards.stockreport.StockreportGroupCard
import de.pelreza.view.cards.TooltipCard
import de.pelreza.view.cards.VideoTeaserInternalCard
import de.pelreza.view.cards.advertising.NexusCard
import de.pelreza.view.cards.advertising.NexusContainerCard
import de.pelreza.view.cards.app.AnnouncementCard
import de.pelreza.view.cards.customer.CustomerIntegrationListTeaserCard
import de.pelreza.view.cards.customer.wikifolio.WikifolioBestPerformanceTeaserCard
import de.pelreza.view.cards.customer.wikifolio.WikifolioCommentsTeaserCard
import de.pelreza.view.cards.customer.wikifolio.WikifolioContactTeaserCard
import de.pelreza.view.cards.customer.wikifolio.WikifolioHighlightCard
import de.pelreza.view.cards.customer.wikifolio.WikifolioInfoTeaserCard
import de.pelreza.view.cards.customer.wikifolio.WikifolioSocialTeaserCard
import de.pelreza.view.cards.customer.wikifolio.WikifolioSumInvestmentsTeaserCard
import de.pelreza.view.cards.customer.wikifolio.WikifolioTopWikifoliosTeaserCard
import de.pelreza.view.cards.customer.wikifolio.WikifolioTradesTeaserCard
import de.pelreza.view.cards.derivative.DerivativeHighlightCard
import de.pelreza.view.cards.exchangerate.ExchangerateHighlightCard
import de.pelreza.view.cards.favorites.FavoriteQuoteCard
import de.pelreza.view.cards.favorites.FavoriteTeaserCard
import de.pelreza.view.cards.geek.JournalNetworkRequestCard
import de.pelreza.view.cards.geek.JournalTrackingEventCard
import de.pelreza.view.cards.index.IndexCard
import de.pelreza.view.cards.index.IndexHighlightCard
import de.pelreza.view.cards.instrument.InstrumentAskBidCard
import de.pelreza.view.cards.instrument.InstrumentFondsdiscontCard
import de.pelreza.view.cards.instrument.InstrumentHighlightCard
import de.pelreza.view.cards.instrument.InstrumentMinMaxCard
import de.pelreza.view.cards.instrument.InstrumentQuoteDetailsCard
import de.pelreza.view.cards.recommendations.RecommendationClosedCard
import de.pelreza.view.cards.recommendations.RecommendationCurrentCard
import de.pelreza.view.cards.recommendations.RecommendationDefaultCard
import de.pelreza.view.cards.recommendations.RecommendationDetailsHeaderCard
import de.pelreza.view.cards.recommendations.RecommendationEmptyCard
import de.pelreza.view.cards.recommendations.RecommendationLabelCard
import de.pelreza.view.cards.search.InstrumentResultCard
import de.pelreza.view.cards.snippets.SnippetCardClassic
import de.pelreza.view.cards.snippets.SnippetCardV1
import de.pelreza.view.cards.snippets.SnippetCardV2
import de.pelreza.view.cards.snippets.SnippetCardV3
import de.pelreza.view.cards.video.VideoTeaserCard

import java.util.Collections

/**
 * Holds [AbstractCard].
 * Observes lifecycle events. Calls the respective [AbstractCard.RecyclerViewCocoon] method of each card on the following two events:
 * [Lifecycle.Event.ON_PAUSE] -> [AbstractCard.RecyclerViewCocoon.onPause]
 * [Lifecycle.Event.ON_RESUME] -> [AbstractCard.RecyclerViewCocoon.onResume]
 */
class RecyclerViewCardAdapter(items: MutableList<AbstractCard.RecyclerViewCocoon> = mutableListOf()) : RecyclerView.Adapter<AbstractCard.CardViewHolder>(), LifecycleObserver {

    /**
     * The setter replaces the list and redraws everything with notifyDataSetChanged, but the list
     * passed to the primary constructor is stored without a notification, and edits made directly
     * on the list object reach RecyclerView only through add, remove, move or a separate notify
     * call.
     */
    var items: MutableList<AbstractCard.RecyclerViewCocoon> = items
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Stable ids are set while the adapter has no observers yet, which RecyclerView requires; with
     * true, getItemId returns each cocoon's own id instead of its position.
     */
    constructor(hasStableIds: Boolean) : this() {
        setHasStableIds(hasStableIds)
    }

    /**
     * Runs only after this adapter is added as an observer to a Lifecycle, and then calls onResume
     * on every cocoon in the list, whether or not its view is currently bound.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun resumeCocoons() {
        items.forEach { it.onResume() }
    }

    /**
     * Same reach as resumeCocoons: onPause goes to every cocoon, bound or not, in list order.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun pauseCocoons() {
        items.forEach { it.onPause() }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Within range the view type is the ordinal of the cocoon's type, so ANNOUNCEMENT gives 0 and
     * CHART gives 10; inserting or reordering Type entries changes the number of every entry after
     * the change. Positions outside the list are returned unchanged.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position in 0 until items.size) items[position].type.ordinal else position
    }

    /**
     * With stable ids the value comes from the cocoon and must stay the same for one item across
     * list changes; otherwise the position itself is the id, so ids shift whenever items are
     * added, removed or moved.
     */
    override fun getItemId(position: Int): Long {
        return when(hasStableIds()) {
            true -> items[position].id
            false -> position.toLong()
        }
    }

    /**
     * The index must lie in 0..items.size, otherwise MutableList.add throws before any
     * notification; index equal to size appends at the end.
     */
    fun add(index: Int, item: AbstractCard.RecyclerViewCocoon) {
        items.add(index, item)
        notifyItemInserted(index)
    }

    /**
     * The list is changed first, so the notification describes a state the list already has; an
     * index outside the list throws from removeAt.
     */
    fun remove(index: Int) {
        items.removeAt(index)
        notifyItemRemoved(index)
    }

    /**
     * The list does a swap, but notifyItemMoved describes removal at fromPosition and insertion at
     * toPosition, which shifts every item between them. Example with [A,B,C,D,E,F], from 1 and to
     * 4: the swap gives [A,E,C,D,B,F]; the first notification models [A,C,D,E,B,F]; the second
     * moves E from 3 back to 1, giving [A,E,C,D,B,F].
     */
    fun move(fromPosition: Int, toPosition: Int) {
        Collections.swap(items, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
        // Only non-adjacent moves need the correction: for neighbours such as 1 and 2 a swap and a
        // single move are the same thing, and for equal positions both notifications are skipped
        // after a no-op swap.
        if (fromPosition < toPosition - 1) {
            notifyItemMoved(toPosition - 1, fromPosition)
        } else if (fromPosition > toPosition + 1) {
            notifyItemMoved(toPosition + 1, fromPosition)
        }
    }

    override fun onBindViewHolder(holder: AbstractCard.CardViewHolder, position: Int) {
        // The cocoon fills the holder's card view; the holder may have been created for an earlier
        // item of the same view type, so binding has to overwrite all state shown by the card.
        items[position].bind(holder)
    }

    override fun onViewRecycled(holder: AbstractCard.CardViewHolder) {
        super.onViewRecycled(holder)
        // The cocoon unbound is the one now sitting at the holder's adapter position; when that
        // position is RecyclerView.NO_POSITION (-1), as for a removed item, or lies past the list
        // end, no unbind happens.
        if (holder.adapterPosition in 0 until items.size) {
            items[holder.adapterPosition].unbind()
        }
    }

    /**
     * The view type is the ordinal from getItemViewType, so it indexes Type.values() directly.
     * Only entries listed below can be shown; any other type, such as GRID or the
     * CUST_COBA entries, reaches the else branch and throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractCard.CardViewHolder {
        // Type.values() builds a new array on each call, and a viewType outside its range throws
        // an ArrayIndexOutOfBoundsException here, before the else branch can run. Every card is
        // built in code from the parent's context rather than inflated.
        return when (Type.values()[viewType]) {
            Type.ANNOUNCEMENT -> AbstractCard.CardViewHolder(AnnouncementCard(parent.context))
            Type.ARTICLE_TEASER_EXTERNAL -> AbstractCard.CardViewHolder(ArticleTeaserExternalCard(parent.context))
            // Each placement of an internal article teaser (large, bottom, middle, single, top)
            // has its own nested card class and therefore its own view type, so holders are never
            // reused across placements.
            Type.ARTICLE_TEASER_INTERNAL_LARGE -> AbstractCard.CardViewHolder(ArticleTeaserInternalCard.ArticleTeaserInternalLargeCard(parent.context))
            Type.ARTICLE_TEASER_INTERNAL_BOTTOM -> AbstractCard.CardViewHolder(ArticleTeaserInternalCard.ArticleTeaserInternalBottomCard(parent.context))
            Type.ARTICLE_TEASER_INTERNAL_MIDDLE -> AbstractCard.CardViewHolder(ArticleTeaserInternalCard.ArticleTeaserInternalMiddleCard(parent.context))
            Type.ARTICLE_TEASER_INTERNAL_SINGLE -> AbstractCard.CardViewHolder(ArticleTeaserInternalCard.ArticleTeaserInternalSingleCard(parent.context))
            Type.ARTICLE_TEASER_INTERNAL_TOP -> AbstractCard.CardViewHolder(ArticleTeaserInternalCard.ArticleTeaserInternalTopCard(parent.context))
            Type.ARTICLE_TEASER_MULTI -> AbstractCard.CardViewHolder(ArticleTeaserMultiCard(parent.context))
            Type.ARTICLE_TEASER_NATIVE -> AbstractCard.CardViewHolder(ArticleTeaserNativeCard(parent.context))
            Type.BLOCK_PADDING -> AbstractCard.CardViewHolder(BlockPaddingCard(parent.context))
            Type.CHART -> AbstractCard.CardViewHolder(ChartCard(parent.context))
            Type.CUST_WIKIFOLIO_BEST_PERF_TEASER -> AbstractCard.CardViewHolder(WikifolioBestPerformanceTeaserCard(parent.context))
            Type.CUST_WIKIFOLIO_COMMENTS_TEASER -> AbstractCard.CardViewHolder(WikifolioCommentsTeaserCard(parent.context))
            Type.CUST_WIKIFOLIO_CONTACT_TEASER -> AbstractCard.CardViewHolder(WikifolioContactTeaserCard(parent.context))
            Type.CUST_WIKIFOLIO_HIGHLIGHT -> AbstractCard.CardViewHolder(WikifolioHighlightCard(parent.context))
            Type.CUST_WIKIFOLIO_INFO_TEASER -> AbstractCard.CardViewHolder(WikifolioInfoTeaserCard(parent.context))
            Type.CUST_WIKIFOLIO_SOCIAL_TEASER -> AbstractCard.CardViewHolder(WikifolioSocialTeaserCard(parent.context))
            Type.CUST_WIKIFOLIO_SUM_INVEST_TEASER -> AbstractCard.CardViewHolder(WikifolioSumInvestmentsTeaserCard(parent.context))
            Type.CUST_WIKIFOLIO_TOPS_TEASER -> AbstractCard.CardViewHolder(WikifolioTopWikifoliosTeaserCard(parent.context))
            Type.CUST_WIKIFOLIO_TRADES_TEASER -> AbstractCard.CardViewHolder(WikifolioTradesTeaserCard(parent.context))
            Type.CUSTOMER_INTEGRATION_LIST_TEASER -> AbstractCard.CardViewHolder(CustomerIntegrationListTeaserCard(parent.context))
            Type.DERIVATIVE_HIGHLIGHT -> AbstractCard.CardViewHolder(DerivativeHighlightCard(parent.context))
            // NEXUS_AD yields a NexusCard, which StaggeredCardItemDecoration excludes from its
            // bottom-margin rules.
            Type.NEXUS_AD -> AbstractCard.CardViewHolder(NexusCard(parent.context))
            Type.EXCHANGERATE_HIGHLIGHT -> AbstractCard.CardViewHolder(ExchangerateHighlightCard(parent.context))
            Type.FAVORITE_TEASER -> AbstractCard.CardViewHolder(FavoriteTeaserCard(parent.context))
            Type.FAVORITE_QUOTE -> AbstractCard.CardViewHolder(FavoriteQuoteCard(parent.context))
            Type.INDEX_HIGHLIGHT -> AbstractCard.CardViewHolder(IndexHighlightCard(parent.context))
            // Here, and for FUND_FONDSDISCONT, RECOMMENDATION_ERROR, RECOMMENDATION_DETAILS and
            // STOCKREPORT_HEADER below, the card class name does not repeat the enum name, so
            // searching by type name alone misses the card.
            Type.INDEX_TOP_FLOP -> AbstractCard.CardViewHolder(IndexCard(parent.context))
            Type.INSTRUMENT_ASK_BID -> AbstractCard.CardViewHolder(InstrumentAskBidCard(parent.context))
            Type.FUND_FONDSDISCONT -> AbstractCard.CardViewHolder(InstrumentFondsdiscontCard(parent.context))
            Type.INBOX_ITEM -> AbstractCard.CardViewHolder(InboxEntryItem(parent.context))
            Type.INSTRUMENT_HIGHLIGHT -> AbstractCard.CardViewHolder(InstrumentHighlightCard(parent.context))
            Type.INSTRUMENT_MIN_MAX -> AbstractCard.CardViewHolder(InstrumentMinMaxCard(parent.context))
            Type.INSTRUMENT_QUOTE_DETAILS -> AbstractCard.CardViewHolder(InstrumentQuoteDetailsCard(parent.context))
            Type.JOURNAL_NETWORK_REQUEST -> AbstractCard.CardViewHolder(JournalNetworkRequestCard(parent.context))
            Type.JOURNAL_TRACKING_EVENT -> AbstractCard.CardViewHolder(JournalTrackingEventCard(parent.context))
            Type.RECOMMENDATION_EMPTY -> AbstractCard.CardViewHolder(RecommendationEmptyCard(parent.context))
            Type.RECOMMENDATION_ERROR -> AbstractCard.CardViewHolder(ErrorCard(parent.context))
            Type.RECOMMENDATION_LABEL -> AbstractCard.CardViewHolder(RecommendationLabelCard(parent.context))
            Type.RECOMMENDATION_CLOSED -> AbstractCard.CardViewHolder(RecommendationClosedCard(parent.context))
            Type.RECOMMENDATION_DETAILS -> AbstractCard.CardViewHolder(RecommendationDefaultCard(parent.context))
            Type.RECOMMENDATION_DETAILS_HEADER -> AbstractCard.CardViewHolder(RecommendationDetailsHeaderCard(parent.context))
            // Each search result kind has its own nested InstrumentResultCard class, giving six
            // separate view types.
            Type.SEARCH_RESULT_BOND -> AbstractCard.CardViewHolder(InstrumentResultCard.BondResultCard(parent.context))
            Type.SEARCH_RESULT_ETF -> AbstractCard.CardViewHolder(InstrumentResultCard.EtfResultCard(parent.context))
            Type.SEARCH_RESULT_EXCHANGE_RATE -> AbstractCard.CardViewHolder(InstrumentResultCard.ExchangeRateResultCard(parent.context))
            Type.SEARCH_RESULT_FUND -> AbstractCard.CardViewHolder(InstrumentResultCard.FundResultCard(parent.context))
            Type.SEARCH_RESULT_INDEX -> AbstractCard.CardViewHolder(InstrumentResultCard.IndexResultCard(parent.context))
            Type.SEARCH_RESULT_STOCK -> AbstractCard.CardViewHolder(InstrumentResultCard.StockResultCard(parent.context))
            Type.SNIPPET_CLASSIC -> AbstractCard.CardViewHolder(SnippetCardClassic(parent.context))
            Type.SNIPPET_V1 -> AbstractCard.CardViewHolder(SnippetCardV1(parent.context))
            Type.SNIPPET_V2 -> AbstractCard.CardViewHolder(SnippetCardV2(parent.context))
            Type.SNIPPET_V3 -> AbstractCard.CardViewHolder(SnippetCardV3(parent.context))
            Type.TOOLTIP -> AbstractCard.CardViewHolder(TooltipCard(parent.context))
            Type.VIDEO_TEASER_INTERNAL_SMALL -> AbstractCard.CardViewHolder(VideoTeaserInternalCard.VideoTeaserInternalSmallCard(parent.context))
            Type.VIDEO_TEASER_INTERNAL_LARGE -> AbstractCard.CardViewHolder(VideoTeaserInternalCard.VideoTeaserInternalLargeCard(parent.context))
            Type.VIDEO_TEASER_INTERNAL_BOTTOM -> AbstractCard.CardViewHolder(VideoTeaserInternalCard.VideoTeaserInternalBottomCard(parent.context))
            Type.VIDEO_TEASER_INTERNAL_MIDDLE -> AbstractCard.CardViewHolder(VideoTeaserInternalCard.VideoTeaserInternalMiddleCard(parent.context))
            Type.VIDEO_TEASER_INTERNAL_SINGLE -> AbstractCard.CardViewHolder(VideoTeaserInternalCard.VideoTeaserInternalSingleCard(parent.context))
            Type.VIDEO_TEASER_INTERNAL_TOP -> AbstractCard.CardViewHolder(VideoTeaserInternalCard.VideoTeaserInternalTopCard(parent.context))
            Type.RECOMMENDATION_CURRENT -> AbstractCard.CardViewHolder(RecommendationCurrentCard(parent.context))
            Type.MESSAGE -> AbstractCard.CardViewHolder(MessageCard(parent.context))
            Type.SEASON_TEASER -> AbstractCard.CardViewHolder(SeasonTeaserCard(parent.context))
            Type.LABEL -> AbstractCard.CardViewHolder(LabelCard(parent.context))
            Type.CLICKABLE_LABEL -> AbstractCard.CardViewHolder(ClickableLabelCard(parent.context))
            Type.VIDEO_TEASER -> AbstractCard.CardViewHolder(VideoTeaserCard(parent.context))
            Type.OUTBRAIN_RECOMMENDATION -> AbstractCard.CardViewHolder(OutbrainRecommendationCard(parent.context))
            Type.MEGA_GRID -> AbstractCard.CardViewHolder(MegaGridCard(parent.context))
            Type.STOCKREPORT_TEASER -> AbstractCard.CardViewHolder(StockreportTeaserCard(parent.context))
            Type.STOCKREPORT_HEADER -> AbstractCard.CardViewHolder(StockreportArchiveHeaderCard(parent.context))
            Type.STOCKREPORT_LABEL -> AbstractCard.CardViewHolder(StockreportArchiveLabelCard(parent.context))
            Type.STOCKREPORT_EMPTY -> AbstractCard.CardViewHolder(StockreportEmptyCard(parent.context))
            Type.STOCKREPORT_GROUP -> AbstractCard.CardViewHolder(StockreportGroupCard(parent.context))
            else -> {
                // Type.values()[viewType] is computed again only for the error message, so the
                // thrown message names the unhandled enum entry.
                throw RuntimeException("[ReceyclerViewCardAdapter.onCreateViewHolder] missing holder implementation for ${Type.values()[viewType].name}")
            }
        }

    }

    /**
     * A [RecyclerView.ItemDecoration] that enables using [AbstractCard] and [MultiCardType] for margins in a [StaggeredGridLayoutManager].
     */
    class StaggeredCardItemDecoration(private val cols: Int, private val space: Int) : RecyclerView.ItemDecoration() {
        /**
         * Left and right are always set; bottom and top are touched only for AbstractCard views,
         * so other views get side margins only.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Integer division splits the gap between neighbouring cards: space 15 gives 7 on each
            // side, so two adjacent cards are 14 apart.
            outRect.left = space/2
            outRect.right = space/2

            if (view is AbstractCard) {
                // A NexusCard keeps whatever bottom value the rect already holds but can still
                // receive the first-row top margin below.
                if (view !is NexusCard) {
                    when (view.multiCardType) {
                        // TOP and MIDDLE parts get no bottom gap so the parts of one multi card
                        // sit flush; BOTTOM and SINGLE close the group with a full space, and any
                        // other multiCardType value leaves bottom unchanged.
                        MultiCardType.TOP -> outRect.bottom = 0
                        MultiCardType.MIDDLE -> outRect.bottom = 0
                        MultiCardType.BOTTOM -> outRect.bottom = space
                        MultiCardType.SINGLE -> outRect.bottom = space
                        else -> {}
                    }
                }
                // The first cols adapter positions are treated as the first row and get the full
                // space above them.
                if (parent.getChildAdapterPosition(view) < cols) {
                    outRect.top = space
                }
            }

        }
    }


    /**
     * A [RecyclerView.ItemDecoration] for home cards in a [StaggeredGridLayoutManager].
     * It allows to use non-staggered layout on smartphones in portrait and home cards which don't need space.
     */
    class StaggeredCardItemDecorationHome(
            private val cols: Int,
            private val space: Int,
            private val context: Context
            ) : RecyclerView.ItemDecoration() {
        /**
         * Uses the spanned margins for landscape or tablets when the view has staggered-grid
         * layout params; every other case, including a phone in portrait, takes the single-column
         * margins of the else branch.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Both flags are read from boolean resources on every call rather than stored, so
            // their values come from the context's current resources.
            val isPortraitOrientation = context.resources.getBoolean(R.bool.IS_PORTRAIT)
            val isTablet = context.resources.getBoolean(R.bool.isTablet)
            // The safe cast yields null for views whose layout params are not
            // StaggeredGridLayoutManager.LayoutParams, which sends them to the else branch.
            val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams

            if ((!isPortraitOrientation || isTablet) && params != null) {

                        val spanIndex = params.spanIndex

                        when {
                            // A phone in landscape has an outer span 0 and all other spans share
                            // one rule: with space 30, span 0 gets left 30 and right 10, the next
                            // span left 10 and right 30, a 20 gap between columns.
                            !isTablet -> when (spanIndex) {
                                0 -> {
                                    outRect.left = space
                                    outRect.right = space / 3
                                    outRect.top = space / 3
                                }
                                else -> {
                                    outRect.left = space / 3
                                    outRect.right = space
                                    outRect.top = space / 3
                                }
                            }

                            // On tablets span 0 takes the full outer left margin and a quarter of
                            // space as its inner right margin; bottom is never set in this branch.
                            spanIndex == 0 -> {
                                outRect.left = space
                                outRect.right = space / 4
                                outRect.top = space / 3
                            }
                            // In tablet portrait span 1 receives the full outer right margin,
                            // treating it as the right edge.
                            spanIndex == 1 && isPortraitOrientation -> {
                                outRect.left = space / 5
                                outRect.right = space
                                outRect.top = space / 3
                            }
                            // In tablet landscape span 1 gets narrow inner margins on both sides;
                            // (space / 4.0).toInt() equals space / 4 for non-negative space, so
                            // with space 40 it gets left 8 and right 10.
                            spanIndex == 1 && !isPortraitOrientation -> {
                                outRect.left = space / 5
                                outRect.right = (space / 4.0).toInt()
                                outRect.top = space / 3
                            }
                            // Span 2 closes the row with the full outer right margin; a tablet
                            // span index above 2 matches no branch and keeps only the first-row
                            // top margin, if any.
                            spanIndex == 2 -> {
                                outRect.left = space / 5
                                outRect.right = space
                                outRect.top = space / 3
                            }
                        }

                        // This overrides the space / 3 top for the first cols adapter positions so
                        // the first row starts a full space below the list edge.
                        if (parent.getChildAdapterPosition(view) < cols) {
                            outRect.top = space
                        }

            } else {

                // Defaults for the single-column case: full side margins and no top gap; the view
                // checks below then adjust these.
                outRect.left = space
                outRect.right = space
                outRect.top = 0

                when (view) {

                    is HomeArticleTeaserCard -> {
                        outRect.left = 0
                        outRect.right = 0
                        outRect.bottom = 0
                        outRect.top = 0
                    }
                    is NexusContainerCard -> {
                        // A NexusContainerCard keeps the side margins and adds a full space above
                        // itself.
                        outRect.top = space
                    }
                    is NewsListHeaderCard -> {
                        // List headers drop only the side margins; top stays 0 from the defaults.
                        outRect.left = 0
                        outRect.right = 0
                    }
                }


            }
        }
    }

    /**
     * View types; each one handled in [onCreateViewHolder] gets its own [AbstractCard.CardViewHolder].
     */
    enum class Type {
        /**
         * Declaration order defines the view type numbers, since getItemViewType returns the
         * ordinal: this entry is 0. New entries keep existing numbers only when appended at the
         * end.
         */
        ANNOUNCEMENT,
        ARTICLE_TEASER_EXTERNAL,
        ARTICLE_TEASER_INTERNAL_LARGE,
        ARTICLE_TEASER_INTERNAL_BOTTOM,
        ARTICLE_TEASER_INTERNAL_MIDDLE,
        ARTICLE_TEASER_INTERNAL_SINGLE,
        ARTICLE_TEASER_INTERNAL_TOP,
        ARTICLE_TEASER_MULTI,
        ARTICLE_TEASER_NATIVE,
        BLOCK_PADDING,
        CHART,
        CUST_COBA_ARTICLE_TEASER,
        CUST_COBA_CONTACT_TEASER,
        CUST_COBA_FACTORS_TEASER,
        CUST_COBA_NEWSLETTER_TEASER,
        CUST_COBA_PRODUCTS_TEASER,
        CUST_COBA_PUBLICATIONS_TEASER,
        CUST_COBA_VIDEO_TEASER,
        /**
         * None of the customer entries from here up to CUST_WIKIFOLIO_COMMENTS_TEASER has a branch
         * in onCreateViewHolder, so a cocoon with any of these types throws when its holder is
         * created.
         */
        CUST_COMSTAGE_CONTACT_TEASER,
        CUST_COMSTAGE_ETF_TEASER,
        CUST_COMSTAGE_NEWSLETTER_TEASER,
        CUST_COMSTAGE_PUBLICATIONS_TEASER,
        CUST_COMSTAGE_PRODUCTS_TEASER,
        CUST_COMSTAGE_TOP_VIDEO_TEASER,
        CUST_COMSTAGE_VIDEO_TEASER,
        CUST_DBX_CONTACT_TEASER,
        CUST_DBX_MORE_PRODUCTS,
        CUST_DBX_PRODUCTS_TEASER,
        CUST_DBX_RT_IND_TEASER,
        CUST_HSBC_CONTACT_TEASER,
        CUST_HSBC_KOS_TEASER,
        CUST_HSBC_MATCHING_PRODUCTS,
        CUST_HSBC_NEWSLETTER_TEASER,
        CUST_HSBC_PRODUCTS_TEASER,
        CUST_HSBC_PUBLICATIONS_TEASER,
        CUST_HSBC_VIDEO_TEASER,
        CUST_HVB_ARTICLE_TEASER,
        CUST_HVB_CONTACT_TEASER,
        CUST_HVB_KOS_TEASER,
        CUST_HVB_PRODUCTS_TEASER,
        CUST_WIKIFOLIO_COMMENTS_TEASER,
        CUST_WIKIFOLIO_CONTACT_TEASER,
        CUST_WIKIFOLIO_BEST_PERF_TEASER,
        CUST_WIKIFOLIO_HIGHLIGHT,
        CUST_WIKIFOLIO_INFO_TEASER,
        CUST_WIKIFOLIO_SOCIAL_TEASER,
        CUST_WIKIFOLIO_SUM_INVEST_TEASER,
        CUST_WIKIFOLIO_TOPS_TEASER,
        CUST_WIKIFOLIO_TRADES_TEASER,
        CUSTOMER_INTEGRATION_LIST_TEASER,
        /**
         * The three DERIVATIVE_COMPETITOR entries have no branch in onCreateViewHolder and throw
         * there as well.
         */
        DERIVATIVE_COMPETITOR_V1,
        DERIVATIVE_COMPETITOR_V2,
        DERIVATIVE_COMPETITOR_V3,
        DERIVATIVE_HIGHLIGHT,
        NEXUS_AD,
        EXCHANGERATE_HIGHLIGHT,
        FAVORITE_TEASER,
        FAVORITE_QUOTE,
        FUND_FONDSDISCONT,
        GRID,
        INBOX_ITEM,
        INDEX_HIGHLIGHT,
        INDEX_TOP_FLOP,
        INSTRUMENT_ASK_BID,
        /**
         * INSTRUMENT_BUY_SELL has no branch in onCreateViewHolder.
         */
        INSTRUMENT_BUY_SELL,
        INSTRUMENT_HIGHLIGHT,
        INSTRUMENT_MIN_MAX,
        INSTRUMENT_QUOTE_DETAILS,
        JOURNAL_NETWORK_REQUEST,
        JOURNAL_TRACKING_EVENT,
        RECOMMENDATION_EMPTY,
        RECOMMENDATION_ERROR,
        RECOMMENDATION_LABEL,
        RECOMMENDATION_CLOSED,
        RECOMMENDATION_DETAILS,
        RECOMMENDATION_CURRENT,
        RECOMMENDATION_DETAILS_HEADER,
        SEARCH_RESULT_BOND,
        SEARCH_RESULT_ETF,
        SEARCH_RESULT_EXCHANGE_RATE,
        SEARCH_RESULT_FUND,
        SEARCH_RESULT_INDEX,
        SEARCH_RESULT_STOCK,
        SNIPPET_CLASSIC,
        SNIPPET_V1,
        SNIPPET_V2,
        SNIPPET_V3,
        /**
         * These three specials entries have no branch in onCreateViewHolder.
         */
        SPECIALS_TEASER,
        SPECIALS_OVERVIEW_HEADER,
        SPECIAL_TEASER,
        TOOLTIP,
        VIDEO_TEASER_INTERNAL_SMALL,
        VIDEO_TEASER_INTERNAL_LARGE,
        VIDEO_TEASER_INTERNAL_BOTTOM,
        VIDEO_TEASER_INTERNAL_MIDDLE,
        VIDEO_TEASER_INTERNAL_SINGLE,
        VIDEO_TEASER_INTERNAL_TOP,
        MESSAGE,
        SEASON_TEASER,
        LABEL,
        CLICKABLE_LABEL,
        VIDEO_TEASER,
        OUTBRAIN_RECOMMENDATION,
        MEGA_GRID,
        STOCKREPORT_TEASER,
        STOCKREPORT_HEADER,
        STOCKREPORT_LABEL,
        STOCKREPORT_EMPTY,
        STOCKREPORT_GROUP,
        /**
         * None of the last three entries has a branch in onCreateViewHolder; because they are
         * last, removing or reordering them changes no other entry's ordinal.
         */
        DFP_AD,
        CORONA_CARE,
        WIKIFOLIO_BUY_SELL

    }

}
