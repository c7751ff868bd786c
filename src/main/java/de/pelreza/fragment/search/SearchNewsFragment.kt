/*
 * Reuses the article teaser list screen, supplying the general search teaser list view model as
 * its view model class.
 */
package de.pelreza.fragment.search

import de.pelreza.fragment.dossier.instrument.ArticleTeaserListFragment
import de.pelreza.viewmodel.teaserlist.GeneralSearchTeaserListViewModel
import de.pelreza.viewmodel.teaserlist.TeaserListViewModel

class SearchNewsFragment : ArticleTeaserListFragment() {
    override val viewModelClass: Class<out TeaserListViewModel> = GeneralSearchTeaserListViewModel::class.java

}
