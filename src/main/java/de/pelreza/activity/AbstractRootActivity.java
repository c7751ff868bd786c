package de.pelreza.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.app.NavUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;
import com.sourcepoint.cmplibrary.SpClient;
import com.sourcepoint.cmplibrary.SpConsentLib;
import com.sourcepoint.cmplibrary.exception.CampaignType;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;
import com.sourcepoint.cmplibrary.util.SpUtils;

import de.pelreza.R;
import de.pelreza.fragment.AbstractFragment;
import de.pelreza.fragment.FragmentAdapter;
import de.pelreza.model.Identifier;
import de.pelreza.sqlite.model.LocalPremiumConfiguration;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.event.TealiumEventAction;
import de.pelreza.tracking.tealium.event.TealiumEventCategory;
import de.pelreza.utils.ConsentFactory;
import de.pelreza.utils.IntentUtils;
import de.pelreza.utils.MenuUtils;
import de.pelreza.utils.StringUtils;
import de.pelreza.utils.agma.AgmaManager;
import de.pelreza.utils.consent.TrackingVendors;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base of the app's screens. The subclass names its layout, title, navigation item and an
 * {@link ActivityConfig} value; from these this class sets theme, orientation, toolbar, up
 * navigation, drawer and options menu. It also reads the screen's identifier from the intent URI
 * and offers the helpers the screens share (progress indicator, current pager fragment, share
 * intent, disposables).
 */
import java.util.List;

public abstract class AbstractRootActivity extends AbstractActivity implements NavigationView.OnNavigationItemSelectedListener {

  /**
   * A screen that tracks a page view of itself, e.g. again whenever its pager changes the page.
   */
  public interface Trackable {
    void track();
  }

  /**
   * Tracks the page view of a {@link Trackable} each time a ViewPager2 selects a page.
   */
  public static class PageChangeTracker2 extends ViewPager2.OnPageChangeCallback {
    private final Trackable trackable;

    public PageChangeTracker2(Trackable trackable) {
      this.trackable = trackable;
    }

    @Override
    public void onPageSelected(int position) {
      trackable.track();
    }
  }

  public final CompositeDisposable disposables = new CompositeDisposable();
  public ViewGroup mainViewGroup;
  private ToolBarHelper toolBarHelper;
  private NavigationDrawerHelper navigationDrawerHelper;
  private Menu optionsMenu;
  private Identifier identifier;
  private boolean identifierRead = false;
  private boolean active = false;
  private boolean progress = false;
  private boolean didTrackReferrer = false;
  private Intent shareIntent;
  private boolean injected = false;
  private SpConsentLib spConsentLib;

  /**
   * Shows the consent message or privacy manager over the screen and applies the user's choice
   * to the tracking vendors and the ad SDK.
   */
  private final SpClient spClient = new SpClient() {
    @Override
    public void onUIReady(@NonNull View view) {
      spConsentLib.showView(view);
    }

    @Override
    public void onUIFinished(@NonNull View view) {
      spConsentLib.removeView(view);
    }

    @Override
    public void onConsentReady(@NonNull SPConsents consent) {
      AgmaManager.INSTANCE.updateConsent(consent.getGdpr() != null ? consent.getGdpr().getConsent().getEuconsent() : null);
      TrackingVendors.INSTANCE.trackVendors(AbstractRootActivity.this);
    }

    @Override
    public void onSpFinished(@NonNull SPConsents consents) {
    }

    @Override
    public void onError(@NonNull Throwable error) {
      Log.e("F100", "Consent error", error);
    }
  };

  protected abstract int getContentViewResId();

  protected abstract int getActivityConfig();

  protected int getActionBarTitleResId() {
    return R.string.string_empty;
  }

  protected String getActionBarTitleText() {
    return null;
  }

  protected NavigationItem getNavigationItem() {
    return null;
  }

  public int getThemeResId() {
    return R.style.F100_Theme;
  }

  /**
   * Runs before the theme is set and the view is created, with the launching intent.
   */
  protected void onPreInit(Intent intent) {
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AbstractRootActivity_GeneratedInjector) generatedComponent()).injectAbstractRootActivity(this);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    final int config = getActivityConfig();
    onPreInit(getIntent());
    if (ActivityConfig.isSet(config, ActivityConfig.THEME_BY_RES_ID)) {
      setTheme(getThemeResId());
    }
    super.onCreate(savedInstanceState);
    if (ActivityConfig.isSet(config, ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE) && !getResources().getBoolean(R.bool.isTablet)) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    setContentView(getContentViewResId());
    mainViewGroup = findViewById(android.R.id.content);
    toolBarHelper = new ToolBarHelper(this);
    toolBarHelper.setDisplayHomeAsUpEnabled(ActivityConfig.isSet(config, ActivityConfig.ACTIONBAR_UP_TO_PARENT | ActivityConfig.ACTIONBAR_UP_TO_FINISH));
    if (ActivityConfig.isSet(config, ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID)) {
      toolBarHelper.setTitle(this, getActionBarTitleResId());
    } else if (ActivityConfig.isSet(config, ActivityConfig.ACTIONBAR_TITLE_BY_TEXT)) {
      toolBarHelper.setTitle(this, getActionBarTitleText());
    } else if (ActivityConfig.isSet(config, ActivityConfig.ACTIONBAR_TITLE_BY_IDENTIFIER) && getIdentifier() != null) {
      toolBarHelper.setTitle(this, getIdentifier().getDescription());
    }
    if (ActivityConfig.isSet(config, ActivityConfig.ACTIONBAR_LOGO_F100)) {
      toolBarHelper.setLogo(R.mipmap.ic_launcher);
    }
    navigationDrawerHelper = new NavigationDrawerHelper(this, ActivityConfig.isSet(config, ActivityConfig.ACTIONBAR_NAVIGATION_DRAWER));
    getLifecycle().addObserver(navigationDrawerHelper);
    loadMessage(false);
  }

  /**
   * Gives consent to the vendors and categories (the developer tools' enabled trackers); the
   * resulting consents are applied as when the user gave them.
   */
  public void sendCustomConsentTo(List<String> vendors, List<String> categories,
      List<String> legIntCategories) {
    ConsentFactory.INSTANCE.getSpConsentLib(spClient, this).customConsentTo(vendors, categories,
        legIntCategories, consents -> {
          if (consents != null) {
            spClient.onConsentReady(consents);
          }
          return kotlin.Unit.INSTANCE;
        });
  }

  /**
   * Asks the consent library for the consent message (shown when consent is due), or, forced,
   * opens the privacy manager.
   */
  public void loadMessage(boolean force) {
    spConsentLib = ConsentFactory.INSTANCE.getSpConsentLib(spClient, this);
    if (force) {
      spConsentLib.loadPrivacyManager(
          ConsentFactory.INSTANCE.getConsentPropertyEntity().getPrivacyManagerId(), CampaignType.GDPR);
    } else {
      spConsentLib.loadMessage();
    }
  }

  /**
   * Forgets the stored consent.
   */
  public void clearSourcePointData() {
    SpUtils.clearAllData(this);
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    navigationDrawerHelper.syncState();
  }

  @Override
  public void onConfigurationChanged(@NonNull android.content.res.Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    navigationDrawerHelper.onConfigurationChanged(newConfig);
  }

  @Override
  protected void onResume() {
    super.onResume();
    active = true;
    toolBarHelper.update();
    navigationDrawerHelper.update(this);
  }

  @Override
  protected void onPause() {
    active = false;
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    disposables.dispose();
    super.onDestroy();
  }

  /**
   * True between onResume and onPause; callbacks of loads check it before they touch the views.
   */
  public boolean isActive() {
    return active;
  }

  public ToolBarHelper getToolBarHelper() {
    return toolBarHelper;
  }

  /**
   * The identifier of the screen's subject, read once from the intent URI unless set by
   * {@link #refreshIdentifier(Identifier)}.
   */
  public Identifier getIdentifier() {
    if (!identifierRead) {
      identifierRead = true;
      identifier = IntentUtils.getIdentifier(getIntent());
    }
    return identifier;
  }

  public void refreshIdentifier(Identifier identifier) {
    this.identifier = identifier;
    this.identifierRead = true;
  }

  /**
   * The premium product the screen belongs to; none unless a premium screen says otherwise.
   */
  public LocalPremiumConfiguration getPremiumConfiguration() {
    return null;
  }

  /* ----------------------------------------------------------------------------- */
  /* OPTIONS MENU ---------------------------------------------------------------- */
  /* ----------------------------------------------------------------------------- */

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    super.onCreateOptionsMenu(menu);
    optionsMenu = menu;
    getMenuInflater().inflate(R.menu.ab_menu_root, menu);
    final int config = getActivityConfig();
    final Identifier identifier = getIdentifier();
    menu.findItem(R.id.menu_search).setVisible(ActivityConfig.isSet(config, ActivityConfig.MENU_SEARCH));
    menu.findItem(R.id.menu_refresh).setVisible(ActivityConfig.isSet(config, ActivityConfig.MENU_REFRESH));
    menu.findItem(R.id.menu_network_indicator).setVisible(progress && ActivityConfig.isSet(config, ActivityConfig.MENU_NETWORK_INDICATOR));
    menu.findItem(R.id.menu_notification_center_main).setVisible(ActivityConfig.isSet(config, ActivityConfig.MENU_NOTIFICATION_CENTER));
    menu.findItem(R.id.menu_sort_top_news).setVisible(ActivityConfig.isSet(config, ActivityConfig.MENU_SORT_TOP_NEWS));
    menu.findItem(R.id.menu_sort).setVisible(ActivityConfig.isSet(config, ActivityConfig.MENU_SORT));
    menu.findItem(R.id.menu_favs).setVisible(ActivityConfig.isSet(config, ActivityConfig.MENU_IDENTIFIER) && MenuUtils.isMenuFavsEnabled(identifier));
    menu.findItem(R.id.menu_share).setVisible((ActivityConfig.isSet(config, ActivityConfig.MENU_SHARE) || ActivityConfig.isSet(config, ActivityConfig.MENU_IDENTIFIER))
        && (shareIntent != null || MenuUtils.isShareMenuEnabled(identifier)));
    if (ActivityConfig.isSet(config, ActivityConfig.MENU_SEARCH)) {
      setToolbarSearchView();
    }
    return true;
  }

  /**
   * Turns the search item into the screen's search field; screens with their own search override
   * it. By default the search item opens the instrument search.
   */
  public void setToolbarSearchView() {
  }

  public MenuItem getMenuItem(@IdRes int id) {
    return optionsMenu != null ? optionsMenu.findItem(id) : null;
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    final int id = item.getItemId();
    final int config = getActivityConfig();
    if (id == android.R.id.home) {
      if (ActivityConfig.isSet(config, ActivityConfig.ACTIONBAR_UP_TO_FINISH)) {
        finish();
      } else if (ActivityConfig.isSet(config, ActivityConfig.ACTIONBAR_UP_TO_PARENT) && NavUtils.getParentActivityName(this) != null) {
        NavUtils.navigateUpFromSameTask(this);
      } else {
        finish();
      }
      return true;
    } else if (id == R.id.menu_search) {
      startActivity(IntentUtils.create(this, R.string.intent_uri_path_instrument_search));
      return true;
    } else if (id == R.id.menu_refresh) {
      onRefresh();
      return true;
    } else if (id == R.id.menu_favs) {
      return MenuUtils.onMenuFavsClicked(this, getIdentifier(), true);
    } else if (id == R.id.menu_share) {
      if (shareIntent != null) {
        startActivity(Intent.createChooser(shareIntent, item.getTitle()));
        return true;
      }
      return MenuUtils.onMenuShareClicked(this, getIdentifier());
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The refresh item: screens reload their data here.
   */
  protected void onRefresh() {
  }

  @Override
  public boolean onNavigationItemSelected(@NonNull MenuItem item) {
    return navigationDrawerHelper.onNavigationItemSelected(this, item);
  }

  @Override
  public void onBackPressed() {
    if (ActivityConfig.isSet(getActivityConfig(), ActivityConfig.BACKPRESS_TO_OVERVIEW) && isTaskRoot()) {
      startActivity(IntentUtils.create(this, R.string.intent_uri_path_main));
      finish();
      return;
    }
    super.onBackPressed();
  }

  /**
   * Makes the share item share this intent (e.g. an article link built by a loader fragment).
   */
  public void setShareIntent(Intent intent) {
    shareIntent = intent;
    invalidateOptionsMenu();
  }

  public void onShareIntentAvailable(Intent intent) {
    setShareIntent(intent);
  }

  /* ----------------------------------------------------------------------------- */
  /* PROGRESS, FRAGMENTS, REFERRER ---------------------------------------------- */
  /* ----------------------------------------------------------------------------- */

  /**
   * Shows the network indicator in the toolbar while something loads.
   */
  public void showProgress() {
    progress = true;
    invalidateOptionsMenu();
  }

  public void hideProgress() {
    progress = false;
    invalidateOptionsMenu();
  }

  /**
   * Whether a fragment with this tag is added.
   */
  public boolean isFragmentPresent(String frgName) {
    return getSupportFragmentManager().findFragmentByTag(frgName) != null;
  }

  /**
   * Puts the fragment into the container, keyed by its class name, and optionally onto the back stack.
   */
  protected void replaceFragment(@IdRes int containerId, Fragment fragment, boolean addToBackStack) {
    final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
        .replace(containerId, fragment, fragment.getClass().getName());
    if (addToBackStack) {
      transaction.addToBackStack(fragment.getClass().getName());
    }
    transaction.commit();
  }

  /**
   * The fragment that the ViewPager2 with this id shows.
   */
  protected AbstractFragment getCurrentFragment(@IdRes int viewPagerResId) {
    final View view = findViewById(viewPagerResId);
    if (view instanceof ViewPager2 && ((ViewPager2) view).getAdapter() instanceof FragmentAdapter) {
      final Fragment fragment = ((FragmentAdapter) ((ViewPager2) view).getAdapter())
          .findFragmentAtPosition(getSupportFragmentManager(), ((ViewPager2) view).getCurrentItem());
      return fragment instanceof AbstractFragment ? (AbstractFragment) fragment : null;
    }
    return null;
  }

  /**
   * Tracks, once, the REFERRER parameter of the URI that opened the screen.
   *
   * @return true if a referrer was tracked
   */
  public boolean trackReferrer(Intent intent) {
    if (didTrackReferrer || intent == null || intent.getData() == null) {
      return false;
    }
    didTrackReferrer = true;
    final String referrer = intent.getData().getQueryParameter("REFERRER");
    if (!StringUtils.isFilled(referrer)) {
      return false;
    }
    TealiumDataLayer.Companion.buildEvent(InteractionMode.NON_INTERACTIVE)
        .eventCategory(TealiumEventCategory.APP)
        .eventPageElementName(TealiumEventAction.OPEN_BY_REFERRER)
        .eventProperty(referrer, false)
        .track();
    Log.d("F100", "Opened by referrer " + referrer);
    return true;
  }
}
