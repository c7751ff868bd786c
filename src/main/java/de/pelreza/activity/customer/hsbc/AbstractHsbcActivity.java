/*
 * Shared base for the hsbc screens. It sets the Customer.HSBC toolbar logo, the activity flags,
 * the activity_customer layout and the hsbc theme for every subclass. The overridden hooks supply
 * these settings to AbstractRootActivity, so subclasses only add a fragment and tracking.
 */
package de.pelreza.activity.customer.hsbc;

import android.os.Bundle;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.enums.Customer;

public abstract class AbstractHsbcActivity extends AbstractRootActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first so the inherited setup is done before the logo is set on the
        // toolbar helper.
        super.onCreate(savedInstanceState);
        getToolBarHelper().setLogo(Customer.HSBC.getActionBarLogoResId());
    }

    @Override
    protected int getActivityConfig() {
        // One int built by ORing the flag constants; each behaviour is one term that can be added
        // or dropped.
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
        // Theme resource for the hsbc screens, used together with the THEME_BY_RES_ID flag above.
        return R.style.F100_Theme_cust_hsbc;
    }
}
