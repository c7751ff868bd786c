/*
 * Shows a titled card listing each underlying of a derivative snapshot with its name, price, unit,
 * performance, price timestamp and a market-hours icon. isValid tells callers whether there is at
 * least one underlying to list. bind clears the view found as R.id.container and appends one
 * inflated item per underlying, with gray lines between them. It also makes each name clickable so
 * that it opens that underlying through ApiModelUtils.openIntent. The nested cocoon stores a
 * snapshot and forwards it to bind of its view.
 */
package de.pelreza.view.cards.derivative

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.enums.MultiCardType
import de.pelreza.models.webapi.model.v1.derivative.DerivativeSnapshotWrapperModel
import de.pelreza.utils.ColorUtils
import de.pelreza.utils.Performance
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import de.pelreza.utils.models.ApiModelUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DerivativeUnderlyingsCard(context: Context, attrs: AttributeSet? = null) : ContainerView(context, attrs) {

    init {
        // The card layout is inflated without attaching and then added, so its R.id.container is
        // present before bind searches for it.
        this.addView(LayoutInflater.from(context).inflate(R.layout.view_card_derivative_underlyings, this, false))
    }

    companion object {
        /**
         * False when the snapshot or its underlyingList is null, or when the list is empty.
         */
        fun isValid(snapshot: DerivativeSnapshotWrapperModel?): Boolean {
            return snapshot?.let { it.underlyingList?.isNotEmpty() } ?: false
        }
    }

    override fun getMultiCardType(): MultiCardType
        = MultiCardType.WITH_TITLE

    fun bind(snapshot: DerivativeSnapshotWrapperModel) {
        // Items are rebuilt only when setHashIfDataNotNullAndNew returns true. The container is
        // cleared first so that items from an earlier snapshot are not kept.
        if (setHashIfDataNotNullAndNew(snapshot)) {
            val inflater = LayoutInflater.from(context)
            val container: ViewGroup = ViewUtils.findViewById(this, R.id.container) as ViewGroup
            container.removeAllViews()

            // Both formatters use the device's default locale and time zone, and all items of one
            // bind share them.
            val dtFormatDate = SimpleDateFormat("dd.MM.yy", Locale.getDefault())
            val dtFormatTime = SimpleDateFormat("HH:mm", Locale.getDefault())

            for ((idx, underlying) in snapshot.underlyingList.withIndex()) {
                // A separator goes before every item except the first, so three underlyings give
                // two separators.
                if (idx > 0) {
                    inflater.inflate(R.layout.sep_horizontal_gray, container, true)
                }

                val view = inflater.inflate(R.layout.view_derivative_underlying_item, container, false)

                if (underlying.datetimePriceValue != null) {
                    // datetimePriceValue is read as epoch milliseconds. When it is null, the
                    // timestamp view keeps whatever the item layout sets.
                    val timestamp = Date(underlying.datetimePriceValue.toLong())
                    val formattedTimestamp =
                        String.format(context.getString(R.string.chart_card_timestamp),
                                      dtFormatDate.format(timestamp),
                                      dtFormatTime.format(timestamp)
                        )

                    TextViewUtils.setText(view, R.id.timestamp, formattedTimestamp, R.string.string_hyphen)
                }

                TextViewUtils.setText(view, R.id.name, underlying.name, R.string.string_hyphen)
                TextViewUtils.setText(view, R.id.price, underlying.price, R.string.string_hyphen)
                TextViewUtils.setText(view, R.id.unit, underlying.priceUnitShort, R.string.string_hyphen)
                TextViewUtils.setText(view, R.id.pct, underlying.performancePct, R.string.string_hyphen)
                TextViewUtils.setText(view, R.id.abs, underlying.performanceAbs, R.string.string_hyphen)
                // The percent text and the absolute text are both colored from
                // performancePctValue.
                ColorUtils.setTextColor(view, R.id.pct, Performance(underlying.performancePctValue))
                ColorUtils.setTextColor(view, R.id.abs, Performance(underlying.performancePctValue))

                // The current time lies outside the market's opening and closing time.
                val currentDateTime = Date().time
                // The opening and closing times are compared with epoch milliseconds from
                // Date().time, and the bounds are inclusive, so a time equal to either one counts
                // as outside. If either time is null, moon_icon is left as the layout sets it.
                if (underlying.marketOpeningTime != null &&
                    underlying.marketClosingTime != null &&
                    (currentDateTime <= underlying.marketOpeningTime || currentDateTime >= underlying.marketClosingTime)
                ) {
                    ViewUtils.setGone(view, R.id.moon_icon, true)
                }

                container.addView(view)
                // Each click opens the underlying captured in this iteration, not the last one in
                // the list.
                ViewUtils.makeClickable(ViewUtils.findViewById(view, R.id.name)) {
                    ApiModelUtils.openIntent(
                        context,
                        underlying
                    )
                }
            }
        }
    }

    /**
     * Stores the snapshot for the DERIVATIVE_UNDERLYINGS container type and calls bind on its view
     * only when that view is non-null.
     */
    class DerivativeUnderlyingsCardCocoon(private val snapshot: DerivativeSnapshotWrapperModel) : Container<DerivativeUnderlyingsCard>(ContainerType.DERIVATIVE_UNDERLYINGS) {
        override fun bind() {
            view?.bind(snapshot)
        }
    }

}
