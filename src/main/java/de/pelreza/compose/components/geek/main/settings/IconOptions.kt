/*
 * Defines two icon modes, each pairing a display title with an explanatory subtitle for listing.
 */
package de.pelreza.compose.components.geek.main.settings

enum class IconOptions(val title: String, val subtitle: String) {
    COMPANY_ICONS(
        "Use Company Icons",
        "Default flow - If not present shows instrument icon"
    ),
    INSTRUMENT_ICONS(
        "Use Instrument Icons",
        "Forced behaviour, to skip company icons case"
    )
}
