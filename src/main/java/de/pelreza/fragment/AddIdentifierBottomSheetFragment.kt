/*
 * Shows one instrument's identifier and lets the user add or remove it as a favorite, or pick a
 * portfolio or watchlist to open a follow-up screen for it. onCreate reads the arguments, hands
 * the identifier to the view model and subscribes to its LiveData. Each bottomSheetData emission
 * runs handleBottomSheetData, which fills the two expandable lists and sets which favorite buttons
 * show. Each state emission runs handleState, which shows or hides the progress view. Header taps
 * expand or collapse a list when the user is logged in and start login otherwise; a successful
 * child-activity result refreshes the data and closes the sheet.
 */
package de.pelreza.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.florent37.viewanimator.ViewAnimator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.pelreza.R
import de.pelreza.activity.portfolio.PortfolioCreateActivity
import de.pelreza.activity.portfolio.PortfolioItemBuySellActivity
import de.pelreza.activity.watchlist.WatchlistAdd2Activity
import de.pelreza.activity.watchlist.WatchlistCreateActivity
import de.pelreza.adapter.RecyclerViewListAdapter
import de.pelreza.database.entity.FavoriteEntity
import de.pelreza.databinding.FragmentAddIdentifierBottomSheetBinding
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.enums.TrendingTrackAction
import de.pelreza.models.webapi.model.v1.identifier.IdentifierModel
import de.pelreza.repository.trending.TrendingTrackRepository
import de.pelreza.sqlite.FavoriteRepository
import de.pelreza.utils.Auth0Utils
import de.pelreza.utils.exception.DuplicateFavoriteException
import de.pelreza.utils.exception.FavoriteLimitReachedException
import de.pelreza.utils.viewmodel.ViewModelState
import de.pelreza.view.setVisible
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.AddPortfolioInfoListItem
import de.pelreza.view.list.AddWatchlistInfoListItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Bottom sheet that adds the given identifier to favorites, a portfolio or a watchlist. The
 * constructor is kept for the system to recreate the sheet; callers use newInstance, which writes
 * the arguments onCreate reads.
 */
class AddIdentifierBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Read from the arguments in onCreate and passed to the view model; the click handlers, the
     * list items and the intents all use this value.
     */
    private var identifier: Identifier? = null
    private var viewModel: AddIdentifierBottomSheetViewModel? = null
    /**
     * The last non-null emission from the view model. It stays null until data first arrives, so
     * header taps before then never take the empty-list path to the create screens.
     */
    private var bottomSheetData: AddIdentifierBottomSheetViewModel.BottomSheetData? = null
    private var binding: FragmentAddIdentifierBottomSheetBinding? = null
    /**
     * Holds only the most recent favorite add or remove subscription. onPause disposes it, so a
     * result that arrives after the sheet pauses shows no toast and calls no dismiss.
     */
    private var favoriteDisposable: Disposable? = null

    /**
     * Expanded flags for the two lists. They are written to the saved state, read back in onCreate
     * and applied in onCreateView without animation.
     */
    private var portfolioVisible = false
    private var watchlistVisible = false
    /**
     * The running expand or collapse animation for each list. A header tap cancels it first, so a
     * quick second tap does not leave two height animations running on the same view.
     */
    private var portfolioAnimator: ViewAnimator? = null
    private var watchlistAnimator: ViewAnimator? = null

    /**
     * Defaults to all three types and is replaced by the argument list when one is given.
     * handleBottomSheetData only hides types that are missing from it; it never re-shows them.
     */
    private val visibleItemTypes = mutableListOf(
        ItemType.PORTFOLIO,
        ItemType.WATCHLIST,
        ItemType.FAVORITE
    )
    /**
     * Created once per fragment instance and attached again to the new RecyclerViews on each
     * onCreateView, so list contents outlive a view rebuild.
     */
    private val portfolioAdapter = RecyclerViewListAdapter()
    private val watchlistAdapter = RecyclerViewListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the view model and its data survive configuration changes.
        // Both observers use the fragment as lifecycle owner, so they receive values only once the
        // fragment is started, which is after onCreateView has set binding.
        viewModel = ViewModelProviders.of(this).get(AddIdentifierBottomSheetViewModel::class.java)
        viewModel!!.bottomSheetData.observe(
            this
        ) { data: AddIdentifierBottomSheetViewModel.BottomSheetData? -> handleBottomSheetData(data) }
        viewModel!!.state.observe(this) { state: ViewModelState -> handleState(state) }
        // With no arguments the sheet logs and dismisses itself. If arguments exist but lack the
        // identifier key, identifier stays null and the view model is never given one.
        if (arguments != null) {
            if (requireArguments().containsKey(ARGUMENT_IDENTIFIER)) {
                identifier = requireArguments().getParcelable(ARGUMENT_IDENTIFIER)
                viewModel!!.setIdentifier(identifier)
            }
            if (requireArguments().containsKey(ARGUMENT_ITEM_TYPES_TO_SHOW)) {
                // ItemType.valueOf throws for any name that is not an enum constant. newInstance
                // stores type.name, so its own names always round-trip. An empty list clears every
                // type, and each section is then hidden.
                val types = requireArguments().getStringArrayList(
                    ARGUMENT_ITEM_TYPES_TO_SHOW
                )
                if (types != null) {
                    visibleItemTypes.clear()
                    visibleItemTypes.addAll(
                        types.map { typeName -> ItemType.valueOf(typeName) }
                    )
                }
            }
        } else {
            Log.e(LOG_TAG, "Closing bottom sheet, no identifier provided")
            dismiss()
        }
        // Restores only the two expanded flags. The list contents come back from the view model.
        if (savedInstanceState != null) {
            portfolioVisible = savedInstanceState.getBoolean(KEY_PORTFOLIO_VISIBLE)
            watchlistVisible = savedInstanceState.getBoolean(KEY_WATCHLIST_VISIBLE)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_PORTFOLIO_VISIBLE, portfolioVisible)
        outState.putBoolean(KEY_WATCHLIST_VISIBLE, watchlistVisible)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddIdentifierBottomSheetBinding.inflate(inflater, container, false)
        // Recyclerviews
        binding!!.portfolioList.layoutManager = LinearLayoutManager(context)
        binding!!.portfolioList.adapter = portfolioAdapter
        binding!!.watchlistList.layoutManager = LinearLayoutManager(context)
        binding!!.watchlistList.adapter = watchlistAdapter
        // On rebuild, an expanded list is shown at once, and its arrow is set to 180°, the same
        // end angle the expand animation uses.
        if (portfolioVisible) {
            binding!!.portfolioList.visibility = View.VISIBLE
            binding!!.portfolioArrow.rotation = 180f
        }
        if (watchlistVisible) {
            binding!!.watchlistList.visibility = View.VISIBLE
            binding!!.watchlistArrow.rotation = 180f
        }
        binding!!.favoritesAdd.setOnClickListener {
            // Runs the repository call on the io scheduler and delivers the result on the main
            // thread. On success the add is reported to trending tracking, a toast is shown and
            // the sheet closes. On error the exception type picks the message: duplicate, limit
            // reached or generic. The sheet closes in every case.
            favoriteDisposable = FavoriteRepository.addByIdentifier(identifier!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { _: FavoriteEntity ->
                        TrendingTrackRepository.trackInstrument(
                            TrendingTrackAction.FAVOURITE_ADD,
                            identifier!!
                        )
                        Toast.makeText(context, R.string.favs_txt_added, Toast.LENGTH_SHORT).show()
                        dismiss()
                    },
                    { throwable: Throwable? ->
                        if (throwable is DuplicateFavoriteException) {
                            Toast.makeText(
                                context,
                                R.string.favs_txt_already_present,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else if (throwable is FavoriteLimitReachedException) {
                            Toast.makeText(
                                context,
                                R.string.favs_txt_reached_limit,
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            Toast.makeText(
                                context,
                                R.string.string_generic_error,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        dismiss()
                    }
                )
        }
        binding!!.favoritesRemove.setOnClickListener {
            // Works like the add path, but without trending tracking. Success or failure each show
            // a toast and close the sheet.
            favoriteDisposable = FavoriteRepository.removeFavoriteByIdentifier(identifier!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        Toast.makeText(context, R.string.favs_txt_removed, Toast.LENGTH_SHORT)
                            .show()
                        dismiss()
                    }
                ) { _: Throwable? ->
                    Toast.makeText(context, R.string.string_generic_error, Toast.LENGTH_SHORT)
                        .show()
                    dismiss()
                }
        }
        binding!!.portfolio.setOnClickListener {
            if (Auth0Utils.isLoggedIn()) {
                portfolioAnimator?.cancel()
                if (!portfolioVisible) {
                    // Measures the list at the root's exact width with an unspecified height. This
                    // gives the list's full content height even while it is GONE and its laid-out
                    // height is 0. That measured height is the expand target: rows totalling 300
                    // px animate from 0 to 300 px over 200 ms.
                    binding!!.portfolioList.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            binding!!.root.width,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // Visibility is switched on when the animation starts, so the list is visible
                    // while it grows from zero.
                    portfolioAnimator = ViewAnimator
                        .animate(binding!!.portfolioList)
                        .height(0f, binding!!.portfolioList.measuredHeight.toFloat())
                        .andAnimate(binding!!.portfolioArrow)
                        .rotation(binding!!.portfolioArrow.rotation, 180f)
                        .duration(200L)
                        .onStart { binding!!.portfolioList.visibility = View.VISIBLE }
                        .start()
                    portfolioVisible = true
                } else {
                    // Collapses from the current laid-out height, which may be partway through a
                    // cancelled expand, down to 0. The list becomes GONE only when the animation
                    // stops. The arrow turns from its current angle, so a reversed tap continues
                    // from wherever it was.
                    portfolioAnimator = ViewAnimator
                        .animate(binding!!.portfolioList)
                        .height(binding!!.portfolioList.height.toFloat(), 0f)
                        .andAnimate(binding!!.portfolioArrow)
                        .rotation(binding!!.portfolioArrow.rotation, 0f)
                        .duration(200L)
                        .onStop { binding!!.portfolioList.visibility = View.GONE }
                        .start()
                    portfolioVisible = false
                }
                // After the toggle, loaded data with no portfolios closes the sheet and opens the
                // create screen with this identifier. The toggle animation has already started on
                // a sheet that is closing.
                if (bottomSheetData != null && bottomSheetData!!.portfolioItems!!.isEmpty()) {
                    dismiss()
                    val intent = Intent(context, PortfolioCreateActivity::class.java)
                    intent.putExtra(EXTRA_IDENTIFIER, identifier)
                    startActivity(intent)
                }
            } else {
                // When logged out, the tap only starts login. On success the view model reloads,
                // so the lists fill for the now-authenticated user. The list does not expand on
                // this tap.
                Auth0Utils.startLoginProcess(
                    context,
                    true
                ) { success ->
                    if (success) {
                        viewModel!!.refreshData()
                    }
                }
            }
        }
        // Same expand, collapse, empty-redirect and login flow as the portfolio header, using the
        // watchlist views, flag, animator and create screen.
        binding!!.watchlist.setOnClickListener {
            if (Auth0Utils.isLoggedIn()) {
                watchlistAnimator?.cancel()
                if (!watchlistVisible) {
                    binding!!.watchlistList.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            binding!!.root.width,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    watchlistAnimator = ViewAnimator
                        .animate(binding!!.watchlistList)
                        .height(0f, binding!!.watchlistList.measuredHeight.toFloat())
                        .andAnimate(binding!!.watchlistArrow)
                        .rotation(binding!!.watchlistArrow.rotation, 180f)
                        .duration(200L)
                        .onStart { binding!!.watchlistList.visibility = View.VISIBLE }
                        .start()
                    watchlistVisible = true
                } else {
                    watchlistAnimator = ViewAnimator
                        .animate(binding!!.watchlistList)
                        .height(binding!!.watchlistList.height.toFloat(), 0f)
                        .andAnimate(binding!!.watchlistArrow)
                        .rotation(binding!!.watchlistArrow.rotation, 0f)
                        .duration(200L)
                        .onStop { binding!!.watchlistList.visibility = View.GONE }
                        .start()
                    watchlistVisible = false
                }
                if (bottomSheetData != null && bottomSheetData!!.watchlistItems!!.isEmpty()) {
                    dismiss()
                    val intent = Intent(context, WatchlistCreateActivity::class.java)
                    intent.putExtra(EXTRA_IDENTIFIER, identifier)
                    startActivity(intent)
                }
            } else {
                Auth0Utils.startLoginProcess(
                    context,
                    true
                ) { success ->
                    if (success) {
                        viewModel!!.refreshData()
                    }
                }
            }
        }
        return binding!!.root
    }

    /**
     * Disposing here ends any favorite request still in flight when the sheet pauses.
     */
    override fun onPause() {
        super.onPause()
        if (favoriteDisposable != null) {
            favoriteDisposable!!.dispose()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the two request codes this fragment starts are handled here. With RESULT_OK the
        // data refreshes and the sheet closes. Any other result code, such as a cancel, leaves the
        // sheet open so the user can choose again.
        if (requestCode == REQUEST_PORTFOLIO_ITEM_BUY_SELL || requestCode == REQUEST_WATCHLIST_ADD_INSTRUMENT) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel!!.refreshData()
                dismiss()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleBottomSheetData(bottomSheetData: AddIdentifierBottomSheetViewModel.BottomSheetData?) {
        if (bottomSheetData != null) {
            this.bottomSheetData = bottomSheetData
            // Favorites
            if (java.lang.Boolean.TRUE == bottomSheetData.favoriteExists) {
                binding!!.favoritesRemove.visibility = View.VISIBLE
                binding!!.headlineRemove.visibility = View.VISIBLE
                binding!!.favoritesAdd.visibility = View.GONE
            } else {
                binding!!.favoritesRemove.visibility = View.GONE
                binding!!.headlineRemove.visibility = View.GONE
                binding!!.favoritesAdd.visibility = View.VISIBLE
            }
            // Portfolios
            val portfolioItems: MutableList<AbstractListItem.RecyclerViewCocoon> = ArrayList()
            for (item in bottomSheetData.portfolioItems!!) {
                portfolioItems.add(
                    AddPortfolioInfoListItem.AddPortfolioInfoListItemCocoon(portfolioItems.size, item, identifier) { model, selectedIdentifier ->
                        val intent = Intent(context, PortfolioItemBuySellActivity::class.java)
                        intent.putExtra(
                            EXTRA_PORTFOLIO,
                            Identifier.create(model!!, null)
                        )
                        intent.putExtra(
                            EXTRA_IDENTIFIER,
                            selectedIdentifier
                        )
                        intent.putExtra(
                            EXTRA_ACTION,
                            1
                        )
                        startActivityForResult(
                            intent,
                            REQUEST_PORTFOLIO_ITEM_BUY_SELL
                        )
                    }
                )
            }
            portfolioAdapter.setAll(portfolioItems)
            // An empty portfolio list hides the arrow. A header tap in that state leads to the
            // create screen instead of a list.
            if (bottomSheetData.portfolioItems!!.isEmpty()) {
                binding!!.portfolioArrow.visibility = View.GONE
            } else {
                binding!!.portfolioArrow.visibility = View.VISIBLE
            }

            // Watchlists
            portfolioItems.clear()
            for (item in bottomSheetData.watchlistItems!!) {
                portfolioItems.add(
                    AddWatchlistInfoListItem.AddWatchlistInfoListItemCocoon(portfolioItems.size, item, identifier) { _, selectedIdentifier ->
                        val intent = Intent(context, WatchlistAdd2Activity::class.java)
                        intent.putExtra(
                            EXTRA_WATCHLIST,
                            Identifier.create(item.identifier, null)
                        )
                        intent.putExtra(
                            EXTRA_IDENTIFIER,
                            selectedIdentifier
                        )
                        startActivityForResult(
                            intent,
                            REQUEST_WATCHLIST_ADD_INSTRUMENT
                        )
                    }
                )
            }
            watchlistAdapter.setAll(portfolioItems)
            if (bottomSheetData.watchlistItems!!.isEmpty()) {
                binding!!.watchlistArrow.visibility = View.GONE
            } else {
                binding!!.watchlistArrow.visibility = View.VISIBLE
            }
        }
        // Runs even when the emission is null, and runs after the favorite branch above. Any type
        // missing from visibleItemTypes is therefore hidden regardless of what was set earlier.
        // For example, newInstance(id, listOf(FAVORITE)) hides both headers and both lists, but
        // leaves the favorite buttons as set above.
        for (itemType in ItemType.values()) {
            val visible = visibleItemTypes.contains(itemType)
            if (visible) continue
            when (itemType) {
                ItemType.PORTFOLIO -> {
                    binding!!.portfolio.setVisible(visible)
                    binding!!.portfolioList.setVisible(visible)
                }

                ItemType.WATCHLIST -> {
                    binding!!.watchlist.setVisible(visible)
                    binding!!.watchlistList.setVisible(visible)
                }

                ItemType.FAVORITE -> {
                    binding!!.favoritesAdd.setVisible(visible)
                    binding!!.favoritesRemove.setVisible(visible)
                    binding!!.headlineRemove.setVisible(visible)
                }
            }
        }
    }

    /**
     * Only LOADING shows the progress view; every other state hides it.
     */
    private fun handleState(state: ViewModelState) {
        when (state) {
            ViewModelState.LOADING -> binding!!.progress.visibility = View.VISIBLE
            else -> binding!!.progress.visibility = View.GONE
        }
    }

    /**
     * Constants travel through the arguments by name, so renaming one makes valueOf fail on
     * arguments that hold the old name.
     */
    enum class ItemType {
        PORTFOLIO, WATCHLIST,
        FAVORITE
    }

    /**
     * A fun interface with one abstract method, so a Kotlin lambda can implement it.
     */
    fun interface DepotSelectedListener {
        fun onDepotSelected(depotIdentifier: IdentifierModel, selectedIdentifier: Identifier)
    }

    companion object {
        private const val LOG_TAG = "F100"
        private const val ARGUMENT_IDENTIFIER = "identifier"
        private const val ARGUMENT_ITEM_TYPES_TO_SHOW = "ARGUMENT_ITEM_TYPES_TO_SHOW"
        /**
         * Saved-state keys for the two expanded flags, read back in onCreate.
         */
        private const val KEY_PORTFOLIO_VISIBLE = "portfolio_visible"
        private const val KEY_WATCHLIST_VISIBLE = "watchlist_visible"
        /**
         * Intent extra keys this fragment puts on the intents that start the create, buy/sell and
         * watchlist screens.
         */
        private const val EXTRA_IDENTIFIER = "de.pelreza.key.extra.IDENTIFIER"
        private const val EXTRA_PORTFOLIO = "de.pelreza.key.extra.PORTFOLIO"
        private const val EXTRA_WATCHLIST = "de.pelreza.key.extra.WATCHLIST"
        private const val EXTRA_ACTION = "de.pelreza.key.ACTION"
        /**
         * Request codes passed to startActivityForResult and matched in onActivityResult.
         */
        private const val REQUEST_WATCHLIST_ADD_INSTRUMENT = 2
        private const val REQUEST_PORTFOLIO_ITEM_BUY_SELL = 8

        /**
         * JvmOverloads also generates a one-argument overload for Java callers. A null
         * itemTypesToShow stores no list, so the sheet keeps all three default types.
         */
        @JvmOverloads
        fun newInstance(
            identifier: Identifier,
            itemTypesToShow: List<ItemType>? = null
        ): AddIdentifierBottomSheetFragment {
            val fragment = AddIdentifierBottomSheetFragment()
            val bundle = Bundle()
            // This literal equals ARGUMENT_IDENTIFIER's value, which is what lets onCreate find
            // the identifier.
            bundle.putParcelable("identifier", identifier)
            if (itemTypesToShow != null) {
                val itemTypesString = itemTypesToShow.map { type ->
                    type.name
                }
                bundle.putStringArrayList(
                    ARGUMENT_ITEM_TYPES_TO_SHOW,
                    ArrayList(itemTypesString)
                )
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
