/*
 * Shows one portfolio's transactions as a card list that can be filtered by transaction type and
 * by instrument name, sorted by a persisted order, and mixed with ad cards. Transactions arrive
 * from the activity-scoped view model in handleTransactions, which keeps the unfiltered list,
 * installs fresh filter lists and rebuilds the chip row. Checking or unchecking a chip changes a
 * list inside filters, and each change reruns applyFilterLogic, which applies the type filter,
 * then the name filter, and hands the result to renderTransactions to sort and submit. An
 * instrument name is picked in a separate activity opened from the first chip, and it returns
 * through onActivityResult with request code 20. The portfolio name and model outlive recreation
 * through the saved bundle and ParcelableCache.
 */
package de.pelreza.fragment.portfolio

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import com.github.mikephil.charting.utils.Utils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerAdapterListAdapter
import de.pelreza.adapter.container.ContainerView
import de.pelreza.ads.AdFactory
import de.pelreza.ads.AdPosition
import de.pelreza.ads.AdUnit
import de.pelreza.ads.configuration.RemoteAdsConf
import de.pelreza.ads.logic.DynamicAdsShowingLogic
import de.pelreza.databinding.FragmentPortfolioTransactionBinding
import de.pelreza.fragment.AbstractFragment
import de.pelreza.fragment.viewBinding
import de.pelreza.fragment.portfolio.PortfolioTransactionFragment.Filters.BUY
import de.pelreza.fragment.portfolio.PortfolioTransactionFragment.Filters.DEPOSITS
import de.pelreza.fragment.portfolio.PortfolioTransactionFragment.Filters.PAYMENTS
import de.pelreza.fragment.portfolio.PortfolioTransactionFragment.Filters.PAYOUT
import de.pelreza.fragment.portfolio.PortfolioTransactionFragment.Filters.SELL
import de.pelreza.fragment.portfolio.item.PortfolioTransactionFilterItem
import de.pelreza.model.portfolio.PortfolioTransactionType.TransactionType
import de.pelreza.model.portfolio.PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_BUY
import de.pelreza.model.portfolio.PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_CASH
import de.pelreza.model.portfolio.PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_PAYOUT
import de.pelreza.model.portfolio.PortfolioTransactionType.TransactionType.TRANSACTION_TYPE_SELL
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionListWrapperModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTransactionModel
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioWrapperModel
import de.pelreza.tracking.tealium.datalayer.TealiumDataLayer
import de.pelreza.tracking.tealium.pl.TealiumPL2
import de.pelreza.utils.IntentUtils
import de.pelreza.utils.ObservableList
import de.pelreza.utils.ObservableMap
import de.pelreza.utils.ParcelableCache
import de.pelreza.utils.SharedPreferenceDelegateEnum
import de.pelreza.utils.viewmodel.ViewModelMessage
import de.pelreza.view.list.CardBlockFooter
import de.pelreza.view.list.portfolio.PortfolioTransactionBuySellCard
import de.pelreza.view.list.portfolio.PortfolioTransactionCashReserveCard
import de.pelreza.view.list.portfolio.PortfolioTransactionPayoutCard
import org.parceler.Parcels
import java.util.Locale

class PortfolioTransactionFragment : AbstractFragment(R.layout.fragment_portfolio_transaction) {

  /**
   * Each type chip uses this constant's ordinal, as a string, for its internalId, and TYPE_FILTER
   * stores those strings, so the declaration order matters; resourceId is the chip label.
   */
  enum class Filters(val resourceId: Int) { BUY(R.string.depot_txt_transaction_filter_buy),
    SELL(R.string.depot_txt_transaction_filter_sell),
    PAYOUT(R.string.depot_txt_transaction_filter_payout),
    DEPOSITS(R.string.depot_txt_transaction_filter_cash_deposits),
    PAYMENTS(R.string.depot_txt_transaction_filter_cash_payments) }

  /**
   * Spinner positions follow this declaration order, so a position is used directly as an ordinal
   * in both directions.
   */
  enum class TransactionOrder(val resourceId: Int) {
    LATEST_TRANSACTION_FIRST(R.string.latest_article_first),
    ALPHABETICALLY_A_Z(R.string.alphabetically_a_z),
    ALPHABETICALLY_Z_A(R.string.alphabetically_z_a) }

  private var portfolioName: String? = null
  private var portfolio: PortfolioWrapperModel? = null

  private val binding by viewBinding(FragmentPortfolioTransactionBinding::bind)
  private val viewModel by activityViewModels<PortfolioInfoListViewModel>()

  /**
   * Persisted in shared preferences, so the chosen order survives restarts; it defaults to newest
   * first.
   */
  private var sorting: TransactionOrder by SharedPreferenceDelegateEnum(R.string.prefs_key_portfolio_transaction_sorting,
                                                                        TransactionOrder.LATEST_TRANSACTION_FIRST,
                                                                        TransactionOrder::class.java)

  /**
   * Holds the keys "TYPE_FILTER" and "NAME_FILTER"; both changes to the map and changes to the
   * observable lists inside it rerun applyFilterLogic, and an empty map means nothing has loaded
   * yet.
   */
  private val filters = ObservableMap<String, ObservableList<String>> { _ -> applyFilterLogic() }

  private lateinit var adapter: ContainerAdapterListAdapter
  /**
   * Full instrument name picked in the filter activity; while it is non-null, chip slot 0 shows
   * this name instead of the all-securities chip.
   */
  private var selectedItem: String? = null
  /**
   * Latest unfiltered list from the view model; every filter pass starts from it, so filters never
   * narrow an already filtered result.
   */
  private var originalTransactions: List<PortfolioTransactionModel>? = null

  override fun addDataLayerData(dataLayer: TealiumDataLayer): TealiumDataLayer {
    return dataLayer.pageLevel2(TealiumPL2.TRANSACTIONS)
  }

  override fun saveLastSelectedTab() {
    // Records this fragment's tab index in the activity-scoped view model.
    viewModel.lastSelectedTab = 5
  }

  /**
   * The adapter and the observers are tied to the fragment, not to its view, so they outlive view
   * recreation; a new portfolio from the view model triggers a reload by its name.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    adapter = ContainerAdapterListAdapter(requireActivity())
    viewModel.liveTransactions().observe(this) {
      handleTransactions(it)
    }
    viewModel.livePortfolio().observe(this) {
      portfolio = it
      portfolioName = it.name
      viewModel.loadTransactions(it.name)
    }
    // Set here only when the instance came from create(), which assigns the name before onCreate
    // runs.
    if (portfolioName != null)
      viewModel.loadTransactions(portfolioName!!)
    viewModel.transactionsMessage.observe(this) { handleMessage(it) }
  }

  /**
   * The portfolio model goes into ParcelableCache under this fragment rather than into the bundle;
   * onViewStateRestored reads both back.
   */
  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.run {
      putString("de.pelreza.key.extra.NAME", portfolioName)
      ParcelableCache.getInstance().putParcelableIntoPackage("de.pelreza.portfolio.portfolio", Parcels.wrap(portfolio), this@PortfolioTransactionFragment)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.recyclerView.adapter = adapter
    addRecyclerView4ContainerCards(binding.recyclerView)

    // Entries are built from TransactionOrder.values() in declaration order, which keeps spinner
    // position equal to ordinal.
    binding.order.adapter = ArrayAdapter<String>(requireContext(), R.layout.view_simple_spinner_item_blue, TransactionOrder.values().map { requireContext().getString(it.resourceId) }).apply {
      setDropDownViewResource(R.layout.custom_select_dialog_singlechoice)
    }
    binding.order.setSelection(sorting.ordinal)
    binding.order.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        TransactionOrder.values()[position].run {
          // The spinner also reports its initial selection, so the equality check skips a
          // redundant preference write and re-render.
          if (this != sorting) {
            sorting = this
            applyFilterLogic()
          }
        }
      }

      override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    // The refreshing indicator is switched off again in handleTransactions when the reload
    // arrives.
    binding.pullToRefresh.setOnRefreshListener {
      portfolioName?.run {
        viewModel.loadTransactions(this)
      }
    }
  }

  /**
   * Replaces chip slot 0 with a chip for selectedItem, whose internalId is the full name matched
   * against nameInstrument. It hides type chips that do not occur for that instrument and finally
   * checks itself, which starts filtering. Labels longer than 30 characters are cut, so a
   * 35-character name shows its first 30 characters plus an ellipsis.
   */
  private fun createNamedChip() {
    if (selectedItem != null) {
      val chip = TransactionFilterChip(selectedItem!!, requireContext()).apply {
        setChipDrawable(ChipDrawable.createFromAttributes(requireContext(), null, 0, R.style.FilterChip))
        val string = selectedItem!!
        text = if (string.length > 30) {
          string.substring(0, 30) + "…"
        } else selectedItem
        setTextAppearance(R.style.FilterChipTextAppearance)
      }

      if (binding.filterChips.childCount != 0) {
        binding.filterChips.removeViewAt(0)
      }
      binding.filterChips.addView(chip, 0)
      binding.filterChips.invalidate()
      (chip.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
        setMargins(Utils.convertDpToPixel(16f).toInt(), topMargin, rightMargin, bottomMargin)
      }

      // Checking adds the name to NAME_FILTER and locks the sort spinner. Unchecking drops this
      // chip, puts the all-securities chip back into slot 0 and clears the name filter, and each
      // of those steps reruns the filter.
      chip.setOnCheckedChangeListener { compoundButton, isChecked ->
        (compoundButton as? TransactionFilterChip)?.run {

          isCloseIconVisible = isChecked
          isCheckedIconVisible = false

          if (isChecked) {
            chip.isClickable = false
            this@PortfolioTransactionFragment.filters["NAME_FILTER"]?.add(internalId)
            binding.order.setSelection(
              PortfolioNewsFragment.NewsOrder.LATEST_ARTICLE_FIRST.ordinal
            )
            binding.order.isEnabled = false
          } else {
            selectedItem = null
            binding.filterChips.removeViewAt(0)
            createChipAllSecurities(originalTransactions)
            binding.order.isEnabled = true
            this@PortfolioTransactionFragment.filters["NAME_FILTER"]?.clear()
          }
        }
      }

      // Unchecking runs the listener above, then every type chip is made visible again and
      // re-checked if the group still reports it as checked.
      chip.setOnCloseIconClickListener { view ->
        (view as Chip).run {
          isChecked = false
          binding.filterChips.children.forEach { childView ->
            childView.let { (it as? TransactionFilterChip)?.run {
              setVisibility(View.VISIBLE)
              if (binding.filterChips.checkedChipIds.contains(it.id)) {
                isChecked = true
              }
            } }
          }
        }
      }

      // resetting selection to prepare visibility change
      val selectedChips = binding.filterChips.checkedChipIds
      // checkedChipIds was copied first, because clearCheck empties it.
      binding.filterChips.clearCheck()

      // calculate remaining available chips
      val itemList = originalTransactions?.filter { it.nameInstrument == selectedItem }?.toMutableList()
      val currentTypesPair = itemList?.extractTypeToLocalizedNameFromList(requireContext())
      val currentTypes = currentTypesPair?.map { it.first.toString() }?.toList()

      if (currentTypes != null) {
        binding.filterChips.children.forEach { child ->
          (child as? TransactionFilterChip)?.run {
            this.visibility = if (currentTypes.contains(internalId)) View.VISIBLE else View.GONE
            // A chip that was checked but is now hidden ends unchecked, so its type id leaves
            // TYPE_FILTER through its listener.
            if (selectedChips.contains(this.id)) {
              this.isChecked = true
              if (this.visibility == View.GONE) this.isChecked = false
            }
          }
        }
      }

      // Checked last so its listener adds the name to NAME_FILTER after the type chips are
      // settled.
      chip.isChecked = true
      chip.visibility = View.VISIBLE

    }
  }

  /**
   * When TYPE_FILTER has entries, only matching types are kept; a cash transaction counts as a
   * deposit when valueValue is zero or positive and as a payment when it is negative. For example,
   * a cash entry of -50 stays only if PAYMENTS' ordinal string is in the list. Types outside the
   * four known ones are dropped whenever a type filter is active. With no type entries, the name
   * filter runs on the originals, and before the first load, when the map is empty, everything is
   * rendered unfiltered.
   */
  private fun applyFilterLogic() {
    if (filters.isNotEmpty()) {
      val typeFilters = filters["TYPE_FILTER"]
      if (typeFilters != null && typeFilters.isNotEmpty()) {
        val filtered = originalTransactions?.filter {
          val type = it.idTypeTransaction.toInt()
          when {
            type == TransactionType.TRANSACTION_TYPE_BUY.convert() ->
              typeFilters.contains(BUY.ordinal.toString())
            type == TransactionType.TRANSACTION_TYPE_SELL.convert() ->
              typeFilters.contains(SELL.ordinal.toString())
            type == TransactionType.TRANSACTION_TYPE_PAYOUT.convert() ->
              typeFilters.contains(PAYOUT.ordinal.toString())
            type == TransactionType.TRANSACTION_TYPE_CASH.convert() ->
              if (it.valueValue >= 0) typeFilters.contains(
                DEPOSITS.ordinal.toString()
              ) else typeFilters.contains(PAYMENTS.ordinal.toString())
            else -> false
          }
        }
        filterTransactionsByName(filtered)
        return
      }
      filterTransactionsByName(originalTransactions)
    } else {
      renderTransactions(originalTransactions)
    }
  }

  /**
   * Keeps transactions whose nameInstrument is in NAME_FILTER; a missing or empty list leaves the
   * input unchanged.
   */
  private fun filterTransactionsByName(filtered: List<PortfolioTransactionModel>?) {
    val nameFilters = filters["NAME_FILTER"]
    if (nameFilters != null && nameFilters.isNotEmpty()) {
      val itemNameFiltered = filtered?.filter {
        nameFilters.contains(it.nameInstrument)
      }
      renderTransactions(itemNameFiltered)
      return
    }
    renderTransactions(filtered)
  }

  private fun handleMessage(viewMessage: ViewModelMessage) {
    // The retry action reloads by the current portfolio name.
    binding.genericErrorViewSwitcher.showErrorIfNeeded(viewMessage, identifier, "portfolio | transactions") { viewModel.loadTransactions(portfolioName) }
  }

  /**
   * A null payload only stops the refresh indicator. Otherwise the type chips are computed from
   * the selected instrument's transactions, or from all of them, before the filters are reset.
   */
  private fun handleTransactions(it: PortfolioTransactionListWrapperModel?) {
    if (binding.pullToRefresh.isRefreshing)
      binding.pullToRefresh.isRefreshing = false

    if (it != null) {
      val currentTypes = if (selectedItem != null) {
        it.transactionList.filter { item ->
          item.nameInstrument == selectedItem
        }.toMutableList()
          .let { itemsList ->
            itemsList.extractTypeToLocalizedNameFromList(requireContext())
          }
      } else {
        it.transactionList.toMutableList().extractTypeToLocalizedNameFromList(requireContext())
      }

      originalTransactions = it.transactionList.toMutableList()

      // Each put triggers the map callback, which renders the unfiltered list; the chips
      // re-checked in setupChips then add their ids back to the fresh lists.
      filters.put("TYPE_FILTER", ObservableList<String> { applyFilterLogic() })
      filters.put("NAME_FILTER", ObservableList<String> { applyFilterLogic() })

      // The checked chip ids are read here, before setupChips removes the views, so the user's
      // selections survive a reload.
      setupChips(it, currentTypes, currentCheckedChips())
    }
  }

  /**
   * Clears the group and fills slot 0 with either the named chip or the all-securities chip, then
   * adds one chip per type pair, in the order given. The last chip gets a 16dp right margin to
   * match the 16dp left margin of the first.
   */
  private fun setupChips(it: PortfolioTransactionListWrapperModel, currentTypes: List<Pair<Int, String>>, currentCheckedChips: List<String?>) {
    binding.filterChips.removeAllViews()

    // Check again if selected item is null (after selection has been removed). Create all chip if nessecary
    if (selectedItem != null) {
      createNamedChip()
    } else {
      createChipAllSecurities(it.transactionList.toMutableList())
    }

    currentTypes.forEachIndexed { index, pair ->
        val chip = TransactionFilterChip(pair.first.toString(), requireContext()).apply {
          setChipDrawable(ChipDrawable.createFromAttributes(requireContext(), null, 0, R.style.FilterChip))
          text = pair.second
          setTextAppearance(R.style.FilterChipTextAppearance)
        }
        binding.filterChips.addView(chip)
        binding.filterChips.invalidate()

        if (index == currentTypes.size - 1) {
          (chip.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            setMargins(leftMargin, topMargin, Utils.convertDpToPixel(16f).toInt(), bottomMargin)
          }
        }

        // A checked chip is not clickable, so it can only be unchecked through its close icon; its
        // type ordinal string is added to or removed from TYPE_FILTER.
        chip.setOnCheckedChangeListener { compoundButton, isChecked ->
          (compoundButton as? TransactionFilterChip)?.run {

            isCloseIconVisible = isChecked
            isCheckedIconVisible = false

            if (isChecked) {
              chip.isClickable = false
              this@PortfolioTransactionFragment.filters["TYPE_FILTER"]?.add(internalId)
            } else {
              chip.isClickable = true
              this@PortfolioTransactionFragment.filters["TYPE_FILTER"]?.remove(internalId)
            }
          }
        }

        chip.setOnCloseIconClickListener { view ->
          (view as Chip).apply {
            isChecked = false
          }
        }

        // Re-checking goes through the listener above, which puts the id back into the newly
        // installed TYPE_FILTER.
        if (currentCheckedChips.contains(chip.internalId)) {
          chip.isChecked = true
        }
      }
  }

  /**
   * Returns the internalIds of the checked chips; the cast holds because every chip added to this
   * group is a TransactionFilterChip.
   */
  private fun currentCheckedChips(): List<String?> {
    val currChips = binding.filterChips.children.filter { view ->
      binding.filterChips.checkedChipIds.contains(view.id)
    }.map {
      (it as TransactionFilterChip).internalId
    }.toList()
    return currChips
  }

  /**
   * Adds a non-checkable chip with a dropdown icon at slot 0; tapping it opens the filter screen
   * with request code 20.
   */
  private fun createChipAllSecurities(transactionList: List<PortfolioTransactionModel>?) {
    val allSecuritiesChip =
        TransactionFilterChip(
          requireContext().getString(R.string.all_securities),
          requireContext()
        ).apply {
      setChipDrawable(ChipDrawable.createFromAttributes(requireContext(), null, 0, R.style.FilterChip))
      text = requireContext().getString(R.string.all_securities)
      isCloseIconVisible = true
      setCloseIconResource(R.drawable.ic_baseline_keyboard_arrow_down_24)
      closeIconTint = ContextCompat.getColorStateList(requireContext(), R.color.grey_40)
      setTextAppearance(R.style.FilterChipTextAppearance)
      isCheckable = false
    }

    binding.filterChips.addView(allSecuritiesChip, 0)
    binding.filterChips.invalidate()
    (allSecuritiesChip.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
      setMargins(Utils.convertDpToPixel(16f).toInt(), topMargin, rightMargin, bottomMargin)
    }

    allSecuritiesChip.setOnClickListener {
      val intent = IntentUtils.create(requireContext(), R.string.intent_uri_path_filter)
      val items = if (transactionList != null) {
        // Cash transactions and transactions without an instrument name are left out, and one
        // (name, WKN) item is built for each transaction that remains.
        val filteredTransactionItems = transactionList.filterNot {
          it.idTypeTransaction.toInt() == TRANSACTION_TYPE_CASH.convert() || it.nameInstrument.isNullOrBlank()
        }
        filteredTransactionItems.map { PortfolioTransactionFilterItem(it.nameInstrument, it.wkn) }
            .toCollection(ArrayList<PortfolioTransactionFilterItem>(filteredTransactionItems.size))
      } else {
        null
      }
      intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_FILTER_ITEMS", Parcels.wrap(items))
      intent.putExtra("de.pelreza.key.extra.KEY_EXTRA_SEARCH_BAR_PLACEHOLDER", requireContext().getString(R.string.search_hint_name_wkn))
      startActivityForResult(intent, 20)
    }
  }

  /**
   * Shows the no-content view, and hides the list and sort spinner, when the result is empty or
   * null or the portfolio is missing.
   */
  private fun renderTransactions(filtered: List<PortfolioTransactionModel>?) {
    if (filtered?.isNotEmpty() == true && portfolio != null) {
      binding.order.visibility = View.VISIBLE
      val items = mutableListOf<Container<out ContainerView>>()
      // Newest first puts null dates last. A–Z compares names lowercased with the German locale,
      // with null names last. Z–A reverses a nulls-first order, so null names also end up last.
      val sortedTransactionsList = when (sorting) {
        TransactionOrder.LATEST_TRANSACTION_FIRST ->
          filtered.sortedWith(compareByDescending(nullsLast(naturalOrder())) { it.datetimeTransactionValue })
        TransactionOrder.ALPHABETICALLY_A_Z ->
          filtered.sortedWith(compareBy(nullsLast(naturalOrder())) { it.nameInstrument?.lowercase(Locale.GERMAN) })
        TransactionOrder.ALPHABETICALLY_Z_A ->
          filtered.sortedWith(compareByDescending(nullsFirst(naturalOrder())) { it.nameInstrument?.lowercase(Locale.GERMAN) })
      }

      // The remote config decides where ad slots fall between the sorted transactions; a slot
      // whose position has no AdPosition, or that yields no container card, is skipped.
      DynamicAdsShowingLogic.Builder.buildByRemoteConfig(remoteConfig = RemoteAdsConf.getDynamicListConfigBy(AdUnit.BANNER_PORTFOLIO_DETAIL),
                                                         list = sortedTransactionsList)
          .forEach {
            when (it) {
              is DynamicAdsShowingLogic.ItemType.AD -> {
                AdPosition.getValue(it.position)?.run {
                  val adRemoteAdConfig = AdFactory.getRemoteAdConfig(AdUnit.BANNER_PORTFOLIO_DETAIL,
                                                                     this)
                      .marginBottom(R.dimen.DIST_05x)
                      .marginTop(R.dimen.DIST_05x)
                  AdFactory.getContainerCard(adRemoteAdConfig,
                                             requireActivity(),
                                             adapter = adapter)?.run {
                    items.add(this)
                  }
                }
              }
              is DynamicAdsShowingLogic.ItemType.ITEM<*> -> {
                val model = it.value as PortfolioTransactionModel
                // Buy and sell share a card type, and any unknown type also falls back to the
                // buy/sell card.
                when (model.idTypeTransaction.toInt()) {
                  TRANSACTION_TYPE_BUY.convert(), TRANSACTION_TYPE_SELL.convert() -> {
                    items.add(PortfolioTransactionBuySellCard.PortfolioTransactionBuySellCardCocoon(portfolio!!, model))
                  }
                  TRANSACTION_TYPE_CASH.convert() -> {
                    items.add(PortfolioTransactionCashReserveCard.PortfolioTransactionCashReserveCardCocoon(requireActivity(),
                                                                                                             portfolio!!,
                                                                                                             model))
                  }
                  TRANSACTION_TYPE_PAYOUT.convert() -> {
                    items.add(PortfolioTransactionPayoutCard.PortfolioTransactionPayoutCardCocoon(requireActivity(), portfolio!!, model))
                  }
                  else -> {
                    items.add(PortfolioTransactionBuySellCard.PortfolioTransactionBuySellCardCocoon(portfolio!!, model))
                  }
                }
              }
            }
          }

      // The footer is always the final list entry, after any ads.
      items += CardBlockFooter.CardBlockFooterCocoon()
      adapter.submitList(items)

      binding.noContent.visibility = View.GONE
      binding.order.visibility = View.VISIBLE
      binding.recyclerView.visibility = View.VISIBLE
    } else {
      binding.recyclerView.visibility = View.GONE
      binding.noContent.visibility = View.VISIBLE
      binding.order.visibility = View.GONE
    }
  }

  /**
   * If the result has no selected-item extra, selectedItem becomes null and createNamedChip does
   * nothing.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
      selectedItem = data?.getStringExtra("de.pelreza.key.extra.KEY_EXTRA_SELECTED_ITEM")
      createNamedChip()
    }
  }

  /**
   * The name comes from the bundle; the portfolio model is restored only if ParcelableCache still
   * holds a package for this fragment.
   */
  override fun onViewStateRestored(savedInstanceState: Bundle?) {
    super.onViewStateRestored(savedInstanceState)
    savedInstanceState?.run {
      portfolioName = getString("de.pelreza.key.extra.NAME")
    }
    if (ParcelableCache.getInstance().containsPackage(this)) {
      portfolio = Parcels.unwrap<PortfolioWrapperModel>(
        ParcelableCache.getInstance().getParcelableFromPackage(
          "de.pelreza.portfolio.portfolio",
          this
        )
      )
    }
  }

  /**
   * Maps each transaction to its (Filters ordinal, label) pair, and unknown types map to Unit,
   * which filterIsInstance then drops. Duplicates are removed through toSet, and the result is
   * sorted by label. For example, two buys and a cash entry of +100 give the Buy and Deposits
   * pairs once each.
   */
  private fun MutableList<PortfolioTransactionModel>.extractTypeToLocalizedNameFromList(context: Context): List<Pair<Int, String>> {
    return this.map {
      when (it.idTypeTransaction.toInt()) {
          TRANSACTION_TYPE_BUY.convert() -> Pair(BUY.ordinal, context.getString(BUY.resourceId))
          TRANSACTION_TYPE_SELL.convert() -> Pair(SELL.ordinal, context.getString(SELL.resourceId))
          TRANSACTION_TYPE_PAYOUT.convert() -> Pair(PAYOUT.ordinal, context.getString(PAYOUT.resourceId))
          TRANSACTION_TYPE_CASH.convert() -> {
            if (it.valueValue >= 0) Pair(DEPOSITS.ordinal, context.getString(DEPOSITS.resourceId)) else Pair(PAYMENTS.ordinal, context.getString(PAYMENTS.resourceId))
          }
          else -> {}
        }
    }.toSet().filterIsInstance<Pair<Int, String>>().sortedBy { it.second }
  }

  /**
   * Chip carrying internalId, which holds a Filters ordinal string for type chips and the
   * instrument name for the named chip.
   */
  private class TransactionFilterChip(val internalId: String, context: Context) : Chip(context)

  companion object {
    /**
     * Sets the fields directly instead of through fragment arguments, so after recreation they
     * come back only through onSaveInstanceState and onViewStateRestored.
     */
    fun create(name: String, portfolio: PortfolioWrapperModel) = PortfolioTransactionFragment().apply {
      portfolioName = name
      this.portfolio = portfolio
    }
  }
}
