/*
 * Shows the chart analysis screen with the toolbar hidden, and opens the layout's drawer on the
 * first visit, recording in default shared preferences once it has opened so later visits start
 * closed. Each resume sends a non-interactive page view when the activity has an identifier.
 * Configuration changes reported through the ChartControlFragment listener are handed straight to
 * the ChartFragment in the layout.
 */
package de.pelreza.activity.chart;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.chart.ChartControlFragment;
import de.pelreza.fragment.chart.ChartFragment;
import de.pelreza.model.chart.ChartConfiguration;
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer;
import de.pelreza.tracking.tealium.event.InteractionMode;
import de.pelreza.tracking.tealium.pl.TealiumPL;
import de.pelreza.tracking.tealium.pl.TealiumPL2;

/**
 * Displays a chart
 */
public class ChartActivity extends AbstractRootActivity
        implements ChartControlFragment.ChartConfigurationListener {

    /*
	 * Life cycle
	 */

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_chart;
    }

    @Override
    protected int getActionBarTitleResId() {
        return R.string.ab_title_chart_analysis;
    }

    @Override
    protected int getActivityConfig() {
        // Zero combines none of the ActivityConfig bits that the other activities set here.
        return 0;
    }

    @Override
    protected NavigationItem getNavigationItem() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getToolBarHelper().setVisible(false);

        DrawerLayout mDrawer = findViewById(R.id.chart_drawer_layout);

        // open drawer by default the first time the chart is opened
        if (!PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(getString(R.string.prefs_key_chart_did_open_drawer), false)) {
            // The preference is written only when the drawer reports it is fully open, not at this
            // call, so a visit that ends before then leaves the flag false and the drawer opens
            // again next time.
            mDrawer.openDrawer(GravityCompat.START);
            // The listener stays attached after the first open, so every later open writes true
            // again, which leaves the stored value unchanged.
            mDrawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
                @Override
                public void onDrawerOpened(View drawerView) {
                    Context context = drawerView.getContext();
                    SharedPreferences.Editor prefEditor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                    prefEditor.putBoolean(context.getString(R.string.prefs_key_chart_did_open_drawer), true);
                    prefEditor.apply();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        track();
    }

    private void track() {
        // Tracking runs on every resume, including returns from other screens, but sends nothing
        // while getIdentifier() is null.
        if (getIdentifier() != null) {
            TealiumDataLayer.Companion.buildPageView(getIntent(), InteractionMode.NON_INTERACTIVE)
                    .pageLevel1(TealiumPL.DOSSIER)
                    .pageLevel2(TealiumPL2.CHART_ANALYSIS)
                    .track();
        }
    }

    /**
     * Called on new chartConfigurationInfo. Delivers configuration to {@link ChartFragment}
     */
    @Override
    public void onChartConfigurationChanged(ChartConfiguration chart) {
        // The layout must hold a ChartFragment under chart_view whenever a configuration arrives,
        // because the result is cast and used without a null check.
        ChartFragment chartFragment =
                (ChartFragment) getSupportFragmentManager().findFragmentById(R.id.chart_view);
        chartFragment.setChartConfiguration(chart);
    }
}
