/*
 * Builds a card of quote detail rows (bid/ask, day and one-year ranges, volumes, market cap,
 * opening, previous close, spread) for one instrument. bind picks an ordered row list from the
 * instrument type. It drops each row whose source values fail checkValidity and inflates one
 * layout per remaining row through the add* helpers, with a gray separator between rows. The
 * container is cleared and refilled only when setHashIfDataNotNullAndNew accepts the quote, so a
 * bind that is turned away keeps the existing rows. QuoteDetailsCardCocoon stores the arguments
 * for one card and passes them to bind when the adapter binds it.
 */
package de.pelreza.view.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ViewCardIndexQuoteDetailsBinding
import de.pelreza.drawable.MinMaxCurrentDrawable
import de.pelreza.enums.MultiCardType
import de.pelreza.model.Identifier
import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.models.webapi.model.v1.derivative.DerivativeKeyfiguresModel
import de.pelreza.models.webapi.model.v1.stock.StockBaseDataModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils

/**
 * The detail rows live in binding.container, and every bind that passes the hash check rebuilds
 * them from scratch.
 */
class QuoteDetailsCard(
    context: Context,
    attrs: AttributeSet? = null
): ContainerView(context, attrs) {

    private val binding = ViewCardIndexQuoteDetailsBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    override fun getMultiCardType() = MultiCardType.WITH_TITLE

    init {
        // The binding was inflated with attachToParent false, so its root shows only because it is
        // added here.
        addView(binding.root)
    }

    fun bind(
        quote: QuoteModel,
        quoteType: Identifier.Type,
        baseData: StockBaseDataModel?,
        keyFigures: DerivativeKeyfiguresModel?
    ) {
        // When setHashIfDataNotNullAndNew returns false, everything below is skipped and the rows
        // from the last accepted quote stay on screen. Only quote is handed to it, so baseData and
        // keyFigures play no part in that decision.
        if (setHashIfDataNotNullAndNew(quote)) {
            // Each list sets both which rows a type may show and their order from top to bottom.
            // For example, INDEX leaves out ASK_BID and MARKET_CAP, so an index card starts with
            // the day range. MARKET_CAP appears only for STOCK and SPREAD only for the certificate
            // and warrant types. Any type not listed gets an empty list, so the container is
            // cleared and left empty.
            val rows = when (quoteType) {
                Identifier.Type.STOCK -> {
                    listOf(
                        DetailRow.ASK_BID, DetailRow.MIN_MAX_DAY, DetailRow.MIN_MAX_YEAR,
                        DetailRow.CURRENTLY_TRADED, DetailRow.VOLUME, DetailRow.MARKET_CAP,
                        DetailRow.OPENING, DetailRow.PREVIOUS_DAY)
                }
                Identifier.Type.INDEX -> {
                    listOf(
                        DetailRow.MIN_MAX_DAY, DetailRow.MIN_MAX_YEAR,
                        DetailRow.CURRENTLY_TRADED, DetailRow.VOLUME, DetailRow.OPENING,
                        DetailRow.PREVIOUS_DAY)
                }
                Identifier.Type.COMMODITY, Identifier.Type.PRECIOUS_METAL -> {
                    listOf(DetailRow.ASK_BID, DetailRow.MIN_MAX_DAY, DetailRow.MIN_MAX_YEAR)
                }
                Identifier.Type.EXCHANGE_RATE -> {
                    listOf(
                        DetailRow.ASK_BID, DetailRow.MIN_MAX_DAY, DetailRow.MIN_MAX_YEAR,
                        DetailRow.OPENING, DetailRow.PREVIOUS_DAY)
                }
                Identifier.Type.BONUS_CERTIFICATE,
                Identifier.Type.COMMON_CERTIFICATE,
                Identifier.Type.DISCOUNT_CERTIFICATE,
                Identifier.Type.ETC_CERTIFICATE,
                Identifier.Type.EXPRESS_CERTIFICATE,
                Identifier.Type.GUARANTEE_CERTIFICATE,
                Identifier.Type.INDEX_CERTIFICATE,
                Identifier.Type.KNOCKOUT_CERTIFICATE,
                Identifier.Type.OUTPERFORMANCE_CERTIFICATE,
                Identifier.Type.REVERSE_CONVERTIBLE_CERTIFICATE,
                Identifier.Type.SPRINT_CERTIFICATE,
                Identifier.Type.DISCOUNT_WARRANT,
                Identifier.Type.PLAIN_VANILLA_WARRANT -> {
                    listOf(DetailRow.ASK_BID, DetailRow.SPREAD, DetailRow.MIN_MAX_DAY, DetailRow.MIN_MAX_YEAR)
                }
                Identifier.Type.ETF,
                Identifier.Type.BOND,
                Identifier.Type.FUTURE,
                Identifier.Type.FUND -> {
                    listOf(
                        DetailRow.ASK_BID, DetailRow.MIN_MAX_DAY, DetailRow.MIN_MAX_YEAR,
                        DetailRow.CURRENTLY_TRADED, DetailRow.VOLUME,  DetailRow.OPENING,
                        DetailRow.PREVIOUS_DAY)
                }
                else -> listOf()
            }

            val inflater = LayoutInflater.from(context)

            // The container is cleared before refilling so that rows from an earlier quote or type
            // never stay next to the new ones.
            binding.container.removeAllViews()
            // A row that fails checkValidity is skipped entirely and leaves behind no placeholder
            // and no separator.
            rows.forEach { row ->
                if (checkValidity(row, quote, baseData, keyFigures)) {
                    // A separator goes before every shown row except the first one shown. The
                    // check uses whether an earlier row was shown, not the list position.
                    if (binding.container.childCount > 0) {
                        binding.container.addView(inflater.inflate(
                            R.layout.sep_horizontal_gray, binding.container, false))
                    }
                    when (row) {
                        DetailRow.ASK_BID -> binding.container.addView(addBidAskRow(
                            quote,
                            binding.container,
                            inflater)
                        )
                        DetailRow.MIN_MAX_DAY -> binding.container.addView(addMinMaxRow(
                            quote,
                            true,
                            binding.container,
                            inflater)
                        )
                        DetailRow.MIN_MAX_YEAR -> binding.container.addView(addMinMaxRow(
                            quote,
                            false,
                            binding.container,
                            inflater)
                        )
                        // CURRENTLY_TRADED shows totalVolume with volumeUnit under the
                        // total-volume headline, while VOLUME shows totalMoney with moneyUnit. The
                        // pairing of headline and fields is fixed here, not by the enum names.
                        DetailRow.CURRENTLY_TRADED -> binding.container.addView(addValue(
                            binding.container,
                            inflater,
                            R.string.headline_volume_total,
                            quote.totalVolume,
                            quote.volumeUnit)
                        )
                        DetailRow.VOLUME -> binding.container.addView(addValue(
                            binding.container,
                            inflater,
                            R.string.headline_volume,
                            quote.totalMoney,
                            quote.moneyUnit)
                        )
                        // When baseData is null, checkValidity has already rejected this row, so a
                        // MARKET_CAP row that is shown always has its values.
                        DetailRow.MARKET_CAP -> binding.container.addView(addValue(
                            binding.container,
                            inflater,
                            R.string.headline_marketcap,
                            baseData?.marketCap,
                            baseData?.marketCapUnit)
                        )
                        DetailRow.OPENING -> binding.container.addView(addValue(
                            binding.container,
                            inflater,
                            R.string.headline_price_open,
                            quote.firstPrice,
                            quote.priceUnitShort)
                        )
                        DetailRow.PREVIOUS_DAY -> binding.container.addView(addValue(
                            binding.container,
                            inflater,
                            R.string.headline_price_previous,
                            quote.previousLastPrice,
                            quote.priceUnitShort)
                        )
                        // This test is always true when it is reached, because checkValidity
                        // required keyFigures fields to be non-null. It gives addSpreadRow a
                        // non-null keyFigures.
                        DetailRow.SPREAD -> if (keyFigures != null) {
                            binding.container.addView(addSpreadRow(keyFigures, binding.container, inflater))
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides whether a row has the data it displays. Most rows are tested against the same fields
     * their add* helper writes. The two range rows are tested on the numeric *Value fields that
     * addMinMaxRow unwraps with !!, not on their display strings, which fall back to a hyphen.
     */
    private fun checkValidity(
        detailRow: DetailRow,
        quote: QuoteModel,
        baseData: StockBaseDataModel?,
        keyFigures: DerivativeKeyfiguresModel?
    ) : Boolean {
        // This when is an expression, so adding a DetailRow constant will not compile until the
        // new constant is handled here.
        return when (detailRow) {
            DetailRow.ASK_BID -> rowIsValid(quote.ask, quote.bid)
            DetailRow.MIN_MAX_DAY -> rowIsValid(
                quote.lowPriceValue,
                quote.highPriceValue,
                quote.priceValue,
                quote.previousLastPriceValue
            )
            DetailRow.MIN_MAX_YEAR -> rowIsValid(
                quote.lowPriceOneYearValue,
                quote.highPriceOneYearValue,
                quote.priceValue
            )
            DetailRow.CURRENTLY_TRADED -> rowIsValid(quote.totalVolume, quote.volumeUnit)
            DetailRow.VOLUME -> rowIsValid(quote.totalMoney, quote.moneyUnit)
            DetailRow.MARKET_CAP -> rowIsValid(baseData?.marketCap, baseData?.marketCapUnit)
            DetailRow.OPENING -> rowIsValid(quote.firstPrice, quote.priceUnitShort)
            DetailRow.PREVIOUS_DAY -> rowIsValid(quote.previousLastPrice, quote.priceUnitShort)
            DetailRow.SPREAD -> rowIsValid(
                keyFigures?.spread,
                keyFigures?.spreadUnit,
                keyFigures?.harmonizedSpread,
                keyFigures?.harmonizedSpreadUnit,
                keyFigures?.spreadPct);
        }
    }

    /**
     * Builds one range row, where today selects the day low/high or the one-year low/high for both
     * the texts and the drawable. The drawable values are unwrapped with !!, so this must only be
     * called for a row that passed checkValidity, or it throws NullPointerException. Example: with
     * today true, lowPriceValue 10, highPriceValue 12, priceValue 11 and previousLastPriceValue
     * 10.5, the drawable receives all four values.
     */
    private fun addMinMaxRow(
        quote: QuoteModel,
        today: Boolean,
        container: ViewGroup,
        layoutInflater: LayoutInflater
    ): View {

        val view = layoutInflater.inflate(
            R.layout.list_item_min_max, container, false)

        TextViewUtils.setText(view, R.id.low,
            if (today) quote.lowPrice else quote.lowPriceOneYear,
            R.string.string_hyphen)
        TextViewUtils.setText(view, R.id.high,
            if (today) quote.highPrice else quote.highPriceOneYear,
            R.string.string_hyphen)
        TextViewUtils.setText(view, R.id.lowValueUnit, quote.priceUnitShort,
            R.string.string_hyphen)
        TextViewUtils.setText(view, R.id.highValueUnit, quote.priceUnitShort,
            R.string.string_hyphen)

        val lowValue = if (today)
            quote.lowPriceValue
        else
            quote.lowPriceOneYearValue

        val highValue = if (today)
            quote.highPriceValue
        else
            quote.highPriceOneYearValue

        val currentValue = quote.priceValue

        val prevClose = quote.previousLastPriceValue

        // The cast throws if the view with id drawable_low_high in list_item_min_max is not a
        // MinMaxCurrentDrawable.
        val minMaxCDrawable = ViewUtils.findViewById(
            view, R.id.drawable_low_high) as MinMaxCurrentDrawable
        if (today) {
            TextViewUtils.setText(
                view, R.id.headlineLow, context.getString(R.string.headline_low_today),
                R.string.string_hyphen)
            TextViewUtils.setText(
                view, R.id.headlineHigh, context.getString(R.string.headline_high_today),
                R.string.string_hyphen)

            // Previous close goes to the drawable only for the day range, which matches
            // checkValidity testing previousLastPriceValue only for MIN_MAX_DAY.
            minMaxCDrawable.setValues(lowValue!!, highValue!!, currentValue!!, prevClose!!)
        } else {
            TextViewUtils.setText(
                view, R.id.headlineLow, context.getString(R.string.headline_low_year),
                R.string.string_hyphen)
            TextViewUtils.setText(
                view, R.id.headlineHigh, context.getString(R.string.headline_high_year),
                R.string.string_hyphen)
            // The year form passes three values and leaves out previous close.
            minMaxCDrawable.setValues(lowValue!!, highValue!!, currentValue!!)
        }
        return view
    }

    /**
     * Fills the spread row from keyFigures. Each field has a hyphen fallback, although
     * checkValidity already required all five fields to be non-blank before this row could appear.
     */
    private fun addSpreadRow(
        keyFigures: DerivativeKeyfiguresModel,
        container: ViewGroup,
        layoutInflater: LayoutInflater
    ): View {

        val view = layoutInflater.inflate(
            R.layout.list_item_spread, container, false)
        TextViewUtils.setText(view, R.id.spreadValue,
            keyFigures.spread,
            R.string.string_hyphen)
        TextViewUtils.setText(view, R.id.spread_harmonized,
            keyFigures.harmonizedSpread,
            R.string.string_hyphen)
        TextViewUtils.setText(view, R.id.spread_pct,
            keyFigures.spreadPct,
            R.string.string_hyphen)
        TextViewUtils.setText(view, R.id.unit,
            keyFigures.spreadUnit,
            R.string.string_hyphen)
        TextViewUtils.setText(view, R.id.unit_harmonized,
            keyFigures.harmonizedSpreadUnit,
            R.string.string_hyphen)
        return view
    }

    /**
     * Builds the generic headline, value and unit row used for total volume, turnover, market cap,
     * opening and previous close. Unlike the other helpers, it passes no hyphen fallback for the
     * value or unit.
     */
    private fun addValue(
        group: ViewGroup,
        inflater: LayoutInflater,
        headlineResId: Int,
        value: String?,
        unit: String?
    ): View {

        val view = inflater.inflate(R.layout.list_item_data_hvu_constrained, group, false)
        TextViewUtils.setText(view, R.id.headline, headlineResId)
        TextViewUtils.setText(view, R.id.value, value)
        TextViewUtils.setText(view, R.id.unit, unit)

        ViewUtils.setGone(view, R.id.unit, true)

        return view
    }

    /**
     * String check: returns false as soon as any argument is null or blank (whitespace only), and
     * true when there are no arguments. For example, ("1,23", " ") gives false.
     */
    private fun rowIsValid(vararg strings: String?): Boolean {
        for (s in strings) {
            if (s == null || s.isBlank()) {
                return false
            }
        }
        return true
    }

    /**
     * Number check: returns true only when no argument is null, by comparing the count of non-null
     * values with the count of arguments. For example, (1.0, null, 2.0) gives 2 against 3, so it
     * returns false. The argument types in checkValidity decide which overload is called.
     */
    private fun rowIsValid(vararg numbers: Number?): Boolean {
        return numbers.filterNotNull().size == numbers.size
    }

    /**
     * Builds the bid/ask row. priceUnitShort is written to three views, and the time shown is
     * datetimeAsk. Only ask and bid are checked beforehand, so a missing unit or time shows as a
     * hyphen.
     */
    private fun addBidAskRow(
        quote: QuoteModel,
        container: ViewGroup,
        layoutInflater: LayoutInflater
    ): View {

        val view = layoutInflater.inflate(
            R.layout.list_item_ask_bid, container, false)

        TextViewUtils.setText(view, R.id.askValue,
            quote.ask,
            R.string.string_hyphen)
        TextViewUtils.setText(view, R.id.bidValue,
            quote.bid,
            R.string.string_hyphen)
        TextViewUtils.setText(view, R.id.unit,
            quote.priceUnitShort,
            R.string.string_hyphen)
        TextViewUtils.setText(view, R.id.updateTime,
            quote.datetimeAsk,
            R.string.string_hyphen)
        TextViewUtils.setText(view, R.id.bidValueUnit,
            quote.priceUnitShort,
            R.string.string_hyphen)
        TextViewUtils.setText(view, R.id.askValueUnit,
            quote.priceUnitShort,
            R.string.string_hyphen)

        return view
    }

    /**
     * The order of the constants here has no effect on display, because the per-type lists in bind
     * set the order.
     */
    enum class DetailRow {
        ASK_BID,
        MIN_MAX_DAY,
        MIN_MAX_YEAR,
        CURRENTLY_TRADED,
        VOLUME,
        MARKET_CAP,
        OPENING,
        PREVIOUS_DAY,
        SPREAD,
    }

    /**
     * Adapter item for this card. It keeps the bind arguments and sends them to the attached view
     * each time the adapter binds it.
     */
    class QuoteDetailsCardCocoon(
        private val quote: QuoteModel,
        private val baseData: StockBaseDataModel? = null,
        private val quoteType: Identifier.Type,
        private val keyFigures: DerivativeKeyfiguresModel? = null
    ) : Container<QuoteDetailsCard>(ContainerType.QUOTE_DETAILS) {

        override fun bind() {
            // When view is null nothing is bound.
            view?.bind(quote, quoteType, baseData, keyFigures)
        }

        override fun areContentsTheSame(other: Container<out ContainerView>) = isItemTheSame(other)

        /**
         * Both equality checks come down to quote ==. Two cocoons with the same quote but
         * different baseData, keyFigures or quoteType therefore count as unchanged, and any other
         * Container class always compares as different.
         */
        override fun isItemTheSame(other: Container<out ContainerView>)
            = quote == (other as? QuoteDetailsCardCocoon)?.quote
    }
}
