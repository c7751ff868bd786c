package de.pelreza.fragment.auth

/**
 * One card of the login carousel: its image URL and its title.
 */
class LoginCarouselItem(val url: String, val title: String)
