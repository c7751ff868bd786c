/*
 * Holds a nullable name and wkn for Parceler, with a no-argument constructor setting both to null.
 */
package de.pelreza.fragment.portfolio.item

import org.parceler.Parcel

@Parcel
data class PortfolioTransactionFilterItem(val name: String?, val wkn: String?) {
    constructor() : this(null, null)
}
