/*
 * Shared base for the comstage customer screens. It fixes the customer layout, theme, logo and
 * menu flags, so each subclass only adds its fragment and its tracking call.
 */
package de.pelreza.activity.customer.comstage;

import android.os.Bundle;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.enums.Customer;

public abstract class AbstractComstageActivity extends AbstractRootActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The logo comes from the COMSTAGE customer entry, matching the comstage theme returned by
        // getThemeResId.
        getToolBarHelper().setLogo(Customer.COMSTAGE.getActionBarLogoResId());
    }

    @Override
    protected int getActivityConfig() {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE | ActivityConfig.ACTIONBAR_NAVIGATION_DRAWER | ActivityConfig.THEME_BY_RES_ID | ActivityConfig.MENU_REFRESH | ActivityConfig.MENU_SEARCH | ActivityConfig.MENU_NETWORK_INDICATOR;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_customer;
    }

    @Override
    protected NavigationItem getNavigationItem() {
        // Returns null, so these screens name no navigation item to the base activity.
        return null;
    }

    @Override
    public int getThemeResId() {
        return R.style.F100_Theme_cust_comstage;
    }
}
