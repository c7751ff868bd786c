/*
 * Runs a two-step share flow in one pane. Creation puts a ShareLoaderFragment into
 * pane_placeholder, and the ShareController callbacks then either swap in a ShareFragment built
 * from a headline and URL, or close the screen. Failure shows a short toast before finishing, and
 * a finished share just finishes.
 */
package de.pelreza.activity.share;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.share.ShareController;
import de.pelreza.fragment.share.ShareFragment;
import de.pelreza.fragment.share.ShareLoaderFragment;

public class ShareActivity extends AbstractRootActivity implements ShareController {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called on every creation, including recreation after a configuration change, so the flow
        // always restarts from the loader and replaces any restored fragment.
        onShareRequested();
    }

    @Override
    protected int getActivityConfig() {
        // Each flag is a single bit OR-ed into one int for the base class to read; this screen
        // also colours its action bar and navigates up to its parent.
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE | ActivityConfig.ACTIONBAR_UP_TO_PARENT
                | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID | ActivityConfig.ACTIONBAR_COLOR_BY_IDENTIFIER
                | ActivityConfig.MENU_NETWORK_INDICATOR;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onShareRequested() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.pane_placeholder, new ShareLoaderFragment(), null);
        fragmentTransaction.commit();
    }

    @Override
    public void onShareDataLoaded(String headline, String url) {
        // When isActive() is false the loaded data is dropped and the loader fragment stays in the
        // pane.
        if (isActive()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            fragmentTransaction.replace(R.id.pane_placeholder, ShareFragment.create(headline, url),
                    null);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onShareFailed() {
        Toast.makeText(this, R.string.share_txt_operation_failed, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onShareFinished() {
        finish();
    }

    @Override
    protected NavigationItem getNavigationItem() {
        return null;
    }

    @Override
    protected int getActionBarTitleResId() {
        return R.string.ab_title_share;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_nd;
    }
}
