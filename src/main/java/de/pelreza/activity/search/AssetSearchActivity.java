/*
 * Runs the asset search as a chain of fragments swapped in one pane: an overview, a configuration
 * loader, a type chooser or details form, then a result list per asset type. Customer, search type
 * and config come from the intent extras in onPreInit, and onCreate reads them after
 * super.onCreate to pick the first fragment, the toolbar logo, the theme and the title. Fragments
 * report back through the IAssetSearchConfigHandler callbacks, which choose the next fragment and
 * usually push it onto the back stack. Back from the overview jumps to the main overview screen.
 * Page views are tracked on entering the overview and for each result.
 */
package de.pelreza.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.enums.Customer;
import de.pelreza.enums.SearchType;
import de.pelreza.fragment.search.AbstractAssetSearchFragment;
import de.pelreza.fragment.search.AssetSearchDetailsFragment;
import de.pelreza.fragment.search.AssetSearchLoaderFragment;
import de.pelreza.fragment.search.AssetSearchOverviewFragment;
import de.pelreza.fragment.search.AssetSearchTypeFragment;
import de.pelreza.fragment.search.BondSearchResultFragment;
import de.pelreza.fragment.search.DerivativeSearchResultFragment;
import de.pelreza.fragment.search.FundSearchResultFragment;
import de.pelreza.fragment.search.IAssetSearchConfigHandler;
import de.pelreza.fragment.search.StockSearchResultFragment;
import de.pelreza.model.impl_json.search.assets.JsonBondSearchResult;
import de.pelreza.model.impl_json.search.assets.JsonDerivativeSearchResult;
import de.pelreza.model.impl_json.search.assets.JsonFundSearchResult;
import de.pelreza.model.impl_json.search.assets.JsonStockSearchResult;
import de.pelreza.model.search.SearchConfiguration;
import de.pelreza.model.search.SearchConfigurationList;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.pl.TealiumPL;
import de.pelreza.tracking.tealium.pl.TealiumPL2;
import de.pelreza.utils.IntentUtils;

import java.util.List;

import org.json.JSONObject;

/**
 * The activity is responsible for the asset search: overview, search configuration and search results.
 */
public class AssetSearchActivity extends AbstractRootActivity implements IAssetSearchConfigHandler {

    /**
     * Optional; when set it supplies the toolbar logo and theme, and the action bar title resource
     * becomes 0.
     */
    private Customer customer;
    /**
     * Null means the search starts at the overview; set, it skips the overview and goes straight
     * to loading or details.
     */
    private SearchType type;
    /**
     * Only used together with type: a preset config skips loading and opens the details form
     * directly.
     */
    private SearchConfiguration config;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // update logo on header of bar
        if (customer != null && getToolBarHelper() != null) {
            getToolBarHelper().setLogo(customer.getActionBarLogoResId());
        }

        // Only on a fresh start. For example, type STOCKS with no config shows the loader
        // fragment, while no type at all shows the overview and tracks its page view. None of
        // these first fragments is added to the back stack.
        if (savedInstanceState == null) {
            if (type == null) {
                TealiumDataLayer.Companion.buildPageView(getIntent(), InteractionMode.NON_INTERACTIVE)
                        .pageLevel1(TealiumPL.RESEARCH)
                        .track();

                replaceFragment(R.id.pane_placeholder, new AssetSearchOverviewFragment(), false);
            } else if (config != null) {
                // shortcut
                replaceFragment(R.id.pane_placeholder, AssetSearchDetailsFragment.create(type, config), false);
            } else {
                replaceFragment(R.id.pane_placeholder, AssetSearchLoaderFragment.create(customer, type), false);
            }
        }
    }

    @Override
    protected void onPreInit(Intent intent) {
        super.onPreInit(intent);

        // on receiving a valid intent - inspect and load passed extras
        if (intent != null) {
            // Without extras the three fields stay null, which leads onCreate to the overview.
            final Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // A missing key gives null, and casting null does not throw.
                customer = (Customer) extras.getSerializable("de.pelreza.key.extra.CUSTOMER");
                type = (SearchType) extras.getSerializable("de.pelreza.key.extra.SEARCH_TYPE");
                config = extras.getParcelable("de.pelreza.key.extra.SEARCH_CONFIG");
            }
        }
    }

    @Override
    protected int getActivityConfig() {
        // A customer swaps the title flag for the theme flag, matching getActionBarTitleResId
        // returning 0 and getThemeResId using the customer theme in that case.
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE |
                ActivityConfig.ACTIONBAR_UP_TO_PARENT |
                ActivityConfig.MENU_SEARCH |
                ActivityConfig.MENU_REFRESH |
                ActivityConfig.MENU_NETWORK_INDICATOR |
                (customer == null ? ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID : ActivityConfig.THEME_BY_RES_ID);
    }

    @Override
    public void onBackPressed() {
        // Decides from the fragment currently in the pane, not from the back stack.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.pane_placeholder);
        if (f instanceof AssetSearchOverviewFragment) {
            // overview state - return to the main overview
            Intent intent = IntentUtils.create(this, R.string.intent_uri_path_main_overview);
            // CLEAR_TOP makes an existing main overview in the task come to the front with the
            // activities above it removed, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            // pop out current state
            super.onBackPressed();
        }
    }


    // NAVIGATION ---------------------------------------------------

    @Override
    protected NavigationItem getNavigationItem() {
        return NavigationItem.RESEARCH;
    }


    // LIFECYCLE METHODS ---------------------------------------------------

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public int getThemeResId() {
        // Without a customer the app's default theme is used.
        return customer != null ? customer.getThemeResId() : R.style.F100_Theme;
    }

    @Override
    protected int getActionBarTitleResId() {
        // 0 stands for no title resource when a customer is set, whose logo is shown instead.
        return customer != null ? 0 : R.string.ab_title_research;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_nd;
    }


    // EVENT HANDLING ------------------------------------------

    @Override
    public void onConfigurationLoaded(SearchType type, SearchConfigurationList configGeneral,
                                      SearchConfigurationList configPremium) {

        // Ignores the result when data is missing or isActive() is false, so no fragment
        // transaction is started in that state.
        if (type == null || configGeneral == null || configGeneral.getSearchConfigurations() == null || !isActive()) {
            return;
        }

        // check how many search configurations received -> on more than one, the user must chose a type for search

        final List<SearchConfiguration> allConfigurations = configGeneral.getSearchConfigurations();

        Fragment fragment;
        // One configuration needs no choice and opens details directly. With three, the type
        // chooser gets the general and premium lists. An empty list leaves fragment null for
        // replaceFragment.
        if (allConfigurations.size() == 1) {
            fragment = AssetSearchDetailsFragment.create(type, allConfigurations.get(0));
        } else if (allConfigurations.size() > 1) {
            fragment = AssetSearchTypeFragment.create(type, configGeneral, configPremium);
        } else {
            fragment = null;
        }

        // this.type is the type from the intent, not the parameter. Started from the overview, the
        // step is back-stacked so back returns to the overview. Started with a type, the loader is
        // replaced without a back stack entry, so back does not land on it.
        replaceFragment(fragment, this.type == null);
    }

    @Override
    public void onConfigurationLoaded(SearchType type, SearchConfiguration config) {
        // on loaded config replace with details fragment
        if (type != null && config != null) {
            // A single chosen configuration is always back-stacked, so back returns to the type
            // chooser.
            replaceFragment(AssetSearchDetailsFragment.create(type, config), true);
        }
    }

    @Override
    public void onSearchResult(SearchType type, SearchConfiguration config, JSONObject body, Integer idGroupIssuer) {
        if (type != null && body != null) {
            AbstractAssetSearchFragment fragment = null;

            // Each asset type gets its own JSON wrapper and result fragment; funds and ETFs share
            // one, as do certificates and warrants, and only derivatives receive the issuer group.
            // A type without a case here leaves fragment null.
            switch (type) {
                case STOCKS:
                    fragment = StockSearchResultFragment.create(new JsonStockSearchResult(body));
                    break;

                case BONDS:
                    fragment = BondSearchResultFragment.create(new JsonBondSearchResult(body));
                    break;

                case FUNDS:
                case ETFS:
                    fragment = FundSearchResultFragment.create(new JsonFundSearchResult(body));
                    break;

                case CERTIFICATES:
                case WARRANTS:
                    fragment = DerivativeSearchResultFragment.create(new JsonDerivativeSearchResult(body), idGroupIssuer);
                    break;
            }

            // Tracking runs before the fragment swap for every non-null type and body.
            trackResult(type, config);
            replaceFragment(fragment, true);
        }
    }

    /**
     * Fixes every swap to the single pane used by this activity.
     */
    private void replaceFragment(Fragment fragment, boolean addToBackStack) {
        super.replaceFragment(R.id.pane_placeholder, fragment, addToBackStack);
    }

    /**
     * The status code is not evaluated; any failure shows the same short toast.
     */
    @Override
    public void onConfigurationFailed(int status) {
        // show error message - nothing more - no retry
        Toast.makeText(this, R.string.network_loading_error, Toast.LENGTH_SHORT).show();
    }


    // INTERNAL HELPER -------------------------------------------------------

    private void trackResult(final SearchType type, final SearchConfiguration config) {
        // Only the type reaches tracking; the config argument is not forwarded.
        tealiumTrack(type);
    }

    private void tealiumTrack(final SearchType type) {
        // The third page level is the type's PL2 value, or null without a type.
        TealiumDataLayer.Companion.buildPageView(getIntent(), InteractionMode.NON_INTERACTIVE)
                .pageLevel1(TealiumPL.RESEARCH)
                .pageLevel2(TealiumPL2.RESULT)
                .pageLevel3(type != null ? type.getPL2().getValue() : null)
                .track();
    }
}
