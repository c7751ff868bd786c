/*
 * Matching products screen for hsbc. onCreate shows a new HsbcMatchingProductsFragment, and each
 * onResume calls track(), which builds a page impression from the identifier returned by
 * getIdentifier(). If there is no identifier, no impression is sent.
 */
package de.pelreza.activity.customer.hsbc;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.pelreza.R;
import de.pelreza.fragment.customer.hsbc.HsbcMatchingProductsFragment;
import de.pelreza.model.Identifier;
import de.pelreza.tracking.ga.AdPartner;
import de.pelreza.tracking.ga.Tags;
import de.pelreza.tracking.ga.Tracking;
import de.pelreza.tracking.ga.pl.PL1;

public class HsbcMatchingProductsActivity extends AbstractHsbcActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        HsbcMatchingProductsFragment hsbcMatchingProductsFragment = new HsbcMatchingProductsFragment();
        ft.replace(R.id.content, hsbcMatchingProductsFragment);
        // commit schedules the replace, so the fragment is not yet attached when onCreate returns.
        ft.commit();

    }

    @Override
    public void onResume() {
        super.onResume();
        track();
    }

    /**
     * Public, so it can be called apart from onResume; each call sends one more impression when an
     * identifier is present.
     */
    public void track() {
        Identifier identifier = getIdentifier();
        // With a null identifier the method sends nothing, because the impression needs the
        // identifier's type and value.
        if (identifier != null) {
            Tracking tracking = Tracking.Companion.buildPageImpression();
            tracking.adPartner(AdPartner.HSBC);
            tracking.pageLevel1(PL1.PRODUCTS);
            // name() gives the enum constant's name, so level 2 holds the identifier type as text.
            tracking.put(Tags.GroupA.PAGE_LEVEL_2, identifier.getType().name());
            tracking.put(Tags.GroupA.PAGE_LEVEL_3, identifier.getValue());
            // The page id joins type and value with a colon: a type whose name() is ABC with value
            // 42 gives "ABC:42".
            tracking.put(Tags.GroupA.PAGE_ID,  identifier.getType().name() + ":" +  identifier.getValue());
            tracking.track();
        }

    }

}
