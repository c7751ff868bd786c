/*
 * Shows a card of a wikifolio's key figures (creator, sum of investments, and four-week, one-year
 * and since-start performance), each as a headline/value row. bind clears the row container and
 * rebuilds it in a fixed order, skipping rows whose data is blank and putting gray separators
 * between the rows that remain. The nested cocoon keeps the snapshot and hands it to bind once it
 * has a view. isValid only checks that a snapshot carries a wikifolio.
 */
package de.pelreza.view.cards.customer.wikifolio

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardCustWikifolioKeyFiguresBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioModel
import de.pelreza.models.webapi.model.v1.customer.wikifolio.WikifolioSnapshotWrapperModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class WikifolioKeyFiguresCard(context: Context, attrs: AttributeSet? = null) :
    ContainerView(context, attrs) {
    /**
     * Inflated with attachToRoot false, so the init block must add the root itself or the card
     * stays empty.
     */
    private val binding: ViewCardCustWikifolioKeyFiguresBinding = ViewCardCustWikifolioKeyFiguresBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
    }

    /** Adds the key wikifolio figures to the card. */
    fun bind(snapshot: WikifolioSnapshotWrapperModel) {
        // When setHashIfDataNotNullAndNew returns false, nothing is rebuilt and the rows from the
        // last bind stay on screen.
        if (!setHashIfDataNotNullAndNew(snapshot))
            return

        // Returns before the container is cleared, so a snapshot without a wikifolio leaves any
        // earlier rows in place.
        val wikifolio = snapshot.wikifolioData?.wikifolio ?: return
        val inflater = LayoutInflater.from(context)
        // Clearing first keeps a rebind from appending a second copy of every row.
        binding.container.removeAllViews()

        // The order of this list is the on-screen order of the rows.
        val detailRows = listOf(
            DetailRow.NAME_TRADER,
            DetailRow.SUM_INVESTMENTS,
            DetailRow.PERFORMANCE_FOUR_WEEKS,
            DetailRow.PERFORMANCE_ONE_YEAR,
            DetailRow.PERFORMANCE
        )
        for (row in detailRows) {
            // For example, if nameTrader is blank, SUM_INVESTMENTS becomes the first row shown and
            // gets no separator, because childCount is still 0.
            if (!checkValidity(row, wikifolio)) continue
            // Every shown row except the first one shown gets a separator above it.
            if (binding.container.childCount > 0) binding.container.addView(inflater.inflate(R.layout.sep_horizontal_gray, binding.container, false))
            when (row) {
                DetailRow.NAME_TRADER -> {
                    binding.container.addView(addValue(binding.container, inflater, R.string.headline_wikifolio_created_by, wikifolio.nameTrader))
                }
                DetailRow.SUM_INVESTMENTS -> {
                    binding.container.addView(addValue(binding.container, inflater, R.string.headline_sum_investments, wikifolio.sumInvestments, wikifolio.unitShortWikifolio))
                }
                DetailRow.PERFORMANCE_FOUR_WEEKS -> {
                    binding.container.addView(addValue(binding.container, inflater, R.string.headline_perf_1_month, wikifolio.performanceFourWeeks))
                }
                DetailRow.PERFORMANCE_ONE_YEAR -> {
                    binding.container.addView(addValue(binding.container, inflater, R.string.headline_performance_1_year, wikifolio.performanceOneYear))
                }
                DetailRow.PERFORMANCE -> {
                    binding.container.addView(addValue(binding.container, inflater, R.string.headline_performance_since_begin, wikifolio.performance))
                }
            }
        }
    }

    /**
     * Each row is checked against the same fields its branch in bind displays. SUM_INVESTMENTS
     * needs both the amount and its unit, so a missing unit hides the whole row.
     */
    private fun checkValidity(detailRow: DetailRow, wikifolio: WikifolioModel) : Boolean {
        return when(detailRow) {
            DetailRow.NAME_TRADER -> rowIsValid(wikifolio.nameTrader)
            DetailRow.SUM_INVESTMENTS -> rowIsValid(wikifolio.sumInvestments, wikifolio.unitShortWikifolio)
            DetailRow.PERFORMANCE_FOUR_WEEKS -> rowIsValid(wikifolio.performanceFourWeeks)
            DetailRow.PERFORMANCE_ONE_YEAR -> rowIsValid(wikifolio.performanceOneYear)
            DetailRow.PERFORMANCE -> rowIsValid(wikifolio.performance)
        }
    }

    /**
     * True only if every argument is non-null and not blank. For example, ("12.5", " ") gives
     * false and ("12.5", "EUR") gives true.
     */
    private fun rowIsValid(vararg strings: String?) : Boolean {
        return strings.none { it.isNullOrBlank() }
    }

    /**
     * Inflated with group as the parent for layout params but not attached, so the caller must add
     * the returned view. Rows without a unit pass the default null.
     */
    private fun addValue(group: ViewGroup, inflater: LayoutInflater, headlineResId: Int, value: String?, unit: String? = null): View {
        val view = inflater.inflate(R.layout.list_item_data_hvu_constrained, group, false)
        TextViewUtils.setText(view, R.id.headline, headlineResId)
        TextViewUtils.setText(view, R.id.value, value)
        TextViewUtils.setText(view, R.id.unit, unit)
        ViewUtils.setGone(view, R.id.unit, !unit.isNullOrBlank())
        return view
    }

    override fun getMultiCardType(): MultiCardType {
        return MultiCardType.WITH_TITLE
    }

    enum class DetailRow { NAME_TRADER, SUM_INVESTMENTS, PERFORMANCE_FOUR_WEEKS, PERFORMANCE_ONE_YEAR, PERFORMANCE }

    companion object {
        /**
         * A snapshot can pass this check and still yield an empty card if every row's fields are
         * blank.
         */
        fun isValid(snapshot: WikifolioSnapshotWrapperModel?): Boolean {
            return snapshot?.wikifolioData?.wikifolio != null
        }
    }

    /**
     * Holds the snapshot until a view is attached. bind does nothing while view is null.
     */
    class WikifolioKeyFiguresCardCocoon(private val snapshot: WikifolioSnapshotWrapperModel) : Container<WikifolioKeyFiguresCard>(
        ContainerType.CUST_WIKIFOLIO_KEY_FIGURES) {
        override fun bind() {
            view?.bind(snapshot)
        }
    }
}
