/*
 * Shows one portfolio position as a recycler list of cards. The list holds a header card and a
 * detail card for the position, then, when articles were supplied, a news headline followed by at
 * most six article teaser cards. Position, portfolio and articles arrive through create. After
 * recreation, position and portfolio come back from ParcelableCache, while the teaser list comes
 * back from the saved Bundle. Tapping a teaser sends a tracking event and then opens the article.
 */
package de.pelreza.fragment.portfolio.item

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.FragmentRecyclerviewBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.model.ModelType
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioPositionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.resources.Constants
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.view.cards.NewsListHeaderCard
import de.pelreza.view.cards.portfolio.item.PortfolioItemDetailContainerCard
import de.pelreza.view.cards.portfolio.item.PortfolioItemHeaderContainerCard
import de.pelreza.view.cards.teaser.ArticleTeaserContainerCard

import java.util.ArrayList

import org.parceler.Parcels

class PortfolioItemDetailsFragment : AbstractFragment(R.layout.fragment_recyclerview), Constants {

    private var portfolio: PortfolioWrapperModel? = null
    private var position: PortfolioPositionModel? = null
    private var teaser: ArrayList<ArticleTeaserModel>? = null
    private lateinit var adapter: ContainerAdapter
    private val binding by viewBinding(FragmentRecyclerviewBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is built here rather than in onViewCreated because that method registers it
        // as a lifecycle observer and attaches it to the recycler view, so it must already exist.
        adapter = ContainerAdapter(requireActivity(), hasStableIds = true)

        // The teaser list is read from the Bundle only when there is saved state. Without saved
        // state, the list set by create stays.
        savedInstanceState?.let {
            teaser = Parcels.unwrap<ArrayList<ArticleTeaserModel>>(it.getParcelable("de.pelreza.portfolio.teaser"))
        }

        // Position and portfolio use ParcelableCache, not the Bundle. They are overwritten only
        // when a package exists for this fragment.
        if(ParcelableCache.getInstance().containsPackage(this)) {
            position = Parcels.unwrap<PortfolioPositionModel>(ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.portfolio.position", this)) as PortfolioPositionModel?
            portfolio = Parcels.unwrap<PortfolioWrapperModel>(ParcelableCache.getInstance().getParcelableFromPackage("de.pelreza.portfolio.portfolio", this)) as PortfolioWrapperModel?
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(adapter)
        binding.recyclerView.adapter = adapter
        addRecyclerView4ContainerCards(binding.recyclerView)

        // Card order is fixed: header, detail, news headline, teasers. A null position leaves only
        // the news section, and a null teaser list leaves only the position cards. If both are
        // null, the adapter gets an empty list.
        val cards: MutableList<Container<out ContainerView>> = ArrayList()
        position?.let {
            cards.add(PortfolioItemHeaderContainerCard.PortfolioItemHeaderContainerCardCocoon(it))
            cards.add(PortfolioItemDetailContainerCard.PortfolioItemDetailContainerCardCocoon(it))
        }

        // A non-null but empty list still adds the headline card, with no teasers below it.
        teaser?.let {
            val headline = getString(R.string.cards_headline_news)
            val headlineCard = NewsListHeaderCard.NewsListHeaderCardContainer(ModelType.ARTICLE_TEASER, headline, context, false, true)
            cards.add(headlineCard)

            // take(6) caps the news section. For example, 10 articles yield the headline plus 6
            // teaser cards, and 3 articles yield all 3.
            val articles = it.take(6)
            articles.forEach { article ->
                val teaserCard = ArticleTeaserContainerCard.ArticleTeaserContainerCardCocoon(article, onTeaserClicked = onTeaserClicked)
                cards.add(teaserCard)
            }
        }

        // The complete card list is rebuilt and handed over each time the view is created.
        adapter.setItems(cards)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Position and portfolio go into the cache keyed to this fragment, and the teaser list
        // goes into outState. onCreate reads each from the same store under the same key.
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio.position", Parcels.wrap(this.position), this)
        ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio.portfolio", Parcels.wrap(this.portfolio), this)
        outState.putParcelable("de.pelreza.portfolio.teaser", Parcels.wrap(this.teaser))
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return AnimationUtils.loadAnimation(activity, if (enter) R.anim.bottom_in else R.anim.top_out)
    }

    /**
     * Each teaser card calls this with a position number and its article. The lambda tracks an
     * interactive article-teaser click carrying both values, then opens the article through
     * ApiModelUtils. Property initializers run at construction, so this is set before
     * onViewCreated builds the cards.
     */
    private val onTeaserClicked = { position: Int, teaser: ArticleTeaserModel ->
        TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
                .eventCategory(TealiumEventCategory.ARTICLE)
                .eventPageElementName(TealiumEventAction.CLICK_TEASER_ARTICLE)
                .targetArticle(teaser)
                .position(position)
                .track()
        ApiModelUtils.openIntent(requireContext(), teaser)
    }

    companion object {

        /**
         * All three arguments may be null. They are assigned to fields, not an arguments Bundle,
         * so after recreation they exist only through the save-and-restore paths above.
         */
        fun create(portfolio: PortfolioWrapperModel?, position: PortfolioPositionModel?, articles: ArrayList<ArticleTeaserModel>?): PortfolioItemDetailsFragment {
            val fragment = PortfolioItemDetailsFragment()
            fragment.position = position
            fragment.portfolio = portfolio
            fragment.teaser = articles

            return fragment
        }
    }
}
