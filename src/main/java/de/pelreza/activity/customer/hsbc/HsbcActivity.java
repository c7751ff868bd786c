/*
 * Main hsbc screen. It adds a HsbcMicrositeFragment to the content container on first creation
 * only, and each onResume sends a page impression with the main page level and the HSBC ad
 * partner.
 */
package de.pelreza.activity.customer.hsbc;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.fragment.customer.hsbc.HsbcMicrositeFragment;
import de.pelreza.tracking.ga.AdPartner;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.pl.PL1;

public class HsbcActivity extends AbstractHsbcActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null bundle means a first launch. On recreation the FragmentManager restores the
        // fragment it held, so adding another here would replace it with a new instance.
        if (savedInstanceState == null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();

            HsbcMicrositeFragment hsbcMicrositeFragment = new HsbcMicrositeFragment();
            // Passing a null tag means the fragment cannot be found later with findFragmentByTag.
            ft.replace(R.id.content, hsbcMicrositeFragment, null);
            ft.commit();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so each return to the screen counts as a new impression.
        Tracking tracking = Tracking.Companion.buildPageImpression();
        tracking.pageLevel1(PL1.MAIN);
        tracking.adPartner(AdPartner.HSBC);
        tracking.track();

    }
}
