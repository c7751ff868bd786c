/*
 * Keys for the carousel map; each picks which item leads the list.
 */
package de.pelreza.fragment.auth

enum class LoginCarouselType { WATCHLIST, PORTFOLIO, EXPERT, DEFAULT }
