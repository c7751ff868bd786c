/*
 * Shows one trading venue's quote as a list row. The container holds a QuoteModel and a click
 * callback, and its bind hands both to the view's private bind. That method fills the text fields,
 * colours the performance values, and marks a closed market with a moon icon. It also routes a tap
 * on the row to the callback. Every text field is set with the same non-breaking-space string
 * resource as its extra argument.
 */
package de.pelreza.view.container

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import de.pelreza.R
import de.pelreza.adapter.container.Container
import de.pelreza.adapter.container.ContainerType
import de.pelreza.adapter.container.ContainerView
import de.pelreza.databinding.ListItemQuoteExchangeBinding
import de.pelreza.models.webapi.model.v1.QuoteModel
import de.pelreza.utils.TextViewUtils
import de.pelreza.utils.ViewUtils
import java.util.Date

class ListItemQuoteExchange : ContainerView {

    val binding: ListItemQuoteExchangeBinding

    constructor(context: Context) : super(context) {
        binding = ListItemQuoteExchangeBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    }

    private fun bind(quote: QuoteModel, clickListener: (quote: QuoteModel) -> Unit) {

        TextViewUtils.setText(binding.exchange, quote.extributor, R.string.string_nbsp)

        TextViewUtils.setText(binding.abs, quote.performanceAbs, R.string.string_nbsp)
        TextViewUtils.setText(binding.pct, quote.performancePct, R.string.string_nbsp)
        // Colour is only changed when the numeric value is present; otherwise the text keeps its
        // current colour.
        quote.performanceAbsValue?.let {
            binding.abs.setTextColor(getPerformanceColor(it))
        }
        quote.performancePctValue?.let {
            binding.pct.setTextColor(getPerformanceColor(it))
        }

        TextViewUtils.setText(binding.quote, quote.price, R.string.string_nbsp)
        TextViewUtils.setText(binding.datetimeQuote, quote.datetimePrice, R.string.string_nbsp)

        with(binding) {
            // The value returned from setting the bid text is passed to setGone for the whole bid
            // container, so that result decides whether the bid block is hidden. The ask block
            // follows the same pattern.
            ViewUtils.setGone(containerBid, TextViewUtils.setText(bid, quote.bid, R.string.string_nbsp))
            TextViewUtils.setText(datetimeBid, quote.datetimeBid, R.string.string_nbsp)
            ViewUtils.setGone(containerAsk, TextViewUtils.setText(ask, quote.ask, R.string.string_nbsp))
            TextViewUtils.setText(datetimeAsk, quote.datetimeAsk, R.string.string_nbsp)
        }

        val currentTime = Date().time
        val marketOpeningTime = quote.marketOpeningTime
        val marketClosingTime = quote.marketClosingTime

        if (marketOpeningTime != null && marketClosingTime != null) {
            // Only a current time strictly between opening and closing time clears the icon. At
            // either bound or outside it, the moon drawable is set at the start. If either time is
            // null, the drawable is left as it was.
            if (currentTime > marketOpeningTime && currentTime < marketClosingTime) {
                binding.exchange.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            } else {
                binding.exchange.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_moon, 0, 0, 0)
            }
        }

        // The listener is set on the whole row on each bind and replaces any earlier one, so the
        // callback receives the quote bound most recently.
        setOnClickListener {
            clickListener.invoke(quote)
        }
    }

    /**
     * A band of ±0.005 around zero counts as unchanged. For example, 0.01 gives green and -0.01
     * gives red, while 0.003 or exactly 0.005 gives grey.
     */
    private fun getPerformanceColor(performanceValue: Double) = if (performanceValue > 0.005) {
        ContextCompat.getColor(context, R.color.green_regular)
    } else if (performanceValue < -0.005) {
        ContextCompat.getColor(context, R.color.red_regular)
    } else {
        ContextCompat.getColor(context, R.color.grey_40)
    }

    class ListItemQuoteExchangeContainer(
        private val quote: QuoteModel,
        private val clickListener: (quote: QuoteModel) -> Unit
    ) : Container<ListItemQuoteExchange>(ContainerType.LIST_ITEM_QUOTE_EXCHANGE) {

        override fun bind() {
            // Skipped while the container's view is null.
            view?.bind(quote, clickListener)
        }
    }
}
