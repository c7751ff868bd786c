/*
 * Builds display text for a derivative from its category, key figures and underlyings, resolving
 * labels through the application instance's resources. getProductName picks a singular label,
 * preferring the warrant subcategory when one is set, and may append one extra resource string.
 * getDerivativeName joins underlying names through a private helper. Both functions are stateless
 * companion members.
 */
package de.pelreza.utils.derivative

import de.pelreza.F100Application
import de.pelreza.R
import de.pelreza.enums.DerivativeCategory
import de.pelreza.model.Price
import de.pelreza.model.derivative.KeyFigures
import de.pelreza.model.derivative.Snapshot
import de.pelreza.utils.StringUtils

class DerivativeTextUtils {
    companion object {
        fun getProductName(category: DerivativeCategory?, keyFigures: KeyFigures?, underlyings: List<Price>?): String? {
            // Either missing input yields null; underlyings may still be null here.
            if(category == null || keyFigures == null) {
                return null
            }
            val context = F100Application.getInstance()
            return if(category == DerivativeCategory.WARRANTS) {
                // A set subcategory overrides the label only for WARRANTS; a warrant without one
                // falls back to the WARRANTS singular name.
                val warrantSubcategory = keyFigures.subcategory
                if(warrantSubcategory != null) {
                    // The suffix is added only when underlyings holds at least one element; null
                    // and empty both add nothing.
                    context.resources.getString(warrantSubcategory.singularNameResId) +
                            if(underlyings.isNullOrEmpty()) "" else context.getString(R.string.derivative_underlying_missing_addition)
                }
                else {
                    context.resources.getString(category.singularNameResId) +
                            if(underlyings.isNullOrEmpty()) "" else context.getString(R.string.derivative_underlying_missing_addition)
                }
            }
            else {
                context.resources.getString(category.singularNameResId) +
                        if(underlyings.isNullOrEmpty()) "" else context.getString(R.string.derivative_underlying_missing_addition)
            }
        }

        fun getDerivativeName(snapshot: Snapshot?): String? {
            // A null snapshot or null underlyings gives null, while an empty list gives an empty
            // string.
            return snapshot?.underlyings?.let { getNameUnderlyings(it) }
        }

        // Joins the filled underlying names with ", "
        private fun getNameUnderlyings(underlyings: List<Price>): String {
            val stringBuilder = StringBuilder()
            // The separator becomes ", " only after a name is written, so the result never starts
            // with one, even when leading names are skipped.
            var separator = ""

            underlyings.forEach {
                val name = it.name
                // Names rejected by StringUtils.isFilled are dropped without leaving an extra
                // separator.
                if (StringUtils.isFilled(name)) {
                    stringBuilder.append(separator)
                    stringBuilder.append(name)
                    separator = ", "
                }
            }

            return stringBuilder.toString()
        }
    }
}
