/*
 * Shows a TermsOfUseFragment in pane_placeholder of the plain activity layout, titled from
 * resources, with up navigation that finishes the screen and no network indicator menu.
 */
package de.pelreza.activity.special;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.special.TermsOfUseFragment;

public class TermsOfUseActivity extends AbstractRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // This uses replace rather than add, so when the activity is recreated and a restored
        // fragment is already in the container, the new TermsOfUseFragment takes its place instead
        // of sitting on top of it.
        fragmentTransaction.replace(R.id.pane_placeholder, new TermsOfUseFragment());
        fragmentTransaction.commit();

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
        return R.string.ab_title_terms_of_use;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity;
    }
}
