/*
 * Subscription status screen for a premium product. It adds a PremiumSubscriptionStatusFragment on
 * first creation, uses a fixed string resource as its title, and on each resume reports a status
 * page view for the product from the intent.
 */
package de.pelreza.activity.premium;

import android.os.Bundle;

import de.pelreza.R;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.premium.PremiumSubscriptionStatusFragment;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.pl.TealiumPL;
import de.pelreza.tracking.tealium.pl.TealiumPL2;

public class PremiumSubscriptionStatusActivity extends AbstractPremiumActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Skipped on recreation, where the fragment manager has already restored the fragment into
        // the placeholder.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.pane_placeholder, new PremiumSubscriptionStatusFragment())
                    .commit();
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_nd;
    }

    @Override
    protected int getActionBarTitleResId() {
        return R.string.activity_label_subscription;
    }

    @Override
    protected int getActivityConfig() {
        // Unlike the other premium screens here, this uses ACTIONBAR_TITLE_BY_RES_ID to match the
        // fixed title above and carries no MENU_SUBSCRIPTION flag.
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
                | ActivityConfig.ACTIONBAR_UP_TO_PARENT
                | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID
                | ActivityConfig.MENU_SEARCH
                | ActivityConfig.MENU_NETWORK_INDICATOR
                | ActivityConfig.MENU_PREMIUM
                | ActivityConfig.MENU_SUBSCRIBE
                | ActivityConfig.MENU_PROBLEM;
    }

    @Override
    protected NavigationItem getNavigationItem() {
        return NavigationItem.PREMIUM;
    }

    @Override
    public void onResume() {
        super.onResume();
        track();
    }

    private void track() {
        // No page view is sent when the intent resolves to no product, because the product code
        // fills page level three.
        if (getPremiumConfiguration() != null) {
            TealiumDataLayer.Companion.buildPageView(getIntent(), InteractionMode.NON_INTERACTIVE)
                    .pageLevel1(TealiumPL.PREMIUM)
                    .pageLevel2(TealiumPL2.STATUS)
                    .pageLevel3(getPremiumConfiguration().getProductCode())
                    .track();
        }
    }
}
