/*
 * Bundles an optional snapshot and an optional price model, either of which may be null on its
 * own.
 */
package de.pelreza.model.chart

import de.pelreza.models.webapi.model.v1.PriceModel
import de.pelreza.models.webapi.model.v1.instrument.SnapshotWrapperModel

data class NativeChart(
    val snapshotModel: SnapshotWrapperModel?,
    val priceModel: PriceModel?
)
