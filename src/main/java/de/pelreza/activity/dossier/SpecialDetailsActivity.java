/*
 * Screen showing one special's details: it places a single details fragment in the pane and, on
 * each resume, records a page impression and a count for the identifier the base class provides.
 * Its action bar colour, title and menu are driven by that identifier through the config flags.
 */
package de.pelreza.activity.dossier;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.activity.AbstractRootActivity;
import de.pelreza.activity.ActivityConfig;
import de.pelreza.activity.NavigationItem;
import de.pelreza.fragment.dossier.specials.SpecialDetailsFragment;
import de.pelreza.model.Identifier;
import de.pelreza.tracking.ga.Counter;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.pl.PL2;

public class SpecialDetailsActivity extends AbstractRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.fffmt_fragment_pane, new SpecialDetailsFragment());
            ft.commit();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Identifier identifier = getIdentifier();
        // Without an identifier, neither the page impression nor the counter is recorded.
        if (identifier != null) {
            Tracking t = Tracking.Companion.buildPageImpression();
            t.identifier(identifier);
            t.pageLevel2(PL2.OVERVIEW);
            t.track();
            Counter.count(identifier);
        }
    }

    @Override
    protected int getActivityConfig() {
        return ActivityConfig.ORIENTATION_CHECK_BY_RESOURCE | ActivityConfig.ACTIONBAR_UP_TO_PARENT
                | ActivityConfig.ACTIONBAR_COLOR_BY_IDENTIFIER | ActivityConfig.ACTIONBAR_TITLE_BY_IDENTIFIER
                | ActivityConfig.MENU_IDENTIFIER | ActivityConfig.MENU_REFRESH | ActivityConfig.MENU_SEARCH
                | ActivityConfig.MENU_NETWORK_INDICATOR;
    }

    @Override
    protected NavigationItem getNavigationItem() {
        // Null means no navigation drawer item is marked for this screen.
        return null;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.ffm_activity_fragment;
    }

}
