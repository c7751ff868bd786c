/*
 * Maps transaction id strings to a type and its label string resource.
 */
package de.pelreza.utils.models

import androidx.annotation.StringRes
import de.pelreza.R

enum class WatchlistTransactionType(val value: String, @StringRes val labelResourceId: Int) {
    TRANSACTION_TYPE_BUY("1", R.string.transaction_added),
    TRANSACTION_TYPE_SELL("2", R.string.transaction_removed);

    companion object {
        /**
         * Any value other than "1" or "2" falls back to TRANSACTION_TYPE_BUY instead of throwing.
         */
        fun byValue(value: String): WatchlistTransactionType =
            entries.find { it.value == value } ?: TRANSACTION_TYPE_BUY
    }
}
