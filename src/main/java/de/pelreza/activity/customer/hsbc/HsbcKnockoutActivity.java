/*
 * Knockout product screen for hsbc. onCreate puts a new HsbcKnockoutsFragment into the content
 * container, and every onResume records a page impression with the products page level and the
 * HSBC ad partner.
 */
package de.pelreza.activity.customer.hsbc;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.fragment.customer.hsbc.HsbcKnockoutsFragment;
import de.pelreza.tracking.ga.AdPartner;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.pl.PL1;

public class HsbcKnockoutActivity extends AbstractHsbcActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        HsbcKnockoutsFragment knockoutsFragment = new HsbcKnockoutsFragment();
        // Replaces any fragment in R.id.content from the base layout; commit only schedules the
        // change.
        ft.replace(R.id.content, knockoutsFragment);
        ft.commit();

    }

    @Override
    public void onResume() {
        super.onResume();

        // A new impression is built per resume, and track() runs after both fields are set.
        Tracking tracking = Tracking.Companion.buildPageImpression();
        tracking.pageLevel1(PL1.PRODUCTS);
        tracking.adPartner(AdPartner.HSBC);
        tracking.track();


    }
}
