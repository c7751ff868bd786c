/*
 * Shows a SettingsFragment in pane_placeholder of the plain activity layout, titled from
 * R.string.settings, with up navigation that finishes the screen and the network indicator menu.
 */
package de.pelreza.activity.special;

import android.os.Bundle;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.special.SettingsFragment;

public class SettingsActivity extends AbstractRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no savedInstanceState check, so each creation replaces whatever the manager
        // restored with a new SettingsFragment and the pane ends up with one fragment either way.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.pane_placeholder, new SettingsFragment()).commit();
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
        return R.string.settings;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity;
    }
}
