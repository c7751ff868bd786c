package de.pelreza.tracking.firebase

/**
 * Enum für den user property tracking parameter `installation_channel`.
 * Legt fest, wie die App auf dem Gerät installiert wurde.
 *
 * [value] - Wert, welcher an Firebase weitergereicht wird
 */
enum class InstallationChannel(val value: String) {
    /**
     * Firebase receives value, not the constant name.
     */
    DYNAMIC_LINK("dynamic_link"),
    MANUAL("manual")
}
