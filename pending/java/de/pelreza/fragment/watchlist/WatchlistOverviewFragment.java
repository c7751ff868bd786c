/*
 * Shows one watchlist as a list in one of four modes picked by the inherited option field:
 * performance (the default), ask/bid, limits or news. fillListAdapter builds a flat list of
 * cocoons (padding, optional tooltip and info cards, rows with separators, footers), giving each
 * one its own position through cocoons.size(), and then either refills the current ListItemAdapter
 * or installs a new one. News loads on demand: the first fill shows a loading row and subscribes
 * to DataProvider, and handleJson stores the articles and refills the list if news is still
 * selected. The watchlist is saved to ParcelableCache and read back from it across recreation, and
 * the host activity is used both as WatchlistController and as WatchlistActivity.
 */
package de.pelreza.fragment.watchlist;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.pelreza.R;
import de.pelreza.activity.watchlist.WatchlistActivity;
import de.pelreza.adapter.ListItemAdapter;
import de.pelreza.consumer.JsonConsumer;
import de.pelreza.databinding.FragmentWatchlistBinding;
import de.pelreza.enums.Depot.Option;
import de.pelreza.enums.Depot.Sort;
import de.pelreza.enums.DepotPositionType;
import de.pelreza.enums.Tooltip;
import de.pelreza.fragment.TitledFragment;
import de.pelreza.fragment.depot.AbstractDepotOverviewFragment;
import de.pelreza.model.BaseData;
import de.pelreza.model.Identifier;
import de.pelreza.model.Identifier.IdentifierProperty;
import de.pelreza.model.article.ArticleTeaser;
import de.pelreza.model.depot.Comment;
import de.pelreza.model.depot.DepotPosition;
import de.pelreza.model.impl_json.article.JsonArticleTeaser;
import de.pelreza.model.watchlist.Watchlist;
import de.pelreza.model.watchlist.WatchlistPosition;
import de.pelreza.models.webapi.model.configuration.InfoCardModel;
import de.pelreza.models.webapi.model.configuration.InfoCardType;
import de.pelreza.net.DataProvider;
import de.pelreza.net.Parameter;
import de.pelreza.net.Source;
import de.pelreza.net.Url;
import de.pelreza.resources.Configuration;
import de.pelreza.resources.Constants;
import de.pelreza.resources.TooltipHelper;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.pl.PL1;
import de.pelreza.tracking.ga.pl.PL2;
import de.pelreza.utils.BackendConfiguration;
import de.pelreza.utils.JsonUtils;
import de.pelreza.utils.ParcelableCache;
import de.pelreza.utils.UrlUtils;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem.ListItemCocoon;
import de.pelreza.view.list.ListItemBlockFooter.ListItemBlockFooterCocoon;
import de.pelreza.view.list.ListItemBlockLoading.ListItemBlockLoadingCocoon;
import de.pelreza.view.list.ListItemBlockPadding.ListItemBlockPaddingCocoon;
import de.pelreza.view.list.ListItemBlockSeparator.ListItemBlockSeparatorCocoon;
import de.pelreza.view.list.article.ArticleTeaserNoItemListItem.ArticleTeaserNoItemListItemCocoon;
import de.pelreza.view.list.depot.DepotArticleTeaserListItem.DepotArticleTeaserListItemCocoon;
import de.pelreza.view.list.text.H1ListItem.H1ListItemCocoon;
import de.pelreza.view.list.tooltip.TooltipListItem.InfoCardListItemCocoon;
import de.pelreza.view.list.tooltip.TooltipListItem.TooltipListItemCocoon;
import de.pelreza.view.list.watchlist.WatchlistAskBidListItem;
import de.pelreza.view.list.watchlist.WatchlistAskBidListItem.WatchlistAskBidListItemCocoon;
import de.pelreza.view.list.watchlist.WatchlistCommentListItem.WatchlistCommentListItemCocoon;
import de.pelreza.view.list.watchlist.WatchlistLimitsListItem;
import de.pelreza.view.list.watchlist.WatchlistLimitsListItem.WatchlistLimitsListItemCocoon;
import de.pelreza.view.list.watchlist.WatchlistNoDataListItem.WatchlistNoDataListItemCocoon;
import de.pelreza.view.list.watchlist.WatchlistPerformanceListItem.WatchlistPerformanceListItemCocoon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WatchlistOverviewFragment
        extends AbstractDepotOverviewFragment
        implements Constants, JsonConsumer, TitledFragment {
    //---------- VARIABLES ---------------------------------------------------

    private FragmentWatchlistBinding binding;

    /**
     * Host activity cast to WatchlistController; it is set in onResume and cleared in onPause, so
     * it is non-null only while the fragment is resumed.
     */
    private WatchlistController listener;
    /**
     * Set by create() and, after recreation, read back from ParcelableCache in onCreateView; while
     * it is null, fillListAdapter leaves the list untouched.
     */
    private Watchlist watchlist;
    /**
     * Null means news has not arrived yet, which makes fillNews show a loading row and subscribe.
     * handleJson replaces it with a list that may be empty, and nothing shown resets it to null.
     */
    private List<ArticleTeaser> articles = null;

    //---------- constructor ------------------------------

    public static WatchlistOverviewFragment create(Watchlist watchlist) {
        // The watchlist is kept only in a field and not in the arguments bundle, so a recreated
        // instance depends on the ParcelableCache restore in onCreateView.
        WatchlistOverviewFragment instance = new WatchlistOverviewFragment();
        instance.watchlist = watchlist;
        return instance;
    }

    //---------- life cycle -------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        // Throws ClassCastException if the host activity does not implement WatchlistController.
        listener = (WatchlistController) getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        listener = null;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the watchlist under the same key that onCreateView reads from and
        // getBundleKeyPrefix returns, with this fragment as the package owner.
        ParcelableCache
                .getInstance()
                .putParcelableIntoPackage("de.pelreza.watchlist.watchlist", watchlist, this);
    }
    //=========================================================================

    @Override
    public View onCreateView(
            final LayoutInflater inflator,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        // Base-class setup must run before the binding is inflated. It receives the saved state
        // and the activity's wasCommentAdded(true) result, and the cast requires the host to be a
        // WatchlistActivity.
        super.onBeforeCreateView(
                savedInstanceState,
                ((WatchlistActivity) getActivity()).wasCommentAdded(true));

        // Not attached to the container here; the root is returned at the end for the framework to
        // attach.
        binding = FragmentWatchlistBinding.inflate(inflator, container, false);

        // All four mode tabs share one selector background and use this fragment as their click
        // handler.
        ViewUtils.makeClickable(binding.performance, R.drawable.background_selector_watchlist_option, this);
        ViewUtils.makeClickable(binding.askbid, R.drawable.background_selector_watchlist_option, this);
        ViewUtils.makeClickable(binding.limits, R.drawable.background_selector_watchlist_option, this);
        ViewUtils.makeClickable(binding.news, R.drawable.background_selector_watchlist_option, this);

        // Restores only on recreation and only if the cache holds a package for this fragment;
        // otherwise the watchlist from create() is kept.
        if (savedInstanceState != null) {
            if (ParcelableCache.getInstance().containsPackage(this)) {
                watchlist = (Watchlist) ParcelableCache
                        .getInstance()
                        .getParcelableFromPackage("de.pelreza.watchlist.watchlist", this);
            }
        }

        // The after-hook runs once the binding exists and the watchlist is restored, because the
        // view getters below read from the binding.
        super.onAfterCreateView();

        return binding.getRoot();
    }

    //---------- interfaces -------------------------------------------

    @Override
    protected SwipeRefreshLayout getSwipeRefreshLayout() {
        // This getter and the ones below give the base class views from the binding, so they are
        // valid only after onCreateView has run.
        return binding.pullToRefresh;
    }

    @Override
    protected void onPullToRefreshStarted() {
        super.onPullToRefreshStarted();
        // Asks the activity to reload the watchlist data. listener is non-null only between
        // onResume and onPause.
        listener.onWatchlistInfoListRequested();
    }

    @Override
    protected View getRootView() {
        // The list view serves as both the root view and the item list view.
        return binding.list;
    }

    @Override
    protected View getOptionsView() {
        return binding.options;
    }

    @Override
    protected View getFluidView() {
        return binding.header;
    }

    @Override
    protected ListView getItemListView() {
        return binding.list;
    }

    @Override
    protected ImageView getSortImage() {
        return binding.imgSort;
    }

    @Override
    protected View getSortButton() {
        return binding.btnSort;
    }

    @Override
    protected View getDropdownButton() {
        return binding.btnSelect;
    }

    @Override
    protected TextView getDropdownLabel() {
        return binding.dropDownLabel;
    }

    @Override
    protected ImageView getCollapseView() {
        return binding.imgCollapse;
    }

    @Override
    protected void fillListAdapter() {
        // Returns early when called before the view exists or without a watchlist, leaving
        // whatever the list already shows.
        if (binding == null || watchlist == null) {
            return;
        }

        final ListView listView = binding.list;

        final List<ListItemCocoon> cocoons = new ArrayList<>();

        // top padding
        final int topPadding = getResources().getDimensionPixelSize(R.dimen.depot_list_top_padding);
        // Every cocoon takes its index from cocoons.size() before it is added, so indexes match
        // list positions; this padding is always index 0.
        final ListItemBlockPaddingCocoon padding = new ListItemBlockPaddingCocoon(cocoons.size());
        padding.setHeight(topPadding);
        cocoons.add(padding);

        if (watchlist != null) {
            ((WatchlistActivity) getActivity()).setAddCommentAllowedByOption(false);

            // Adding comments is allowed only in the default (performance) branch. Each mode
            // records a page impression keyed by the watchlist identifier, but news does so only
            // inside fillNews once articles are loaded.
            switch (option) {
                case ASK_BID:
                    final Tracking askBidTracking = Tracking.Companion.buildPageImpression();
                    askBidTracking.pageLevel1(PL1.WATCHLIST);
                    askBidTracking.pageLevel2(PL2.BID_ASK);
                    askBidTracking.pageId(watchlist.getIdentifier());
                    askBidTracking.track();

                    fillAskBid(watchlist, cocoons);

                    break;
                case LIMITS:
                    final Tracking limitsTracking = Tracking.Companion.buildPageImpression();
                    limitsTracking.pageLevel1(PL1.WATCHLIST);
                    limitsTracking.pageLevel2(PL2.LIMITS);
                    limitsTracking.pageId(watchlist.getIdentifier());
                    limitsTracking.track();

                    fillLimits(watchlist, cocoons);
                    break;
                case NEWS:
                    fillNews(cocoons);
                    break;
                default:
                    ((WatchlistActivity) getActivity()).setAddCommentAllowedByOption(true);

                    final Tracking perfTracking = Tracking.Companion.buildPageImpression();
                    perfTracking.pageLevel1(PL1.WATCHLIST);
                    perfTracking.pageLevel2(PL2.PERFORMANCE);
                    perfTracking.pageId(watchlist.getIdentifier());
                    perfTracking.track();

                    fillPerformance(watchlist, cocoons);
                    break;
            }
        }

        // Refilling the existing ListItemAdapter with setAll keeps the adapter the list view
        // already has; a new adapter is created only when none of that type is set.
        final ListAdapter adapter = listView.getAdapter();

        if (adapter != null && adapter instanceof ListItemAdapter) {
            ((ListItemAdapter) adapter).setAll(cocoons);
        } else {
            listView.setAdapter(new ListItemAdapter(getActivity(), cocoons));
        }
    }

    @SuppressLint("Assert")
    private void fillPerformance(final Watchlist watchlist,
                                 final List<ListItemCocoon> cocoons) {
        // Sorting by name or by performance shows only WATCHLIST positions, sorted in place. Any
        // other sort also includes COMMENT positions in the order getPositions returns them.
        final List<DepotPosition> positions;
        final boolean isComment;

        if (sort == Sort.PERF_NAME) {
            positions = watchlist.getPositions(DepotPositionType.WATCHLIST);
            Collections.sort(positions, new NameComparator());
            isComment = false;
        } else if (sort == Sort.PERF_PERF) {
            positions = watchlist.getPositions(DepotPositionType.WATCHLIST);
            Collections.sort(positions, new PerfQuoteComparator());
            isComment = false;
        } else {
            positions = watchlist.getPositions(
                    DepotPositionType.WATCHLIST, DepotPositionType.COMMENT);
            isComment = true;
        }

        // The spacer padding appears only when there is at least one row to show.
        if (positions.size() > 0) {
            cocoons.add(new ListItemBlockPaddingCocoon(cocoons.size()));
        }

        // When a sort hides the comments, a tooltip about comments appears, but only if the
        // watchlist has comments and that tooltip is enabled.
        if (!isComment && shouldShowTooltip()) {
            cocoons.add(new TooltipListItemCocoon(cocoons.size(), Tooltip.DEPOT_COMMENT));
        }

        // Info cards go after the padding and tooltip and before the first row.
        addInfoCards(watchlist, cocoons);

        // Separators go only between rows; for example, three positions give row, separator, row,
        // separator, row.
        boolean hasPrevious = false;

        for (final DepotPosition position : positions) {
            if (hasPrevious) {
                cocoons.add(
                        new ListItemBlockSeparatorCocoon(cocoons.size()));
            }

            switch (position.getPositionType()) {
                case WATCHLIST:
                    cocoons.add(new WatchlistPerformanceListItemCocoon(
                            cocoons.size(),
                            (WatchlistPosition) position));
                    hasPrevious = true;
                    break;
                case COMMENT:
                    cocoons.add(new WatchlistCommentListItemCocoon(
                            cocoons.size(),
                            (Comment) position));
                    hasPrevious = true;
                    break;
                // Other position types add no row and do not set hasPrevious, so they cause no
                // extra separator.
                default:
                    break;
            }
        }

        // The closing footer is added even when there are no positions.
        cocoons.add(new ListItemBlockFooterCocoon(cocoons.size()));
    }

    @SuppressLint("Assert")
    private void fillAskBid(final Watchlist watchlist,
                            final List<ListItemCocoon> cocoons) {
        // Every WATCHLIST position is cast to WatchlistPosition and put in one of two groups,
        // depending on whether it has ask/bid data. Only ASKBID_NAME sorts; otherwise getPositions
        // order is kept.
        final List<DepotPosition> positions =
                watchlist.getPositions(DepotPositionType.WATCHLIST);
        final List<WatchlistPosition> withAskBids = new ArrayList<>();
        final List<WatchlistPosition> withoutAskBids = new ArrayList<>();

        for (final DepotPosition position : positions) {
            if (WatchlistAskBidListItem.hasAskBid((WatchlistPosition) position)) {
                withAskBids.add((WatchlistPosition) position);
            } else {
                withoutAskBids.add((WatchlistPosition) position);
            }
        }

        if (sort == Sort.ASKBID_NAME) {
            Collections.sort(withAskBids, new NameComparator());
            Collections.sort(withoutAskBids, new NameComparator());
        }

        // Leading padding only when the first group has rows.
        if (withAskBids.size() > 0) {
            cocoons.add(new ListItemBlockPaddingCocoon(cocoons.size()));
        }

        addInfoCards(watchlist, cocoons);

        boolean hasPrevious = false;

        for (final WatchlistPosition position : withAskBids) {
            if (hasPrevious) {
                cocoons.add(
                        new ListItemBlockSeparatorCocoon(cocoons.size()));
            }

            cocoons.add(new WatchlistAskBidListItemCocoon(cocoons.size(), position));
            hasPrevious = true;
        }

        // Example: two positions with ask/bid and one without give padding, info cards, row,
        // separator, row, footer, padding, heading, no-data row, footer. If no position has
        // ask/bid, the first footer is skipped.
        if (withoutAskBids.size() > 0) {
            if (withAskBids.size() > 0) {
                cocoons.add(new ListItemBlockFooterCocoon(cocoons.size()));
            }

            cocoons.add(new ListItemBlockPaddingCocoon(cocoons.size()));

            cocoons.add(new H1ListItemCocoon(cocoons.size(),
                    R.string.title_watchlist_askbid));

            // Reset so the second group does not start with a separator.
            hasPrevious = false;

            for (final WatchlistPosition position : withoutAskBids) {
                if (hasPrevious) {
                    cocoons.add(
                            new ListItemBlockSeparatorCocoon(cocoons.size()));
                }

                cocoons.add(new WatchlistNoDataListItemCocoon(cocoons.size(), position));
                hasPrevious = true;
            }
        }

        // Closes whichever group came last, or stands alone when both are empty.
        cocoons.add(new ListItemBlockFooterCocoon(cocoons.size()));
    }

    @SuppressLint("Assert")
    private void fillLimits(final Watchlist watchlist,
                            final List<ListItemCocoon> cocoons) {
        final List<DepotPosition> positions =
                watchlist.getPositions(DepotPositionType.WATCHLIST);
        final List<WatchlistPosition> withLimits = new ArrayList<>();
        final List<WatchlistPosition> withoutLimits = new ArrayList<>();

        for (final DepotPosition position : positions) {
            if (WatchlistLimitsListItem.hasLimit((WatchlistPosition) position)) {
                withLimits.add((WatchlistPosition) position);
            } else {
                withoutLimits.add((WatchlistPosition) position);
            }
        }

        // Name sort orders both groups. Lower and upper limit sorts order only the positions with
        // limits, and the rest keep getPositions order.
        if (sort == Sort.LIMITS_NAME) {
            Collections.sort(withLimits, new NameComparator());
            Collections.sort(withoutLimits, new NameComparator());
        } else if (sort == Sort.LIMITS_LOWER) {
            Collections.sort(withLimits, new AbstractDepotOverviewFragment.LowerLimitComparator());
        } else if (sort == Sort.LIMITS_UPPER) {
            Collections.sort(withLimits, new AbstractDepotOverviewFragment.UpperLimitComparator());
        }

        if (withLimits.size() > 0) {
            cocoons.add(new ListItemBlockPaddingCocoon(cocoons.size()));
        }

        addInfoCards(watchlist, cocoons);

        boolean hasPrevious = false;

        for (final WatchlistPosition position : withLimits) {
            if (hasPrevious) {
                cocoons.add(
                        new ListItemBlockSeparatorCocoon(cocoons.size()));
            }

            cocoons.add(new WatchlistLimitsListItemCocoon(cocoons.size(), position));
            hasPrevious = true;
        }

        // Same two-group layout as fillAskBid, with the limits heading over positions that have no
        // limit.
        if (withoutLimits.size() > 0) {
            if (withLimits.size() > 0) {
                cocoons.add(new ListItemBlockFooterCocoon(cocoons.size()));
            }

            cocoons.add(new ListItemBlockPaddingCocoon(cocoons.size()));

            cocoons.add(new H1ListItemCocoon(cocoons.size(),
                    R.string.title_watchlist_limits));

            hasPrevious = false;

            for (final WatchlistPosition position : withoutLimits) {
                if (hasPrevious) {
                    cocoons.add(
                            new ListItemBlockSeparatorCocoon(cocoons.size()));
                }

                cocoons.add(new WatchlistNoDataListItemCocoon(cocoons.size(), position));
                hasPrevious = true;
            }
        }

        cocoons.add(new ListItemBlockFooterCocoon(cocoons.size()));
    }

    @SuppressLint("Assert")
    private void fillNews(final List<ListItemCocoon> cocoons) {
        // The first fill shows padding, a loading row and a footer, then requests the teasers for
        // this watchlist with the auth token; the response reaches handleJson because this
        // fragment is the subscriber.
        if (articles == null) {
            if (watchlist != null) {
                cocoons.add(new ListItemBlockPaddingCocoon(cocoons.size()));

                cocoons.add(new ListItemBlockLoadingCocoon(
                        cocoons.size(),
                        R.string.loading_depot_watchlist_article_teaser));

                cocoons.add(new ListItemBlockFooterCocoon(cocoons.size()));

                final Identifier watchlistIdentifier = watchlist.getIdentifier();
                final Url url = Source.DEPOT_WATCHLIST_ARTICLE_TEASER
                        .map(watchlistIdentifier);
                UrlUtils.addAuthToken(url, getActivity());

                DataProvider.subscribe(
                        map(url, Source.DEPOT_WATCHLIST_ARTICLE_TEASER),
                        this);
            }
        } else {
            // Tracked only once articles are present, so a view that only shows the loading state
            // is not recorded.
            final Tracking tracking = Tracking.Companion.buildPageImpression();
            tracking.pageLevel1(PL1.WATCHLIST);
            tracking.pageLevel2(PL2.NEWS);
            tracking.pageId(watchlist.getIdentifier());
            tracking.track();

            cocoons.add(new ListItemBlockPaddingCocoon(cocoons.size()));

            if (articles.size() > 0) {
                // Sorts the articles field in place, so the order carries over to later fills; any
                // other sort keeps the order received.
                if (sort == Sort.NEWS_TIME) {
                    Collections.sort(articles, new ArticleTimestampComparator());
                } else if (sort == Sort.NEWS_INSTR) {
                    Collections.sort(articles, new ArticleNameComparator());
                }

                boolean hasPrevious = false;

                for (final ArticleTeaser articleTeaser : articles) {
                    // Null entries are skipped and do not set hasPrevious, so they produce no
                    // separator.
                    if (articleTeaser != null) {
                        if (hasPrevious) {
                            cocoons.add(
                                    new ListItemBlockSeparatorCocoon(cocoons.size()));
                        }

                        cocoons.add(new DepotArticleTeaserListItemCocoon(
                                cocoons.size(),
                                articleTeaser));

                        hasPrevious = true;
                    }
                }
            } else {
                // An empty result shows a single no-item row between padding and footer.
                cocoons.add(new ArticleTeaserNoItemListItemCocoon(cocoons.size()));
            }

            cocoons.add(new ListItemBlockFooterCocoon(cocoons.size()));
        }
    }

    //---------- interfaces -------------------------------------------

    @Override
    public boolean handleJson(final JSONObject json, final Url url) {
        // Only article-teaser responses are handled. Null elements are dropped, and a missing or
        // empty array gives an empty list, which fillNews then shows as the no-item row.
        if (maps(url, Source.DEPOT_WATCHLIST_ARTICLE_TEASER)) {
            final List<ArticleTeaser> list = new ArrayList<>();

            final JSONArray articles =
                    JsonUtils.getJSONArray(json, Parameter.ARTICLE_TEASER_LIST);

            if (articles != null && articles.length() > 0) {
                JSONObject articleTeaser;
                final int length = articles.length();
                for (int i = 0; i < length; i++) {
                    articleTeaser = JsonUtils.getJSONElementAt(articles, i);

                    if (articleTeaser != null) {
                        list.add(new JsonArticleTeaser(articleTeaser));
                    }
                }
            }

            // Stored even when another mode is showing, so switching to news later uses this list
            // without a new request.
            this.articles = list;
            if (option == Option.NEWS) {
                fillListAdapter();
            }
        }

        // Returns false for every url.
        return false;
    }

    /**
     * True only if the watchlist has at least one COMMENT position and the comment tooltip is
     * enabled. It reads watchlist, so it is meant for calls after the null check.
     */
    boolean shouldShowTooltip() {
        return !watchlist.getPositions(DepotPositionType.COMMENT).isEmpty()
                && TooltipHelper.isEnabled(Tooltip.DEPOT_COMMENT);
    }

    @Override
    protected String getBundleKeyPrefix() {
        // Same key string as the ParcelableCache calls above.
        return "de.pelreza.watchlist.watchlist";
    }


    /**
     * For each info card configured for PORTFOLIO_WATCHLIST, the card is added at most once if any
     * watchlist position's identifier properties contain a property named in the card's
     * showForProducts and the card has not been dismissed. Example: a card listing one product
     * name that matches an IdentifierProperty constant set on one position is added once, after
     * the padding.
     */
    private void addInfoCards(Watchlist watchlist, List<ListItemCocoon> cocoons) {
        for (InfoCardModel infoCard :
                BackendConfiguration.INSTANCE.getInfoCardsFor(InfoCardType.PORTFOLIO_WATCHLIST)) {
            boolean watchlistHasProduct = false;
            for (DepotPosition position :
                    watchlist.getPositions(DepotPositionType.WATCHLIST)) {
                if (position.getPositionType() == DepotPositionType.WATCHLIST &&
                        infoCard.getShowForProducts() != null) {
                    for (String product : infoCard.getShowForProducts()) {
                        final BaseData data = (WatchlistPosition) position;
                        // valueOf throws for strings that are not IdentifierProperty constants.
                        // Because the catch is broad, any other failure while reading the
                        // identifier also just leaves that product unmatched.
                        try {
                            if (IdentifierProperty.isSet(data.getIdentifier().getProperties(),
                                    IdentifierProperty.valueOf(product))) {
                                watchlistHasProduct = true;
                            }
                        } catch (Exception ignored) {
                            // unknown product names are skipped
                        }
                    }
                }
            }

            // Checked after scanning all positions, so several matching positions still add one
            // card.
            if (watchlistHasProduct && !Configuration.isInfoCardDismissed(infoCard.getId())) {
                cocoons.add(new InfoCardListItemCocoon(cocoons.size(), infoCard));
            }
        }
    }

    @Override
    public int getTitleResId() {
        // Title shown through TitledFragment.
        return R.string.title_watchlist_detail;
    }
}
