/*
 * Base screen for watchlist pages. It gates content on login and loads the watchlist info list
 * into the content frame through a loader fragment. The refreshAll flag, set in onCreate and by
 * successful child-screen results, makes onPostResume load once and then clears it. The request
 * methods each start a management screen for a result, using request codes 3, 5 and 17, which
 * onActivityResult here and in subclasses reads.
 */
package de.pelreza.activity.watchlist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.activity.depot.DepotSortActivity;
import de.pelreza.fragment.watchlist.WatchlistInfoController;
import de.pelreza.fragment.watchlist.WatchlistInfoListLoaderFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.watchlist.Watchlist;
import de.pelreza.model.watchlist.WatchlistInfoList;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.pl.PL1;
import de.pelreza.tracking.ga.pl.PL2;
import de.pelreza.utils.AuthUtils;

public abstract class AbstractWatchlistInfoActivity extends AbstractRootActivity implements WatchlistInfoController {
    /**
     * Records that login was started once; it is saved so a recreated activity does not start it
     * again.
     */
    private boolean authenticationShown;

    /**
     * Consumed in onPostResume: while true and logged in, the next resume loads the list, and the
     * flag is then reset.
     */
    protected boolean refreshAll = false;

    protected FloatingActionButton floatingActionButton;

    public AbstractWatchlistInfoActivity() {
        this.authenticationShown = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.refreshAll = true;

        this.floatingActionButton = (FloatingActionButton) this.findViewById(R.id.id_wikifolio_portfolio_fab);

        if (savedInstanceState != null) {
            this.authenticationShown = savedInstanceState.getBoolean("authentication_shown");
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("authentication_shown", this.authenticationShown);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // check if we are logged in
        boolean isLoggedIn = AuthUtils.isLoggedIn(this);
        // When logged out and no not-logged-in fragment is shown, the first resume starts the
        // login flow and a later one finishes the activity, for example when the user comes back
        // from login still logged out.
        if (!isLoggedIn && !this.isFragmentPresent("FRG_NAME_DEPOT_NOT_LOGGED_IN")) {
            Tracking notLoggedInTracking = Tracking.Companion.buildPageImpression();
            notLoggedInTracking.pageLevel1(PL1.WATCHLIST);
            notLoggedInTracking.pageLevel2(PL2.LOGIN_REQUIRED);
            notLoggedInTracking.track();
            if (!this.authenticationShown) {
                this.authenticationShown = true;
                // start login procedure
                AuthUtils.startRequiredLoginProccess(this);
            } else {
                finish();
            }
        } else if (isLoggedIn && this.refreshAll) {
            // A list passed in the intent is used once and removed, so later refreshes fetch fresh
            // data; a missing extra or one of the wrong type falls back to the loader.
            Parcelable parcelable = this.getIntent().getParcelableExtra("de.pelreza.key.extra.WATCHLIST_INFO_LIST");
            if (parcelable == null || !(parcelable instanceof WatchlistInfoList)) {
                this.onWatchlistInfoListRequested();
            } else {
                this.getIntent().removeExtra("de.pelreza.key.extra.WATCHLIST_INFO_LIST");
                this.onWatchlistInfoListLoaded((WatchlistInfoList) parcelable);
            }
            this.refreshAll = false;
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_watchlist;
    }

    @Override
    protected int getActionBarTitleResId() {
        return R.string.navigation_drawer_item_watchlists;
    }

    @Override
    protected int getActivityConfig() {
        // Bit flags OR-ed together for the root activity.
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE |
                ActivityConfig.ACTIONBAR_NAVIGATION_DRAWER |
                ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID |
                ActivityConfig.MENU_REFRESH |
                ActivityConfig.MENU_SEARCH |
                ActivityConfig.MENU_NETWORK_INDICATOR |
                ActivityConfig.BACKPRESS_TO_OVERVIEW;
    }

    @Override
    protected NavigationItem getNavigationItem() {
        return NavigationItem.WATCHLIST;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
        // A manual refresh always reloads, independent of refreshAll.
        this.onWatchlistInfoListRequested();
    }

    @Override
    public void onWatchlistInfoListRequested() {
        // Only while active; the FAB is hidden while the loader fragment replaces the content.
        if (this.isActive()) {
            if (this.floatingActionButton != null) {
                this.floatingActionButton.setVisibility(View.GONE);
            }
            final FragmentManager fragmentManager = this.getSupportFragmentManager();
            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.content_frame, new WatchlistInfoListLoaderFragment());
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request codes of the watchlist management screens
        if ((requestCode == 3) ||
                (requestCode == 4) ||
                (requestCode == 5) ||
                (requestCode == 6)) {
            if (resultCode == Activity.RESULT_OK) {
                this.refreshAll = true;
            }
        }
    }

    public void onWatchlistCreateRequested() {
        if (this.isActive()) {
            Intent intent = new Intent(this, WatchlistCreateActivity.class);
            this.startActivityForResult(intent, 3);
        }
    }

    public void onWatchlistRenameRequested(Watchlist watchlist) {
        if (this.isActive() && watchlist != null) {
            Intent intent = new Intent(this, WatchlistRenameActivity.class);
            intent.putExtra("de.pelreza.key.extra.DEPOT", watchlist);
            // Delete below shares code 5 with rename; in both cases a RESULT_OK only causes a
            // reload.
            this.startActivityForResult(intent, 5);
        }
    }

    public void onWatchlistSortRequested(Watchlist watchlist) {
        if (this.isActive() && watchlist != null) {
            Intent intent = new Intent(this, DepotSortActivity.class);
            intent.putExtra("de.pelreza.key.extra.DEPOT", watchlist);
            this.startActivityForResult(intent, 17);
        }
    }

    public void onWatchlistDeleteRequested(Watchlist watchlist) {
        if (this.isActive() && watchlist != null) {
            Intent intent = new Intent(this, WatchlistDeleteActivity.class);
            intent.putExtra("de.pelreza.key.extra.DEPOT", watchlist);
            this.startActivityForResult(intent, 5);
        }
    }

    public void onWatchlistAddCommentRequested(Watchlist watchlist) {
        if (this.isActive() && watchlist != null) {
            Intent intent = new Intent(this, WatchlistAddCommentActivity.class);
            Identifier identifier = watchlist.getIdentifier();
            // Only the identifier is sent here, while rename, sort and delete send the whole
            // watchlist.
            intent.putExtra("de.pelreza.key.extra.DEPOT", identifier);
            this.startActivityForResult(intent, 17);
        }
    }
}
