package de.pelreza.models.webapi.enums

/**
 * Enum for deviceTypes.
 */
enum class DeviceType {
    ANDROID,
    IPAD,
    IPHONE,
    WEB,
    MOBILE,
    /**
     * ANY is an ordinary constant, and this enum never expands it into the other device types.
     */
    ANY
}
