/*
 * Shows the coba microsite fragment in the shared container. Each time the screen resumes, it
 * reports a page impression with level MAIN and this customer's ad partner.
 */
package de.pelreza.activity.customer.coba;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.fragment.customer.coba.CobaMicrositeFragment;
import de.pelreza.tracking.ga.AdPartner;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.pl.PL1;

public class CobaActivity extends AbstractCobaActivity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // replace removes whatever fragment the container holds, so a recreated activity ends up
        // with one fresh fragment instead of a stacked one.
        fragmentTransaction.replace(R.id.layout_container, new CobaMicrositeFragment());
        fragmentTransaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        Tracking tracking = Tracking.Companion.buildPageImpression();
        tracking.pageLevel1(PL1.MAIN);
        tracking.adPartner(AdPartner.COMMERZBANK);
        tracking.track();
    }
}
