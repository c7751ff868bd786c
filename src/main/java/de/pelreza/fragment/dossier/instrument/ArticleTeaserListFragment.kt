/*
 * Turns each teaser list from a TeaserListViewModel into a single-column list of article and video
 * cards, with banner ad cards placed at fixed positions. onCreate gets the view model and
 * subscribes to its teaser list, messages and state. onViewCreated wires up the RecyclerView and
 * pull-to-refresh, which calls back into the view model. handleTeaserList rebuilds the whole card
 * list from scratch on every emission, choosing top, middle or bottom card variants by index, and
 * then replaces the adapter's items.
 */
package de.pelreza.fragment.dossier.instrument

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import de.pelreza.R
import de.pelreza.adapter.RecyclerViewCardAdapter
import de.pelreza.ads.AdConfig
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdSize
import de.pelreza.ads.AdType
import de.pelreza.ads.AdUnit
import de.pelreza.databinding.FragmentRecyclerviewPtrBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.models.webapi.model.ModelType
import de.pelreza.models.webapi.model.WebapiModel
import de.pelreza.models.webapi.model.v1.article.ArticleTeaserModel
import de.pelreza.models.webapi.model.v1.video.VideoTeaserModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.DisplayUtils
import de.pelreza.utils.models.ApiModelUtils
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.cards.AbstractCard
import de.pelreza.view.cards.ArticleTeaserInternalCard
import de.pelreza.view.cards.VideoTeaserInternalCard
import de.pelreza.viewmodel.teaserlist.MixedTeaserListViewModel
import de.pelreza.viewmodel.teaserlist.TeaserListViewModel

open class ArticleTeaserListFragment : AbstractFragment() {

	private lateinit var bind: FragmentRecyclerviewPtrBinding
	/**
	 * The adapter belongs to the fragment, not the view, so the same instance backs every
	 * RecyclerView the fragment inflates.
	 */
	private val adapter = RecyclerViewCardAdapter()
	/**
	 * Open so subclasses can pick the segment; it is read once, in onCreate, when the view model's
	 * arguments are built.
	 */
	open val segment: String? = null

	override fun addDataLayerData(tealiumDataLayer: TealiumDataLayer): TealiumDataLayer {
		return tealiumDataLayer.pageLevel2(TealiumPL2.NEWS)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		bind = FragmentRecyclerviewPtrBinding.inflate(inflater, container, false)
		return bind.root
	}

	private lateinit var viewModel: TeaserListViewModel
	/**
	 * Subclasses can swap in another TeaserListViewModel subclass; ViewModelProvider instantiates
	 * whatever class is set here.
	 */
	open val viewModelClass: Class<out TeaserListViewModel> = MixedTeaserListViewModel::class.java

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Scoped to this fragment, so the same view model instance is returned while the fragment
		// lives, including across configuration changes.
		viewModel = ViewModelProvider(this).get(viewModelClass)
		viewModel.liveTeaserList().observe(this, ::handleTeaserList)
		viewModel.message.observe(this, ::handleMessage)
		viewModel.state.observe(this, ::handleState)
		viewModel.args = TeaserListViewModel.Arguments(identifier, segment)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		bind.recyclerView.adapter = adapter
		addResetReadListener(bind.recyclerView)
		lifecycle.addObserver(adapter)
		addRecyclerView4Cards(bind.recyclerView, R.integer.CARD_NUM_SINGLE_COL)
		DisplayUtils.addPaddingInLandscapeForSingleColumn(bind.recyclerView)
		bind.pullToRefresh.setOnRefreshListener {
			// The spinner started by this gesture is stopped in handleState once the state leaves
			// LOADING.
			viewModel.refresh();
		}
	}

	/**
	 * A null list leaves newsCards empty, so the adapter is cleared; an empty list has the same
	 * result.
	 */
	private fun handleTeaserList(teaserList: List<WebapiModel>?) {
		// Each card gets newsCards.size as its position, meaning the index it takes in this list,
		// so every inserted ad card shifts the positions of the cards after it.
		val newsCards = mutableListOf<AbstractCard.RecyclerViewCocoon>()

		teaserList?.let {
			// A lone teaser gets the dedicated single-card layout and no ads.
			if (it.size == 1) {
				val teaser = it.single()
				when (ApiModelUtils.typeFor(teaser)) {
					ModelType.ARTICLE_TEASER -> newsCards.add(
						ArticleTeaserInternalCard.ArticleTeaserInternalSingleCardCocoon(
							newsCards.size, teaser as ArticleTeaserModel
						)
					)
					ModelType.VIDEO_TEASER -> newsCards.add(
						VideoTeaserInternalCard.VideoTeaserInternalSingleCardCocoon(
							newsCards.size, teaser as VideoTeaserModel
						)
					)
					else -> {}
				}
			} else it.forEachIndexed { idx, it ->
				// fixed slots get top cards; bottom cards at the second, middle and last slot are followed by an ad
				when (idx) {
					// Branches are tested in order and the first match wins. With 10 teasers,
					// size/2 is 5 and size/2+1 is 6, so indexes 0, 2 and 6 become top cards, 1, 5
					// and 9 become bottom cards each followed by an ad, and 3, 4, 7 and 8 become
					// middle cards.
					0, 2, teaserList.size / 2 + 1 -> placeTopCard(newsCards, it)
					1 -> {
						placeBottomCard(newsCards, it)
						AdConfig(
							AdUnit.BANNER_DOSSIER_LISTING,
							AdType.BOTH,
							AdPosition.POS_1
						)
							.adSizes(AdSize.S_320X50, AdSize.S_320X75, AdSize.S_320X150, AdSize.S_300X250, AdSize.S_NATIVE)
							.marginBottom(R.dimen.dfp_ad_margin)
							.let {
								// The ad card is added only if AdFactory returns one; it lands
								// directly after the bottom card just placed.
								AdFactory.getCard(it, newsCards.size, requireActivity(), adapter)?.let { newsCards.add(it) }
							}
					}
					teaserList.size / 2, teaserList.size - 1 -> {
						// Tells AdFactory whether this ad follows the final teaser.
						val isLast = idx == teaserList.size - 1

						placeBottomCard(newsCards, it)
						AdConfig(
							AdUnit.BANNER_DOSSIER_LISTING,
							AdType.BOTH,
							AdPosition.POS_2
						)
							.adSizes(AdSize.S_320X50, AdSize.S_320X75, AdSize.S_320X150, AdSize.S_300X250, AdSize.S_NATIVE)
							.marginBottom(R.dimen.dfp_ad_margin)
							.let {
								AdFactory.getCard(it, newsCards.size, requireActivity(), adapter, isLast)?.let { newsCards.add(it) }
							}
					}
					else -> placeMiddleCard(newsCards, it)
				}
			}
		}

		// The adapter's items are replaced wholesale, never merged with the previous list.
		adapter.items = newsCards
	}

	/**
	 * Every state other than LOADING hides the progress indicator and stops the pull-to-refresh
	 * spinner, so both completion and errors end a refresh gesture.
	 */
	private fun handleState(state: ViewModelState) = when (state) {
		ViewModelState.LOADING -> showProgress()
		else -> {
			hideProgress()
			bind.pullToRefresh.isRefreshing = false
		}
	}

	/**
	 * message.code is passed to Toast.makeText as a string resource id.
	 */
	private fun handleMessage(message: ViewModelMessage) =
		Toast.makeText(context, message.code, Toast.LENGTH_SHORT).show()

	/**
	 * Unknown model types are skipped, so no card is added for them; the middle and bottom helpers
	 * work the same way.
	 */
	private fun placeTopCard(newsCards: MutableList<AbstractCard.RecyclerViewCocoon>, it: WebapiModel) {
		when (ApiModelUtils.typeFor(it)) {
			ModelType.ARTICLE_TEASER -> newsCards.add(
				ArticleTeaserInternalCard.ArticleTeaserInternalTopCardCocoon(
					newsCards.size, it as ArticleTeaserModel
				)
			)
			ModelType.VIDEO_TEASER -> newsCards.add(
				VideoTeaserInternalCard.VideoTeaserInternalTopCardCocoon(
					newsCards.size, it as VideoTeaserModel
				)
			)
			else -> {}
		}
	}

	private fun placeMiddleCard(newsCards: MutableList<AbstractCard.RecyclerViewCocoon>, it: WebapiModel) {
		when (ApiModelUtils.typeFor(it)) {
			ModelType.ARTICLE_TEASER -> newsCards.add(
				ArticleTeaserInternalCard.ArticleTeaserInternalMiddleCardCocoon(
					newsCards.size, it as ArticleTeaserModel
				)
			)
			ModelType.VIDEO_TEASER -> newsCards.add(
				VideoTeaserInternalCard.VideoTeaserInternalMiddleCardCocoon(
					newsCards.size, it as VideoTeaserModel
				)
			)
			else -> {}
		}
	}

	private fun placeBottomCard(newsCards: MutableList<AbstractCard.RecyclerViewCocoon>, it: WebapiModel) {
		when (ApiModelUtils.typeFor(it)) {
			ModelType.ARTICLE_TEASER -> newsCards.add(
				ArticleTeaserInternalCard.ArticleTeaserInternalBottomCardCocoon(
					newsCards.size, it as ArticleTeaserModel
				)
			)
			ModelType.VIDEO_TEASER -> newsCards.add(
				VideoTeaserInternalCard.VideoTeaserInternalBottomCardCocoon(
					newsCards.size, it as VideoTeaserModel
				)
			)
			else -> {}
		}
	}
}
