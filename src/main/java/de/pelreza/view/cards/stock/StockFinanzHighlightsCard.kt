/*
 * Lists a stock's financial highlights from one key-figure entry as three headed sections of label
 * and value rows. The nested cocoon's bind hands the entry to the private bind, which clears the
 * container and rebuilds it from top to bottom through addHeader and addRow, adding each returned
 * view in call order. Both helpers inflate the same row layout. addRow may also put a separator
 * straight into the container before its row is added, so the group passed to it must be the
 * container that receives the row.
 */
package de.pelreza.view.cards.stock

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewStockFinanzHighlightsCardBinding
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v2.stock.StockKeyfigureEntryModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

class StockFinanzHighlightsCard(context: Context) : ContainerView(context) {

    private val binding: ViewStockFinanzHighlightsCardBinding

    init {
        binding = ViewStockFinanzHighlightsCardBinding
            .inflate(
            LayoutInflater.from(context),
            this,
            false
        )

        addView(binding.root)
    }

    /**
     * Builds three headers and eight rows; the order of the addView calls is the order on screen.
     */
    private fun bind(stockKeyfigure: StockKeyfigureEntryModel) {

        val inflater = LayoutInflater.from(context)
        val highlightsContainer = binding.highlightsContainer

        // Clearing first lets the card be bound again without duplicating rows.
        highlightsContainer.removeAllViews()

        // Only this first header drops its top padding, so the content starts flush at the top of
        // the card.
        highlightsContainer
            .addView(
                addHeader(
                    highlightsContainer,
                    inflater,
                    context.getString(R.string.headline_profitability),
                    true
                )
            )

        // Profitability
        highlightsContainer
            .addView(
                addRow(
                    highlightsContainer,
                    inflater,
                    R.string.headline_ebit_margin,
                    stockKeyfigure.ebitMargin,
                    null,
                    withSeparator = false,
                    clearTopPadding = true,
                    isLastRow = false
                )
            )

        // Management Effectiveness
        highlightsContainer
            .addView(
                addHeader(
                    highlightsContainer,
                    inflater,
                    context.getString(R.string.headline_management_effectiveness)
                )
            )
        highlightsContainer
            .addView(
                addRow(
                    highlightsContainer,
                    inflater,
                    R.string.headline_total_roi,
                    stockKeyfigure.returnCap,
                    null,
                    withSeparator = false,
                    clearTopPadding = true,
                    isLastRow = false
                )
            )
        highlightsContainer
            .addView(
                addRow(
                    highlightsContainer,
                    inflater,
                    R.string.headline_return_equity,
                    stockKeyfigure.returnEquity,
                    null,
                    withSeparator = false,
                    clearTopPadding = true,
                    isLastRow = false
                )
            )

        // Profit And Loss
        highlightsContainer
            .addView(
                addHeader(
                    highlightsContainer,
                    inflater,
                    context.getString(R.string.headline_profit_loss)
                )
            )
        // Turnover, turnover per employee, EBIT and earnings after tax get the entry's unit; the
        // other rows pass null and skip the unit branch in addRow.
        highlightsContainer
            .addView(
                addRow(
                    highlightsContainer,
                    inflater,
                    R.string.headline_turnover,
                    stockKeyfigure.turnover,
                    stockKeyfigure.unit,
                    withSeparator = false,
                    clearTopPadding = true,
                    isLastRow = false
                )
            )
        // From here on, each row gets a separator above it and keeps its top padding. The rows
        // placed directly under a header drop their top padding and have no separator.
        highlightsContainer
            .addView(
                addRow(
                    highlightsContainer,
                    inflater,
                    R.string.headline_shares_outstanding,
                    stockKeyfigure.numberSharesOutstanding,
                    null,
                    withSeparator = true,
                    clearTopPadding = false,
                    isLastRow = false
                )
            )
        highlightsContainer
            .addView(
                addRow(
                    highlightsContainer,
                    inflater,
                    R.string.headline_turnover_per_employee,
                    stockKeyfigure.turnoverPerEmployee,
                    stockKeyfigure.unit,
                    withSeparator = true,
                    clearTopPadding = false,
                    isLastRow = false
                )
            )
        highlightsContainer
            .addView(
                addRow(
                    highlightsContainer,
                    inflater,
                    R.string.headline_ebit,
                    stockKeyfigure.ebit,
                    stockKeyfigure.unit,
                    withSeparator = true,
                    clearTopPadding = false,
                    isLastRow = false
                )
            )
        // The final row drops its bottom padding, so the list ends flush with the card.
        highlightsContainer
            .addView(
                addRow(
                    highlightsContainer,
                    inflater,
                    R.string.headline_earning_after_tax,
                    stockKeyfigure.earningsAfterTax,
                    stockKeyfigure.unit,
                    withSeparator = true,
                    clearTopPadding = false,
                    isLastRow = true
                )
            )
    }

    /**
     * Inflates the row layout with only the headline filled in, set to medium weight. The title is
     * an already resolved string, unlike addRow, which takes a resource id. The row is returned,
     * not added.
     */
    private fun addHeader(
        viewGroup: ViewGroup,
        inflater: LayoutInflater,
        title: String,
        clearTopPadding: Boolean = false
    ): View {
        val row =
            inflater.inflate(
                R.layout.list_item_data_hvu_constrained,
                viewGroup, false
            )

        TextViewUtils.setText(row, R.id.headline, title)

        (ViewUtils.findViewById(row, R.id.headline) as TextView)
            .typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

        if (clearTopPadding) {
            row.setPadding(
                row.paddingLeft,
                0,
                row.paddingRight,
                row.paddingBottom
            )
        }

        return row
    }

    /**
     * Fills headline, value and, when given, unit on a new row and returns it without adding it;
     * the caller adds it to the container.
     */
    private fun addRow(
        viewGroup: ViewGroup,
        inflater: LayoutInflater,
        title: Int,
        value: String?,
        unit: String?,
        withSeparator: Boolean,
        clearTopPadding: Boolean,
        isLastRow: Boolean
    ): View {
        val row =
            inflater.inflate(
                R.layout.list_item_data_hvu_constrained,
                viewGroup, false
            )

        TextViewUtils.setText(row, R.id.headline, context.getString(title))
        // The hyphen string resource is passed together with the value, which may be null.
        TextViewUtils.setText(row, R.id.value, value, R.string.string_hyphen)
        if (unit != null) {
            TextViewUtils.setText(row, R.id.unit, unit)
            ViewUtils.setGone(row, R.id.unit, true)
        }

        if (withSeparator) {
            // The separator goes into viewGroup now, before the caller adds the returned row, so
            // it ends up directly above that row.
            viewGroup.addView(
                inflater
                    .inflate(
                        R.layout.sep_horizontal_gray,
                        viewGroup,
                        false
                    )
            )
        }

        // Top and bottom padding are changed in separate steps. When both flags are set, the
        // second call reads the already zeroed top padding, so both are lost.
        if (clearTopPadding) {
            row.setPadding(
                row.paddingLeft,
                0,
                row.paddingRight,
                row.paddingBottom
            )
        }

        if (isLastRow) {
            row.setPadding(
                row.paddingLeft,
                row.paddingTop,
                row.paddingRight,
                0
            )
        }

        return row
    }

    override fun getMultiCardType(): MultiCardType = MultiCardType.WITH_TITLE

    /**
     * Holds one key-figure entry until a view is attached, then hands it to that view's bind.
     */
    class StockFinanzHighlightsCardCocoon(
        private val stockKeyfigure: StockKeyfigureEntryModel
    ) :
        Container<StockFinanzHighlightsCard>(ContainerType.STOCK_FINANZ_HIGHLIGHTS_CARD) {

        override fun bind() {
            // Does nothing while no view is attached.
            view?.bind(stockKeyfigure)
        }
    }
}
