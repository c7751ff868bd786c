/*
 * Shows a row that offers to create a stock report for one date, and can be enabled or disabled.
 * The nested cocoon stores the purchase parameters, the enabled flag and a callback, and passes
 * them to bind when the list binds the holder. bind then sets the date label, text colour, expand
 * icon and click listener from the enabled flag.
 */
package de.pelreza.view.list.stockreport

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import de.pelreza.R
import de.pelreza.databinding.ViewListItemStockreportCreateBinding
import de.pelreza.model.stockreport.StockreportPurchaseParams
import de.pelreza.utils.stockreport.StockreportUtils
import de.pelreza.view.list.AbstractListItem
import de.pelreza.view.list.AbstractListItem.ListItemCocoon.ListItemType

import java.text.SimpleDateFormat
import java.util.Locale

class StockreportCreateListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbstractListItem(context, attrs) {

    private val binding = ViewListItemStockreportCreateBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    init {
        addView(binding.root)
    }

    /**
     * Fills the views with the passed viewData
     *
     * @param params [StockreportPurchaseParams] the parameters passed to the listener when this item gets clicked
     * @param enabled [Boolean] whether this item should be clickable or not
     * @param listener the callback which is called when this item gets clicked
     */
    private fun bind(
        params: StockreportPurchaseParams,
        enabled: Boolean,
        listener: (StockreportPurchaseParams) -> Unit
    ) {
        binding.root.isEnabled = enabled

        // The fixed pattern and German locale give a dot-separated date with two-digit day and
        // month and a four-digit year, whatever the device locale.
        val dateFormatter = SimpleDateFormat("dd.MM.yyyy", Locale.GERMAN)

        // date is null when params.date is null or when StockreportUtils.stringToDate yields null.
        val date = params.date?.let {
            StockreportUtils.stringToDate(it)
        }
        // A missing or unparseable date shows the same label as a date that falls on today.
        if (date == null || DateUtils.isToday(date.time)) {
            binding.reportDate.text = context.getString(R.string.stockreport_today)
        } else {
            val displayDate = dateFormatter.format(date)
            binding.reportDate.text = context.getString(R.string.stockreport_from, displayDate)
        }
        binding.reportDate.setTextColor(
            ContextCompat.getColor(
                context,
                if (enabled) R.color.stockreport_gray_700 else R.color.stockreport_gray_400
            )
        )

        // INVISIBLE rather than GONE keeps the icon's space, so the row layout stays the same in
        // both states.
        binding.expand.visibility = if (enabled) View.VISIBLE else View.INVISIBLE

        // Disabled rows clear the listener, so a recycled row cannot fire the callback of an
        // earlier enabled binding.
        if (enabled) {
            binding.root.setOnClickListener {
                listener(params)
            }
        } else {
            binding.root.setOnClickListener(null)
        }
    }

    class StockreportCreateListItemCocoon(
        index: Int,
        private val params: StockreportPurchaseParams,
        private val enabled: Boolean,
        private val listener: (StockreportPurchaseParams) -> Unit
    ) : RecyclerViewCocoon(index) {
        /**
         * The cast expects the holder's view to have been created for STOCKREPORT_CREATE; any
         * other view class makes it throw.
         */
        override fun bind(holder: ListViewHolder?) {
            (holder?.itemView as StockreportCreateListItem).bind(
                params,
                enabled,
                listener
            )
        }

        override fun getType(): ListItemType {
            return ListItemType.STOCKREPORT_CREATE
        }
    }
}
