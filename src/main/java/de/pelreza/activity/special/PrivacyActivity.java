/*
 * Shows a PrivacyFragment in pane_placeholder of the activity_nd layout, with up navigation that
 * finishes the screen and a title from resources.
 */
package de.pelreza.activity.special;

import android.os.Bundle;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.special.PrivacyFragment;

public class PrivacyActivity extends AbstractRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the PrivacyFragment it held, so adding only
        // on a fresh start keeps exactly one instance; adding every time would stack a second
        // fragment in the same container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.pane_placeholder, new PrivacyFragment()).commit();
        }
    }

    @Override
    protected int getActivityConfig() {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE | ActivityConfig.ACTIONBAR_UP_TO_FINISH
                | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID;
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
        return R.string.ab_title_privacy;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_nd;
    }
}
