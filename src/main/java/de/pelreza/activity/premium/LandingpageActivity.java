/*
 * Premium landing page. On first creation it adds a LandingPageFragment, names the action bar
 * after the product resolved from the intent, and on each resume reports an overview page view
 * carrying that product's code.
 */
package de.pelreza.activity.premium;

import android.os.Bundle;

import de.pelreza.R;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.premium.LandingPageFragment;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.pl.TealiumPL;
import de.pelreza.tracking.tealium.pl.TealiumPL2;
import de.pelreza.utils.premium.PremiumHelper;

public class LandingpageActivity extends AbstractPremiumActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored instance keeps the fragment the fragment manager brings back, so only a fresh
        // start adds one; otherwise two would sit in the placeholder.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.pane_placeholder, new LandingPageFragment())
                    .commit();
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_nd;
    }

    @Override
    protected int getActivityConfig() {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
                | ActivityConfig.ACTIONBAR_UP_TO_PARENT
                | ActivityConfig.ACTIONBAR_TITLE_BY_TEXT
                | ActivityConfig.THEME_BY_RES_ID
                | ActivityConfig.MENU_SEARCH
                | ActivityConfig.MENU_NETWORK_INDICATOR
                | ActivityConfig.MENU_PREMIUM
                | ActivityConfig.MENU_SUBSCRIPTION;
    }

    @Override
    protected String getActionBarTitleText() {
        // Resolves through the helper with the activity itself, while getPremiumConfiguration
        // passes the intent; without a product the base title is used.
        LocalPremiumConfiguration localPremiumConfiguration = PremiumHelper.getPremiumProductByIntent(this);
        if (localPremiumConfiguration != null) {
            return localPremiumConfiguration.getProductName();
        }
        return super.getActionBarTitleText();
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
        // Skipped without a product, because the product code fills page level three.
        // getPremiumConfiguration is resolved twice, once for the check and once for the code.
        if (getPremiumConfiguration() != null) {
            TealiumDataLayer.Companion.buildPageView(getIntent(), InteractionMode.NON_INTERACTIVE)
                    .pageLevel1(TealiumPL.PREMIUM)
                    .pageLevel2(TealiumPL2.OVERVIEW)
                    .pageLevel3(getPremiumConfiguration().getProductCode())
                    .track();
        }
    }
}
