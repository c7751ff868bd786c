/*
 * Entry screen for the specials section: it places the overview fragment in the pane once and
 * records a page impression on every resume. It uses the navigation drawer with a fixed title from
 * a string resource, and back goes to the overview.
 */
package de.pelreza.activity.dossier;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.dossier.specials.SpecialsOverviewFragment;
import de.pelreza.tracking.ga.Tags;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.pl.PL1;
import de.pelreza.tracking.ga.pl.PL2;

public class SpecialsOverviewActivity extends AbstractRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added only when there is no saved state, because the fragment manager brings the
        // fragment back itself on recreation.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fffmt_fragment_pane, new SpecialsOverviewFragment());
            ft.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Tracking t = Tracking.Companion.buildPageImpression();
        t.pageLevel1(PL1.SPECIAL);
        t.pageLevel2(PL2.STARTPAGE);
        // Besides the two page levels, an explicit page label is set, made of both levels' string
        // forms joined by a colon.
        t.put(Tags.GroupA.PAGE_LABEL, PL1.SPECIAL.toString() + ":" + PL2.STARTPAGE.toString());
        t.track();
    }

    @Override
    protected int getActivityConfig() {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE | ActivityConfig.ACTIONBAR_NAVIGATION_DRAWER
                | ActivityConfig.ACTIONBAR_TITLE_BY_RES_ID | ActivityConfig.MENU_SEARCH
                | ActivityConfig.MENU_NETWORK_INDICATOR | ActivityConfig.BACKPRESS_TO_OVERVIEW;
    }

    @Override
    protected NavigationItem getNavigationItem() {
        // No drawer entry is marked as selected for this screen.
        return null;
    }

    @Override
    protected int getActionBarTitleResId() {
        return R.string.demoapp_title_specials_overview;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.ffm_activity_fragment;
    }

}
