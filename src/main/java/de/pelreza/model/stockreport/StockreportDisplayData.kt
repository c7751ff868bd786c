/*
 * Pairs stockreport metadata with optional purchase JSON. It can be built from a remote
 * DocumentDTO or from a stored LocalStockreport.
 */
package de.pelreza.model.stockreport

import de.pelreza.service.aktienreport.data.model.DocumentDTO
import de.pelreza.sqlite.model.LocalStockreport

data class StockreportDisplayData(
    val metadata: StockreportMetadata,
    val purchaseJson: String? = null
) {
    /**
     * A DocumentDTO carries no purchase data, so purchaseJson stays null.
     */
    constructor(document: DocumentDTO) : this(
        StockreportMetadata(
            document.uuid,
            document.isin,
            document.instrumentName,
            document.date
        )
    )

    /**
     * Only the stored report fills purchaseJson, and its reportDate becomes the metadata date.
     */
    constructor(report: LocalStockreport) : this(
        StockreportMetadata(
            report.uuid,
            report.isin,
            report.instrumentName,
            report.reportDate
        ),
        report.purchaseJson
    )
}
