/*
 * Parsed widget JSON with nullable filter groups and click and view tracking URL schemas;
 * FilterGroupName holds the Long and Short labels.
 */
package de.pelreza.model.prodowidget

data class ProdoWidgetJson
(
    val filterGroupResults: List<ProdoFilterGroup>?,
    val clickTrackingUrlSchema: String?,
    val viewTrackingUrlSchema: String?
) {

    enum class FilterGroupName(val value: String) {
        LONG("Long"),
        SHORT("Short")
    }
}
