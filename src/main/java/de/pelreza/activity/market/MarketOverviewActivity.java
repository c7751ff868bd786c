/*
 * Shows the markets screen by putting a MarketOverviewFragment into the pane placeholder of the nd
 * layout. The base activity is steered by the layout, title resource, navigation item and config
 * flags returned here. Each resume sends a non-interactive page view tagged with the market page
 * level.
 */
package de.pelreza.activity.market;

import android.os.Bundle;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.market.MarketOverviewFragment;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.pl.TealiumPL;

public class MarketOverviewActivity extends AbstractRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses replace and runs even when state is restored, so a recreated activity swaps in a
        // fresh fragment instead of stacking a second one over the restored one.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.pane_placeholder, new MarketOverviewFragment())
                .commit();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_nd;
    }

    @Override
    protected int getActionBarTitleResId() {
        return R.string.ab_title_markets;
    }

    @Override
    protected int getActivityConfig() {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
                | ActivityConfig.ACTIONBAR_UP_TO_PARENT
                | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID
                | ActivityConfig.MENU_SEARCH
                | ActivityConfig.MENU_REFRESH
                | ActivityConfig.MENU_NETWORK_INDICATOR
                | ActivityConfig.BACKPRESS_TO_OVERVIEW;
    }

    @Override
    protected NavigationItem getNavigationItem() {
        return NavigationItem.MARKETS;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs in onResume, so each return to this screen counts as another page view.
        TealiumDataLayer.Companion.buildPageView(getIntent(), InteractionMode.NON_INTERACTIVE)
            .pageLevel1(TealiumPL.MARKET)
            .track();
    }

}
