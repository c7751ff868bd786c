/*
 * Outbrain widget values; only MAIN carries an external id.
 */
package de.pelreza.utils

enum class OutbrainWidget(val value: String, val externalId: String? = null) {
    MAIN("SDK_6", "f100_androidphone_home_homepage_P0000_home"),
    ARTICLE("MB_13")
}
