/*
 * Presents the instrument's price followed by selectable watchlists and portfolios, and forwards
 * the user's choice, together with the price, to the host activity through DepotAdd2Controller.
 * The three inputs come from create and, after recreation, from ParcelableCache, which
 * onSaveInstanceState refreshes. initUI turns them into an ordered list of cocoons, each tagged
 * with its index, and hands them to a ListItemAdapter. Clicking a watchlist or portfolio item
 * calls the matching IO method on the controller.
 */
package de.pelreza.fragment.depot;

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
import de.pelreza.model.Price;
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
import de.pelreza.view.list.instrument.InstrumentPriceDetailsListItem;
import de.pelreza.view.list.portfolio.PortfolioInfoDescriptionListItem;
import de.pelreza.view.list.portfolio.PortfolioNoPortfolioListItem;
import de.pelreza.view.list.text.H1ListItem;
import de.pelreza.view.list.watchlist.WatchlistInfoDescriptionListItem;
import de.pelreza.view.list.watchlist.WatchlistNoWatchlistListItem;

import java.util.ArrayList;
import java.util.List;

public class DepotAdd2Fragment extends AbstractFragment implements Constants {

    private DepotAdd2Controller listener;

    private Price price;

    private WatchlistInfoList wil;

    private PortfolioInfoList pil;

    /**
     * Inputs are kept in fields, not arguments, so recreation relies on the cache restore in
     * onCreateView.
     */
    public static DepotAdd2Fragment create(Price price, WatchlistInfoList wil, PortfolioInfoList pil) {
        DepotAdd2Fragment f = new DepotAdd2Fragment();
        f.price = price;
        f.wil = wil;
        f.pil = pil;
        return f;
    }

    // ACTIVITY CALLBACKS

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement DepotAdd2Controller; otherwise the
            // ClassCastException is rethrown with the activity's class name.
            listener = (DepotAdd2Controller) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("activity: "
                    + (activity != null ? activity.getClass().getCanonicalName() : "null")
                    + " must implement fragments interface DepotAdd2Controller");
        }
    }

    // FRAGMENT CALLBACKS

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_list, container, false);

        DisplayUtils.addPaddingInLandscapeForSingleColumn(view, R.id.list);

        // All three fields are taken from the cache only when saved state exists and the package
        // is still present; if a restored list is null, initUI leaves out its section.
        if (savedInstanceState != null && ParcelableCache.getInstance().containsPackage(this)) {
            // restore the input data kept in the ParcelableCache
            price = (Price) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.depot.price", this);
            wil = (WatchlistInfoList) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.depot.wil", this);
            pil = (PortfolioInfoList) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.depot.pil", this);
        }

        initUI(view);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Each value is stored under the same key that onCreateView reads back.
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.depot.price", price, this);
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.depot.wil", wil, this);
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.depot.pil", pil, this);
    }

    // UI METHODS

    private void initUI(View view) {
        final ListView list = (ListView) ViewUtils.findViewById(view, R.id.list);

        // Each cocoon receives cocoons.size() when it is created, which equals the position it
        // takes in the list: the padding is 0, the price details 1, the footer 2, and the
        // watchlist headline 3.
        final List<AbstractListItem.ListItemCocoon> cocoons = new ArrayList<AbstractListItem.ListItemCocoon>();

        cocoons.add(new ListItemBlockPadding.ListItemBlockPaddingCocoon(cocoons.size()));
        cocoons.add(new InstrumentPriceDetailsListItem.InstrumentPriceDetailsListItemCocoon(cocoons.size(), price));
        cocoons.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(cocoons.size()));

        // A null list omits the whole section, while an existing but empty one shows a headline, a
        // no-watchlist item and a footer.
        if (wil != null) {
            cocoons.add(new H1ListItem.H1ListItemCocoon(cocoons.size(), R.string.depot_headline_select_watchlist));
            final List<WatchlistInfo> wil_ = wil.getWatchlistInfoList();
            if (wil_ != null && wil_.size() > 0) {
                // The flag puts a separator before every item except the first, so three
                // watchlists give item, separator, item, separator, item.
                boolean separateWatchlists = false;
                for (WatchlistInfo watchlistInfo : wil_) {
                    if (separateWatchlists) {
                        cocoons.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(cocoons.size()));
                    }
                    cocoons.add(new WatchlistInfoDescriptionListItem.WatchlistInfoDescriptionListItemCocoon(cocoons.size(), watchlistInfo, new WatchlistInfoDescriptionListItem.WatchlistInfoDescriptionListItemCallback() {
                        @Override
                        public void onWatchlistInfoClicked(WatchlistInfo watchlistInfo) {
                            // Reads the price field when the item is clicked, not when the item
                            // was built, and passes it along with the chosen watchlist.
                            listener.onDepotAdd2WatchlistIO(watchlistInfo, price);
                        }
                    }));
                    separateWatchlists = true;
                }
            } else {
                cocoons.add(new WatchlistNoWatchlistListItem.WatchlistNoWatchlistListItemCocoon(cocoons.size()));
            }
            // A footer closes the watchlist block whether it held watchlists or the empty item.
            cocoons.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(cocoons.size()));
        }

        // Mirrors the watchlist block and is appended after it, so portfolios always follow
        // watchlists in the list.
        if (pil != null) {
            cocoons.add(new H1ListItem.H1ListItemCocoon(cocoons.size(), R.string.depot_headline_select_portfolio));
            final List<PortfolioInfo> pil_ = pil.getPortfolioInfoList();
            if (pil_ != null && pil_.size() > 0) {
                boolean separatePortfolios = false;
                for (PortfolioInfo portfolioInfo : pil_) {
                    if (separatePortfolios) {
                        cocoons.add(new ListItemBlockSeparator.ListItemBlockSeparatorCocoon(cocoons.size()));
                    }
                    cocoons.add(new PortfolioInfoDescriptionListItem.PortfolioInfoDescriptionListItemCocoon(cocoons.size(), portfolioInfo, new PortfolioInfoDescriptionListItem.PortfolioInfoDescriptionListItemCallback() {
                        @Override
                        public void onPortfolioInfoClicked(PortfolioInfo portfolioInfo) {
                            listener.onDepotAdd2PortfolioIO(portfolioInfo, price);
                        }
                    }));
                    separatePortfolios = true;
                }
            } else {
                // Shown when the portfolio list exists but is null inside or has no entries.
                cocoons.add(new PortfolioNoPortfolioListItem.PortfolioNoPortfolioListItemCocoon(cocoons.size()));
            }
            cocoons.add(new ListItemBlockFooter.ListItemBlockFooterCocoon(cocoons.size()));
        }

        list.getAdapter();
        // A new adapter replaces any previous one each time the view is built.
        list.setAdapter(new ListItemAdapter(cocoons));
    }

    // ANIMATION METHODS

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Entering slides in with bottom_in and leaving uses top_out, whatever transit is
        // requested.
        return AnimationUtils.loadAnimation(getActivity(), enter ? R.anim.bottom_in : R.anim.top_out);
    }

}
