/*
 * Premium article preview screen. It adds an ArticleOverviewFragment on first creation, titles the
 * action bar with the product name from the intent, and reports a preview page view for that
 * product on each resume.
 */
package de.pelreza.activity.premium;

import android.os.Bundle;

import de.pelreza.R;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.fragment.premium.ArticleOverviewFragment;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.pl.TealiumPL;
import de.pelreza.tracking.tealium.pl.TealiumPL2;
import de.pelreza.utils.premium.PremiumHelper;

public class ArticleOverviewActivity extends AbstractPremiumActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores the earlier one and adding another would stack a duplicate in the placeholder.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.pane_placeholder, new ArticleOverviewFragment())
                    .commit();
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_nd;
    }

    @Override
    protected String getActionBarTitleText() {
        // Falls back to the base class's title when the intent resolves to no premium product.
        LocalPremiumConfiguration localPremiumConfiguration = PremiumHelper.getPremiumProductByIntent(this);
        if (localPremiumConfiguration != null) {
            return localPremiumConfiguration.getProductName();
        }
        return super.getActionBarTitleText();
    }

    @Override
    protected int getActivityConfig() {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
                | ActivityConfig.ACTIONBAR_UP_TO_PARENT
                | ActivityConfig.THEME_BY_RES_ID
                | ActivityConfig.ACTIONBAR_TITLE_BY_TEXT
                | ActivityConfig.MENU_SEARCH
                | ActivityConfig.MENU_NETWORK_INDICATOR
                | ActivityConfig.MENU_PREMIUM
                | ActivityConfig.MENU_SUBSCRIPTION
                | ActivityConfig.MENU_SUBSCRIBE
                | ActivityConfig.MENU_PROBLEM;
    }

    @Override
    public void onResume() {
        super.onResume();
        track();
    }

    /**
     * Public, so it can be called from outside as well as from onResume. Nothing is sent without a
     * product, because the product code fills page level three; getPremiumConfiguration resolves
     * the intent twice here, once for the check and once for the code.
     */
    public void track() {
        if (getPremiumConfiguration() != null) {
            TealiumDataLayer.Companion.buildPageView(getIntent(), InteractionMode.NON_INTERACTIVE)
                    .pageLevel1(TealiumPL.PREMIUM)
                    .pageLevel2(TealiumPL2.PREVIEW)
                    .pageLevel3(getPremiumConfiguration().getProductCode())
                    .track();
        }
    }
}
