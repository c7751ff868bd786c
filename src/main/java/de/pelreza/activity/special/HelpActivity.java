/*
 * Shows a HelpFragment in pane_placeholder of the plain activity layout, with up navigation that
 * finishes the screen and the network indicator menu.
 */
package de.pelreza.activity.special;

import android.os.Bundle;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.special.HelpFragment;

public class HelpActivity extends AbstractRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This goes through getFragmentManager() rather than the support manager, so HelpFragment
        // has to be a fragment type that manager accepts; the replace runs on every creation, so a
        // recreated screen gets a fresh HelpFragment.
        getFragmentManager().beginTransaction().replace(R.id.pane_placeholder, new HelpFragment())
                .commit();
    }

    @Override
    protected int getActivityConfig() {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE | ActivityConfig.ACTIONBAR_UP_TO_FINISH
                | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID | ActivityConfig.MENU_NETWORK_INDICATOR;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected NavigationItem getNavigationItem() {
        return null;
    }

    @Override
    protected int getActionBarTitleResId() {
        return R.string.ab_title_help;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity;
    }
}
