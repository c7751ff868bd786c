/*
 * Shows RatingFragment in the plain activity layout's pane placeholder. The action bar is titled
 * with the rating preference string, and its up button finishes the activity.
 */
package de.pelreza.activity.special;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.special.RatingFragment;

/**
 * Hosts RatingFragment (rate the app in the store or recommend it by mail), opened from the help
 * screen.
 */
public class RatingActivity extends AbstractRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace is used rather than add, with no savedInstanceState check. On recreation the
        // restored fragment is swapped for a fresh RatingFragment instead of a second one being
        // stacked.
        fragmentTransaction.replace(R.id.pane_placeholder, new RatingFragment());
        fragmentTransaction.commit();
    }

    @Override
    protected int getActivityConfig() {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE | ActivityConfig.ACTIONBAR_UP_TO_FINISH
                | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID;
    }

    @Override
    protected NavigationItem getNavigationItem() {
        // No navigation item is tied to this screen.
        return null;
    }

    @Override
    protected int getActionBarTitleResId() {
        return R.string.prefs_title_rating;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity;
    }
}
