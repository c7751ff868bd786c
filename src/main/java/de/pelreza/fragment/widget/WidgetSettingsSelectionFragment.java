/*
 * Shows the widget's data-source choices as one list and passes the chosen WidgetDataSource to the
 * host activity through onWidgetSettingsFinished. A fixed block offers quotes and news. A
 * watchlist block and a portfolio block follow, and each appears only when its list is non-null
 * and non-empty. The lists arrive through create(). On recreation they are restored from
 * ParcelableCache under this fragment's package, while the widget id comes from the bundle. Each
 * row is wrapped in a cocoon that records its position, and ListItemAdapter renders the finished
 * sequence.
 */
package de.pelreza.fragment.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import de.pelreza.R;
import de.pelreza.adapter.ListItemAdapter;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.model.portfolio.PortfolioInfo;
import de.pelreza.model.portfolio.PortfolioInfoList;
import de.pelreza.model.watchlist.WatchlistInfo;
import de.pelreza.model.watchlist.WatchlistInfoList;
import de.pelreza.resources.Constants;
import de.pelreza.utils.DisplayUtils;
import de.pelreza.utils.ParcelableCache;
import de.pelreza.utils.ViewUtils;
import de.pelreza.view.list.AbstractListItem;
import de.pelreza.view.list.ListItemBlockFooter;
import de.pelreza.view.list.ListItemBlockPadding;
import de.pelreza.view.list.ListItemBlockSeparator;
import de.pelreza.view.list.portfolio.PortfolioInfoDescriptionListItem;
import de.pelreza.view.list.text.H1ListItem;
import de.pelreza.view.list.text.SelectionListItem;
import de.pelreza.view.list.watchlist.WatchlistInfoDescriptionListItem;
import de.pelreza.widget.WidgetDataSource;

import java.util.ArrayList;
import java.util.List;

public class WidgetSettingsSelectionFragment extends AbstractFragment implements Constants {

    /**
     * Set in onAttach; every selection callback calls it directly, so clicks rely on the fragment
     * being attached.
     */
    private WidgetSettingsController listener;
    /**
     * Passed unchanged into every onWidgetSettingsFinished call, so the host knows which widget
     * the choice is for.
     */
    private int appWidgetId;
    /**
     * Either list may be null, which drops its block from the list instead of failing.
     */
    private WatchlistInfoList wil;
    private PortfolioInfoList pil;


    /**
     * Fields are set directly rather than through arguments, so after recreation they depend on
     * onSaveInstanceState and the cache.
     */
    public static WidgetSettingsSelectionFragment create(final int appWidgetId, final WatchlistInfoList wil, final PortfolioInfoList pil) {
        final WidgetSettingsSelectionFragment fragment = new WidgetSettingsSelectionFragment();
        fragment.appWidgetId = appWidgetId;
        fragment.wil = wil;
        fragment.pil = pil;
        return fragment;
    }


    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            // The host must implement WidgetSettingsController; a failure names the offending
            // activity class.
            listener = (WidgetSettingsController) activity;
        } catch (final ClassCastException e) {
            throw new ClassCastException("activity: " + ((activity != null) ? activity.getClass().getCanonicalName() : "null") + " must implement fragments interface WidgetSettingsController");
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_list, container, false);
        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.list);

        // The widget id comes from the bundle; the lists are restored only while the cache still
        // holds this fragment's package. Otherwise a recreated fragment has null lists and shows
        // only the fixed choices.
        if (savedInstanceState != null) {
            appWidgetId = savedInstanceState.getInt("de.pelreza.widget.id");
        }
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            wil = (WatchlistInfoList) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.depot.wil", this);
            pil = (PortfolioInfoList) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.depot.pil", this);
        }

        initUI(view);
        return view;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("de.pelreza.widget.id", appWidgetId);
        // The lists go into the cache keyed by this fragment, not into the bundle; onCreateView
        // reads them back only while the cache still holds this fragment's package.
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.depot.wil", wil, this);
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.depot.pil", pil, this);
    }

    private void initUI(final View root) {
        final ListView view = (ListView) ViewUtils.findViewById(root, R.id.list);

        // Each cocoon takes the list size at the moment it is added as its position, so positions
        // run without gaps: padding 0, common headline 1, quotes 2, separator 3, news 4, footer 5.
        final List<AbstractListItem.ListItemCocoon> selectionList = new ArrayList<AbstractListItem.ListItemCocoon>();

        selectionList.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(selectionList.size()));

        selectionList.add(new H1ListItem.H1ListItemCocoon(selectionList.size(), R.string.headline_select_common));

        // Quotes and news are always offered, even when both info lists are null.
        selectionList.add(new SelectionListItem.SelectionListItemCocoon(selectionList.size(), R.string.headline_quotes, new SelectionListItem.SelectionListItemCallback() {

            @Override
            public void onSelectionClicked() {
                listener.onWidgetSettingsFinished(appWidgetId, WidgetDataSource.createStdPriceSource());
            }
        }));

        selectionList.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(selectionList.size()));

        selectionList.add(new SelectionListItem.SelectionListItemCocoon(selectionList.size(), R.string.headline_news, new SelectionListItem.SelectionListItemCallback() {

            @Override
            public void onSelectionClicked() {
                listener.onWidgetSettingsFinished(appWidgetId, WidgetDataSource.createStdNewsSource());
            }
        }));

        selectionList.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(selectionList.size()));

        // Tracks whether the current block already has a row, so separators go only between rows;
        // three watchlists give row, separator, row, separator, row.
        boolean lastItemWasAdded = false;

        if (wil != null) {
            List<WatchlistInfo> watchlistInfoList = wil.getWatchlistInfoList();
            // An empty or missing list leaves out the headline and footer as well, so no empty
            // block appears.
            if (watchlistInfoList != null && watchlistInfoList.size() > 0) {
                selectionList.add(new H1ListItem.H1ListItemCocoon(selectionList.size(), R.string.depot_headline_select_watchlist));
                lastItemWasAdded = false;
                for (final WatchlistInfo wi : watchlistInfoList) {
                    if (lastItemWasAdded) {
                       selectionList.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(selectionList.size()));
                    }
                    selectionList.add(new WatchlistInfoDescriptionListItem.WatchlistInfoDescriptionListItemCocoon(selectionList.size(), wi, new WatchlistInfoDescriptionListItem.WatchlistInfoDescriptionListItemCallback() {
                        @Override
                        public void onWatchlistInfoClicked(final WatchlistInfo watchlistInfo) {
                            // The data source is identified by the watchlist's name alone.
                            listener.onWidgetSettingsFinished(appWidgetId, WidgetDataSource.createWatchlistSource(watchlistInfo.getName()));
                        }
                    }));
                    lastItemWasAdded = true;
                }
                selectionList.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(selectionList.size()));
            }
        }

        if (pil != null) {
            final List<PortfolioInfo> portfolioInfoList = pil.getPortfolioInfoList();
            if (portfolioInfoList != null && portfolioInfoList.size() > 0) {
                selectionList.add(new H1ListItem.H1ListItemCocoon(selectionList.size(), R.string.depot_headline_select_portfolio));
                // Reset so the portfolio block does not open with a separator carried over from
                // the watchlist loop.
                lastItemWasAdded = false;
                for (final PortfolioInfo pi : portfolioInfoList) {
                    if (lastItemWasAdded) {
                        selectionList.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(selectionList.size()));
                    }
                    selectionList.add(new PortfolioInfoDescriptionListItem.PortfolioInfoDescriptionListItemCocoon(selectionList.size(), pi, new PortfolioInfoDescriptionListItem.PortfolioInfoDescriptionListItemCallback() {

                        @Override
                        public void onPortfolioInfoClicked(final PortfolioInfo portfolioInfo) {
                            // Portfolios are likewise selected by name.
                            listener.onWidgetSettingsFinished(appWidgetId, WidgetDataSource.createPortfolioSource(portfolioInfo.getName()));
                        }
                    }));
                    lastItemWasAdded = true;
                }
                selectionList.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(selectionList.size()));
            }
        }

        view.getAdapter();
        // A new adapter replaces any previous one each time the view is created.
        view.setAdapter(new ListItemAdapter(selectionList));
    }

    @Override
    public Animation onCreateAnimation(final int transit, final boolean enter, final int nextAnim) {
        // Entering slides in with bottom_in and leaving uses top_out; transit and nextAnim are
        // ignored.
        return AnimationUtils.loadAnimation(getActivity(), (enter) ? R.anim.bottom_in : R.anim.top_out);
    }

}
