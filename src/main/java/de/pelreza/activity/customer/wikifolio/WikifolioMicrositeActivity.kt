/*
 * On first creation, puts the info fragment into pane_placeholder when the launching link's path
 * equals the info path resource, and the microsite fragment otherwise.
 */
package de.pelreza.activity.customer.wikifolio

import android.os.Bundle
import de.pelreza.R
import de.pelreza.fragment.customer.wikifolio.WikifolioInfoFragment
import de.pelreza.fragment.customer.wikifolio.WikifolioMicrositeFragment

/**
 * Host of the wikifolio microsite (link customer_wikifolio) and of its info page (customer_wikifolio_info).
 */
class WikifolioMicrositeActivity : AbstractWikifolioActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only on first creation: after recreation the fragment manager restores the earlier
        // fragment, and adding another would stack a second one.
        if (savedInstanceState == null) {
            // A missing intent or data gives null, which never equals the path, so the microsite
            // is the default.
            val info = intent?.data?.path == getString(R.string.intent_uri_path_customer_wikifolio_info)
            val fragment = if (info) WikifolioInfoFragment() else WikifolioMicrositeFragment()
            supportFragmentManager.beginTransaction().add(R.id.pane_placeholder, fragment).commit()
        }
    }
}
