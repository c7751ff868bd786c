/*
 * Indication screen for dbx. onCreate places a new DbxIndicationFragment in the content container,
 * and each onResume records a page impression with the indications page level and the XMARKETS ad
 * partner.
 */
package de.pelreza.activity.customer.dbx;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.fragment.customer.dbx.DbxIndicationFragment;
import de.pelreza.tracking.ga.AdPartner;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.pl.PL1;

public class DbxIndicationActivity extends AbstractDbxActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        DbxIndicationFragment indiceFragment = new DbxIndicationFragment();
        // replace swaps out any fragment already held by R.id.content, which comes from the layout
        // returned by the base class.
        ft.replace(R.id.content, indiceFragment);
        ft.commit();
    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh impression is built on every resume; track() goes last so that it sends the page
        // level and the partner set just before it.
        Tracking tracking = Tracking.Companion.buildPageImpression();
        tracking.pageLevel1(PL1.INDICATIONS);
        tracking.adPartner(AdPartner.XMARKETS);
        tracking.track();

    }
}
