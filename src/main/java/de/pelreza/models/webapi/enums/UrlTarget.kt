package de.pelreza.models.webapi.enums

/**
 * Seven URL targets, and reordering them changes both the ordinals and the iteration order of
 * values().
 */
enum class UrlTarget {
    ANDROID,
    IOS,
    MOBILE,
    PDF,
    WEBSITE,
    WEBVIEW,
    MPEG4
}
