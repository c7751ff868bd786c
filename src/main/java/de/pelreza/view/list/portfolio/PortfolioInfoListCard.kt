/*
 * Shows a portfolio teaser as a list card. The container holds the model and an optional
 * NavController. On bind the card fills the name and the percentage and absolute profit/loss
 * potential, colors those two texts from their numeric values, and lists the instrument names and
 * the position count. It also installs a click listener that records the portfolio in history on
 * the IO scheduler and then navigates on the main thread. The instrument section is visible only
 * when the instrument list is not empty.
 */
package de.pelreza.view.list.portfolio

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater

import androidx.navigation.NavController

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardPfInfoListBinding
import de.pelreza.fragment.portfolio.PortfolioInfoFragmentDirections
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.depot.portfolio.PortfolioTeaserModel
import de.pelreza.sqlite.HistoryHelper
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.Performance
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.navigation.navigateSafely

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PortfolioInfoListCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ContainerView(context, attrs) {

    class PortfolioInfoListCardContainer(
        private val portfolioInfo: PortfolioTeaserModel,
        private val navController: NavController?
    ) : Container<PortfolioInfoListCard>(ContainerType.PORTFOLIO_INFO_ITEM) {

        override fun bind() {
            val view = view
            view?.bind(portfolioInfo, navController)
        }
    }

    val binding: ViewCardPfInfoListBinding =
        ViewCardPfInfoListBinding.inflate(LayoutInflater.from(context), this, false)

    private fun bind(portfolioInfo: PortfolioTeaserModel, navController: NavController?) {
        // These id lookups search this card's tree, which contains binding.root only after the
        // init block has added it.
        TextViewUtils.setText(this, R.id.name, portfolioInfo.name, R.string.string_hyphen)
        TextViewUtils.setText(this, R.id.pct, portfolioInfo.profitLossPotentialPct, R.string.string_hyphen)
        // The value and the unit are joined with a space. For example, "120,50" with unit "EUR"
        // gives "120,50 EUR", and a null unit gives "120,50 " with a trailing space.
        TextViewUtils.setText(
            this,
            R.id.abs,
            "${portfolioInfo.profitLossPotentialAbs} ${portfolioInfo.unit ?: ""}",
            R.string.string_hyphen
        )
        ColorUtils.setTextColor(this, R.id.abs, Performance(portfolioInfo.profitLossPotentialAbsValue))
        ColorUtils.setTextColor(this, R.id.pct, Performance(portfolioInfo.profitLossPotentialPctValue))
        if (portfolioInfo.instrumentList.isNotEmpty()) {
            TextViewUtils.setText(
                this,
                R.id.instruments,
                portfolioInfo.instrumentList.filter {
                    // Null and blank names are dropped first, so the !! in the joiner never sees
                    // null. Sorting uses case-sensitive String order. For example, names "b",
                    // null, "A" and " " give "A, b".
                    !it.name.isNullOrBlank()
                }.sortedBy { it.name }.joinToString(
                    ", "
                ) { it.name!! }
            )
            // The count uses the full list size, including instruments without names, so the
            // example above shows 4 positions but only 2 names. getQuantityString picks the plural
            // form from that same size.
            TextViewUtils.setText(
                this,
                R.id.chip_total_positions,
                context.resources.getQuantityString(
                    R.plurals.positions,
                    portfolioInfo.instrumentList.size,
                    portfolioInfo.instrumentList.size
                ),
                R.string.string_hyphen
            )
            binding.instruments.visibility = VISIBLE
            binding.chipTotalPositions.visibility = VISIBLE
        } else {
            // Both views are hidden explicitly, so a reused card does not keep the instrument
            // section of an earlier portfolio.
            binding.instruments.visibility = GONE
            binding.chipTotalPositions.visibility = GONE
        }
        // Each bind replaces the listener, so a click always uses the portfolioInfo and
        // navController from the latest bind.
        setOnClickListener {
            // The history entry is written on the IO scheduler. Navigation happens only in the
            // success callback on the main thread, so a failed write logs the error and stays on
            // the current screen.
            HistoryHelper.getInstance().addOrUpdateHistoryEntryByIdentifier(
                Identifier(
                    Identifier.Type.getBy(portfolioInfo.identifier.entityType),
                    portfolioInfo.identifier.entityValue
                )
            ).subscribeOn(
                Schedulers.io()
            ).observeOn(
                AndroidSchedulers.mainThread()
            )
                .subscribe({
                    // With a null navController the history entry is still updated, but no
                    // navigation happens.
                    PortfolioInfoFragmentDirections.actionPortfolioInfoFragmentToPortfolioMainFragment().also {
                        navController?.navigateSafely(it)
                    }
                }, {
                    Log.e("F100", "Error while creating/updating history entry", it)
                })
        }
    }

    /**
     * Declared after the binding so that its root exists when it is added here.
     */
    init {
        addView(binding.root)
    }
}
