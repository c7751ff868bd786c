package de.pelreza.utils.chart

/**
 * The prices a native chart keeps, each in its own slot.
 */
enum class PriceType(val index: Int) {
    POLLED_PRICE(0),
    CURRENT_SNAPSHOT_PRICE(1),
    LATEST_CHART_PRICE(2)
}
