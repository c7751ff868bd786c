/*
 * Article list screen for hvb. onCreate puts a new HvbArticlesFragment into the content container,
 * and each onResume sends a page impression with the news list page level and the HVB ad partner.
 */
package de.pelreza.activity.customer.hvb;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.fragment.customer.hvb.HvbArticlesFragment;
import de.pelreza.tracking.ga.AdPartner;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.pl.PL1;

public class HvbArticleActivity extends AbstractHvbActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        HvbArticlesFragment articleFragment = new HvbArticlesFragment();
        // Replaces any fragment held by R.id.content from the base layout; commit only schedules
        // the change.
        ft.replace(R.id.content, articleFragment);
        ft.commit();

    }

    @Override
    public void onResume() {
        super.onResume();

        // A fresh impression is built on every resume; track() runs last so it sends the fields
        // set before it.
        Tracking tracking = Tracking.Companion.buildPageImpression();
        tracking.pageLevel1(PL1.NEWS_LIST);
        tracking.adPartner(AdPartner.HVB);
        tracking.track();


    }

}
