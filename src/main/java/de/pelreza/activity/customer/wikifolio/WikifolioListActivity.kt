/*
 * Shows a WikifolioListFragment for the list kind given as a Parameter extra, and reports one page
 * view for it. onPreInit reads the extra, stores it and tracks right away, so the page view is not
 * repeated on resume. onCreate hands the stored value to the fragment under its own bundle key,
 * but only on a fresh start.
 */
package de.pelreza.activity.customer.wikifolio

import android.content.Intent
import android.os.Bundle
import de.pelreza.R
import de.pelreza.fragment.customer.wikifolio.WikifolioListFragment
import de.pelreza.net.Parameter
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.pl.TealiumPL
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.tracking.tealium.pl.TealiumPL3

/**
 * Ansicht verschiedener Listenansichten für Wikifolios
 */
class WikifolioListActivity : AbstractWikifolioActivity() {

    /**
     * Null until onPreInit reads the extras; a null here reaches the fragment bundle unchanged.
     */
    private var parameter: Parameter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the restored fragment keeps its original arguments, so no second one is
        // added.
        if (savedInstanceState == null) {
            val fragment = WikifolioListFragment()
            val bundle = Bundle()
            bundle.putSerializable("de.pelreza.wikifolio.parameter", parameter)
            fragment.arguments = bundle
            supportFragmentManager.beginTransaction().add(R.id.pane_placeholder, fragment).commit()
        }
    }

    override fun onPreInit(intent: Intent) {
        super.onPreInit(intent)

        // Intents without extras leave parameter null and send no page view.
        intent.extras?.let {
            val serializable = it.getSerializable("de.pelreza.key.extra.PARAMETER")
            this.parameter = serializable as Parameter
            trackFor(this.parameter)
        }
    }

    /**
     * Every tracked case sends level 1 WIKIFOLIO and level 2 OVERVIEW; only level 3 differs. Any
     * other value sends nothing.
     */
    private fun trackFor(parameter: Parameter?) {
        parameter?.let {
            when (it) {
                Parameter.TOP_WIKIFOLIOS -> {
                    TealiumDataLayer.buildPageView(intent, InteractionMode.NON_INTERACTIVE).pageLevel1(TealiumPL.WIKIFOLIO).pageLevel2(TealiumPL2.OVERVIEW).pageLevel3(TealiumPL3.TOPWIKIFOLIOS.value).track()
                }
                // PERFORMANCE_1M and SUM_INVESTMENTS send the same level 3 as TOP_WIKIFOLIOS.
                Parameter.PERFORMANCE_1M -> {
                    TealiumDataLayer.buildPageView(intent, InteractionMode.NON_INTERACTIVE).pageLevel1(TealiumPL.WIKIFOLIO).pageLevel2(TealiumPL2.OVERVIEW).pageLevel3(TealiumPL3.TOPWIKIFOLIOS.value).track()
                }
                Parameter.SUM_INVESTMENTS -> {
                    TealiumDataLayer.buildPageView(intent, InteractionMode.NON_INTERACTIVE).pageLevel1(TealiumPL.WIKIFOLIO).pageLevel2(TealiumPL2.OVERVIEW).pageLevel3(TealiumPL3.TOPWIKIFOLIOS.value).track()
                }
                // The comment and trade lists get their own level 3 values, COMMENTS and TRADES.
                Parameter.WIKIFOLIO_COMMENT_LIST -> {
                    TealiumDataLayer.buildPageView(intent, InteractionMode.NON_INTERACTIVE).pageLevel1(TealiumPL.WIKIFOLIO).pageLevel2(TealiumPL2.OVERVIEW).pageLevel3(TealiumPL3.COMMENTS.value).track()
                }
                Parameter.WIKIFOLIO_TRADE_LIST -> {
                    TealiumDataLayer.buildPageView(intent, InteractionMode.NON_INTERACTIVE).pageLevel1(TealiumPL.WIKIFOLIO).pageLevel2(TealiumPL2.OVERVIEW).pageLevel3(TealiumPL3.TRADES.value).track()
                }
                else -> {}
            }
        }
    }

}
