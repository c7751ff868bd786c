/*
 * Main dbx screen. onCreate puts a new DbxMicrositeFragment into the content container, and every
 * onResume sends a page impression tagged with the main page level and the XMARKETS ad partner.
 */
package de.pelreza.activity.customer.dbx;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.fragment.customer.dbx.DbxMicrositeFragment;
import de.pelreza.tracking.ga.AdPartner;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.pl.PL1;

public class DbxActivity extends AbstractDbxActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        DbxMicrositeFragment dbxMicrositeFragment = new DbxMicrositeFragment();
        // R.id.content comes from the activity_customer layout set by the base class; replace
        // removes any fragment already there and adds the new one, and commit schedules the
        // transaction instead of running it at once.
        ft.replace(R.id.content, dbxMicrositeFragment);
        ft.commit();

    }

    @Override
    public void onResume() {
        super.onResume();

        // A new impression is built on each resume, so coming back to this screen records another
        // one; the fields are set before track() sends it.
        Tracking tracking = Tracking.Companion.buildPageImpression();
        tracking.pageLevel1(PL1.MAIN);
        tracking.adPartner(AdPartner.XMARKETS);
        tracking.track();

    }

}
