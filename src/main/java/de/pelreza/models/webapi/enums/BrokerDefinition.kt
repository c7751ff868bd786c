package de.pelreza.models.webapi.enums

/**
 * Six broker constants, and inserting one mid-list shifts the ordinals of those after it.
 */
enum class BrokerDefinition {
    DAB_BANK,
    COMDIRECT,
    CORTAL_CONSORS,
    S_BROKER,
    INGDIBA,
    AKTIONAERSBANK
}
