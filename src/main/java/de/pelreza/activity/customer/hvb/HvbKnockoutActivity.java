/*
 * Knockout product screen for hvb. onCreate puts a new HvbKnockoutsFragment into the content
 * container, and every onResume records a page impression with the products page level and the HVB
 * ad partner.
 */
package de.pelreza.activity.customer.hvb;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.fragment.customer.hvb.HvbKnockoutsFragment;
import de.pelreza.tracking.ga.AdPartner;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.pl.PL1;

public class HvbKnockoutActivity extends AbstractHvbActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        HvbKnockoutsFragment knockoutsFragment = new HvbKnockoutsFragment();
        // replace removes any fragment already in R.id.content and adds this one; commit schedules
        // the transaction instead of running it at once.
        ft.replace(R.id.content, knockoutsFragment);
        ft.commit();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Built anew on each resume, so every return to this screen logs another impression.
        Tracking tracking = Tracking.Companion.buildPageImpression();
        tracking.pageLevel1(PL1.PRODUCTS);
        tracking.adPartner(AdPartner.HVB);
        tracking.track();

    }
}
