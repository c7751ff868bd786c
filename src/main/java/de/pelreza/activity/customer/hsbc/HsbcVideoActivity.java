/*
 * Video list screen for hsbc. onCreate puts a new HsbcVideosFragment into the content container,
 * and every onResume records a page impression with the video list page level and the HSBC ad
 * partner.
 */
package de.pelreza.activity.customer.hsbc;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.fragment.customer.hsbc.HsbcVideosFragment;
import de.pelreza.tracking.ga.AdPartner;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.pl.PL1;

public class HsbcVideoActivity extends AbstractHsbcActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        HsbcVideosFragment newsFragment = new HsbcVideosFragment();
        // replace drops any fragment already in R.id.content, and commit schedules the transaction
        // rather than running it at once.
        ft.replace(R.id.content, newsFragment);
        ft.commit();

    }

    @Override
    public void onResume() {
        super.onResume();

        // Built again on each resume, so every return to the screen logs a new impression.
        Tracking tracking = Tracking.Companion.buildPageImpression();
        tracking.pageLevel1(PL1.VIDEO_LIST);
        tracking.adPartner(AdPartner.HSBC);
        tracking.track();

    }

}
