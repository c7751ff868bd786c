/*
 * Groups stockreport entries that share one date string, in a mutable list.
 */
package de.pelreza.model.stockreport

import java.util.ArrayList

data class StockreportEntryByDateGroup(val date: String, val entries: ArrayList<StockreportEntry>)
