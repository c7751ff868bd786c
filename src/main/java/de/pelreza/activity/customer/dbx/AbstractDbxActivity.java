/*
 * Shared base for the dbx screens. It fixes the toolbar logo, the activity flags, the content
 * layout and the theme that every subclass inherits, so a subclass only adds its fragment and its
 * tracking. The overridden hooks supply these settings to AbstractRootActivity.
 */
package de.pelreza.activity.customer.dbx;

import android.os.Bundle;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.enums.Customer;

/**
 * Base {@link android.app.Activity} class for 'dbX' App.
 */
public abstract class AbstractDbxActivity extends AbstractRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first so the inherited setup is complete before the logo from
        // Customer.XMARKETS is set on the toolbar helper.
        super.onCreate(savedInstanceState);
        getToolBarHelper().setLogo(Customer.XMARKETS.getActionBarLogoResId());
    }

    @Override
    protected int getActivityConfig() {
        // Joins the flag constants with bitwise OR into one int, so adding or removing a behaviour
        // means adding or dropping one term.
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
        // Theme resource for the dbx screens; it sits next to the THEME_BY_RES_ID flag set above.
        return R.style.F100_Theme_cust_dbx;
    }
}
