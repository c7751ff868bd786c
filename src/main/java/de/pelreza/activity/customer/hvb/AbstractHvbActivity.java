/*
 * Shared base for the hvb screens. It gives every subclass the Customer.HVB toolbar logo, a fixed
 * set of activity flags, the activity_customer layout and the hvb theme through overridden hooks
 * of AbstractRootActivity. Subclasses then only add their fragment and their tracking.
 */
package de.pelreza.activity.customer.hvb;

import android.os.Bundle;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.enums.Customer;

/**
 * Base {@link android.app.Activity} class for 'hvb' App.
 */
public abstract class AbstractHvbActivity extends AbstractRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate must run first so its setup is complete before the logo is set on the
        // toolbar helper.
        super.onCreate(savedInstanceState);
        getToolBarHelper().setLogo(Customer.HVB.getActionBarLogoResId());
    }

    @Override
    protected int getActivityConfig() {
        // The flag constants are ORed into a single int; changing a behaviour means adding or
        // removing one term.
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE
                | ActivityConfig.ACTIONBAR_NAVIGATION_DRAWER
                | ActivityConfig.THEME_BY_RES_ID
                | ActivityConfig.MENU_REFRESH
                | ActivityConfig.MENU_SEARCH
                | ActivityConfig.MENU_NETWORK_INDICATOR;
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
        //disable drawer-navigation
        return null;
    }

    @Override
    public int getThemeResId() {
        // Theme resource for the hvb screens, set alongside the THEME_BY_RES_ID flag.
        return R.style.F100_Theme_cust_hvb;
    }
}
