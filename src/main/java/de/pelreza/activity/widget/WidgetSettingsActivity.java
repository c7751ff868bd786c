/*
 * Configures an app widget. It reads the widget id, shows a WidgetSettingsInitFragment, and
 * replaces it with a WidgetSettingsSelectionFragment once the watchlist and portfolio lists
 * arrive. On completion it stores the chosen data source through WidgetHelper and returns
 * RESULT_OK with the id. The id is kept in a field and in saved state, and the result stays
 * RESULT_CANCELED until that last step.
 */
package de.pelreza.activity.widget;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.widget.WidgetSettingsController;
import de.pelreza.fragment.widget.WidgetSettingsInitFragment;
import de.pelreza.fragment.widget.WidgetSettingsSelectionFragment;
import de.pelreza.model.portfolio.PortfolioInfoList;
import de.pelreza.model.watchlist.WatchlistInfoList;
import de.pelreza.sqlite.WidgetHelper;
import de.pelreza.widget.WidgetDataSource;

public class WidgetSettingsActivity extends AbstractRootActivity implements WidgetSettingsController {

    /**
     * Id of the widget being configured. It comes from the launch intent on a fresh start and from
     * saved state under "de.pelreza.widget.id" after recreation.
     */
    private int appWidgetId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            appWidgetId = getAppWidgetIdFromIntent(getIntent());
        } else {
            // Bundle.getInt returns 0 if the key is missing; onSaveInstanceState writes this key,
            // so a bundle saved by this activity carries the id.
            appWidgetId = savedInstanceState.getInt("de.pelreza.widget.id");
        }
        // Set before any choice is made, so leaving by back or up returns RESULT_CANCELED and the
        // widget host does not keep an unconfigured widget.
        setResult(RESULT_CANCELED, new Intent());
        if (savedInstanceState == null) {
            // This runs only on a fresh start; after recreation the fragment manager restores
            // whichever fragment was showing.
            onWidgetSettingsInit(appWidgetId);
        }
    }

    @Override
    protected void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("de.pelreza.widget.id", appWidgetId);
    }

    @Override
    protected int getActivityConfig() {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE | ActivityConfig.ACTIONBAR_UP_TO_FINISH
                | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID | ActivityConfig.MENU_NETWORK_INDICATOR;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onWidgetSettingsInit(int appWidgetId) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.pane_placeholder,
                WidgetSettingsInitFragment.create(appWidgetId), null);
        fragmentTransaction.commit();
    }

    @Override
    public void onWidgetSettingsLoaded(int appWidgetId, WatchlistInfoList wil, PortfolioInfoList pil) {
        if (isActive()) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                    .beginTransaction();
            fragmentTransaction.replace(R.id.pane_placeholder,
                    WidgetSettingsSelectionFragment.create(appWidgetId, wil, pil),
                    null);
            fragmentTransaction.commit();
        }
    }

    @Override
    public void onWidgetSettingsFinished(int appWidgetId, WidgetDataSource selectedDataSource) {
        // Does nothing when isActive() is false, which leaves the result cancelled. The id sent
        // back is the argument passed in, not the field.
        if (isActive()) {
            // Persist data
            WidgetHelper.getInstance().remapWidget(this, appWidgetId, selectedDataSource);
            // Set the result to RESULT_OK
            Intent resultValue = new Intent();
            resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            setResult(RESULT_OK, resultValue);
            // Finish the activity
            finish();
        }
    }

    private int getAppWidgetIdFromIntent(Intent intent) {
        int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // finish() only schedules closing. The invalid id is still returned, and onCreate goes on
        // to show the init fragment with it.
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }
        return appWidgetId;
    }

    @Override
    protected NavigationItem getNavigationItem() {
        return null;
    }

    @Override
    protected int getActionBarTitleResId() {
        return R.string.ab_title_settings;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity;
    }
}
