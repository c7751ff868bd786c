/*
 * Hosts one recommendation details fragment in the shared pane and reports an opened push message
 * to the inbox. On a fresh start onCreate passes the identifier from getIdentifier() to the
 * fragment as an argument. After recreation the fragment manager brings back the fragment it
 * already holds. onResume sends the push report once per intent.
 */
package de.pelreza.activity.recommendations;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.recommendations.RecommendationDetailsFragment;
import de.pelreza.model.Identifier;
import de.pelreza.utils.InboxUtils;

import io.reactivex.schedulers.Schedulers;

/**
 * Activity displays the details of a recommendation.
 */
public class RecommendationDetailsActivity extends AbstractRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on first creation; after recreation the earlier fragment is already in the pane,
        // and adding again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = new RecommendationDetailsFragment();

            Bundle args = new Bundle();
            Identifier identifier = getIdentifier();
            if(identifier != null) {
                args.putParcelable("de.pelreza.key.extra.IDENTIFIER", identifier);
            }else {
                // Without an identifier there is nothing to show, so the activity is closed.
                finish();
            }

            fragment.setArguments(args);

            getSupportFragmentManager().beginTransaction().add(R.id
                    .pane_placeholder, fragment).commit();
        }
    }


    /*
    reports an opened push message once
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getIntent().hasExtra("de.pelreza.key.extra.KEY_EXTRA_PUSH_MESSAGE_ID")) {
            // The report is subscribed on the IO scheduler and its outcome is not observed. The 0L
            // default only applies if the extra is not stored as a long.
            InboxUtils.Companion.getInstance()
                    .messageOpened(getIntent().getLongExtra("de.pelreza.key.extra.KEY_EXTRA_PUSH_MESSAGE_ID", 0L))
                    .subscribeOn(Schedulers.io())
                    .subscribe();
            // Removing the extra makes later resumes, for example after returning from another
            // screen, skip the report, so a message is counted once.
            getIntent().removeExtra("de.pelreza.key.extra.KEY_EXTRA_PUSH_MESSAGE_ID");
        }
    }

    @Override
    protected int getActivityConfig() {
        // The flags are OR-ed into one int that the base activity reads to set up orientation, up
        // navigation, the title from getActionBarTitleResId and the network indicator menu.
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE |
                ActivityConfig.ACTIONBAR_UP_TO_PARENT |
                ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID |
                ActivityConfig.MENU_NETWORK_INDICATOR;
    }

    @Override
    protected NavigationItem getNavigationItem() {
        // no navigation item for selection
        return null;
    }

    @Override
    protected int getActionBarTitleResId() {
        return R.string.activity_label_recommendations;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_nd;
    }
}
