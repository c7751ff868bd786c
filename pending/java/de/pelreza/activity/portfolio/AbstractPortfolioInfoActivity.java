/*
 * Base screen for the portfolio list that decides on every post-resume whether to demand a login
 * or load the list. When no login is known, it records a login-required page impression and starts
 * the login flow once; on a later return still logged out, it finishes. When logged in and a
 * refresh is pending, it uses a list handed over in the intent once, or puts in a loader fragment.
 * The refreshAll flag ties it together: it is set on create and when a launched portfolio screen
 * reports RESULT_OK, and cleared after each load.
 */
package de.pelreza.activity.portfolio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.activity.depot.DepotSortActivity;
import de.pelreza.fragment.portfolio.PortfolioInfoController;
import de.pelreza.fragment.portfolio.PortfolioInfoListLoaderFragment;
import de.pelreza.model.portfolio.Portfolio;
import de.pelreza.model.portfolio.PortfolioInfoList;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.pl.PL1;
import de.pelreza.tracking.ga.pl.PL2;
import de.pelreza.utils.AuthUtils;

public abstract class AbstractPortfolioInfoActivity extends AbstractRootActivity implements PortfolioInfoController {

	/**
	 * Pending-reload flag read by onPostResume; onActivityResult only raises it, and the reload
	 * happens on the next post-resume.
	 */
	protected boolean refreshAll = false;

	/**
	 * Kept across recreation via the saved state so the login flow starts only once; a second
	 * logged-out pass finishes the activity instead.
	 */
	private boolean authenticationShown = false;
	protected FloatingActionButton floatingActionButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		refreshAll = true;
		floatingActionButton = findViewById(R.id.ffm_fab);
		if (savedInstanceState != null) {
			authenticationShown = savedInstanceState.getBoolean("authentication_shown");
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("authentication_shown", authenticationShown);
	}

	@Override
	protected void onPostResume() {
		super.onPostResume();
		// The page impression is skipped while the not-logged-in fragment is already showing, so
		// it is not tracked on every resume.
		if (!AuthUtils.isLoggedIn(this) && !isFragmentPresent("FRG_NAME_DEPOT_NOT_LOGGED_IN")) {
			Tracking t = Tracking.Companion.buildPageImpression();
			t.pageLevel1(PL1.PORTFOLIO);
			t.pageLevel2(PL2.LOGIN_REQUIRED);
			t.track();
			// First logged-out pass starts the login; coming back still logged out means the login
			// was left, so the screen closes.
			if (!authenticationShown) {
                authenticationShown = true;
                AuthUtils.startRequiredLoginProccess(AbstractPortfolioInfoActivity.this);
            } else {
			    finish();
            }
		} else if (AuthUtils.isLoggedIn(this) && refreshAll) {
			Parcelable p = getIntent().getParcelableExtra("de.pelreza.key.extra.PORTFOLIO_INFO_LIST");
			if (p != null && p instanceof PortfolioInfoList) {
				// The extra is removed so a later refresh fetches fresh data rather than reusing
				// the handed-over list.
				getIntent().removeExtra("de.pelreza.key.extra.PORTFOLIO_INFO_LIST");
				onPortfolioInfoListLoaded((PortfolioInfoList) p);
			} else {
				onPortfolioInfoListRequested();
			}
			// Cleared after either branch so plain resumes do not reload until onActivityResult or
			// onCreate sets it again.
			refreshAll = false;
		}
	}

	@Override
	protected int getActivityConfig() {
		return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE | ActivityConfig.ACTIONBAR_NAVIGATION_DRAWER
				| ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID | ActivityConfig.MENU_REFRESH | ActivityConfig.MENU_SEARCH
				| ActivityConfig.MENU_NETWORK_INDICATOR | ActivityConfig.BACKPRESS_TO_OVERVIEW;
	}

	@Override
	protected NavigationItem getNavigationItem() {
		return NavigationItem.PORTFOLIO;
	}

	@Override
	protected int getActionBarTitleResId() {
		return R.string.demoapp_title_portfolio_info;
	}

	@Override
	protected int getContentViewResId() {
		return R.layout.ffm_activity_fragment;
	}

    @Override
    public void onResume() {
        super.onResume();
    }

	@Override
	protected void onRefresh() {
		super.onRefresh();
		onPortfolioInfoListRequested();
	}

    @Override
	public void onPortfolioInfoListRequested() {
        // No fragment transaction is started when the activity is not active.
        if (isActive()) {
            if(floatingActionButton != null){
               // The button is hidden while the loader runs; it may be null if the layout has no
               // ffm_fab view.
               floatingActionButton.setVisibility(View.GONE);
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            // replace, not add, so the loader takes the place of whatever list or message fragment
            // the pane held.
            ft.replace(R.id.fffmt_fragment_pane, new PortfolioInfoListLoaderFragment());
            ft.commit();
        }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any of these request codes with RESULT_OK only marks a reload; e.g. a delete returning
		// OK on code 4 sets refreshAll, and onPostResume then reloads the list.
		if ((requestCode == 3
                || requestCode == 4
                || requestCode == 5
                || requestCode == 6
                || requestCode == 7
                || requestCode == 8
                || requestCode == 9
                || requestCode == 14
                || requestCode == 17
                || requestCode == 18)
                && resultCode == Activity.RESULT_OK) {
			refreshAll = true;
		}
	}

	public void onPortfolioCreateRequested() {
		if (isActive()) {
            Intent intent = new Intent(this, PortfolioCreateActivity.class);
            startActivityForResult(intent, 3);
        }
	}

	public void onPortfolioRenameRequested(Portfolio depot) {
        if (isActive() && depot != null) {
            Intent intent = new Intent(this, PortfolioRenameActivity.class);
            intent.putExtra("de.pelreza.key.extra.DEPOT", depot);
            startActivityForResult(intent, 5);
        }
	}

    public void onPortfolioSortRequested(Portfolio depot) {
        if (isActive() && depot != null) {
            Intent intent = new Intent(this, DepotSortActivity.class);
            intent.putExtra("de.pelreza.key.extra.DEPOT", depot);
            startActivityForResult(intent, 17);
        }
    }

    public void onPortfolioCashReserveEditRequested(Portfolio depot) {
        if (isActive() && depot != null) {
            Intent intent = new Intent(this, PortfolioCashReserveEditActivity.class);
            intent.putExtra("de.pelreza.key.extra.DEPOT", depot);
            startActivityForResult(intent, 14);
        }
    }

	public void onPortfolioDeleteRequested(Portfolio depot) {
		if (isActive() && depot != null) {
			Intent intent = new Intent(this, PortfolioDeleteActivity.class);
			intent.putExtra("de.pelreza.key.extra.DEPOT", depot);
			startActivityForResult(intent, 4);
		}
	}

    public void onPortfolioAddCommentRequested(Portfolio depot) {
        if (isActive() && depot != null) {
            Intent intent = new Intent(this, PortfolioAddCommentActivity.class);
            // Unlike the other launchers, only the portfolio's identifier goes into the DEPOT
            // extra, not the portfolio itself.
            intent.putExtra("de.pelreza.key.extra.DEPOT", depot.getIdentifier());
            // Shares request code 17 with sorting, so both lead to the same refresh on RESULT_OK.
            startActivityForResult(intent, 17);
        }
    }

}
