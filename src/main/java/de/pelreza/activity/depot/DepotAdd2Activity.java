/*
 * Drives a flow that places an instrument, given by an Identifier extra, into a watchlist or
 * portfolio. An init fragment calls back onDepotAdd2 with price data and both lists, which
 * DepotAdd2Fragment then shows. Choosing a watchlist either starts WatchlistAdd2Activity, when an
 * extributor is set, or runs a loader fragment in place. Choosing a portfolio starts
 * PortfolioItemBuySellActivity. The lower and upper limits and the extributor are passed on to
 * either child screen. The identifier survives recreation through ParcelableCache. A successful
 * result for request code 3 sets refreshAll, and onPostResume then reruns the init step.
 */
package de.pelreza.activity.depot;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.activity.portfolio.PortfolioItemBuySellActivity;
import de.pelreza.activity.watchlist.WatchlistAdd2Activity;
import de.pelreza.fragment.depot.DepotAdd2Controller;
import de.pelreza.fragment.depot.DepotAdd2Fragment;
import de.pelreza.fragment.depot.DepotAdd2InitFragment;
import de.pelreza.fragment.depot.DepotAdd2WatchlistLoaderFragment;
import de.pelreza.model.Identifier;
import de.pelreza.model.Price;
import de.pelreza.model.portfolio.PortfolioInfo;
import de.pelreza.model.portfolio.PortfolioInfoList;
import de.pelreza.model.watchlist.WatchlistInfo;
import de.pelreza.model.watchlist.WatchlistInfoList;
import de.pelreza.utils.ParcelableCache;

public class DepotAdd2Activity extends AbstractRootActivity implements DepotAdd2Controller {
	
	/**
	 * Filled from the intent on first creation or from ParcelableCache after recreation; if it is
	 * still null when a refresh is pending, the activity cancels instead of reloading.
	 */
	private Identifier identifier;
	/**
	 * Set in onActivityResult and consumed in onPostResume, so the reload transaction is committed
	 * only after the activity has fully resumed, not during result delivery.
	 */
	private boolean refreshAll = false;
	private String limitLower = null;
	private String limitUpper = null;
	private String extributor = null;

	@Override
	protected int getContentViewResId() {
		return R.layout.activity;
	}

	@Override
	protected int getActionBarTitleResId() {
		return R.string.ab_title_add_2;
	}

	@Override
	protected int getActivityConfig() {
		return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE | ActivityConfig.ACTIONBAR_UP_TO_FINISH | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID | ActivityConfig.MENU_NETWORK_INDICATOR;
	}
	
	@Override
	protected NavigationItem getNavigationItem() {
		return null;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The limits and extributor are read from the intent extras on every creation.
		Bundle bundle = getIntent().getExtras();
		if(bundle != null) {
			this.limitLower = bundle.getString("de.pelreza.key.extra.KEY_EXTRA_LIMIT_LOWER", null);
			this.limitUpper = bundle.getString("de.pelreza.key.extra.KEY_EXTRA_LIMIT_UPPER", null);
			this.extributor = bundle.getString("de.pelreza.key.extra.KEY_EXTRA_EXTRIBUTOR", null);
		}

		if(savedInstanceState == null) {	
			if(bundle != null) {
				this.identifier = bundle.getParcelable("de.pelreza.key.extra.IDENTIFIER");	
				if(identifier != null) {
					onDepotAdd2Init(identifier, this.extributor);
				}
			}
		}

		// On recreation the identifier comes from the ParcelableCache entry written in
		// onSaveInstanceState, not from the intent.
		if(savedInstanceState != null) {
			// Recreation does not rerun the init step; the pane comes back from the fragment
			// manager, and only the identifier is restored here.
			if(ParcelableCache.getInstance().containsPackage(this) && identifier == null) {
				identifier = (Identifier) ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.depot.identifier", this);
			}
		}
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Written on every save, even when identifier is null, so recreation reads back whatever
		// this instance held.
		ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.depot.identifier", identifier, this);
	}
	
	@Override
	protected void onPostResume() {
		super.onPostResume();
		
		if(refreshAll) {
			if(identifier != null) {
				onDepotAdd2Init(identifier, this.extributor);
				// The flag is cleared only on this branch; the other branch ends the activity, so
				// no refresh is left pending.
				refreshAll = false;
			}
			else {
				setResult(RESULT_CANCELED);
				finish();
			}
		}
		
	}
	
	@Override
	public void onResume () {
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Request code 3 is not started in this class, and only a RESULT_OK answer triggers the
		// reload. Codes 8 and 2 finish whatever their result, passing that result code on to the
		// caller.
		if(requestCode == 3) {	
			if(resultCode == RESULT_OK) {	
				refreshAll = true;
			}
		}
		else if((requestCode == 8) || (requestCode == 2)) {
			// returning from the portfolio or watchlist screen ends this flow
			setResult(resultCode);
			finish();
		}
		
	}

	public void onDepotAdd2Init(Identifier identifier, String extributor) {
		
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		ft.replace(R.id.pane_placeholder, DepotAdd2InitFragment.create(identifier, extributor));
		ft.commit();
	}
	
	@Override
	public void onDepotAdd2(Price viewData, WatchlistInfoList watchlistInfoList, PortfolioInfoList portfolioInfoList) {
		
		if(isActive()) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.pane_placeholder, DepotAdd2Fragment.create(viewData, watchlistInfoList, portfolioInfoList), null);
			ft.commit();
		}
		
	}

	@Override
	public void onDepotAdd2WatchlistIO(WatchlistInfo watchlistInfo, Price viewData) {
		
		if(isActive()) {
			// A null or empty extributor skips the hand-off and runs the loader below. Otherwise
			// the child's answer to request code 2 finishes this activity with the same result
			// code.
			if(!TextUtils.isEmpty(this.extributor)) {
				Intent intent = new Intent(this, WatchlistAdd2Activity.class);
				intent.putExtra("de.pelreza.key.extra.WATCHLIST", watchlistInfo.getIdentifier());
				intent.putExtra("de.pelreza.key.extra.IDENTIFIER", viewData.getIdentifier());
				intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_LIMIT_LOWER", this.limitLower);
				intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_LIMIT_UPPER", this.limitUpper);
				intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_EXTRIBUTOR", this.extributor);
				startActivityForResult(intent, 2);
				return;
			}
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.replace(R.id.pane_placeholder, DepotAdd2WatchlistLoaderFragment.create(watchlistInfo, viewData), null);
			ft.commit();
		}
		
	}

	@Override
	public void onDepotAdd2PortfolioIO(PortfolioInfo portfolioInfo, Price viewData) {
		
		if(isActive()) {
			Intent intent = new Intent(this, PortfolioItemBuySellActivity.class);
			intent.putExtra("de.pelreza.key.extra.PORTFOLIO", portfolioInfo.getIdentifier());
			intent.putExtra("de.pelreza.key.extra.ID_NOTATION", viewData.getIdNotation());
			intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_LIMIT_LOWER", this.limitLower);
			intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_LIMIT_UPPER", this.limitUpper);
			intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_EXTRIBUTOR", this.extributor);
			intent.putExtra("de.pelreza.key.ACTION", 1);		
			// Request code 8 ties the buy/sell screen's result to onActivityResult, which forwards
			// it and finishes this flow.
			startActivityForResult(intent, 8);
		}

	}
	
	@Override
	public void onDepotAdd2WatchlistSucceeded(WatchlistInfo watchlistInfo) {
		
		if(isActive()) {
			// The watchlist name is put into the success message, and RESULT_OK tells the caller
			// the add succeeded.
			Toast.makeText(this, getString(R.string.depot_txt_add_2_watchlist_success, watchlistInfo.getName()), Toast.LENGTH_SHORT).show();
			setResult(RESULT_OK);
			finish();
		}
		
	}
	
	@Override
	public void onDepotAdd2Failed(int errcode) {
		
		if(isActive()) {
			// A negative errcode picks the network error text and zero or positive picks the add
			// error; for example -1 shows network_loading_error and 3 shows depot_txt_add_2_error.
			Toast.makeText(this, (errcode<0)?R.string.network_loading_error:R.string.depot_txt_add_2_error, Toast.LENGTH_SHORT).show();
			setResult(RESULT_CANCELED);
			finish();
		}
		
	}
	
}
