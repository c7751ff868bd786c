package de.pelreza.fragment.market

import de.pelreza.fragment.dossier.instrument.ArticleTeaserListFragment
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.viewmodel.teaserlist.MarketNewsTeaserListViewModel
import de.pelreza.viewmodel.teaserlist.TeaserListViewModel

class MarketNewsFragment : ArticleTeaserListFragment() {
    /**
     * The cast is unchecked because a class literal carries no generic type argument.
     */
    @Suppress("UNCHECKED_CAST")
    override val viewModelClass: Class<out TeaserListViewModel<NewsTeaserModel>>
        get() = MarketNewsTeaserListViewModel::class.java as Class<out TeaserListViewModel<NewsTeaserModel>>

    override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
        return tealiumDataLayer.pageLevel2(TealiumPL2.NEWS)
    }

    /**
     * Null when the hosting activity is not a MarketProvider or it has no market segment.
     */
    override fun getSegment(): String? {
        return (activity as? MarketProvider)?.marketSegment?.requestPath
    }
}
