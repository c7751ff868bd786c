/*
 * Shows an ImprintFragment in pane_placeholder of the plain activity layout, with a title from
 * resources and up navigation that finishes the screen; no network indicator menu is requested.
 */
package de.pelreza.activity.special;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.special.ImprintFragment;

public class ImprintActivity extends AbstractRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The replace runs on every creation, so after recreation the fragment restored by the
        // manager is swapped for a new ImprintFragment rather than kept.
        fragmentTransaction.replace(R.id.pane_placeholder, new ImprintFragment());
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
        return R.string.ab_title_imprint;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity;
    }
}
