/*
 * Shows market news as an article teaser list, supplying its view model class, a news page level
 * for tracking and a request segment taken from the hosting activity.
 */
package de.pelreza.fragment.market

import de.pelreza.fragment.dossier.instrument.ArticleTeaserListFragment
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.viewmodel.teaserlist.MarketNewsTeaserListViewModel
import de.pelreza.viewmodel.teaserlist.TeaserListViewModel

class MarketNewsFragment : ArticleTeaserListFragment() {
    override val viewModelClass: Class<out TeaserListViewModel>
        get() = MarketNewsTeaserListViewModel::class.java

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(TealiumPL2.NEWS)
    }

    /**
     * Null when the activity is not a MarketProvider or has no market segment.
     */
    override val segment: String?
        get() = (activity as? MarketProvider)?.marketSegment?.requestPath
}
