/*
 * Pairs a search-result instrument with the drawable resource id shown for it.
 */
package de.pelreza.model

import androidx.annotation.DrawableRes
import de.pelreza.models.webapi.model.v1.instrument.InstrumentModel

data class GridSearchResultEntry (
    val instrument: InstrumentModel,
    @DrawableRes
    val iconResId: Int
)
