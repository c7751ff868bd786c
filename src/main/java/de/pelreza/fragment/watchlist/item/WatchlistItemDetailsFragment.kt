/*
 * Shows one watchlist position as a single-column list of cards: a header card and a detail card
 * for the position, then a news header and at most six article teasers. create sets the position,
 * watchlist and teaser list on the fields. onCreate builds the empty adapter, restores the teasers
 * from the saved Bundle and the position and watchlist from ParcelableCache, and onViewCreated
 * turns whatever is present into cards. onSaveInstanceState writes the same three values back
 * under the same keys, so a recreated fragment builds the same cards. Tapping a teaser first
 * records a Tealium click event and then opens the article.
 */
package de.pelreza.fragment.watchlist.item

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import de.pelreza.R
import de.pelreza.adapter.container.ContainerAdapter
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.FragmentRecyclerviewBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.models.webapi.model.ModelType
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistPositionModel
import de.pelreza.models.webapi.model.v1.depot.watchlist.WatchlistWrapperModel
import de.pelreza.resources.Constants
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.event.InteractionMode
import de.pelreza.tracking.tealium.event.TealiumEventAction
import de.pelreza.tracking.tealium.event.TealiumEventCategory
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.view.cards.NewsListHeaderCard
import de.pelreza.tracking.ga.Variation
import de.pelreza.view.cards.teaser.ArticleTeaserContainerCard
import de.pelreza.view.cards.watchlist.item.WatchlistItemDetailContainerCard
import de.pelreza.view.cards.watchlist.item.WatchlistItemHeaderContainerCard

import org.parceler.Parcels

class WatchlistItemDetailsFragment : AbstractFragment(R.layout.fragment_recyclerview), Constants {

    private val binding: FragmentRecyclerviewBinding by viewBinding(FragmentRecyclerviewBinding::bind)

    /**
     * Set in onCreate, which always runs before onViewCreated uses it.
     */
    private lateinit var adapter: ContainerAdapter
    private var position: WatchlistPositionModel? = null
    /**
     * Only carried through create, the cache and saving; no card here uses it.
     */
    private var watchlist: WatchlistWrapperModel? = null
    private var teaser: ArrayList<ArticleTeaserModel>? = null

    /**
     * The Int parameter shadows the position field and becomes the event's position; tracking runs
     * before the article is opened.
     */
    private val onTeaserClicked: (Int, ArticleTeaserModel) -> Unit = { position, model ->
        TealiumDataLayer.buildEvent(InteractionMode.INTERACTIVE)
            .eventCategory(TealiumEventCategory.ARTICLE)
            .eventPageElementName(TealiumEventAction.CLICK_TEASER_ARTICLE)
            .targetArticle(model)
            .position(position)
            .track()
        ApiModelUtils.openIntent(requireContext(), model)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The adapter starts empty; onViewCreated fills it.
        adapter = ContainerAdapter(requireActivity(), arrayListOf(), true)
        if (savedInstanceState != null) {
            // Teasers are restored from the Bundle, unlike position and watchlist; on first
            // creation the list from create stays.
            teaser = Parcels.unwrap(savedInstanceState.getParcelable("de.pelreza.watchlist.teaser"))
        }
        // Cached values replace those from create only when a package for this fragment exists.
        if (ParcelableCache.getInstance().containsPackage(this)) {
            position = Parcels.unwrap(
                ParcelableCache.getInstance()
                    .getParcelableFromPackage("de.pelreza.watchlist.position", this)
            )
            watchlist = Parcels.unwrap(
                ParcelableCache.getInstance()
                    .getParcelableFromPackage("de.pelreza.watchlist.watchlist", this)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers the adapter with the fragment's lifecycle so it gets its lifecycle events.
        lifecycle.addObserver(adapter)
        binding.recyclerView.adapter = adapter
        // The column count comes from an integer resource for a single column.
        addRecyclerView4ContainerCards(binding.recyclerView, R.integer.CARD_NUM_SINGLE_COL)
        val cards = ArrayList<Container<out ContainerView>>()
        // Header and detail cards appear only with a position, header first.
        if (position != null) {
            cards.add(WatchlistItemHeaderContainerCard.WatchlistItemHeaderContainerCardCocoon(position!!))
            cards.add(WatchlistItemDetailContainerCard.WatchlistItemDetailContainerCardCocoon(position!!))
        }
        // The news header appears whenever the list is non-null, so an empty list gives a header
        // with no teasers below it.
        if (teaser != null) {
            cards.add(
                NewsListHeaderCard.NewsListHeaderCardContainer(
                    ModelType.ARTICLE_TEASER, getString(R.string.cards_headline_news), context, false, true
                )
            )
            // take(6) caps the teasers: a list of ten gives six cards, a list of three gives
            // three.
            for (card in teaser!!.take(6)) {
                cards.add(
                    ArticleTeaserContainerCard.ArticleTeaserContainerCardCocoon(
                        card,
                        Variation.ATi8,
                        false,
                        onTeaserClicked,
                        null,
                        null
                    )
                )
            }
        }
        // The whole card list is handed over at once, after all cards are built.
        adapter.setItems(cards)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The teaser list goes into the Bundle that onCreate reads; position and watchlist go to
        // the cache under the keys onCreate reads.
        outState.putParcelable("de.pelreza.watchlist.teaser", Parcels.wrap<Any>(teaser))
        ParcelableCache.getInstance()
            .putParcelableIntoPackage("de.pelreza.watchlist.position", Parcels.wrap<Any>(position), this)
        ParcelableCache.getInstance()
            .putParcelableIntoPackage("de.pelreza.watchlist.watchlist", Parcels.wrap<Any>(watchlist), this)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // transit and nextAnim are ignored: entering always slides in from the bottom, leaving
        // always uses top_out.
        return AnimationUtils.loadAnimation(activity, if (enter) R.anim.bottom_in else R.anim.top_out)
    }

    companion object {

        /**
         * Every argument may be null: a null position leaves out the position cards, and null
         * articles leave out the news section.
         */
        fun create(
            watchlist: WatchlistWrapperModel?,
            position: WatchlistPositionModel?,
            articles: ArrayList<ArticleTeaserModel>?
        ): WatchlistItemDetailsFragment {
            val f = WatchlistItemDetailsFragment()
            f.position = position
            f.watchlist = watchlist
            f.teaser = articles
            return f
        }
    }
}
