package de.pelreza.models.webapi.enums

/**
 * Twenty market segment constants covering regions and asset groups, whose ordinals follow
 * declaration order, so only appending keeps existing ordinals stable.
 */
enum class MarketSegment {
    ASIA,
    BRANCHE,
    COMMODITY,
    COMMODITY_INDEX,
    COMMODITY_ETC,
    DAX_SECTOR,
    ENERGY,
    ENERGY_INDICATION,
    EUROPE,
    EXCHANGE_RATE,
    EXCHANGE_RATE_SWITZERLAND,
    GERMANY,
    INDEX,
    INDEX_INDICATION,
    NORTH_AMERICA,
    PRECIOUS_METAL,
    SOFT_COMMODITY_INDICATION,
    SOUTH_AMERICA,
    SWISS,
    WORLD
}
